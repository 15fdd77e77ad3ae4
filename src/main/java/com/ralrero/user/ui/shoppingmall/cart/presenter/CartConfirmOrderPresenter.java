package com.ralrero.user.ui.shoppingmall.cart.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.cart.bean.CartConfirmOrderBean;


/**
 * Confirms an order made from cart lines.
 */
public class CartConfirmOrderPresenter extends BasePresenter {

    private final ICartConfirmOrder listener;

    /** Answer of a confirm. */
    public interface ICartConfirmOrder {
        void getCartConfirmOrderSuccess(CartConfirmOrderBean bean);

        void getCartConfirmOrderFail(String msg);
    }

    public CartConfirmOrderPresenter(Context context, ICartConfirmOrder listener) {
        super(context);
        this.listener = listener;
    }

    /** remark and coupon: JSON arrays of {sub_order_sn, remark} and {sub_order_sn, coupon_id}; address_id -1 = the default
     * address; order_sn: the draft of the previous confirm (null the first time), which the answer updates. */
    public void getCartConfirmOrder(String cart_ids, String virtual_money, String remark, String coupon, int address_id, String order_sn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd60c2e9b4a1", true);
        requestInfo.put("cart_ids", cart_ids);
        requestInfo.put("virtual_money", virtual_money);
        requestInfo.put("remark", remark);
        requestInfo.put("coupon", coupon);
        requestInfo.put("address_id", address_id);
        requestInfo.put("order_sn", order_sn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                listener.getCartConfirmOrderSuccess(JSONUtils.jsonString2Bean(response.getData(), CartConfirmOrderBean.class));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                listener.getCartConfirmOrderFail(error);
            }
        });
    }
}
