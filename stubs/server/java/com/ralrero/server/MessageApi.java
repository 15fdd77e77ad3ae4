// Stand-in for the app's server (test build only): the caller's messages (table "messages") and unread counts.
package com.ralrero.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageApi {
    /** Message types: 2 order, 3 comment, 4 thumb-up, 5 wallet, 6 Allinpay wallet. */
    public static void register(Backend b) {
        b.route("/api/v1/5e0d2a4f8c1b3", MessageApi::unread);
        b.route("/api/v1/5e0d2b96d3e07", MessageApi::delete);
        b.route("/api/v1/5e0d2c3a7f5e9", MessageApi::list);
    }

    /** Unread counts: all, then by type: order_noread, comment_noread, zan_noread, monay_noread (wallet), monay_alin_noread (Allinpay wallet). */
    static Object unread(Call c) {
        Map<String, Object> user = c.user();
        int[] byType = new int[7];
        int all = 0;
        for (Map<String, Object> m : c.db.where("messages", "user_id", user.get("id"))) {
            if (Db.toInt(m.get("is_read")) == 1) continue;
            all++;
            int t = Db.toInt(m.get("type"));
            if (t >= 0 && t < byType.length) byType[t]++;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("all", all);
        out.put("order_noread", byType[2]);
        out.put("comment_noread", byType[3]);
        out.put("zan_noread", byType[4]);
        out.put("monay_noread", byType[5]);
        out.put("monay_alin_noread", byType[6]);
        return out;
    }

    /** One page of the caller's messages of msg_type, newest first; the page's messages become read. */
    @SuppressWarnings("unchecked")
    static Object list(Call c) {
        Map<String, Object> user = c.user();
        int type = c.intParam("msg_type", 0);
        List<Map<String, Object>> rows = c.db.filter("messages", m -> Db.eq(m.get("user_id"), user.get("id"))
                && Db.toInt(m.get("type")) == type);
        rows.sort((a, b) -> Db.toInt(b.get("id")) - Db.toInt(a.get("id")));
        Map<String, Object> page = Paging.page(c, rows, "size", 10);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : (List<Map<String, Object>>) page.get("data")) {
            out.add(new LinkedHashMap<>(m));
            m.put("is_read", 1);
        }
        page.put("data", out);
        return page;
    }

    /** Deletes one of the caller's messages. */
    static Object delete(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> m = c.db.find("messages", "id", c.required("id"));
        if (m == null || !Db.eq(m.get("user_id"), user.get("id"))) throw new ApiError("消息不存在");
        c.db.table("messages").remove(m);
        c.msg = "删除成功";
        return null;
    }

    /** Adds an unread message of an order for the user. */
    static void add(Db db, Object userId, int type, String title, String content, String orderSn) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", userId);
        m.put("type", type);
        m.put("title", title);
        m.put("content", content);
        m.put("custom", "{\"type\":\"order\",\"order_sn\":\"" + orderSn + "\"}");
        m.put("is_read", 0);
        m.put("create_time", Db.dateTime());
        db.insert("messages", m);
    }
}
