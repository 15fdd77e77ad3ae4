/*
 * Binds the user to a shop by share code. bindShop puts share_code into the inherited requestInfo,
 * posts it, and parses the response data into one BindShopInfo for the BindShop view. On failure
 * only the error text reaches getBindDataFail; the response and the exception are dropped.
 */
package com.ralrero.user.ui.shoppingmall.home.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.BindShopInfo;

public class BindShopPresenter extends BasePresenter {

    private BindShop bindShop;
    public BindShopPresenter(Context context, BindShop bindShop) {
        super(context);
        this.bindShop = bindShop;
    }

    public void bindShop(String share_code) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v2/650a98bb39982", true);
        // share_code is sent exactly as passed. The whole data string becomes a single
        // BindShopInfo, and nothing in it is checked before getBindDataSuccess is called.
        requestInfo.put("share_code", share_code);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                String data = response.getData();
                BindShopInfo bindShopInfo = JSONUtils.jsonString2Bean(data, BindShopInfo.class);
                bindShop.getBindDataSuccess(bindShopInfo);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                bindShop.getBindDataFail(error);
            }
        });
    }

    /**
     * A bound shop, or the error of a failed request.
     */
    public interface BindShop {
        void getBindDataSuccess(BindShopInfo status);

        void getBindDataFail(String msg);
    }
}
