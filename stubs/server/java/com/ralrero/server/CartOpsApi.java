// Stand-in for the app's server (test build only): changes to the cart (table "carts", listed by CartApi).
package com.ralrero.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CartOpsApi {
    public static void register(Backend b) {
        b.route("/api/v1/5dd5e0a3c1b24", CartOpsApi::add);
        b.route("/api/v1/5dd5e1f07a9d2", CartOpsApi::changeNum);
        b.route("/api/v1/5dd5e2b46e013", CartOpsApi::delete);
    }

    /** Adds num of goods_id to the caller's cart of kind group_cart (merged with its line, if any): {cart_id, num}. */
    static Object add(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> g = c.db.get("goods", c.intParam("goods_id", 0), "商品不存在");
        int num = c.intParam("num", 1);
        if (num < 1) throw new ApiError("数量错误");
        Map<String, Object> line = addLine(c.db, user, g, num, c.intParam("group_cart", 1));
        c.msg = "加入购物车成功";
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("cart_id", line.get("id"));
        out.put("num", line.get("num"));
        return out;
    }

    /** Sets the quantity of one of the caller's cart lines. */
    static Object changeNum(Call c) {
        Map<String, Object> line = own(c, c.user(), c.required("cart_id"));
        int num = c.intParam("num", 0);
        if (num < 1) throw new ApiError("数量不能小于1");
        line.put("num", num);
        return null;
    }

    /** Deletes the caller's cart lines cart_ids (comma list). */
    static Object delete(Call c) {
        Map<String, Object> user = c.user();
        List<Map<String, Object>> lines = new ArrayList<>();
        for (String id : c.required("cart_ids").split(",")) {
            if (!id.trim().isEmpty()) lines.add(own(c, user, id.trim()));
        }
        c.db.table("carts").removeAll(lines);
        c.msg = "删除成功";
        return null;
    }

    /** Adds num of goods g to the user's cart of that kind; returns the line. */
    static Map<String, Object> addLine(Db db, Map<String, Object> user, Map<String, Object> g, int num, int kind) {
        for (Map<String, Object> line : db.where("carts", "user_id", user.get("id"))) {
            if (Db.eq(line.get("goods_id"), g.get("id")) && Db.toInt(line.get("group_cart")) == kind) {
                line.put("num", Db.toInt(line.get("num")) + num);
                return line;
            }
        }
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("user_id", user.get("id"));
        line.put("goods_id", g.get("id"));
        line.put("store_id", g.get("store_id"));
        line.put("num", num);
        line.put("group_cart", kind);
        return db.insert("carts", line);
    }

    private static Map<String, Object> own(Call c, Map<String, Object> user, String id) {
        Map<String, Object> line = c.db.find("carts", "id", id);
        if (line == null || !Db.eq(line.get("user_id"), user.get("id"))) throw new ApiError("购物车商品不存在");
        return line;
    }
}
