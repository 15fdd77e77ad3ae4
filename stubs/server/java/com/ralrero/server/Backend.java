// Stand-in for the app's server (test build only): a JDK HTTP server on 127.0.0.1 that answers the
// app's POST /api/... calls with {"code", "msg", "data"} from in-memory tables seeded from seed.json.
package com.ralrero.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Backend {
    public static final int DEFAULT_PORT = 8360;

    /** An endpoint: returns the "data" of the answer (Map, List, String or null), or throws ApiError. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    public final Db db;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;

    public Backend() {
        this(Db.seed());
    }

    public Backend(Db db) {
        this.db = db;
        // one line per area
        ShopApi.register(this);
        GoodsApi.register(this);
        HomeApi.register(this);
        CouponApi.register(this);
        FavoriteApi.register(this);
        CartApi.register(this);
        CommentApi.register(this);
        AddressApi.register(this);
        GroupApi.register(this);
        MineApi.register(this);
        UserApi.register(this);
        SocialApi.register(this);
        AppApi.register(this);
        CartOpsApi.register(this);
        OrderApi.register(this);
        MessageApi.register(this);
        MemberApi.register(this);
    }

    public void route(String path, Handler handler) {
        if (routes.put(path, handler) != null) throw new IllegalStateException("route twice: " + path);
    }

    public Backend start(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/") || path.startsWith("/page/")) {
                serveFile(ex, path);
                return;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            Handler h = routes.get(path);
            try {
                if (h == null) throw new ApiError("no such api: " + path);
                Call call = new Call(this, ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()),
                        ex.getRequestURI().getRawQuery());
                Object data;
                synchronized (db) {
                    data = h.handle(call);
                }
                answer.put("code", 1);
                answer.put("msg", call.msg);
                answer.put("data", data);
            } catch (ApiError e) {
                answer.put("code", e.code);
                answer.put("msg", e.getMessage());
                answer.put("data", null);
            }
            byte[] body = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect)
                    .replace("{BASE}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** Images: a small PNG of one colour taken from the name. Pages: a line of HTML. */
    private void serveFile(HttpExchange ex, String path) throws java.io.IOException {
        byte[] body;
        if (path.startsWith("/img/")) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            body = out.toByteArray();
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            body = ("<html><body><h3>" + path.substring(6) + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        }
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Starts the backend on the default port (or the port given) and keeps running. */
    public static void main(String[] args) throws Exception {
        Backend b = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("backend on " + b.baseUrl());
    }
}
