/*
 * Loads invite lists and reports them through one OnInviteListener. getInviteList reads the list
 * and the total from the "data" and "total" nodes of the Constants.GET_MY_INVITE_LIST answer.
 * getInviteSecondList sends a paged, time-bounded query with a type to another path. Both report
 * through getInviteListSuccess and getInviteListFail, so a listener used for both can't tell from
 * the callback which request answered.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.common.Constants;
import com.ralrero.user.ui.shoppingmall.mine.bean.InviteBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.MoneyDetailBean;

import java.util.List;

/**
 * Describe :  邀请列表数据
 */
public class InviteListPresenter extends BasePresenter {

    private OnInviteListener onInviteListener;

    /**
     * All three callbacks have empty defaults. total arrives as the raw text of the "total" node,
     * not as a number, so the listener has to parse it.
     */
    public interface OnInviteListener {

        //成功的数据返回
        default void getInviteListSuccess(List<InviteBean> list, String total) {
        }

        //成功的数据返回
        default void getInviteSecondListSuccess(MoneyDetailBean moneyDetailBean) {
        }

        //失败的返回
        default void getInviteListFail(String msg) {
        }
    }


    public InviteListPresenter(Context context, OnInviteListener onInviteListener) {
        super(context);
        this.onInviteListener = onInviteListener;
    }

    /**
     * 邀请列表数据
     */
    public void getInviteList() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo(Constants.GET_MY_INVITE_LIST, true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The inner "data" node is cut out as text and parsed as an InviteBean array;
                // "total" is read from the same response string.
                List<InviteBean> list = JSONUtils.jsonString2Beans(JSONUtils.getNoteJson(baseResponseBean.getData(), "data"), InviteBean.class);
                onInviteListener.getInviteListSuccess(list, JSONUtils.getNoteJson(baseResponseBean.getData(), "total"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {
                onInviteListener.getInviteListFail(msg);
            }
        });
    }

    /**
     * 获取二级推广
     */
    public void getInviteSecondList(int page, String startTime, String endTime, String type) {
        // Page, time range and type come from the caller and are passed through as given; remark
        // is always sent with a fixed value.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5cc45422e5c87", true);
        requestInfo.put("start_time", startTime);
        requestInfo.put("page", page);
        requestInfo.put("end_time", endTime);
        requestInfo.put("remark", "");
        requestInfo.put("type", type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // Here the whole data string is parsed as the list, whereas getInviteList first
                // extracts its "data" node.
                List<InviteBean> list = JSONUtils.jsonString2Beans(baseResponseBean.getData(), InviteBean.class);
                onInviteListener.getInviteListSuccess(list,JSONUtils.getNoteJson(baseResponseBean.getData(),"total"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {
                onInviteListener.getInviteListFail(msg);
            }
        });
    }
}
