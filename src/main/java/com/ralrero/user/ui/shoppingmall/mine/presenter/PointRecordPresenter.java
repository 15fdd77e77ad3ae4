/*
 * Fetches one page of the user's point records together with the points balance carried in the
 * same answer. getPointRecordList puts page and size on the inherited request info and posts it.
 * On success the data text is read twice: for the "data" array of PointRecordBean items, and as a
 * JSON object for the "points" and "per_page" numbers.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.PointRecordBean;

import java.util.List;

/**
 * Loads one page of the user's point records, with his points balance from the same answer.
 */
public class PointRecordPresenter extends BasePresenter {

    private final IPointRecord listener;

    public interface IPointRecord {
        /**
         * points is the balance, not a record count. perPage is the page size read from the
         * server's answer, not taken from the size argument.
         */
        void getPointRecordSuccess(List<PointRecordBean> list, int points, int perPage);

        void getPointRecordFail(String msg);
    }

    public PointRecordPresenter(Context context, IPointRecord listener) {
        super(context);
        this.listener = listener;
    }

    public void getPointRecordList(int page, int size) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6a1f0d1b7c9e5", true);
        requestInfo.put("page", page);
        requestInfo.put("size", size);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                JSONObject data = JSONObject.parseObject(response.getData());
                // getIntValue gives 0 for a missing key, so a missing balance shows as 0 points.
                listener.getPointRecordSuccess(JSONUtils.parserArray(response.getData(), "data", PointRecordBean.class),
                        data.getIntValue("points"), data.getIntValue("per_page"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                listener.getPointRecordFail(error);
            }
        });
    }
}
