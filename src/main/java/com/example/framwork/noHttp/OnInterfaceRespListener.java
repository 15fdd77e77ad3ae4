package com.example.framwork.noHttp;

import com.example.framwork.noHttp.Bean.BaseResponseBean;

/**
 * Result of one request, called on the main thread. what is the server's code on a refused
 * request, -100 on a network error.
 */
public interface OnInterfaceRespListener<T> {
    void requestSuccess(T response);

    default void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
    }
}
