/*
 * Sends a request to change the quantity of one cart line and passes the outcome to an
 * ICartGoodNum listener. changeCartGoodNum puts cart_id and num into requestInfo, taken from
 * BaseRequestInfo, and posts it. On success the response is forwarded, and on failure only the
 * error text.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.ralrero.user.common.BaseRequestInfo;

/**
 * Changes the quantity of a cart line.
 */
public class CartGoodNumPresenter extends BasePresenter {

    private final ICartGoodNum listener;

    /** Answer of a quantity change. */
    public interface ICartGoodNum {
        void getCartGoodNumSuccess(BaseResponseBean data);

        void getCartGoodNumFail(String msg);
    }

    public CartGoodNumPresenter(Context context, ICartGoodNum listener) {
        super(context);
        this.listener = listener;
    }

    public void changeCartGoodNum(int cart_id, int num) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd5e1f07a9d2", true);
        requestInfo.put("cart_id", cart_id);
        // num is sent as given, and this method does not reject zero or negative values, so any
        // limit must be applied before calling.
        requestInfo.put("num", num);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                listener.getCartGoodNumSuccess(response);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                listener.getCartGoodNumFail(error);
            }
        });
    }
}
