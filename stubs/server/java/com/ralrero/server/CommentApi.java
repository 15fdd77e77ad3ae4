// Stand-in for the app's server (test build only): comments of a store or goods, by kind, with counts.
package com.ralrero.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommentApi {
    static final String[] KINDS = {"all", "good", "thumb", "poor", "apropos"};

    public static void register(Backend b) {
        b.route("/api/v1/5def10d71d037", CommentApi::list);
        b.route("/api/v1/5dd79c4a8b2f5", CommentApi::evaluate);
    }

    /** Evaluates each goods of the caller's order waiting for it (3) with star (1-5) and content: the order is done (4). */
    @SuppressWarnings("unchecked")
    static Object evaluate(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> o = c.db.find("orders", "order_sn", c.required("order_sn"));
        if (o == null || !Db.eq(o.get("user_id"), user.get("id"))) throw new ApiError("订单不存在");
        if (Db.toInt(o.get("status")) != 3) throw new ApiError("该订单不能评价");
        int star = c.intParam("star", 0);
        if (star < 1 || star > 5) throw new ApiError("请选择评分");
        String content = c.required("content").trim();
        if (content.isEmpty()) throw new ApiError("请输入评价内容");
        for (Map<String, Object> g : (List<Map<String, Object>>) o.get("goods")) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("store_id", o.get("store_id"));
            r.put("goods_id", g.get("goods_id"));
            r.put("user_id", user.get("id"));
            r.put("star", star);
            r.put("content", content);
            r.put("thumb", new ArrayList<>());
            r.put("sku_name", g.get("sku_name") == null ? "" : g.get("sku_name"));
            r.put("create_time", Db.dateTime());
            c.db.insert("comments", r);
        }
        o.put("status", 4);
        c.msg = "评价成功";
        return null;
    }

    /** Comments, newest first, of one kind: good (4-5 stars), apropos (3), poor (1-2), thumb (has pictures). */
    static Object list(Call c) {
        int storeId = c.intParam("store_id", 0);
        int goodsId = c.intParam("goods_id", 0);
        String type = c.param("type", "all");
        List<Map<String, Object>> all = c.db.filter("comments", r ->
                (storeId == 0 || Db.toInt(r.get("store_id")) == storeId) && (goodsId == 0 || Db.toInt(r.get("goods_id")) == goodsId));
        all.sort((a, b) -> String.valueOf(b.get("create_time")).compareTo(String.valueOf(a.get("create_time"))));
        Map<String, Object> counts = new LinkedHashMap<>();
        for (String k : KINDS) counts.put(k, all.stream().filter(r -> is(r, k)).count());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : all) {
            if (!is(r, type)) continue;
            Map<String, Object> row = new LinkedHashMap<>(r);
            Map<String, Object> u = c.db.find("users", "id", r.get("user_id"));
            row.put("user_nickname", u == null ? "" : u.get("user_nickname"));
            row.put("head_img", u == null ? "" : u.get("head_img"));
            rows.add(row);
        }
        Map<String, Object> out = Paging.page(c, rows, "size", 10);
        out.put("counts", counts);
        return out;
    }

    static boolean is(Map<String, Object> r, String kind) {
        int star = Db.toInt(r.get("star"));
        switch (kind) {
            case "good": return star >= 4;
            case "apropos": return star == 3;
            case "poor": return star <= 2;
            case "thumb": return r.get("thumb") instanceof Collection && !((Collection<?>) r.get("thumb")).isEmpty();
            default: return true;
        }
    }
}
