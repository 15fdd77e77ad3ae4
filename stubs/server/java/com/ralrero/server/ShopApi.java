// Stand-in for the app's server (test build only): shops, the shop home and binding a user to a shop.
package com.ralrero.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopApi {
    public static void register(Backend b) {
        b.route("/api/v2/611a3db2d1f39", ShopApi::shopHome);
        b.route("/api/v2/64dca7262cc28", ShopApi::bindStatus);
        b.route("/api/v2/650a98bb39982", ShopApi::bindShop);
        b.route("/api/v1/66e0b4a7d2c51", ShopApi::search);
    }

    /** Shop home: the store, the caller's follow, comment count, distance, the shop's coupons and its goods categories. */
    static Object shopHome(Call c) {
        Map<String, Object> store = c.db.get("stores", c.intParam("store_id", 0), "店铺不存在");
        Map<String, Object> user = c.userOrNull();
        Map<String, Object> out = new LinkedHashMap<>(store);
        out.remove("share_code");
        out.put("store_id", store.get("id"));
        out.put("is_collect", user != null && FavoriteApi.find(c.db, user, 4, store.get("id")) != null ? 1 : 0);
        out.put("comment_number", c.db.where("comments", "store_id", store.get("id")).size());
        out.put("distance", Geo.text(Geo.toStore(c, store)));
        List<Map<String, Object>> coupons = new ArrayList<>();
        for (Map<String, Object> cp : c.db.where("coupons", "store_id", store.get("id"))) {
            Map<String, Object> row = Db.pick(cp, "id", "name", "money", "min_money", "end_time");
            row.put("is_receive", CouponApi.received(c.db, user, cp.get("id")) ? 1 : 0);
            coupons.add(row);
        }
        out.put("coupon_list", coupons);
        List<Map<String, Object>> category = new ArrayList<>();
        List<Map<String, Object>> classify = new ArrayList<>();
        for (Map<String, Object> top : c.db.where("categories", "pid", 0)) {
            if (!Db.eq(top.get("store_class"), "1") || !hasGoods(c.db, store, top)) continue;
            category.add(Db.pick(top, "id", "name", "thumb"));
            Map<String, Object> row = Db.pick(top, "id", "name");
            List<Map<String, Object>> childs = new ArrayList<>();
            for (Map<String, Object> sub : c.db.where("categories", "pid", top.get("id"))) {
                if (hasGoods(c.db, store, sub)) childs.add(Db.pick(sub, "id", "name", "thumb"));
            }
            row.put("childs", childs);
            classify.add(row);
        }
        out.put("category", category);
        out.put("classify", classify);
        return out;
    }

    /** Whether the store sells goods in the category or below it. */
    private static boolean hasGoods(Db db, Map<String, Object> store, Map<String, Object> cat) {
        java.util.Set<Integer> ids = GoodsApi.subtree(db, Db.toInt(cat.get("id")));
        return !db.filter("goods", g -> Db.eq(g.get("store_id"), store.get("id")) && ids.contains(Db.toInt(g.get("cid")))).isEmpty();
    }

    /** Shops whose name holds the keyword, with their follower counts, paged by "size". */
    static Object search(Call c) {
        String keyword = c.param("keyword", "").toLowerCase();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : c.db.table("stores")) {
            if (!String.valueOf(s.get("store_name")).toLowerCase().contains(keyword)) continue;
            Map<String, Object> row = Db.pick(s, "store_name", "store_logo");
            row.put("store_id", s.get("id"));
            row.put("collect", c.db.filter("favorites", f -> Db.toInt(f.get("type")) == 4 && Db.eq(f.get("collect_id"), s.get("id"))).size());
            out.add(row);
        }
        return Paging.page(c, out, "size", 10);
    }

    /** The caller's bound shop (status 1); otherwise the store nearest to the caller (status 0). */
    static Object bindStatus(Call c) {
        Map<String, Object> user = c.userOrNull();
        Map<String, Object> store = null;
        if (user != null && Db.toInt(user.get("is_bind")) == 1) store = c.db.find("stores", "id", user.get("store_id"));
        if (store != null) return bindInfo(store, 1);
        store = c.db.table("stores").stream().min(Comparator.comparingDouble(s -> Geo.toStore(c, s))).orElse(null);
        if (store == null) throw new ApiError("暂无店铺");
        return bindInfo(store, 0);
    }

    /** Binds the caller to the shop whose share code is given. */
    static Object bindShop(Call c) {
        Map<String, Object> user = c.user();
        String code = c.required("share_code").trim();
        Map<String, Object> store = null;
        for (Map<String, Object> s : c.db.table("stores")) {
            if (code.equalsIgnoreCase(String.valueOf(s.get("share_code")))) store = s;
        }
        if (store == null) throw new ApiError("邀请码不存在");
        user.put("is_bind", 1);
        user.put("is_store", 1);
        user.put("store_id", String.valueOf(store.get("id")));
        user.put("store_logo", store.get("store_logo"));
        c.msg = "绑定成功";
        return bindInfo(store, 1);
    }

    static Map<String, Object> bindInfo(Map<String, Object> store, int status) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", status);
        out.put("store_id", store.get("id"));
        out.put("store_name", store.get("store_name"));
        out.put("store_logo", store.get("store_logo"));
        return out;
    }
}
