/*
 * Requests one page of distribution orders filtered by status and returns the parsed orders with
 * the total count and the page size. The request is built on the inherited requestInfo with page
 * and status. Unlike the discount list, no page size is sent, so per_page comes only from the
 * server. The success handler parses the data string twice: as an array under data, and as an
 * object for the paging fields.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.DistributionOrderBean;

import java.util.List;

public class DistributionOrdersPresenter extends BasePresenter {

    private IDistributionOrders mIDistributionOrders;

    public interface IDistributionOrders {
        void getDistributionOrdersSuccess(List<DistributionOrderBean> orders, int total, int perPage);
        void getDistributionOrdersFail(String message);
    }

    public DistributionOrdersPresenter(Context context, IDistributionOrders iDistributionOrders){
        super(context);
        mIDistributionOrders = iDistributionOrders;
    }

    /**
     * 订单列表信息
     * @param page
     * @param status
     */
    public void getDistributionOrderstList(int page, String status) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5fd9be14725af",true);
        requestInfo.put("page", page);
        // status is sent exactly as given, as a string, with no check on its value.
        requestInfo.put("status", status);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                String data = response.getData();
                List<DistributionOrderBean>  distributionOrderList = JSONUtils.parserArray(data, "data", DistributionOrderBean.class);
                JSONObject jsonObject = JSONObject.parseObject(data);
                int total = jsonObject.getIntValue("total");
                // per_page is read from the response; with total 35 and per_page 15 there are
                // three pages, and the last one holds 5 orders.
                int size = jsonObject.getInteger("per_page");
                mIDistributionOrders.getDistributionOrdersSuccess(distributionOrderList,total,size);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String message) {
                mIDistributionOrders.getDistributionOrdersFail(message);
            }
        });
    }
}
