package com.example.framwork.mvp;

import android.content.Context;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.CallServer;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.noHttp.RequestInfo;

/**
 * Base of the presenters: a subclass fills requestInfo and calls post().
 */
public class BasePresenter {
    protected Context context;
    protected RequestInfo requestInfo;

    public BasePresenter(Context context) {
        this.context = context;
    }

    /**
     * Sends the current requestInfo. It is copied here, so the next request may replace it at once.
     * showLoading is not acted on.
     */
    protected void post(boolean showLoading, OnInterfaceRespListener<BaseResponseBean> listener) {
        CallServer.getRequestInstance().add(context, new RequestInfo(requestInfo), showLoading, listener);
    }
}
