/*
 * Fetches logistics tracking for either a regular order or an after-sale case and hands the parsed
 * result to one view callback. Both request methods build a fresh request on the inherited
 * requestInfo, add a single key, and post it. On success the response data string is parsed into a
 * DeliveryStatusBean; on failure only the message is passed on. Both methods report through the
 * same getDeliveryStatusSuccess and getDeliveryStatusFail pair, so a view that issues both
 * requests cannot tell from the callback which one answered.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.DeliveryStatusBean;

public class DeliveryStatusPresenter extends BasePresenter {

    /**
     * Receives every success and failure from both request methods; it is set once in the
     * constructor.
     */
    private IDeliveryStatus mIDeliveryStatus;

    public interface IDeliveryStatus {
        void getDeliveryStatusSuccess(DeliveryStatusBean deliveryStatus);
        void getDeliveryStatusFail(String message);
    }

    public DeliveryStatusPresenter(Context context, IDeliveryStatus iDeliveryStatus){
        super(context);
        mIDeliveryStatus = iDeliveryStatus;
    }

    /**
     * 订单物流详情
     * @param orderSn
     */
    public void getDeliveryStatus(String orderSn) {
        // Replaces the inherited requestInfo for this call; the order number is sent under the key
        // order_sn.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd890cc4f3c6",true);
        requestInfo.put("order_sn", orderSn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                DeliveryStatusBean deliveryStatusBean = JSONUtils.jsonString2Bean(response.getData(), DeliveryStatusBean.class);
                mIDeliveryStatus.getDeliveryStatusSuccess(deliveryStatusBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String message) {
                mIDeliveryStatus.getDeliveryStatusFail(message);
            }
        });

    }

    /**
     * 售后物流详情
     * @param id
     */
    public void getAfterSaleDeliveryStatus(String id){
        // Follows the same flow as getDeliveryStatus, but identifies the after-sale record by id
        // and uses a different endpoint path; the result goes to the same callbacks.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5ec7931fc9cf9",true);
        requestInfo.put("id", id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                DeliveryStatusBean deliveryStatusBean = JSONUtils.jsonString2Bean(response.getData(), DeliveryStatusBean.class);
                mIDeliveryStatus.getDeliveryStatusSuccess(deliveryStatusBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String message) {
                mIDeliveryStatus.getDeliveryStatusFail(message);
            }
        });
    }
}
