// Stand-in for the app's server (test build only): open group-buy teams of a goods.
package com.ralrero.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class GroupApi {
    /** Constants.ALL_GROUP_LIST of the app. */
    public static final String ALL_GROUP_LIST = "/api/v1/5dd3a7e61c0b9";

    public static void register(Backend b) {
        b.route(ALL_GROUP_LIST, GroupApi::teams);
    }

    /** Teams of goods_id (and activity_id when given) that are not full and not over, ending soonest first. */
    static Object teams(Call c) {
        int goodsId = c.intParam("goods_id", 0);
        String activity = c.param("activity_id", "");
        long now = Db.now();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : c.db.where("group_teams", "goods_id", goodsId)) {
            Collection<?> ids = (Collection<?>) t.get("user_ids");
            int join = Db.toInt(t.get("join_number"));
            if (!activity.isEmpty() && !Db.eq(t.get("activity_id"), activity)) continue;
            if (ids.size() >= join || Db.toInt(t.get("end_time")) <= now) continue;
            Map<String, Object> row = Db.pick(t, "id", "goods_id", "activity_id", "join_number", "end_time");
            row.put("num", ids.size());
            List<Map<String, Object>> users = new ArrayList<>();
            for (Object id : ids) {
                Map<String, Object> u = c.db.find("users", "id", id);
                if (u == null) continue;
                Map<String, Object> m = new java.util.LinkedHashMap<>();
                m.put("user_name", u.get("user_nickname"));
                m.put("user_head", u.get("head_img"));
                users.add(m);
            }
            row.put("user_list", users);
            out.add(row);
        }
        out.sort((a, b) -> Long.compare(Db.toInt(a.get("end_time")), Db.toInt(b.get("end_time"))));
        return Paging.page(c, out, "size", 10);
    }
}
