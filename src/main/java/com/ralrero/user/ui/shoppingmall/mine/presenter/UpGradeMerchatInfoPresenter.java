/*
 * Reads the state of the user's merchant application and hands it over as an UpGradeMerchatBean.
 * getUpGradeMerchatInfo points the inherited request info at its endpoint, adds no parameters and
 * posts it. The response listener parses the data text into the bean or forwards the error text to
 * IUpGradeMerchatInfo.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.UpGradeMerchatBean;


/**
 * Loads the user's merchant join-in application.
 */
public class UpGradeMerchatInfoPresenter extends BasePresenter {

    private final IUpGradeMerchatInfo listener;

    /** Answer of the application state. */
    public interface IUpGradeMerchatInfo {
        void getUpGradeMerchatInfoSuccess(UpGradeMerchatBean bean);

        void getUpGradeMerchatInfoFail(String msg);
    }

    public UpGradeMerchatInfoPresenter(Context context, IUpGradeMerchatInfo listener) {
        super(context);
        this.listener = listener;
    }

    /** Fails when the user has not applied. */
    public void getUpGradeMerchatInfo() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/60c8a1f3b9d42", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                listener.getUpGradeMerchatInfoSuccess(JSONUtils.jsonString2Bean(response.getData(), UpGradeMerchatBean.class));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                // Only the error text reaches the listener, so a screen can tell a user who has
                // not applied from any other failure by that text alone.
                listener.getUpGradeMerchatInfoFail(error);
            }
        });
    }
}
