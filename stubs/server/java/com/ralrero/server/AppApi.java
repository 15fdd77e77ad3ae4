// Stand-in for the app's server (test build only): the latest app version, the customer-service chat
// of a store or the platform, and the caller's order counts per state.
package com.ralrero.server;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppApi {
    public static void register(Backend b) {
        b.route("/api/v1/6761a0c2e4c1f", AppApi::version);
        b.route("/api/v1/6761a0c2e4c28", AppApi::contact);
        b.route("/api/v1/6761a0c2e4c35", AppApi::orderCounts);
    }

    /** The version with the highest build code. */
    static Object version(Call c) {
        return c.db.table("app_versions").stream().max(Comparator.comparing(v -> Db.toInt(v.get("version"))))
                .orElseThrow(() -> new ApiError("暂无版本信息"));
    }

    /** The chat of the store store_id (about order_sn when given); the platform's when no such store. */
    static Object contact(Call c) {
        Map<String, Object> store = c.db.find("stores", "id", c.param("store_id", ""));
        String orderSn = c.param("order_sn", "");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("store_id", store == null ? "0" : String.valueOf(store.get("id")));
        out.put("store_name", store == null ? "平台客服" : store.get("store_name"));
        out.put("chat_url", "{BASE}/page/chat-" + out.get("store_id") + (orderSn.isEmpty() ? "" : "?order_sn=" + orderSn));
        return out;
    }

    /**
     * The caller's orders counted by state: order = sale_type 1, offline_order = 2, group_order = 3;
     * status 0 no_pay (until its cancel_time), 1 deliver, 2 receiv (to receive or to use), 3 evaluate,
     * 5 refund (after-sale under way).
     */
    static Object orderCounts(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> out = new LinkedHashMap<>();
        String[] kinds = {"order", "offline_order", "group_order"};
        for (int i = 0; i < kinds.length; i++) {
            int saleType = i + 1;
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("no_pay", 0);
            n.put("deliver", 0);
            n.put("receiv", 0);
            n.put("evaluate", 0);
            n.put("refund", 0);
            for (Map<String, Object> o : c.db.where("orders", "user_id", user.get("id"))) {
                if (Db.toInt(o.get("sale_type")) != saleType) continue;
                int status = Db.toInt(o.get("status"));
                // an unpaid order past its cancel_time has closed
                if (status == 0 && Db.toDouble(o.get("cancel_time")) > 0 && Db.now() > Db.toDouble(o.get("cancel_time"))) continue;
                String key = key(status);
                if (key != null) n.put(key, Db.toInt(n.get(key)) + 1);
            }
            out.put(kinds[i], n);
        }
        return out;
    }

    private static String key(int status) {
        switch (status) {
            case 0: return "no_pay";
            case 1: return "deliver";
            case 2: return "receiv";
            case 3: return "evaluate";
            case 5: return "refund";
            default: return null;
        }
    }
}
