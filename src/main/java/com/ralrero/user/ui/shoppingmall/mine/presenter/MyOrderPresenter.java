/*
 * Fetches one page of the user's orders, filtered by sale type, status and keywords. getMyOrder
 * puts all five arguments on the inherited request info and posts it. On success the data text
 * yields the "data" array as MyOrderBean items plus the "total" count. On failure the error text
 * goes to IMyOrder.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyOrderBean;

import java.util.List;

/**
 * Lists the user's orders by kind and state.
 */
public class MyOrderPresenter extends BasePresenter {

    private final IMyOrder listener;

    /** Answer of the order list: one page and the count of all matches. */
    public interface IMyOrder {
        /**
         * totalCount counts every matching order, not only this page, so the caller can tell
         * whether more pages remain.
         */
        void getMyOrderSuccess(List<MyOrderBean> result, int totalCount);

        void getMyOrderFail(String msg);
    }

    public MyOrderPresenter(Context context, IMyOrder listener) {
        super(context);
        this.listener = listener;
    }

    /** sale_type: 1 normal, 2 merchant, 3 group; status: all, unpaid, unuse, uncomment or a status code. */
    public void getMyOrder(int page, int size, int sale_type, String status, String keywords) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd77a4c1e6b0", true);
        requestInfo.put("page", page);
        requestInfo.put("size", size);
        requestInfo.put("sale_type", sale_type);
        requestInfo.put("status", status);
        // Every filter is sent on each call, including keywords when the caller has nothing to
        // search for.
        requestInfo.put("keywords", keywords);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                String data = response.getData();
                // The data text is parsed twice: JSONUtils reads the array under "data" and
                // fastjson reads "total". A missing total arrives as 0.
                listener.getMyOrderSuccess(JSONUtils.parserArray(data, "data", MyOrderBean.class), JSONObject.parseObject(data).getIntValue("total"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                listener.getMyOrderFail(error);
            }
        });
    }
}
