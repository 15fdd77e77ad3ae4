// Stand-in for the app's server (test build only): the member figures of the mine page, the merchant
// join-in application and removing a favourite.
package com.ralrero.server;

import java.util.LinkedHashMap;
import java.util.Map;

public class MemberApi {
    public static void register(Backend b) {
        b.route("/api/v1/5d9c1e7b4a2f6", MemberApi::info);
        b.route("/api/v1/60c8a1f3b9d42", MemberApi::merchant);
        b.route("/api/v1/5d89f5a0c3e17", MemberApi::cancelFavorite);
    }

    /** Profile, level (by member points "empirical" against "user_levels") and the dynamics figures. */
    static Object info(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> member = c.db.find("members", "user_id", user.get("id"));
        int points = member == null ? 0 : Db.toInt(member.get("empirical"));
        Map<String, Object> level = null, next = null;
        for (Map<String, Object> l : c.db.table("user_levels")) {
            int min = Db.toInt(l.get("min_empirical"));
            if (min <= points && (level == null || min > Db.toInt(level.get("min_empirical")))) level = l;
            if (min > points && (next == null || min < Db.toInt(next.get("min_empirical")))) next = l;
        }
        Map<String, Object> out = Db.pick(user, "user_nickname", "head_img", "user_money");
        out.put("user_type", Db.toInt(user.get("user_type")));
        out.put("empirical", points);
        out.put("growth_value", next != null ? Db.toInt(next.get("min_empirical")) : level == null ? 0 : points);
        out.put("user_level", level == null ? new LinkedHashMap<>() : Db.pick(level, "name", "icon"));
        // the caller's dynamics, the likes they received and the dynamics the caller collected
        out.put("word_count", c.db.where("dynamics", "user_id", user.get("id")).size());
        out.put("word_star", c.db.where("dynamics", "user_id", user.get("id")).stream()
                .mapToInt(d -> c.db.where("dynamic_stars", "aid", d.get("id")).size()).sum());
        out.put("word_collect", c.db.where("dynamic_collects", "user_id", user.get("id")).size());
        return out;
    }

    /** The caller's merchant join-in application (joinin_state 10/20/30/40); refused when there is none. */
    static Object merchant(Call c) {
        Map<String, Object> apply = c.db.find("merchant_applies", "user_id", c.user().get("id"));
        if (apply == null) throw new ApiError("您还没有提交入驻申请");
        return apply;
    }

    /** Removes the caller's favourite aid of type (1 goods, 4 shop). */
    static Object cancelFavorite(Call c) {
        Map<String, Object> user = c.user();
        Map<String, Object> f = c.db.find("favorites", "id", c.required("aid"));
        if (f == null || !Db.eq(f.get("user_id"), user.get("id")) || !Db.eq(f.get("type"), c.intParam("type", 0))) {
            throw new ApiError("收藏不存在");
        }
        c.db.table("favorites").remove(f);
        c.msg = "已取消收藏";
        return null;
    }
}
