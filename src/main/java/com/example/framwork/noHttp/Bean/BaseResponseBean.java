package com.example.framwork.noHttp.Bean;

/**
 * The server's answer: {"code": int, "msg": text, "data": ...}. data is kept as raw JSON text
 * (a JSON string value unquoted).
 */
public class BaseResponseBean {
    private int code;
    private String message;
    private String data;

    public BaseResponseBean(int code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
