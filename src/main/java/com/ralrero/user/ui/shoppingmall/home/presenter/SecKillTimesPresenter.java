/*
 * Fetches the flash-sale time slots. getSekKillTimes posts a request with no parameters beyond
 * those from getRequestInfo, parses the response data as an array of SecKillTimesBean, and hands
 * it to ISekKillTimes. On failure only the error text is passed on.
 */
package com.ralrero.user.ui.shoppingmall.home.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.home.model.SecKillTimesBean;

import java.util.List;

public class SecKillTimesPresenter extends BasePresenter {

    private ISekKillTimes mISekKillTimes;

    public SecKillTimesPresenter(Context context, ISekKillTimes mISekKillTimes) {
        super(context);
        this.mISekKillTimes = mISekKillTimes;
    }

    public void getSekKillTimes() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/61133a798b33c", true);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // data must itself be the array. Unlike the paged lists, which read a nested data
                // node, there is no wrapper to unwrap here.
                mISekKillTimes.getSekKillTimesSuccess(JSONUtils.jsonString2Beans(response.getData(), SecKillTimesBean.class));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                mISekKillTimes.getSekKillTimesFail(error);
            }
        });
    }


    public interface ISekKillTimes {

        void getSekKillTimesSuccess(List<SecKillTimesBean> beans);

        void getSekKillTimesFail(String msg);
    }
}
