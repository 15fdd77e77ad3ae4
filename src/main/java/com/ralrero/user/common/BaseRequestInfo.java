/*
 * Hands out one shared request builder; each getRequestInfo call makes a fresh RequestInfo for a
 * path and, when a token is wanted and the stored user has one, adds it under "token".
 */
package com.ralrero.user.common;

import android.content.Context;

import com.example.framwork.noHttp.RequestInfo;
import com.ralrero.user.model.UserInfo;

/**
 * Builds the parameters of a request; with needToken set and a user logged in it adds "token".
 */
public class BaseRequestInfo {
    /**
     * One instance for the whole app, made on the first getInstance call.
     */
    private static BaseRequestInfo instance;
    private Context context;

    public static synchronized BaseRequestInfo getInstance(Context context) {
        if (instance == null) instance = new BaseRequestInfo();
        // Replaced with the application context on every call, so a caller's Activity is not held
        // after it closes.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public RequestInfo getRequestInfo(String url, boolean needToken) {
        RequestInfo info = new RequestInfo(url, needToken);
        if (needToken) {
            UserInfo user = AccountManger.getInstance(context).getUserInfo();
            // Without a stored user or with a null user_token, the request goes out with no
            // "token" parameter and no error.
            if (user != null && user.user_token != null) info.put("token", user.user_token);
        }
        return info;
    }
}
