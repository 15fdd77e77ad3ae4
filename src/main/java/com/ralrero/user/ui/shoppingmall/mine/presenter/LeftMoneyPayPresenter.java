/*
 * Pays an order from the account balance. getLeftMoneyPay sends the order number and payment
 * password, then passes the whole response to ILeftMoneyPay on success, or just the message on
 * failure.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.ralrero.user.common.BaseRequestInfo;

/**
 * 余额支付
 */
public class LeftMoneyPayPresenter extends BasePresenter {

    private ILeftMoneyPay mILeftMoneyPay;
    /**
     * The success callback receives the full BaseResponseBean rather than parsed data, so the
     * listener reads whatever fields it needs.
     */
    public interface ILeftMoneyPay{
        void getLeftMoneyPaySuccess(BaseResponseBean mBaseResponseBean);
        void getLeftMoneyPayFail(String msg);
    }

    public LeftMoneyPayPresenter(Context context, ILeftMoneyPay mILeftMoneyPay) {
        super(context);
        this.mILeftMoneyPay = mILeftMoneyPay;
    }

    /**
     * 余额支付
     */
    public void getLeftMoneyPay(String order_sn,String pass) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5e489f45a051d", true);
        requestInfo.put("order_sn", order_sn);
        // The password goes into the request under pay_pass exactly as the caller gave it.
        requestInfo.put("pay_pass", pass);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                mILeftMoneyPay.getLeftMoneyPaySuccess(baseResponseBean);
            }

            @Override
            public void requestFailed(int mWhat, BaseResponseBean responseBean, Exception exception, String msg) {
                mILeftMoneyPay.getLeftMoneyPayFail(msg);
            }
        });
    }
}
