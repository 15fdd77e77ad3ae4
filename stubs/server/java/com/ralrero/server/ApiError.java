// Stand-in for the app's server (test build only): a refused request, answered as {"code": code, "msg": msg}.
package com.ralrero.server;

public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A plain refusal (code 0). */
    public ApiError(String msg) {
        this(0, msg);
    }
}
