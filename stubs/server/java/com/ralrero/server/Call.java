// Stand-in for the app's server (test build only): one request, its form fields, uploads and user.
package com.ralrero.server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Call {
    public final Backend backend;
    public final Db db;
    /** The answer's "msg"; a handler may set its own. */
    public String msg = "操作成功";
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, Upload> files = new HashMap<>();

    /** An uploaded file. */
    public static class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** A call with the given fields, for tests and for handlers that call each other. */
    public Call(Backend backend, Map<String, String> fields) {
        this.backend = backend;
        this.db = backend.db;
        params.putAll(fields);
    }

    Call(Backend backend, String contentType, byte[] body, String query) throws Exception {
        this.backend = backend;
        this.db = backend.db;
        if (query != null) parseForm(query);
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(contentType.substring(contentType.indexOf("boundary=") + 9), body);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** A field, or null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** A field, or dflt when absent or empty. */
    public String param(String name, String dflt) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? dflt : v;
    }

    /** A field that must be present and non-empty. */
    public String required(String name) {
        String v = params.get(name);
        if (v == null || v.isEmpty()) throw new ApiError("缺少参数 " + name);
        return v;
    }

    public int intParam(String name, int dflt) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) return dflt;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数错误 " + name);
        }
    }

    public double doubleParam(String name, double dflt) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) return dflt;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数错误 " + name);
        }
    }

    /** An uploaded file, or null. */
    public Upload file(String name) {
        return files.get(name);
    }

    /** The logged-in user's row; ApiError -2 without a token, -1 for a token no user holds. */
    public Map<String, Object> user() {
        String token = params.get("token");
        if (token == null || token.isEmpty()) throw new ApiError(-2, "请先登录");
        Map<String, Object> u = db.find("users", "user_token", token);
        if (u == null) throw new ApiError(-1, "登录已过期，请重新登录");
        return u;
    }

    /** The logged-in user's row, or null when no valid token came. */
    public Map<String, Object> userOrNull() {
        String token = params.get("token");
        return token == null || token.isEmpty() ? null : db.find("users", "user_token", token);
    }

    private void parseForm(String s) throws UnsupportedEncodingException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void parseMultipart(String boundary, byte[] body) {
        // ISO-8859-1 maps bytes 1:1 to chars, so parts can be cut as text and turned back into bytes.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            String filename = attr(head, "filename");
            if (filename != null) files.put(name, new Upload(filename, bytes));
            else params.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
