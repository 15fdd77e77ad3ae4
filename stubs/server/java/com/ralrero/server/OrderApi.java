// Stand-in for the app's server (test build only): confirming orders (drafts kept by order_sn in
// "order_drafts"), submitting them into "orders", zero pay, order lists, detail and operations.
package com.ralrero.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderApi {
    /** Seconds an unpaid order waits before it closes. */
    static final int TIMEOUT = 900;

    public static void register(Backend b) {
        b.route("/api/v1/5dd60c2e9b4a1", OrderApi::confirmCart);
        b.route("/api/v1/5dd60d8f3a5c6", OrderApi::confirmNow);
        b.route("/api/v1/5dd60f1b7c2e8", OrderApi::submit);
        b.route("/api/v1/5e48a2d90b3f4", OrderApi::zeroPay);
        b.route("/api/v1/5dd77a4c1e6b0", OrderApi::list);
        b.route("/api/v1/5dd77b925f3d7", OrderApi::detail);
        b.route("/api/v1/5dd78c0e4a1f9", c -> c.db.table("cancel_reasons"));
        b.route("/api/v1/5dd78d63b2c05", OrderApi::cancel);
        b.route("/api/v1/5dd78e1f9d4a3", OrderApi::delete);
        b.route("/api/v1/5dd78f7a06e82", OrderApi::confirmReceipt);
        b.route("/api/v1/5dd7905c3f1b6", OrderApi::again);
        b.route("/api/v1/5dd791b8e7a24", OrderApi::remind);
        b.route("/api/v1/5dd79d13e7a69", OrderApi::reservations);
    }

    /** The reservations of one of the caller's orders, newest first. */
    static Object reservations(Call c) {
        Map<String, Object> o = own(c, c.user(), c.required("order_sn"));
        List<Map<String, Object>> rows = c.db.where("reservations", "order_sn", o.get("order_sn"));
        rows.sort((a, b) -> text(b.get("create_time")).compareTo(text(a.get("create_time"))));
        return rows;
    }

    /** Confirms the caller's cart lines cart_ids (comma list). */
    static Object confirmCart(Call c) {
        Map<String, Object> user = c.user();
        List<Map<String, Object>> lines = new ArrayList<>();
        for (String id : c.required("cart_ids").split(",")) {
            if (id.trim().isEmpty()) continue;
            Map<String, Object> cart = c.db.find("carts", "id", id.trim());
            if (cart == null || !Db.eq(cart.get("user_id"), user.get("id"))) throw new ApiError("购物车商品不存在");
            lines.add(line(cart.get("id"), cart.get("goods_id"), Db.toInt(cart.get("num"))));
        }
        return confirm(c, user, lines);
    }

    /** Confirms buying num of goods_id now. */
    static Object confirmNow(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> g = c.db.get("goods", c.intParam("goods_id", 0), "商品不存在");
        int num = c.intParam("num", 1);
        if (num < 1) throw new ApiError("数量错误");
        List<Map<String, Object>> lines = new ArrayList<>();
        lines.add(line(0, g.get("id"), num));
        return confirm(c, user, lines);
    }

    /** Makes the draft's orders (order_info = {"order_sn": draft}); they wait to be paid. */
    @SuppressWarnings("unchecked")
    static Object submit(Call c) {
        Map<String, Object> user = c.user();
        String sn = text(JSON.parseObject(c.required("order_info")).getString("order_sn"));
        Map<String, Object> draft = c.db.find("order_drafts", "order_sn", sn);
        if (draft == null || !Db.eq(draft.get("user_id"), user.get("id"))) throw new ApiError("订单已失效，请重新下单");
        Map<String, Object> view = view(c, user, draft);
        List<Map<String, Object>> parts = (List<Map<String, Object>>) view.get("orders");
        BigDecimal virtual = money(view.get("virtual_money"));
        boolean needAddress = false;
        for (Map<String, Object> p : parts) needAddress |= saleType(p) != 3;
        if (needAddress && view.get("address") == null) throw new ApiError("请选择收货地址");
        List<String> sns = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        long now = Db.now();
        for (Map<String, Object> p : parts) {
            BigDecimal storeMoney = money(p.get("total_store_money"));
            BigDecimal off = virtual.min(storeMoney);
            virtual = virtual.subtract(off);
            BigDecimal pay = storeMoney.subtract(off);
            total = total.add(pay);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("order_sn", p.get("order_sn"));
            o.put("user_id", user.get("id"));
            o.put("store_id", p.get("store_id"));
            o.put("sale_type", saleType(p));
            o.put("status", 0);
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> g : (List<Map<String, Object>>) p.get("goods")) {
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("goods_id", g.get("goods_id"));
                l.put("name", g.get("goods_name"));
                l.put("thumb", g.get("goods_thumb"));
                l.put("num", g.get("num"));
                l.put("shop_price", g.get("shop_price"));
                goods.add(l);
                if (Db.toInt(g.get("cart_id")) != 0) c.db.delete("carts", r -> Db.eq(r.get("id"), g.get("cart_id")));
            }
            o.put("goods", goods);
            o.put("order_money", p.get("goods_money"));
            o.put("coupon_money", p.get("coupon_money"));
            o.put("virtual_money", str(off));
            o.put("payable_money", str(pay));
            o.put("edit_money", "0.00");
            o.put("create_time", Db.dateTime());
            o.put("pay_time", "");
            o.put("cancel_time", now + TIMEOUT);
            o.put("remark", p.get("remark"));
            o.put("address", view.get("address"));
            o.put("group_id", draft.get("group_id"));
            o.put("word_id", draft.get("word_id"));
            c.db.insert("orders", o);
            sns.add(text(p.get("order_sn")));
            if (Db.toInt(p.get("coupon_id")) != 0) {
                for (Map<String, Object> uc : c.db.where("user_coupons", "user_id", user.get("id"))) {
                    if (Db.eq(uc.get("coupon_id"), p.get("coupon_id")) && Db.toInt(uc.get("status")) == 0) {
                        uc.put("status", 1);
                        break;
                    }
                }
            }
        }
        BigDecimal used = money(view.get("virtual_money"));
        user.put("user_money", str(money(user.get("user_money")).subtract(used)));
        c.db.table("order_drafts").remove(draft);
        MessageApi.add(c.db, user.get("id"), 2, "订单提交成功", "订单" + String.join(",", sns) + "已提交，请尽快支付", sns.get(0));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("order_sn", sns);
        out.put("is_zero", total.signum() == 0 ? 1 : 0);
        out.put("payable_money", str(total));
        out.put("timeout", TIMEOUT);
        return out;
    }

    /** Settles the caller's unpaid orders (order_sn, comma list) whose payable money is 0. */
    static Object zeroPay(Call c) {
        Map<String, Object> user = c.user();
        List<Map<String, Object>> orders = new ArrayList<>();
        for (String sn : c.required("order_sn").split(",")) {
            Map<String, Object> o = own(c, user, sn.trim());
            if (Db.toInt(o.get("status")) != 0) throw new ApiError("订单状态已改变");
            if (money(o.get("payable_money")).signum() != 0) throw new ApiError("订单需要支付");
            orders.add(o);
        }
        for (Map<String, Object> o : orders) {
            o.put("status", Db.toInt(o.get("sale_type")) == 3 ? 2 : 1);
            o.put("pay_time", Db.dateTime());
            o.put("pay_type", "zero");
            if (Db.toInt(o.get("sale_type")) == 3) o.put("code_id", String.valueOf(10000000 + Db.toInt(o.get("id")) * 7919 % 90000000));
        }
        c.msg = "支付成功";
        return null;
    }

    /** The caller's orders of sale_type (0 all) in a state (all/unpaid/unship/unuse/uncomment/finish or a code), newest first. */
    static Object list(Call c) {
        Map<String, Object> user = c.user();
        int saleType = c.intParam("sale_type", 0);
        String status = c.param("status", "all");
        String keywords = text(c.param("keywords"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : c.db.where("orders", "user_id", user.get("id"))) {
            expire(o);
            if (saleType != 0 && Db.toInt(o.get("sale_type")) != saleType) continue;
            if (!inState(Db.toInt(o.get("status")), status)) continue;
            if (!keywords.isEmpty() && !JSON.toJSONString(o.get("goods")).contains(keywords)) continue;
            rows.add(o);
        }
        rows.sort((a, b) -> Db.toInt(b.get("id")) - Db.toInt(a.get("id")));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> o : rows) {
            Map<String, Object> r = Db.pick(o, "order_sn", "status", "sale_type", "store_id", "payable_money", "create_time");
            Map<String, Object> store = c.db.find("stores", "id", o.get("store_id"));
            r.put("store_name", store == null ? "" : store.get("store_name"));
            r.put("cancel_time", String.valueOf(cancelTime(o)));
            r.put("goods", goods(c.db, o));
            items.add(r);
        }
        return Paging.page(c, items, "size", 10);
    }

    /** One of the caller's orders in full. */
    static Object detail(Call c) {
        Map<String, Object> o = own(c, c.user(), c.required("order_sn"));
        expire(o);
        Map<String, Object> out = Db.pick(o, "order_sn", "status", "sale_type", "store_id", "create_time", "pay_time", "remark", "address");
        for (String k : new String[]{"order_money", "coupon_money", "virtual_money", "payable_money", "edit_money"}) {
            out.put(k, str(money(o.get(k))));
        }
        Map<String, Object> store = c.db.get("stores", o.get("store_id"), "店铺不存在");
        Map<String, Object> info = Db.pick(store, "store_name", "store_logo", "store_mark", "open_time", "store_province", "store_city",
                "store_district", "store_address", "store_lat", "store_lng");
        info.put("store_id", store.get("id"));
        info.put("store_phone", store.get("service_phone"));
        info.put("distance", Geo.text(Geo.toStore(c, store)));
        out.put("store_info", info);
        out.put("order_goods_list", goods(c.db, o));
        out.put("cancel_time", cancelTime(o));
        String pay = text(o.get("pay_type"));
        out.put("pay_type", "balance".equals(pay) ? "余额支付" : "zero".equals(pay) ? "无需支付" : pay);
        String code = text(o.get("code_id"));
        out.put("code_id", code);
        out.put("code_ewm", code.isEmpty() ? "" : "{BASE}/img/qr_" + code + ".png");
        return out;
    }

    /** Cancels an unpaid order for the reason reason_id. */
    static Object cancel(Call c) {
        Map<String, Object> o = own(c, c.user(), c.required("order_sn"));
        expire(o);
        if (Db.toInt(o.get("status")) != 0) throw new ApiError("只有待付款订单可以取消");
        Map<String, Object> reason = c.db.get("cancel_reasons", c.intParam("reason_id", 0), "请选择取消原因");
        o.put("status", -1);
        o.put("cancel_reason", reason.get("name"));
        c.msg = "订单已取消";
        return null;
    }

    /** Deletes a cancelled, closed or finished order. */
    static Object delete(Call c) {
        Map<String, Object> o = own(c, c.user(), c.required("order_sn"));
        expire(o);
        int s = Db.toInt(o.get("status"));
        if (s != -1 && s != -2 && s != 3 && s != 4 && s != 6) throw new ApiError("该订单不能删除");
        c.db.table("orders").remove(o);
        c.msg = "删除成功";
        return null;
    }

    /** Confirms receipt (or use) of a paid order: it waits for an evaluation. */
    static Object confirmReceipt(Call c) {
        Map<String, Object> o = own(c, c.user(), c.required("order_sn"));
        int s = Db.toInt(o.get("status"));
        if (s != 1 && s != 2) throw new ApiError("订单状态已改变");
        o.put("status", 3);
        o.put("finish_time", Db.dateTime());
        c.msg = "确认成功";
        return null;
    }

    /** Puts the order's goods into the cart again: {cart_ids}. */
    @SuppressWarnings("unchecked")
    static Object again(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> o = own(c, user, c.required("order_sn"));
        int kind = Db.toInt(o.get("sale_type")) == 3 ? 2 : 1;
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, Object> l : (List<Map<String, Object>>) o.get("goods")) {
            Map<String, Object> g = c.db.find("goods", "id", l.get("goods_id"));
            if (g != null) ids.add(text(CartOpsApi.addLine(c.db, user, g, Db.toInt(l.get("num")), kind).get("id")));
        }
        if (ids.isEmpty()) throw new ApiError("商品已下架");
        c.msg = "已加入购物车";
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("cart_ids", String.join(",", ids));
        return out;
    }

    /** Reminds the shop to ship a paid order, once. */
    static Object remind(Call c) {
        Map<String, Object> o = own(c, c.user(), c.required("order_sn"));
        if (Db.toInt(o.get("status")) != 1) throw new ApiError("该订单无需提醒发货");
        if (o.get("remind_time") != null) throw new ApiError("您已提醒过商家，请耐心等待");
        o.put("remind_time", Db.dateTime());
        c.msg = "已提醒商家尽快发货";
        return null;
    }

    // ---- confirm ----

    private static Map<String, Object> line(Object cartId, Object goodsId, int num) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("cart_id", cartId);
        l.put("goods_id", goodsId);
        l.put("num", num);
        return l;
    }

    /** Makes or updates the draft (kept under the order_sn sent, when it is the caller's) and answers its view. */
    @SuppressWarnings("unchecked")
    private static Object confirm(Call c, Map<String, Object> user, List<Map<String, Object>> lines) {
        if (lines.isEmpty()) throw new ApiError("请选择商品");
        Map<String, Object> draft = c.db.find("order_drafts", "order_sn", text(c.param("order_sn")));
        if (draft != null && !Db.eq(draft.get("user_id"), user.get("id"))) draft = null;
        Map<Object, String> oldSns = new LinkedHashMap<>();
        if (draft == null) {
            draft = new LinkedHashMap<>();
            draft.put("order_sn", newSn(c.db, "D"));
            draft.put("user_id", user.get("id"));
            draft.put("virtual_money", "0");
            c.db.insert("order_drafts", draft);
        } else {
            for (Map<String, Object> p : (List<Map<String, Object>>) draft.get("parts")) oldSns.put(p.get("store_id"), text(p.get("order_sn")));
        }
        Map<String, String> remarks = pairs(c.param("remark"), "remark");
        Map<String, String> coupons = pairs(c.param("coupon"), "coupon_id");
        Map<Object, Map<String, Object>> parts = new LinkedHashMap<>();
        for (Map<String, Object> l : lines) {
            Map<String, Object> g = c.db.get("goods", l.get("goods_id"), "商品不存在");
            Object storeId = Db.toInt(g.get("store_id"));
            Map<String, Object> p = parts.computeIfAbsent(storeId, k -> {
                Map<String, Object> n = new LinkedHashMap<>();
                n.put("order_sn", oldSns.containsKey(k) ? oldSns.get(k) : newSn(c.db, "O", parts));
                n.put("store_id", k);
                n.put("lines", new ArrayList<Map<String, Object>>());
                return n;
            });
            ((List<Map<String, Object>>) p.get("lines")).add(l);
        }
        List<Map<String, Object>> old = (List<Map<String, Object>>) draft.get("parts");
        for (Map<String, Object> p : parts.values()) {
            String sn = text(p.get("order_sn"));
            Map<String, Object> before = null;
            if (old != null) for (Map<String, Object> o : old) if (sn.equals(o.get("order_sn"))) before = o;
            p.put("remark", remarks.containsKey(sn) ? remarks.get(sn) : before == null ? "" : before.get("remark"));
            p.put("coupon_id", coupons.containsKey(sn) ? Db.toInt(coupons.get(sn)) : before == null ? 0 : before.get("coupon_id"));
        }
        draft.put("parts", new ArrayList<>(parts.values()));
        int addressId = c.intParam("address_id", -1);
        if (addressId > 0) draft.put("address_id", addressId);
        String virtual = c.param("virtual_money", "");
        if (!virtual.isEmpty() && !"null".equals(virtual)) draft.put("virtual_money", virtual);
        for (String k : new String[]{"group_id", "word_id", "activity_id"}) {
            if (c.param(k) != null) draft.put(k, text(c.param(k)));
        }
        return view(c, user, draft);
    }

    /** The draft as the app reads it (CartConfirmOrderBean), checking coupons, deduction and address. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> view(Call c, Map<String, Object> user, Map<String, Object> draft) {
        List<Map<String, Object>> orders = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        int nums = 0;
        for (Map<String, Object> p : (List<Map<String, Object>>) draft.get("parts")) {
            Map<String, Object> store = c.db.get("stores", p.get("store_id"), "店铺不存在");
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("order_sn", p.get("order_sn"));
            o.put("store_id", p.get("store_id"));
            Map<String, Object> info = Db.pick(store, "store_name", "store_logo", "store_province", "store_city", "store_district",
                    "store_address");
            info.put("store_id", store.get("id"));
            info.put("store_phone", store.get("service_phone"));
            o.put("store_info", info);
            List<Map<String, Object>> goods = new ArrayList<>();
            Set<String> cats = new LinkedHashSet<>();
            BigDecimal money = BigDecimal.ZERO;
            for (Map<String, Object> l : (List<Map<String, Object>>) p.get("lines")) {
                Map<String, Object> g = c.db.get("goods", l.get("goods_id"), "商品不存在");
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("cart_id", l.get("cart_id"));
                r.put("goods_id", g.get("id"));
                r.put("goods_name", g.get("name"));
                r.put("goods_thumb", g.get("thumb"));
                r.put("shop_price", g.get("shop_price"));
                r.put("market_price", g.get("market_price"));
                r.put("goods_group", g.get("goods_group"));
                r.put("num", l.get("num"));
                goods.add(r);
                cats.add(text(g.get("cid")));
                nums += Db.toInt(l.get("num"));
                money = money.add(money(g.get("shop_price")).multiply(BigDecimal.valueOf(Db.toInt(l.get("num")))));
            }
            BigDecimal off = couponMoney(c.db, user, Db.toInt(p.get("coupon_id")), Db.toInt(p.get("store_id")), cats, money);
            o.put("goods", goods);
            o.put("goods_money", str(money));
            o.put("category_ids", String.join(",", cats));
            o.put("coupon_id", p.get("coupon_id"));
            o.put("coupon_money", str(off));
            o.put("total_store_money", str(money.subtract(off)));
            o.put("remark", p.get("remark"));
            orders.add(o);
            total = total.add(money.subtract(off));
        }
        BigDecimal virtual = money(draft.get("virtual_money"));
        if (virtual.signum() < 0) throw new ApiError("抵扣金额错误");
        if (virtual.compareTo(money(user.get("user_money"))) > 0) throw new ApiError("可抵扣余额不足");
        if (virtual.compareTo(total) > 0) throw new ApiError("抵扣金额不能超过订单金额");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("order_sn", draft.get("order_sn"));
        out.put("nums", nums);
        out.put("virtual_money", str(virtual));
        out.put("total_payable_money", str(total.subtract(virtual)));
        out.put("address", address(c.db, user, draft.get("address_id")));
        out.put("orders", orders);
        out.put("orders_show", orders);
        return out;
    }

    /** The coupon's money when the caller holds it unused and it fits; 0 for no coupon. */
    private static BigDecimal couponMoney(Db db, Map<String, Object> user, int couponId, int storeId, Set<String> cats, BigDecimal money) {
        if (couponId == 0) return BigDecimal.ZERO;
        Map<String, Object> cp = db.find("coupons", "id", couponId);
        boolean held = false;
        for (Map<String, Object> uc : db.where("user_coupons", "user_id", user.get("id"))) {
            held |= Db.eq(uc.get("coupon_id"), couponId) && Db.toInt(uc.get("status")) == 0;
        }
        int cs = cp == null ? 0 : Db.toInt(cp.get("store_id")), cc = cp == null ? 0 : Db.toInt(cp.get("category_id"));
        if (cp == null || !held || (cs != 0 && cs != storeId) || (cc != 0 && !cats.contains(String.valueOf(cc)))
                || money(cp.get("min_money")).compareTo(money) > 0) {
            throw new ApiError("优惠券不可用");
        }
        return money(cp.get("money")).min(money);
    }

    /** The address chosen (when the caller's), else the caller's default or first address, else null. */
    private static Map<String, Object> address(Db db, Map<String, Object> user, Object id) {
        Map<String, Object> a = id == null ? null : db.find("addresses", "id", id);
        if (a == null || !Db.eq(a.get("user_id"), user.get("id"))) {
            a = null;
            for (Map<String, Object> r : db.where("addresses", "user_id", user.get("id"))) {
                if (a == null || Db.toInt(r.get("is_default")) == 1 && Db.toInt(a.get("is_default")) != 1) a = r;
            }
        }
        if (a == null) return null;
        Map<String, Object> out = Db.pick(a, "name", "mobile", "province", "city", "district", "address", "is_default");
        out.put("address_id", a.get("id"));
        return out;
    }

    /** sub_order_sn -> value of a JSON array [{sub_order_sn, key}] (empty when absent). */
    private static Map<String, String> pairs(String json, String key) {
        Map<String, String> out = new LinkedHashMap<>();
        if (json == null || !json.trim().startsWith("[")) return out;
        JSONArray a = JSON.parseArray(json);
        for (int i = 0; i < a.size(); i++) {
            JSONObject o = a.getJSONObject(i);
            if (o.containsKey(key)) out.put(o.getString("sub_order_sn"), o.getString(key));
        }
        return out;
    }

    /** 3 (group-buy) when the part holds group goods, else 1. */
    @SuppressWarnings("unchecked")
    private static int saleType(Map<String, Object> part) {
        for (Map<String, Object> g : (List<Map<String, Object>>) part.get("goods")) {
            if (Db.toInt(g.get("goods_group")) == 1) return 3;
        }
        return 1;
    }

    // ---- orders ----

    private static Map<String, Object> own(Call c, Map<String, Object> user, String sn) {
        Map<String, Object> o = c.db.find("orders", "order_sn", sn);
        if (o == null || !Db.eq(o.get("user_id"), user.get("id"))) throw new ApiError("订单不存在");
        return o;
    }

    /** An unpaid order past its deadline closes (-2). */
    private static void expire(Map<String, Object> o) {
        long t = cancelTime(o);
        if (Db.toInt(o.get("status")) == 0 && t > 0 && Db.now() > t) o.put("status", -2);
    }

    private static long cancelTime(Map<String, Object> o) {
        Object t = o.get("cancel_time");
        return Db.toInt(o.get("status")) != 0 || t == null ? 0 : (long) Db.toDouble(t);
    }

    private static boolean inState(int s, String state) {
        switch (state) {
            case "":
            case "all": return true;
            case "unpaid": return s == 0;
            case "unship": return s == 1;
            case "unuse": return s == 2;
            case "uncomment": return s == 3;
            case "aftersale": return s == 5 || s == 6;
            case "finish": return s == 3 || s == 4;
            default: return String.valueOf(s).equals(state);
        }
    }

    /** The order's goods lines as the app reads them (MyOrderShopBean). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> goods(Db db, Map<String, Object> o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : (List<Map<String, Object>>) o.get("goods")) {
            Map<String, Object> g = db.find("goods", "id", l.get("goods_id"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("goods_id", l.get("goods_id"));
            r.put("goods_name", l.get("name"));
            r.put("goods_thumb", l.get("thumb"));
            r.put("shop_price", l.get("shop_price"));
            r.put("num", l.get("num"));
            r.put("sku_name", text(l.get("sku_name")));
            if (g != null) r.putAll(Db.pick(g, "description", "remark", "use_time", "group_arr"));
            out.add(r);
        }
        return out;
    }

    // ---- helpers ----

    static String newSn(Db db, String prefix, Object... pending) {
        String day = Db.dateTime().substring(0, 10).replace("-", "");
        for (int n = db.table("orders").size() + db.table("order_drafts").size() + 1; ; n++) {
            String sn = prefix + day + String.format("%05d", n);
            if (db.find("orders", "order_sn", sn) == null && db.find("order_drafts", "order_sn", sn) == null
                    && !JSON.toJSONString(db.table("order_drafts")).contains(sn) && !JSON.toJSONString(pending).contains(sn)) return sn;
        }
    }

    static BigDecimal money(Object v) {
        String s = text(v);
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    static String str(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The value as text; null and "null" (a null sent by the app) are "". */
    static String text(Object v) {
        return v == null || "null".equals(String.valueOf(v)) ? "" : String.valueOf(v).trim();
    }
}
