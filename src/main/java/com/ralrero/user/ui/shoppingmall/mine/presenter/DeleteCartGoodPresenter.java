/*
 * Sends a cart-line delete to the server and hands the answer to the listener given at
 * construction. deleteCartGood puts the ids on the inherited request info and posts it. The
 * anonymous response listener then forwards either the whole response bean or the error text to
 * IDeleteCartGood.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.ralrero.user.common.BaseRequestInfo;

/**
 * Deletes cart lines.
 */
public class DeleteCartGoodPresenter extends BasePresenter {

    private final IDeleteCartGood listener;

    /** Answer of a delete. */
    public interface IDeleteCartGood {
        void deleteCartGoodSuccess(BaseResponseBean responseBean);

        void deleteCartGoodFail(String msg);
    }

    public DeleteCartGoodPresenter(Context context, IDeleteCartGood listener) {
        super(context);
        this.listener = listener;
    }

    /** cart_ids: cart line ids, comma-joined. */
    public void deleteCartGood(String cart_ids) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd5e2b46e013", true);
        // The ids go as one string, e.g. "12,15" for two lines; the presenter neither splits nor
        // checks it.
        requestInfo.put("cart_ids", cart_ids);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                listener.deleteCartGoodSuccess(response);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                listener.deleteCartGoodFail(error);
            }
        });
    }
}
