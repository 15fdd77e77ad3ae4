// Stand-in for the app's server (test build only): the cart, grouped by shop.
package com.ralrero.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CartApi {
    public static void register(Backend b) {
        b.route("/api/v1/5dd4fc3b61d33", CartApi::list);
    }

    /** The caller's cart of one kind (group_cart), optionally of one store: [{store_id, store_name, goodslist}]. */
    static Object list(Call c) {
        Map<String, Object> user = c.user();
        int kind = c.intParam("group_cart", 0);
        int storeId = c.intParam("store_id", 0);
        Map<Object, Map<String, Object>> shops = new LinkedHashMap<>();
        for (Map<String, Object> cart : c.db.where("carts", "user_id", user.get("id"))) {
            if (kind != 0 && Db.toInt(cart.get("group_cart")) != kind) continue;
            if (storeId != 0 && Db.toInt(cart.get("store_id")) != storeId) continue;
            Map<String, Object> g = c.db.find("goods", "id", cart.get("goods_id"));
            if (g == null) continue;
            Map<String, Object> shop = shops.computeIfAbsent(Db.toInt(cart.get("store_id")), id -> {
                Map<String, Object> s = new LinkedHashMap<>();
                Map<String, Object> store = c.db.find("stores", "id", id);
                s.put("store_id", id);
                s.put("store_name", store == null ? "" : store.get("store_name"));
                s.put("goodslist", new ArrayList<Map<String, Object>>());
                return s;
            });
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("id", cart.get("id"));
            line.put("goods_id", g.get("id"));
            line.put("num", cart.get("num"));
            line.put("shop_price", g.get("shop_price"));
            line.put("market_price", g.get("market_price"));
            line.put("goods_name", g.get("name"));
            line.put("goods_thumb", g.get("thumb"));
            line.put("sales_sum", g.get("sales_sum"));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> lines = (List<Map<String, Object>>) shop.get("goodslist");
            lines.add(line);
        }
        return new ArrayList<>(shops.values());
    }
}
