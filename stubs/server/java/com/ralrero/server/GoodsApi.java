// Stand-in for the app's server (test build only): goods lists and search, goods detail, categories,
// brands, home-grid entries and hot search words.
package com.ralrero.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class GoodsApi {
    public static void register(Backend b) {
        b.route("/api/v1/5db113922d297", GoodsApi::list);
        b.route("/api/v1/64ba03f461f7c", GoodsApi::groupGoods);
        b.route("/api/v1/5da6e7013ccbf", GoodsApi::detail);
        b.route("/api/v1/5da6e49d7373a", GoodsApi::categories);
        b.route("/api/v1/64c256bec2106", GoodsApi::brands);
        b.route("/api/v1/5c98e475427d2", GoodsApi::classification);
        b.route("/api/v1/66d18719e1ad0", GoodsApi::hotWords);
    }

    /** The goods list: filters (keyword, cid, goods_group, store_id, is_* flags, this_id, brand name), sort/order, pages. */
    static Object list(Call c) {
        String keyword = c.param("keyword", "");
        int cid = c.intParam("cid", 0);
        Set<Integer> cids = cid == 0 ? null : subtree(c.db, cid);
        String group = c.param("goods_group", "");
        int storeId = c.intParam("store_id", 0);
        int thisId = c.intParam("this_id", 0);
        String brand = c.param("brand", "");
        List<Map<String, Object>> rows = c.db.filter("goods", g ->
                (keyword.isEmpty() || contains(g.get("name"), keyword) || contains(g.get("keywords"), keyword))
                        && (cids == null || cids.contains(Db.toInt(g.get("cid"))))
                        && (group.isEmpty() || Db.eq(g.get("goods_group"), group))
                        && (storeId == 0 || Db.toInt(g.get("store_id")) == storeId)
                        && Db.toInt(g.get("id")) != thisId
                        && (brand.isEmpty() || brand.equals(brandName(c.db, g.get("brand_id"))))
                        && flag(c, g, "is_hot") && flag(c, g, "is_recommend") && flag(c, g, "is_new")
                        && flag(c, g, "is_boutique"));
        String key;
        switch (c.param("sort", "1")) {
            case "2": key = "sales_sum"; break;
            case "3": key = "shop_price"; break;
            case "5": key = "star"; break;
            default: key = "sort";
        }
        Comparator<Map<String, Object>> cmp = Comparator.comparingDouble(g -> Db.toDouble(g.get(key)));
        rows.sort("asc".equals(c.param("order")) ? cmp : cmp.reversed());
        return Paging.page(c, items(c, rows), "pagesize", 10);
    }

    /** Group-buy goods for the mall home. */
    static Object groupGoods(Call c) {
        List<Map<String, Object>> rows = c.db.where("goods", "goods_group", 1);
        rows.sort(Comparator.comparingDouble((Map<String, Object> g) -> Db.toDouble(g.get("sales_sum"))).reversed());
        return Paging.page(c, items(c, rows), "pagesize", 10);
    }

    /** One goods with its store, packages, media, follow state and usable coupons. */
    static Object detail(Call c) {
        Map<String, Object> g = c.db.get("goods", c.intParam("goods_id", 0), "商品不存在");
        Map<String, Object> store = c.db.get("stores", g.get("store_id"), "店铺不存在");
        Map<String, Object> user = c.db.find("users", "id", c.param("user_id", "0"));
        Map<String, Object> out = new LinkedHashMap<>(g);
        String video = String.valueOf(g.get("video"));
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("path", video);
        out.put("video", video.isEmpty() || "null".equals(video) ? null : v);
        Map<String, Object> info = Db.pick(store, "store_name", "store_logo", "store_mark", "open_time", "store_address",
                "store_province", "store_city", "store_district", "store_lat", "store_lng");
        info.put("store_phone", store.get("service_phone"));
        info.put("distance", Geo.text(Geo.toStore(c, store)));
        out.put("store_info", info);
        out.put("is_collect", user != null && FavoriteApi.find(c.db, user, 1, g.get("id")) != null ? 1 : 0);
        out.put("coupon_list", CouponApi.listFor(c.db, user, c.db.filter("coupons", cp ->
                Db.toInt(cp.get("store_id")) == 0 || Db.eq(cp.get("store_id"), g.get("store_id")))));
        return out;
    }

    /** The category tree of one kind (store_class "1" mall, "0" group-buy). */
    static Object categories(Call c) {
        String kind = c.param("store_class", "1");
        return children(c.db, 0, kind);
    }

    /** Brands of a category and its children. */
    static Object brands(Call c) {
        Set<Integer> cids = subtree(c.db, c.intParam("cid", 0));
        return c.db.filter("brands", r -> cids.contains(Db.toInt(r.get("cid"))));
    }

    /** Home-grid entries of one kind. */
    static Object classification(Call c) {
        List<Map<String, Object>> rows = c.db.where("classifications", "typeid", c.param("typeid", "1"));
        rows.sort(Comparator.comparingInt(r -> Db.toInt(r.get("sort"))));
        return rows;
    }

    /** A fresh random batch of hot search words ("换一批"). */
    static Object hotWords(Call c) {
        List<Map<String, Object>> words = new ArrayList<>(c.db.table("hot_words"));
        Collections.shuffle(words);
        return words.subList(0, Math.min(6, words.size()));
    }

    /** Goods rows as list items (RecommandBean). */
    static List<Map<String, Object>> items(Call c, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : rows) {
            Map<String, Object> it = Db.pick(g, "id", "store_id", "name", "thumb", "shop_price", "market_price",
                    "sales_sum", "star", "share_price", "keywords", "tag", "join_number", "rate", "goods_group", "cid");
            Map<String, Object> store = c.db.find("stores", "id", g.get("store_id"));
            if (store != null) {
                it.put("store_name", store.get("store_name"));
                it.put("distance", Geo.text(Geo.toStore(c, store)));
            }
            out.add(it);
        }
        return out;
    }

    /** The category and all below it. */
    static Set<Integer> subtree(Db db, int cid) {
        Set<Integer> ids = new HashSet<>();
        ids.add(cid);
        for (Map<String, Object> r : db.where("categories", "pid", cid)) ids.addAll(subtree(db, Db.toInt(r.get("id"))));
        return ids;
    }

    private static List<Map<String, Object>> children(Db db, int pid, String kind) {
        return db.filter("categories", r -> Db.toInt(r.get("pid")) == pid && Db.eq(r.get("store_class"), kind))
                .stream().map(r -> {
                    Map<String, Object> n = Db.pick(r, "id", "name", "thumb");
                    n.put("child", children(db, Db.toInt(r.get("id")), kind));
                    return n;
                }).collect(Collectors.toList());
    }

    private static String brandName(Db db, Object brandId) {
        Map<String, Object> b = brandId == null ? null : db.find("brands", "id", brandId);
        return b == null ? null : String.valueOf(b.get("name"));
    }

    /** Only "1" filters: "", "0" or absent leave the flag free. */
    private static boolean flag(Call c, Map<String, Object> g, String key) {
        return !"1".equals(c.param(key)) || Db.toInt(g.get(key)) == 1;
    }

    private static boolean contains(Object field, String keyword) {
        return field != null && field.toString().toLowerCase().contains(keyword.toLowerCase());
    }
}
