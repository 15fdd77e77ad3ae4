/*
 * Implements the network framework's response filter hook as a no-op: both methods return false
 * for every response, code and loading flag.
 */
package com.ralrero.user.listener;

import android.content.Context;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.FilterExecuteLinstener;

public class FilterExecuteListener implements FilterExecuteLinstener {
    @Override
    public boolean filterOperation(Context context, BaseResponseBean response, boolean showLoading, int code) {
        return false;
    }

    @Override
    public boolean logoutOfDate(BaseResponseBean response, int code) {
        return false;
    }
}
