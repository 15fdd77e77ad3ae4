/*
 * Requests the detail of one order by its order number and passes it on as a MyOrderDetailBean.
 * getMyOrderDetail puts order_sn on the inherited request info and posts it. The response listener
 * either parses the data text into the bean or forwards the error text to IMyOrderDetail.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyOrderDetailBean;


/**
 * Loads one order.
 */
public class MyOrderDetailPresenter extends BasePresenter {

    private final IMyOrderDetail listener;

    /** Answer of the order detail. */
    public interface IMyOrderDetail {
        void getMyOrderDetailSuccess(MyOrderDetailBean bean);

        void getMyOrderDetailFail(String msg);
    }

    public MyOrderDetailPresenter(Context context, IMyOrderDetail listener) {
        super(context);
        this.listener = listener;
    }

    public void getMyOrderDetail(String order_sn) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd77b925f3d7", true);
        // order_sn is sent as given; nothing here checks it for null or emptiness.
        requestInfo.put("order_sn", order_sn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The whole data text is mapped onto a single bean; the response's other fields
                // are not passed on.
                listener.getMyOrderDetailSuccess(JSONUtils.jsonString2Bean(response.getData(), MyOrderDetailBean.class));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                listener.getMyOrderDetailFail(error);
            }
        });
    }
}
