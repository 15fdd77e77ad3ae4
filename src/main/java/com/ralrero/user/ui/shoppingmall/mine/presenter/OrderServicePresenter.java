package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.ralrero.user.common.BaseRequestInfo;

/**
 * The calls of the address and after-sale screens: delivery addresses, after-sale records, refund
 * applications, evaluations and the reservation records of an order. Lists come back as the raw
 * data text, which each screen reads into its beans.
 */
public class OrderServicePresenter extends BasePresenter {

    private final IOrderService listener;

    public interface IOrderService {
        default void getListSuccess(String data) {
        }

        default void submitSuccess(BaseResponseBean bean) {
        }

        void requestFail(String msg);
    }

    public OrderServicePresenter(Context context, IOrderService listener) {
        super(context);
        this.listener = listener;
    }

    /** The user's delivery addresses ([AddressListBean] plus location "lng,lat"). */
    public void getAddressList() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd5f3a8c4e17", true);
        send(false);
    }

    /** Adds a delivery address (region "省 市 区"); the server refuses an empty field with its message. */
    public void addAddress(String name, String mobile, String region, String address) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd5f4e1a9b36", true);
        requestInfo.put("name", name);
        requestInfo.put("mobile", mobile);
        requestInfo.put("region", region);
        requestInfo.put("address", address);
        send(true);
    }

    /** Deletes one of the user's delivery addresses. */
    public void deleteAddress(int address_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd5f5c7d2e08", true);
        requestInfo.put("address_id", address_id);
        send(true);
    }

    /** One page of the user's after-sale records of an order kind ({data:[AfterSaleBean], total}). */
    public void getAfterSaleList(int page, int sale_type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd79a2e6c4b1", true);
        requestInfo.put("page", page);
        requestInfo.put("size", 10);
        requestInfo.put("sale_type", sale_type);
        send(false);
    }

    /** Applies for a refund of a paid order. */
    public void applyRefund(String order_sn, String type, String reason) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd79b7f1d3e8", true);
        requestInfo.put("order_sn", order_sn);
        requestInfo.put("type", type);
        requestInfo.put("reason", reason);
        send(true);
    }

    /** Evaluates every goods of an order with one star count (1-5) and text. */
    public void evaluate(String order_sn, int star, String content) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd79c4a8b2f5", true);
        requestInfo.put("order_sn", order_sn);
        requestInfo.put("star", star);
        requestInfo.put("content", content);
        send(true);
    }

    /** The reservations made for an order ([ReservationBean]). */
    public void getReservationRecord(String order_sn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd79d13e7a69", true);
        requestInfo.put("order_sn", order_sn);
        send(false);
    }

    private void send(final boolean submit) {
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                if (submit) {
                    listener.submitSuccess(response);
                } else {
                    listener.getListSuccess(response.getData());
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                listener.requestFail(error);
            }
        });
    }
}
