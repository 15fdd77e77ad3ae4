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
