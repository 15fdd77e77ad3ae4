/*
 * Posts a string of order numbers to a single endpoint and reports the outcome to an IZeroPay
 * listener. Success passes the full BaseResponseBean, and failure passes only the error text.
 */
package com.ralrero.user.ui.shoppingmall.cart.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.ralrero.user.common.BaseRequestInfo;

/**
 * Settles orders that have nothing to pay.
 */
public class ZeroPayPresenter extends BasePresenter {

    private final IZeroPay listener;

    /** Answer of a zero pay. */
    public interface IZeroPay {
        void getZeroPaySuccess(BaseResponseBean bean);

        void getZeroPayFail(String msg);
    }

    public ZeroPayPresenter(Context context, IZeroPay listener) {
        super(context);
        this.listener = listener;
    }

    /** order_sn: order numbers, comma-joined. */
    public void zeroPay(String order_sn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5e48a2d90b3f4", true);
        // The string is put as received, so joining several numbers with commas is the caller's
        // job, and an empty or null value is not caught here.
        requestInfo.put("order_sn", order_sn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The response is passed whole, not parsed; the view decides what to read from it.
                listener.getZeroPaySuccess(response);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                listener.getZeroPayFail(error);
            }
        });
    }
}
