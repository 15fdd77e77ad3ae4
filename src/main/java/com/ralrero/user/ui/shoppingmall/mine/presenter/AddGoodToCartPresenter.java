/*
 * Sends one add-to-cart request and reports the result to an IAddGoodToCart listener. Each call
 * assigns requestInfo from BaseRequestInfo, puts all seven arguments into it as parameters, then
 * posts it. On success the whole response is passed on, and on failure only the error text.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.ralrero.user.common.BaseRequestInfo;

/**
 * Adds goods to the cart.
 */
public class AddGoodToCartPresenter extends BasePresenter {

    private final IAddGoodToCart listener;

    /** Answer of an add to the cart. */
    public interface IAddGoodToCart {
        void getAddGoodToCartSuccess(BaseResponseBean bean);

        void getAddGoodToCartFail(String msg);
    }

    public AddGoodToCartPresenter(Context context, IAddGoodToCart listener) {
        super(context);
        this.listener = listener;
    }

    /** num is added to the line of the same goods and sku, if any; group_cart is the cart kind (2 = group-buy). */
    public void getAddGoodToCart(int sku_id, int goods_id, int num, String attr, int activity_id, int group_cart, String store_id) {
        // requestInfo is the inherited field and is reassigned here before any put, on every call.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd5e0a3c1b24", true);
        requestInfo.put("sku_id", sku_id);
        requestInfo.put("goods_id", goods_id);
        requestInfo.put("num", num);
        requestInfo.put("attr", attr);
        requestInfo.put("activity_id", activity_id);
        requestInfo.put("group_cart", group_cart);
        // store_id is sent as a String, while the other ids are ints.
        requestInfo.put("store_id", store_id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The response is handed over without being read, so checking its content is left
                // to the listener.
                listener.getAddGoodToCartSuccess(response);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                // Only the error text reaches the listener; what, the response and the exception
                // are dropped here.
                listener.getAddGoodToCartFail(error);
            }
        });
    }
}
