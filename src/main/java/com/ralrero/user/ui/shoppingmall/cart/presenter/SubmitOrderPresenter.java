/*
 * Posts the draft that an earlier confirm produced, together with cart lines, address, remark,
 * coupon, source and word_id, in one request. On success the whole BaseResponseBean goes back to
 * the ISubmitOrder listener unparsed, and the view reads the data part itself. On failure only the
 * error text is passed on.
 */
package com.ralrero.user.ui.shoppingmall.cart.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.ralrero.user.common.BaseRequestInfo;

/**
 * Turns a confirmed draft order into orders to pay.
 */
public class SubmitOrderPresenter extends BasePresenter {

    private final ISubmitOrder listener;

    /** Answer of a submit. */
    public interface ISubmitOrder {
        void getSubmitOrderSuccess(BaseResponseBean bean);

        void getSubmitOrderFail(String msg);
    }

    public SubmitOrderPresenter(Context context, ISubmitOrder listener) {
        super(context);
        this.listener = listener;
    }

    /** order_info: JSON {"order_sn": the draft's order_sn}; the answer's data is a SubmitConfirmOrderBean. */
    public void getSubmitOrder2(int source, String cart_ids, int address_id, String remark, String coupon, String order_info, String word_id) {
        // requestInfo is rebuilt for each submit, and the seven arguments are put as received,
        // with no check here on source, address_id or the JSON strings.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd60f1b7c2e8", true);
        requestInfo.put("source", source);
        requestInfo.put("cart_ids", cart_ids);
        requestInfo.put("address_id", address_id);
        requestInfo.put("remark", remark);
        requestInfo.put("coupon", coupon);
        requestInfo.put("order_info", order_info);
        requestInfo.put("word_id", word_id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // Unlike the confirm presenters, nothing is parsed here; the listener gets the
                // full response and must turn its data into the model it expects.
                listener.getSubmitOrderSuccess(response);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                listener.getSubmitOrderFail(error);
            }
        });
    }
}
