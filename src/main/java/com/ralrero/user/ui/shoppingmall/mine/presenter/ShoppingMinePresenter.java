/*
 * Loads the member figures shown on the mine page and hands them over as a ShoppingUserInfoBean.
 * getInfo points the inherited request info at its endpoint, adds no parameters and posts it. The
 * response listener parses the data text into the bean or passes the error text to IMemberInfo.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.ShoppingUserInfoBean;


/**
 * Loads the member figures of the mine page.
 */
public class ShoppingMinePresenter extends BasePresenter {

    private final IMemberInfo listener;

    /** Answer of the member info. */
    public interface IMemberInfo {
        void getInfoSuccess(ShoppingUserInfoBean bean);

        void getInfoFail(String msg);
    }

    public ShoppingMinePresenter(Context context, IMemberInfo listener) {
        super(context);
        this.listener = listener;
    }

    public void getInfo() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5d9c1e7b4a2f6", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // Only the data part of the response is passed on; its message and other fields
                // are dropped.
                listener.getInfoSuccess(JSONUtils.jsonString2Bean(response.getData(), ShoppingUserInfoBean.class));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                listener.getInfoFail(error);
            }
        });
    }
}
