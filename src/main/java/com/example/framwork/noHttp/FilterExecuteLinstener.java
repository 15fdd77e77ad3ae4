package com.example.framwork.noHttp;

import android.content.Context;

import com.example.framwork.noHttp.Bean.BaseResponseBean;

/**
 * App hooks asked before a response is delivered. filterOperation: true swallows the response
 * (args: the request's context, the response, the showLoading flag, the code). logoutOfDate: true
 * means the app handled an expired or missing login itself.
 */
public interface FilterExecuteLinstener {
    boolean filterOperation(Context context, BaseResponseBean response, boolean showLoading, int code);

    boolean logoutOfDate(BaseResponseBean response, int code);
}
