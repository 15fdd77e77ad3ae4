// Stand-in for the app's server (test build only): invitees, discount records, distribution orders,
// logistics, paying an order from the balance, daily sign-in, points and income from posts.
package com.ralrero.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MineApi {
    /** Constants.GET_MY_INVITE_LIST of the app. */
    public static final String GET_MY_INVITE_LIST = "/api/v1/5cc3f28296cf0";

    public static void register(Backend b) {
        b.route(GET_MY_INVITE_LIST, MineApi::invites);
        b.route("/api/v1/5cc45422e5c87", MineApi::invitesByLevel);
        b.route("/api/v1/610d3b4b7a746", MineApi::discountRecords);
        b.route("/api/v1/5fd9be14725af", MineApi::distributionOrders);
        b.route("/api/v1/5dd890cc4f3c6", MineApi::delivery);
        b.route("/api/v1/5ec7931fc9cf9", MineApi::afterSaleDelivery);
        b.route("/api/v1/5e489f45a051d", MineApi::payFromBalance);
        b.route("/api/v1/5dd79a2e6c4b1", MineApi::afterSales);
        b.route("/api/v1/5dd79b7f1d3e8", MineApi::applyRefund);
        b.route("/api/v1/6a1f0c2d9e3b7", MineApi::signInfo);
        b.route("/api/v1/6a1f0c5e8b2d4", MineApi::sign);
        b.route("/api/v1/6a1f0d1b7c9e5", MineApi::pointRecords);
        b.route("/api/v1/6a1f0d4a2e8f1", MineApi::profitRecords);
    }

    /** The caller's after-sale records of orders of sale_type (0 all), newest first: {data, total}. */
    static Object afterSales(Call c) {
        Map<String, Object> user = c.user();
        int saleType = c.intParam("sale_type", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> as : c.db.where("aftersales", "user_id", user.get("id"))) {
            Map<String, Object> o = c.db.find("orders", "order_sn", as.get("order_sn"));
            if (o == null || saleType != 0 && Db.toInt(o.get("sale_type")) != saleType) continue;
            Map<String, Object> r = Db.pick(as, "id", "order_sn", "status", "reason", "create_time");
            Map<String, Object> store = c.db.find("stores", "id", o.get("store_id"));
            r.put("store_name", store == null ? "" : store.get("store_name"));
            r.put("goods", OrderApi.goods(c.db, o));
            r.put("has_delivery", as.get("delivery") instanceof Map);
            rows.add(r);
        }
        rows.sort((a, b) -> Db.toInt(b.get("id")) - Db.toInt(a.get("id")));
        return Paging.page(c, rows, "size", 10);
    }

    /** Applies for a refund of a paid, not yet used or received order of the caller: it is refunding (5). */
    static Object applyRefund(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> o = c.db.find("orders", "order_sn", c.required("order_sn"));
        if (o == null || !Db.eq(o.get("user_id"), user.get("id"))) throw new ApiError("订单不存在");
        int s = Db.toInt(o.get("status"));
        if (s != 1 && s != 2) throw new ApiError("该订单不能申请退款");
        String reason = c.required("reason").trim();
        if (reason.isEmpty()) throw new ApiError("请填写退款原因");
        Map<String, Object> as = new LinkedHashMap<>();
        as.put("order_sn", o.get("order_sn"));
        as.put("user_id", user.get("id"));
        as.put("type", c.param("type", "1"));
        as.put("status", 1);
        as.put("reason", reason);
        as.put("create_time", Db.dateTime());
        c.db.insert("aftersales", as);
        o.put("status", 5);
        c.msg = "退款申请已提交";
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", as.get("id"));
        return out;
    }

    /** The users the caller invited: {data, total}. */
    static Object invites(Call c) {
        Map<String, Object> user = c.user();
        List<Map<String, Object>> rows = invitees(c.db, user.get("id"), "", "");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", rows);
        out.put("total", rows.size());
        return out;
    }

    /** Invitees of level type ("2": invited by the caller's invitees, else the caller's own) joined in [start_time, end_time]: a bare array, 10 a page. */
    static Object invitesByLevel(Call c) {
        Map<String, Object> user = c.user();
        String from = c.param("start_time", ""), to = c.param("end_time", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        if ("2".equals(c.param("type"))) {
            for (Map<String, Object> first : c.db.where("users", "invite_uid", user.get("id"))) {
                rows.addAll(invitees(c.db, first.get("id"), from, to));
            }
        } else {
            rows = invitees(c.db, user.get("id"), from, to);
        }
        return Paging.page(c, rows, "size", 10).get("data");
    }

    /** The caller's discount records of a month or day (date "2026-12", "" for all), newest first. */
    static Object discountRecords(Call c) {
        Map<String, Object> user = c.user();
        String date = c.param("date", "");
        List<Map<String, Object>> rows = c.db.filter("discount_records", r -> Db.eq(r.get("user_id"), user.get("id"))
                && String.valueOf(r.get("create_time")).startsWith(date));
        rows.sort((a, b) -> String.valueOf(b.get("create_time")).compareTo(String.valueOf(a.get("create_time"))));
        return Paging.page(c, rows, "size", 10);
    }

    /** Orders the caller earns commission on, of one status ("" for all), newest first. */
    static Object distributionOrders(Call c) {
        Map<String, Object> user = c.user();
        String status = c.param("status", "");
        List<Map<String, Object>> rows = c.db.filter("distribution_orders", r -> Db.eq(r.get("user_id"), user.get("id"))
                && (status.isEmpty() || Db.eq(r.get("status"), status)));
        rows.sort((a, b) -> String.valueOf(b.get("create_time")).compareTo(String.valueOf(a.get("create_time"))));
        return Paging.page(c, rows, "size", 10);
    }

    /** Logistics of one of the caller's orders. */
    static Object delivery(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> order = c.db.find("orders", "order_sn", c.required("order_sn"));
        if (order == null || !Db.eq(order.get("user_id"), user.get("id"))) throw new ApiError("订单不存在");
        return deliveryOf(order);
    }

    /** Logistics of one of the caller's after-sale returns. */
    static Object afterSaleDelivery(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> as = c.db.find("aftersales", "id", c.required("id"));
        if (as == null || !Db.eq(as.get("user_id"), user.get("id"))) throw new ApiError("售后单不存在");
        return deliveryOf(as);
    }

    /** Pays unpaid orders (order_sn, comma list) from the caller's balance, after checking pay_pass. */
    static Object payFromBalance(Call c) {
        Map<String, Object> user = c.user();
        if (!Db.eq(user.get("pay_pass"), c.required("pay_pass"))) throw new ApiError("支付密码错误");
        List<Map<String, Object>> orders = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (String sn : c.required("order_sn").split(",")) {
            Map<String, Object> o = c.db.find("orders", "order_sn", sn.trim());
            if (o == null || !Db.eq(o.get("user_id"), user.get("id"))) throw new ApiError("订单不存在");
            if (Db.toInt(o.get("status")) != 0) throw new ApiError("订单状态已改变");
            orders.add(o);
            sum = sum.add(new BigDecimal(String.valueOf(o.get("payable_money"))));
        }
        BigDecimal balance = new BigDecimal(String.valueOf(user.get("user_money")));
        if (balance.compareTo(sum) < 0) throw new ApiError("余额不足");
        user.put("user_money", balance.subtract(sum).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        for (Map<String, Object> o : orders) {
            // group-buy orders (sale_type 3) wait to be used, others to be shipped
            o.put("status", Db.toInt(o.get("sale_type")) == 3 ? 2 : 1);
            o.put("pay_time", Db.dateTime());
            o.put("pay_type", "balance");
        }
        c.msg = "支付成功";
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("order_sn", c.param("order_sn"));
        out.put("pay_money", sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        out.put("user_money", user.get("user_money"));
        return out;
    }

    private static Object deliveryOf(Map<String, Object> row) {
        Object d = row.get("delivery");
        if (!(d instanceof Map)) throw new ApiError("暂无物流信息");
        @SuppressWarnings("unchecked")
        Map<String, Object> out = new LinkedHashMap<>((Map<String, Object>) d);
        out.put("order_sn", row.get("order_sn"));
        out.put("status", row.get("status"));
        return out;
    }

    private static List<Map<String, Object>> invitees(Db db, Object inviter, String from, String to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : db.where("users", "invite_uid", inviter)) {
            String t = String.valueOf(u.get("create_time"));
            if (!from.isEmpty() && t.compareTo(from) < 0) continue;
            if (!to.isEmpty() && t.substring(0, Math.min(t.length(), to.length())).compareTo(to) > 0) continue;
            Map<String, Object> r = Db.pick(u, "id", "user_nickname", "head_img", "create_time");
            String m = String.valueOf(u.get("mobile"));
            r.put("mobile", m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m);
            out.add(r);
        }
        return out;
    }

    /** The caller's points (the sum of his point records) and whether he signed in today: {points, is_sign}. */
    static Object signInfo(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("points", c.db.where("point_records", "user_id", user.get("id")).stream().mapToInt(r -> Db.toInt(r.get("points"))).sum());
        out.put("is_sign", c.db.filter("sign_days", r -> Db.eq(r.get("user_id"), user.get("id"))
                && Db.eq(r.get("sign_date"), Db.dateTime().substring(0, 10))).isEmpty() ? 0 : 1);
        return out;
    }

    /** Signs the caller in for today, adding 10 points; refused when he signed in today already. */
    static Object sign(Call c) {
        Map<String, Object> user = c.user();
        if (Db.toInt(((Map<?, ?>) signInfo(c)).get("is_sign")) == 1) throw new ApiError("今天已经签到过了");
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("user_id", user.get("id"));
        day.put("sign_date", Db.dateTime().substring(0, 10));
        c.db.insert("sign_days", day);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("user_id", user.get("id"));
        r.put("title", "每日签到");
        r.put("points", 10);
        r.put("create_time", Db.dateTime());
        c.db.insert("point_records", r);
        c.msg = "签到成功，积分+10";
        return signInfo(c);
    }

    /** The caller's points gained and spent, newest first, with his points: {data, total, per_page, points}. */
    static Object pointRecords(Call c) {
        Map<String, Object> user = c.user();
        List<Map<String, Object>> rows = c.db.where("point_records", "user_id", user.get("id"));
        rows.sort((a, b) -> Db.toInt(b.get("id")) - Db.toInt(a.get("id")));
        Map<String, Object> out = Paging.page(c, rows, "size", 10);
        out.put("points", ((Map<?, ?>) signInfo(c)).get("points"));
        return out;
    }

    /** The caller's income from goods sold through his posts, newest first, with its sum: {data, total, per_page, total_money}. */
    static Object profitRecords(Call c) {
        Map<String, Object> user = c.user();
        List<Map<String, Object>> rows = c.db.where("profit_records", "user_id", user.get("id"));
        rows.sort((a, b) -> String.valueOf(b.get("create_time")).compareTo(String.valueOf(a.get("create_time"))));
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> r : rows) sum = sum.add(new BigDecimal(String.valueOf(r.get("money"))));
        Map<String, Object> out = Paging.page(c, rows, "size", 10);
        out.put("total_money", sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        return out;
    }
}
