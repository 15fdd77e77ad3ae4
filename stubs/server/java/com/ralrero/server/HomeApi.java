// Stand-in for the app's server (test build only): the mall home page, flash sales and recipes.
package com.ralrero.server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeApi {
    public static void register(Backend b) {
        b.route("/api/v1/6108ba5e083fd", HomeApi::home);
        b.route("/api/v1/61133a798b33c", HomeApi::seckillTimes);
        b.route("/api/v1/5de23bd0c283c", HomeApi::seckillGoods);
        b.route("/api/v1/6108bc91e4f27", HomeApi::cook);
    }

    /** Banners, top-level mall categories, the category banner and the hot goods. */
    static Object home(Call c) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ads", ads(c.db, "home"));
        List<Map<String, Object>> nav = new ArrayList<>();
        for (Map<String, Object> r : c.db.filter("categories", r -> Db.toInt(r.get("pid")) == 0 && Db.eq(r.get("store_class"), "1"))) {
            nav.add(Db.pick(r, "id", "name", "thumb"));
        }
        out.put("nav", nav);
        out.put("cateAds", ads(c.db, "cate"));
        List<Map<String, Object>> hot = c.db.filter("goods", g -> Db.toInt(g.get("is_hot")) == 1 && Db.toInt(g.get("goods_group")) == 0);
        hot.sort(Comparator.comparingDouble((Map<String, Object> g) -> Db.toDouble(g.get("sales_sum"))).reversed());
        out.put("hootGoods", GoodsApi.items(c, hot));
        return out;
    }

    /** Today's flash-sale slots; active 1 = running now, 0 = over, 2 = to come. */
    static Object seckillTimes(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        long now = Db.now();
        for (Map<String, Object> s : c.db.table("seckill_slots")) {
            Map<String, Object> slot = slot(s);
            long start = (Long) slot.get("start_time"), end = (Long) slot.get("end_time");
            slot.put("active", now < start ? 2 : now < end ? 1 : 0);
            out.add(slot);
        }
        return out;
    }

    /** The goods of the slot that starts at start_time, of shop store_id only when it is not 0. */
    static Object seckillGoods(Call c) {
        long start = c.intParam("start_time", 0);
        int store = c.intParam("store_id", 0);
        Map<String, Object> slot = null;
        for (Map<String, Object> s : c.db.table("seckill_slots")) if ((Long) slot(s).get("start_time") == start) slot = s;
        if (slot == null) throw new ApiError("秒杀场次不存在");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> sk : c.db.where("seckill_goods", "slot_id", slot.get("id"))) {
            Map<String, Object> g = c.db.find("goods", "id", sk.get("goods_id"));
            if (g == null || store != 0 && !Db.eq(g.get("store_id"), store)) continue;
            Map<String, Object> it = Db.pick(g, "thumb", "name", "market_price", "store_id");
            it.put("id", sk.get("id"));
            it.put("goods_id", g.get("id"));
            it.put("activity_price", sk.get("activity_price"));
            it.put("stock", sk.get("stock"));
            it.put("sales_sum", sk.get("sold"));
            int stock = Db.toInt(sk.get("stock"));
            it.put("rate", stock == 0 ? 100 : Db.toInt(sk.get("sold")) * 100 / stock);
            items.add(it);
        }
        return Paging.page(c, items, "size", 10);
    }

    private static Map<String, Object> slot(Map<String, Object> s) {
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        int hour = Db.toInt(s.get("start_hour"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", s.get("id"));
        out.put("start_date", String.format("%02d:00", hour));
        out.put("start_time", midnight + hour * 3600L);
        out.put("end_time", midnight + (hour + Db.toInt(s.get("hours"))) * 3600L);
        return out;
    }

    private static List<Map<String, Object>> ads(Db db, String position) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : db.where("ads", "position", position)) out.add(Db.pick(r, "thumb", "href", "name"));
        return out;
    }

    /** A recipe by cook_id: its name, picture (thumb) and text (content). */
    static Object cook(Call c) {
        return Db.pick(c.db.get("cooks", c.required("cook_id"), "菜谱不存在"), "id", "name", "thumb", "content");
    }
}
