/*
 * Fetches one page of the user's messages of a given type and unpacks the paged answer for the
 * listener. getMyMessageTypeList puts page and msg_type on the inherited request info and posts
 * it. On success the data text is read twice: once for its "data" array as OrderMessageBean items,
 * and once as a JSON object for the "total" and "per_page" numbers.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.OrderMessageBean;

import java.util.List;

/**
 * Lists the user's messages of one type.
 */
public class MyMessageTypeListPresenter extends BasePresenter {

    private final IMyMessageTypeList listener;

    /** Answer of the message list: one page, the count of all matches and the page size. */
    public interface IMyMessageTypeList {
        void getMyMessageTypeListSuccess(List<OrderMessageBean> list, int total, int pageSize);

        void getMyMessageTypeListFail(String msg);
    }

    public MyMessageTypeListPresenter(Context context, IMyMessageTypeList listener) {
        super(context);
        this.listener = listener;
    }

    /** msg_type: 2 order, 3 comment, 4 thumb-up messages; the page read becomes read. */
    public void getMyMessageTypeList(int page, int msg_type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5e0d2c3a7f5e9", true);
        // page is passed unchanged; the presenter keeps no paging state, so the caller tracks
        // which page to ask for next.
        requestInfo.put("page", page);
        requestInfo.put("msg_type", msg_type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                String data = response.getData();
                // getIntValue yields 0 when "total" or "per_page" is absent, so a listener that
                // computes page counts from pageSize must handle 0.
                JSONObject json = JSONObject.parseObject(data);
                listener.getMyMessageTypeListSuccess(JSONUtils.parserArray(data, "data", OrderMessageBean.class), json.getIntValue("total"),
                        json.getIntValue("per_page"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                listener.getMyMessageTypeListFail(error);
            }
        });
    }
}
