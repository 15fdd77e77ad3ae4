/*
 * Loads one page of discount records for a given date and reports the list together with paging
 * figures. The request carries page, size and date. The response data is read twice: once by
 * JSONUtils.parserArray for the items under its data key, and once as a fastjson JSONObject for
 * total and per_page.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.DiscountBean;

import java.util.List;

public class DiscountRecordPresenter extends BasePresenter {

    private IDiscountRecord mIDiscountRecord;

    public interface IDiscountRecord {
        void getDiscountRecordSuccess(List<DiscountBean> discounts, int total, int per_page);
        void getDiscountRecordFail(String message);
    }

    public DiscountRecordPresenter(Context context, IDiscountRecord iDiscountRecord){
        super(context);
        mIDiscountRecord = iDiscountRecord;
    }

    /**
     * 优惠信息
     * @param page
     * @param per_page
     * @param date
     */
    public void getDiscountRecordtList(int page, int per_page, String date) {
        // The per_page argument is sent under the key size, while the page size reported back is
        // read from the response's per_page field, so the two values can differ.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/610d3b4b7a746",true);
        requestInfo.put("page", page);
        requestInfo.put("size", per_page);
        requestInfo.put("date", date);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                String data = response.getData();
                List<DiscountBean> discountList = JSONUtils.parserArray(data, "data", DiscountBean.class);
                JSONObject jsonObject = JSONObject.parseObject(data);
                // fastjson's getIntValue yields 0 when total is absent, so a response without that
                // field reports a total of 0.
                int total = jsonObject.getIntValue("total");
                int size = jsonObject.getInteger("per_page");
                // Passes the server's per_page rather than the requested size; for example, total
                // 25 with per_page 10 spans three pages.
                mIDiscountRecord.getDiscountRecordSuccess(discountList, total, size);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String message) {
                mIDiscountRecord.getDiscountRecordFail(message);

            }
        });
    }
}
