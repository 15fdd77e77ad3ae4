/*
 * Runs the order actions of the order screens: loading the cancel reasons, then cancelling,
 * deleting, confirming, re-buying or reminding. Each method replaces the inherited request info
 * with its own endpoint and parameters, and posts it. The reason call answers ICancelOrderReason
 * with a parsed list. The five order actions share one response listener, operateResult, which
 * passes the unparsed response to IOprateOrder. Only the listener handed to the constructor is
 * set, so a presenter built for reasons serves only cancelOrderReason, and one built for
 * operations serves only the five actions.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.CancelOrderReasonBean;

import java.util.List;

/**
 * Operations on an order: cancel with a reason, delete, confirm receipt, buy again, remind.
 */
public class OrderOperatePresenter extends BasePresenter {

    /**
     * Null when the ICancelOrderReason constructor was used; operateResult reads it on every
     * answer of the five actions.
     */
    private IOprateOrder operateListener;
    /**
     * Null when the IOprateOrder constructor was used; only cancelOrderReason's answer reads it.
     */
    private ICancelOrderReason reasonListener;

    /** Answer of an order operation. */
    public interface IOprateOrder {
        void oprateOrderSuccess(BaseResponseBean bean);

        void oprateOrderFail(String msg);
    }

    /** Answer of the cancel reasons. */
    public interface ICancelOrderReason {
        void cancelOrderReasonSuccess(List<CancelOrderReasonBean> list);

        void cancelOrderReasonFail(String msg);
    }

    public OrderOperatePresenter(Context context, IOprateOrder listener) {
        super(context);
        this.operateListener = listener;
    }

    public OrderOperatePresenter(Context context, ICancelOrderReason listener) {
        super(context);
        this.reasonListener = listener;
    }

    public void cancelOrderReason() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd78c0e4a1f9", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The data text is read as a list of CancelOrderReasonBean rather than a single
                // object, unlike the operation answers, which stay unparsed.
                reasonListener.cancelOrderReasonSuccess(JSONUtils.jsonString2Beans(response.getData(), CancelOrderReasonBean.class));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                reasonListener.cancelOrderReasonFail(error);
            }
        });
    }

    /** The answer of every order operation goes to the operate listener. */
    private final OnInterfaceRespListener<BaseResponseBean> operateResult = new OnInterfaceRespListener<BaseResponseBean>() {
        @Override
        public void requestSuccess(BaseResponseBean response) {
            // One instance serves every operation, so the callback does not say which action
            // answered. A caller that starts two actions at once must track that itself.
            operateListener.oprateOrderSuccess(response);
        }

        @Override
        public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
            operateListener.oprateOrderFail(error);
        }
    };

    /** Cancels an unpaid order. */
    public void cancelOrder(String order_sn, int reason_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd78d63b2c05", true);
        requestInfo.put("order_sn", order_sn);
        requestInfo.put("reason_id", reason_id);
        post(true, operateResult);
    }

    /** Deletes a cancelled or finished order. */
    public void deleteOrder(String order_sn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd78e1f9d4a3", true);
        requestInfo.put("order_sn", order_sn);
        // Only order_sn is sent; confirmOrder and remindSend do the same.
        post(true, operateResult);
    }

    /** Confirms receipt. */
    public void confirmOrder(String order_sn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd78f7a06e82", true);
        requestInfo.put("order_sn", order_sn);
        post(true, operateResult);
    }

    /** Puts the order's goods into the cart again. */
    public void againOrder(String order_sn, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd7905c3f1b6", true);
        requestInfo.put("order_sn", order_sn);
        // type is passed unchanged; nothing here checks its value.
        requestInfo.put("type", type);
        post(true, operateResult);
    }

    /** Reminds the shop to deliver. */
    public void remindSend(String order_sn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd791b8e7a24", true);
        requestInfo.put("order_sn", order_sn);
        post(true, operateResult);
    }
}
