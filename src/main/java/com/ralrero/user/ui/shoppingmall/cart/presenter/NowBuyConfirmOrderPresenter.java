/*
 * Sends a buy-now confirm request for one goods and hands the result to an INowBuyConfirmOrder
 * listener. The caller builds the presenter with a Context and the listener, then calls
 * getNowBuyConfirmOrder. That method fills the inherited requestInfo from BaseRequestInfo and
 * posts it, and the reply is routed to the listener's success or failure method. A successful
 * reply is parsed into the same CartConfirmOrderBean that the cart confirm uses.
 */
package com.ralrero.user.ui.shoppingmall.cart.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.cart.bean.CartConfirmOrderBean;


/**
 * Confirms a buy-now order of one goods.
 */
public class NowBuyConfirmOrderPresenter extends BasePresenter {

    /**
     * Set once in the constructor and called from both response callbacks, so it must be non-null
     * before any request is sent.
     */
    private final INowBuyConfirmOrder listener;

    /** Answer of a confirm. */
    public interface INowBuyConfirmOrder {
        void getNowBuyConfirmOrderSuccess(CartConfirmOrderBean bean);

        void getNowBuyConfirmOrderFail(String msg);
    }

    public NowBuyConfirmOrderPresenter(Context context, INowBuyConfirmOrder listener) {
        super(context);
        this.listener = listener;
    }

    /** Like CartConfirmOrderPresenter, for num of goods_id; group_id is the team joined, word_id the dynamic bought from. */
    public void getNowBuyConfirmOrder(int goods_id, int num, int sku_id, String virtual_money, String remark, String coupon, int address_id,
                                      String order_sn, int activity_id, String attr, int seckill_id, String group_id, int store_id,
                                      String word_id) {
        // requestInfo is reassigned on every call, and all fourteen arguments are put as given;
        // nothing here checks for zero, negative or null values in ids such as seckill_id or
        // group_id.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd60d8f3a5c6", true);
        requestInfo.put("goods_id", goods_id);
        requestInfo.put("num", num);
        requestInfo.put("sku_id", sku_id);
        requestInfo.put("virtual_money", virtual_money);
        requestInfo.put("remark", remark);
        requestInfo.put("coupon", coupon);
        requestInfo.put("address_id", address_id);
        requestInfo.put("order_sn", order_sn);
        requestInfo.put("activity_id", activity_id);
        requestInfo.put("attr", attr);
        requestInfo.put("seckill_id", seckill_id);
        requestInfo.put("group_id", group_id);
        requestInfo.put("store_id", store_id);
        requestInfo.put("word_id", word_id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // Only the data part of the reply is parsed, into CartConfirmOrderBean, so the
                // buy-now and cart confirm paths hand the view one shared result model.
                listener.getNowBuyConfirmOrderSuccess(JSONUtils.jsonString2Bean(response.getData(), CartConfirmOrderBean.class));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                // Only the error text reaches the view; the request code, raw response and
                // exception are dropped here.
                listener.getNowBuyConfirmOrderFail(error);
            }
        });
    }
}
