/*
 * Requests the user's invite list from Constants.GET_MY_INVITE_LIST and passes the parsed
 * InviteBean list to an IncomeStaticListener. Unlike InviteListPresenter, which calls the same
 * path, it does not pass on the total.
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

import java.util.List;

public class IncomeStaticPresenter extends BasePresenter {

    /**
     * Receiver of both results; set in the constructor.
     */
    private IncomeStaticListener incomeListener;

    /**
     * Both callbacks are empty defaults, so a listener that overrides neither compiles and ignores
     * the answer.
     */
    public interface IncomeStaticListener {

        default void getInviteListSuccess(List<InviteBean> list) {
        }

        default void getInviteListFail(String msg) {
        }
    }


    public IncomeStaticPresenter(Context context, IncomeStaticListener incomeListener) {
        super(context);
        this.incomeListener = incomeListener;
    }


    /**
     * Sends no paging or filter parameters beyond what BaseRequestInfo supplies.
     */
    public void getInviteList() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo(Constants.GET_MY_INVITE_LIST, true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // The answer is {data, total}: the list is read from its "data" node, as
                // InviteListPresenter does for the same endpoint.
                List<InviteBean> list = JSONUtils.parserArray(baseResponseBean.getData(), "data", InviteBean.class);
                incomeListener.getInviteListSuccess(list);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {
                incomeListener.getInviteListFail(msg);
            }
        });
    }

}
