/*
 * Asks the server for the logged-in user's verification status and passes it to the screen as an
 * AuthStatus.
 */
package com.ralrero.user.ui.home.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.model.AuthStatus;

/**
 * The main screen's identity verification status (null data when nobody is logged in).
 */
public class MainPresenter extends BasePresenter {

    private View view;

    public MainPresenter(Context context, View view) {
        super(context);
        this.view = view;
    }

    public void getAuthStatus() {
        // A token is added when a user is logged in; without one, the answer carries null data.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4c03", true);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // Null data gives a null AuthStatus, so the screen must handle null as the
                // logged-out case.
                view.getAuthStatusSuccess(JSONUtils.jsonString2Bean(response.getData(), AuthStatus.class));
            }
        });
    }

    /**
     * The screen's callback; inside this file, View means this interface, since android.view.View
     * is not imported.
     */
    public interface View {
        void getAuthStatusSuccess(AuthStatus authStatus);
    }
}
