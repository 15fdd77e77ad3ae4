/*
 * Runs requests on a pool of daemon threads: add() registers a Call in the running set and submits
 * send(), which POSTs the request's fields and parses the JSON answer into a BaseResponseBean. The
 * result or exception is posted to the main thread, where deliver() runs only if the Call is still
 * in the set; cancelAll() empties the set so pending deliveries are dropped. deliver() lets the
 * optional filter claim a response first, then picks success, logout event or failure by code.
 */
package com.example.framwork.noHttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.example.framwork.baseapp.BaseAppConfig;
import com.example.framwork.noHttp.Bean.BaseResponseBean;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The shared request queue: POSTs each request on a background thread to
 * BaseAppConfig.SERVICE_PATH + path and delivers the result on the main thread.
 */
public class CallServer {
    private static CallServer instance;

    /**
     * The cached pool adds a thread per concurrent request and reuses idle ones; daemon threads
     * don't keep the process alive.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "CallServer");
        t.setDaemon(true);
        return t;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<Call> running = ConcurrentHashMap.newKeySet();
    private FilterExecuteLinstener filter;

    public static synchronized CallServer getRequestInstance() {
        if (instance == null) instance = new CallServer();
        return instance;
    }

    public void setFilterExecuteListener(FilterExecuteLinstener filter) {
        this.filter = filter;
    }

    /** Sends a snapshot of the request; the listener hears of it on the main thread unless cancelled. */
    public void add(Context context, RequestInfo request, boolean showLoading,
                    OnInterfaceRespListener<BaseResponseBean> listener) {
        Call call = new Call();
        running.add(call);
        // future is set only after submit returns, so a cancelAll at that moment finds null;
        // removal from running still blocks the delivery.
        call.future = executor.submit(() -> {
            BaseResponseBean bean = null;
            Exception error = null;
            try {
                bean = send(request);
            } catch (Exception e) {
                error = e;
            }
            BaseResponseBean b = bean;
            Exception e = error;
            main.post(() -> {
                // remove returns false when cancelAll already took the Call out, so a cancelled
                // request is never delivered; removing here also keeps the set from growing.
                if (!running.remove(call)) return;
                deliver(context, showLoading, listener, b, e);
            });
        });
    }

    /** Cancels every request not yet delivered; their listeners are never called. */
    public void cancelAll() {
        for (Call call : running) {
            // Removing while iterating is allowed on a ConcurrentHashMap key set; cancel(true)
            // interrupts a thread still sending.
            running.remove(call);
            if (call.future != null) call.future.cancel(true);
        }
    }

    private void deliver(Context context, boolean showLoading, OnInterfaceRespListener<BaseResponseBean> listener,
                         BaseResponseBean bean, Exception e) {
        // bean is null only when send threw, e.g. a timeout or a non-200 status, and that becomes
        // code -100 with the exception and a fixed message.
        if (bean == null) {
            listener.requestFailed(-100, null, e, "网络连接失败");
            return;
        }
        int code = bean.getCode();
        // A filter returning true takes over the response: the listener is not called.
        if (filter != null && filter.filterOperation(context, bean, showLoading, code)) return;
        if (code == 1) {
            listener.requestSuccess(bean);
            return;
        }
        // Code -1 posts "token_not_valid" and -2 posts "user_no_login" on EventBus unless the
        // filter's logoutOfDate handles it; either way the listener then gets requestFailed, e.g.
        // code -2 with no filter posts the event and then fails with the server's msg.
        if ((code == -1 || code == -2) && (filter == null || !filter.logoutOfDate(bean, code))) {
            EventBus.getDefault().post(code == -1 ? "token_not_valid" : "user_no_login");
        }
        listener.requestFailed(code, bean, null, bean.getMessage());
    }

    private static BaseResponseBean send(RequestInfo request) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BaseAppConfig.SERVICE_PATH + request.url).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(30000);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        boolean multipart = false;
        // Any File value switches the whole body to multipart; otherwise it is a url-encoded form.
        for (Object v : request.values()) multipart |= v instanceof File;
        try {
            if (multipart) {
                String boundary = "----" + UUID.randomUUID();
                c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                try (OutputStream out = c.getOutputStream()) {
                    for (Map.Entry<String, Object> en : request.entrySet()) {
                        Object v = en.getValue();
                        StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                                .append("Content-Disposition: form-data; name=\"").append(en.getKey()).append('"');
                        if (v instanceof File) {
                            head.append("; filename=\"").append(((File) v).getName()).append("\"\r\n")
                                    .append("Content-Type: application/octet-stream");
                        }
                        head.append("\r\n\r\n");
                        // Each part is the boundary line, its headers, a blank line, the bytes and
                        // a CRLF; a file part adds its filename and a generic octet-stream type.
                        out.write(head.toString().getBytes("UTF-8"));
                        if (v instanceof File) {
                            try (InputStream in = new FileInputStream((File) v)) {
                                copy(in, out);
                            }
                        } else {
                            out.write(String.valueOf(v).getBytes("UTF-8"));
                        }
                        out.write("\r\n".getBytes("UTF-8"));
                    }
                    out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
                }
            } else {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, Object> en : request.entrySet()) {
                    if (form.length() > 0) form.append('&');
                    // Keys and values are URL-encoded in UTF-8 and joined with &, e.g. name "a b"
                    // with value 1 gives a+b=1; a null value is sent as the text null.
                    form.append(URLEncoder.encode(en.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(en.getValue()), "UTF-8"));
                }
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.toString().getBytes("UTF-8"));
                }
            }
            int status = c.getResponseCode();
            // Any status other than 200 throws, so it reaches the listener as the -100 failure.
            if (status != 200) throw new java.io.IOException("HTTP " + status);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                copy(in, body);
            }
            // OrderedField keeps data's keys in their received order when it is turned back into
            // text below.
            JSONObject json = JSON.parseObject(new String(body.toByteArray(), "UTF-8"), Feature.OrderedField);
            Object data = json.get("data");
            // A string data is kept as-is without quotes, an object or array is serialized again,
            // and a missing or null data stays null; a missing code reads as 0.
            String text = data == null ? null : data instanceof String ? (String) data : JSON.toJSONString(data);
            return new BaseResponseBean(json.getIntValue("code"), json.getString("msg"), text);
        } finally {
            c.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
    }

    private static class Call {
        Future<?> future;
    }
}
