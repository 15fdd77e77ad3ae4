package com.example.framwork.noHttp;

import java.util.HashMap;

/**
 * The parameters of one request, plus its path and whether it was built for a logged-in call.
 */
public class RequestInfo extends HashMap<String, Object> {
    public final String url;
    public final boolean needToken;

    public RequestInfo(String url, boolean needToken) {
        this.url = url;
        this.needToken = needToken;
    }

    public RequestInfo(RequestInfo other) {
        super(other);
        this.url = other.url;
        this.needToken = other.needToken;
    }
}
