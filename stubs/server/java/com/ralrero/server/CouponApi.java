// Stand-in for the app's server (test build only): coupons, claiming them, the ones usable for an order and the ones held.
package com.ralrero.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CouponApi {
    public static void register(Backend b) {
        b.route("/api/v1/5d81ea9110809", CouponApi::claimable);
        b.route("/api/v1/5d8f00ee67072", CouponApi::claim);
        b.route("/api/v1/5d916c0c775ff", CouponApi::usable);
        b.route("/api/v1/5d81eb3c27a41", CouponApi::mine);
    }

    /** Coupons handed out one way (method) by a store (store_id 0 = the platform): {"list": [...]}. */
    static Object claimable(Call c) {
        Map<String, Object> user = c.user();
        int method = c.intParam("method", 0);
        int storeId = c.intParam("store_id", 0);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", listFor(c.db, user, c.db.filter("coupons", cp ->
                (method == 0 || Db.toInt(cp.get("method")) == method) && Db.toInt(cp.get("store_id")) == storeId)));
        return out;
    }

    /** Claims coupon cid for the caller, once. */
    static Object claim(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> cp = c.db.get("coupons", c.intParam("cid", 0), "优惠券不存在");
        if (received(c.db, user, cp.get("id"))) throw new ApiError("您已领取过该优惠券");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        row.put("coupon_id", cp.get("id"));
        row.put("status", 0);
        c.db.insert("user_coupons", row);
        c.msg = "领取成功";
        return null;
    }

    /** The caller's unused coupons that fit an order of money in store_id and categories category_id (comma list). */
    static Object usable(Call c) {
        Map<String, Object> user = c.user();
        double money = c.doubleParam("money", 0);
        int storeId = c.intParam("store_id", 0);
        List<String> cats = new ArrayList<>();
        for (String s : c.param("category_id", "").split(",")) if (!s.trim().isEmpty()) cats.add(s.trim());
        List<Map<String, Object>> coupons = new ArrayList<>();
        for (Map<String, Object> uc : c.db.where("user_coupons", "user_id", user.get("id"))) {
            if (Db.toInt(uc.get("status")) != 0) continue;
            Map<String, Object> cp = c.db.find("coupons", "id", uc.get("coupon_id"));
            if (cp == null || Db.toDouble(cp.get("min_money")) > money) continue;
            int cs = Db.toInt(cp.get("store_id"));
            if (cs != 0 && cs != storeId) continue;
            int cc = Db.toInt(cp.get("category_id"));
            if (cc != 0 && !cats.contains(String.valueOf(cc))) continue;
            coupons.add(cp);
        }
        return listFor(c.db, user, coupons);
    }

    /** The caller's coupons with their status (0 unused, 1 used), then the platform's coupons not yet claimed. */
    static Object mine(Call c) {
        Map<String, Object> user = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> uc : c.db.where("user_coupons", "user_id", user.get("id"))) {
            Map<String, Object> cp = c.db.find("coupons", "id", uc.get("coupon_id"));
            if (cp == null) continue;
            Map<String, Object> row = listFor(c.db, user, Collections.singletonList(cp)).get(0);
            row.put("status", uc.get("status"));
            out.add(row);
        }
        out.addAll(listFor(c.db, user, c.db.filter("coupons", cp ->
                Db.toInt(cp.get("store_id")) == 0 && !received(c.db, user, cp.get("id")))));
        return out;
    }

    /** Coupon rows as the app shows them (Coupon_list), with is_receive for the user (null: 0). */
    static List<Map<String, Object>> listFor(Db db, Map<String, Object> user, List<Map<String, Object>> coupons) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> cp : coupons) {
            Map<String, Object> row = Db.pick(cp, "id", "name", "money", "min_money", "store_id", "end_time");
            Map<String, Object> store = db.find("stores", "id", cp.get("store_id"));
            row.put("store_name", store == null ? "" : store.get("store_name"));
            row.put("is_receive", received(db, user, cp.get("id")) ? 1 : 0);
            out.add(row);
        }
        return out;
    }

    static boolean received(Db db, Map<String, Object> user, Object couponId) {
        if (user == null) return false;
        for (Map<String, Object> uc : db.where("user_coupons", "user_id", user.get("id"))) {
            if (Db.eq(uc.get("coupon_id"), couponId)) return true;
        }
        return false;
    }
}
