/*
 * Loads the shopping home page. getHomeInfo posts a request with no extra parameters, parses the
 * whole response data into one ShoppingHomeBean, and passes it to IGetHomeInfo.getInfoSuccess. A
 * failure passes only the error text to getInfoFail.
 */
package com.ralrero.user.ui.shoppingmall.home.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.home.model.ShoppingHomeBean;

public class ShoppingHomePresenter extends BasePresenter {

    private IGetHomeInfo mIGetHomeInfo;

    public ShoppingHomePresenter(Context context, IGetHomeInfo mIGetHomeInfo) {
        super(context);
        this.mIGetHomeInfo = mIGetHomeInfo;
    }

    public void getHomeInfo() {
        // requestInfo is an inherited field rather than a local, and each call replaces it with a
        // fresh request before post. Calling getHomeInfo twice therefore sends two identical
        // requests.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6108ba5e083fd", true);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                ShoppingHomeBean shoppingHomeBean = JSONUtils.jsonString2Bean(response.getData(), ShoppingHomeBean.class);
                mIGetHomeInfo.getInfoSuccess(shoppingHomeBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                mIGetHomeInfo.getInfoFail(error);
            }
        });
    }

    public interface IGetHomeInfo {

        void getInfoSuccess(ShoppingHomeBean model);

        void getInfoFail(String msg);
    }
}
