// Stand-in for the app's server (test build only): favourites (type 1 goods, 4 shops) and the shop switcher.
package com.ralrero.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FavoriteApi {
    public static void register(Backend b) {
        b.route("/api/v1/5d89f462c9c21", FavoriteApi::toggle);
        b.route("/api/v1/5d89f2123b6be", FavoriteApi::list);
        b.route("/api/v1/66d2c6c0b0e49", FavoriteApi::switchList);
    }

    /** Follows (or unfollows, when already followed) collect_id of the given type. */
    static Object toggle(Call c) {
        Map<String, Object> user = c.user();
        int type = c.intParam("type", 1);
        int id = c.intParam("collect_id", 0);
        c.db.get(type == 4 ? "stores" : "goods", id, type == 4 ? "店铺不存在" : "商品不存在");
        Map<String, Object> fav = find(c.db, user, type, id);
        Map<String, Object> out = new LinkedHashMap<>();
        if (fav != null) {
            c.db.table("favorites").remove(fav);
            c.msg = type == 4 ? "已取消关注" : "已取消收藏";
            out.put("is_collect", 0);
        } else {
            fav = new LinkedHashMap<>();
            fav.put("user_id", user.get("id"));
            fav.put("type", type);
            fav.put("collect_id", id);
            fav.put("create_time", Db.dateTime());
            c.db.insert("favorites", fav);
            c.msg = type == 4 ? "关注成功" : "收藏成功";
            out.put("is_collect", 1);
        }
        return out;
    }

    /** The caller's favourites of one type, newest first, paged by "size". */
    static Object list(Call c) {
        Map<String, Object> user = c.user();
        int type = c.intParam("type", 1);
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> favs = c.db.filter("favorites", f -> Db.eq(f.get("user_id"), user.get("id")) && Db.toInt(f.get("type")) == type);
        for (int i = favs.size() - 1; i >= 0; i--) {
            Map<String, Object> row = row(c, favs.get(i));
            if (row != null) out.add(row);
        }
        return Paging.page(c, out, "size", 10);
    }

    /** The bound shop (aid 0) and then the followed shops: a bare array. */
    static Object switchList(Call c) {
        Map<String, Object> user = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> bound = Db.toInt(user.get("is_bind")) == 1 ? c.db.find("stores", "id", user.get("store_id")) : null;
        if (bound != null) {
            Map<String, Object> r = Db.pick(bound, "store_name", "store_logo");
            r.put("aid", 0);
            r.put("store_id", bound.get("id"));
            out.add(r);
        }
        for (Map<String, Object> f : c.db.filter("favorites", f -> Db.eq(f.get("user_id"), user.get("id")) && Db.toInt(f.get("type")) == 4)) {
            if (bound != null && Db.eq(f.get("collect_id"), bound.get("id"))) continue;
            Map<String, Object> row = row(c, f);
            if (row != null) out.add(row);
        }
        return Paging.page(c, out, "size", 100).get("data");
    }

    static Map<String, Object> find(Db db, Map<String, Object> user, int type, Object id) {
        for (Map<String, Object> f : db.where("favorites", "user_id", user.get("id"))) {
            if (Db.toInt(f.get("type")) == type && Db.eq(f.get("collect_id"), id)) return f;
        }
        return null;
    }

    /** A favourite as a row: aid = the favourite's id, plus the shop's or the goods' fields. */
    private static Map<String, Object> row(Call c, Map<String, Object> f) {
        boolean shop = Db.toInt(f.get("type")) == 4;
        Map<String, Object> target = c.db.find(shop ? "stores" : "goods", "id", f.get("collect_id"));
        if (target == null) return null;
        Map<String, Object> r = shop ? Db.pick(target, "store_name", "store_logo", "store_address", "store_mark")
                : GoodsApi.items(c, java.util.Collections.singletonList(target)).get(0);
        r.put("aid", f.get("id"));
        if (shop) {
            r.put("store_id", target.get("id"));
            r.put("collect", c.db.filter("favorites", x -> Db.toInt(x.get("type")) == 4 && Db.eq(x.get("collect_id"), target.get("id"))).size());
        } else {
            r.put("goods_id", target.get("id"));
        }
        r.put("create_time", f.get("create_time"));
        return r;
    }
}
