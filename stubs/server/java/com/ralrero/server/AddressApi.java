// Stand-in for the app's server (test build only): the caller's delivery addresses and address suggestions near a point.
package com.ralrero.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddressApi {
    public static void register(Backend b) {
        b.route("/api/v1/66d17f578b39b", AddressApi::nearby);
        b.route("/api/v1/5dd5f3a8c4e17", AddressApi::list);
        b.route("/api/v1/5dd5f4e1a9b36", AddressApi::add);
        b.route("/api/v1/5dd5f5c7d2e08", AddressApi::delete);
    }

    /** The caller's delivery addresses, the default first (AddressListBean, plus location "lng,lat"). */
    static Object list(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : c.db.where("addresses", "user_id", c.user().get("id"))) {
            Map<String, Object> r = Db.pick(a, "name", "mobile", "province", "city", "district", "address", "location", "is_default");
            r.put("address_id", a.get("id"));
            out.add(Db.toInt(a.get("is_default")) == 1 ? 0 : out.size(), r);
        }
        return out;
    }

    /** Adds an address for the caller from name, mobile, region ("省 市 区") and address; the caller's first is the default. */
    static Object add(Call c) {
        Map<String, Object> user = c.user();
        String name = c.param("name", "").trim(), mobile = c.param("mobile", "").trim(), address = c.param("address", "").trim();
        String[] region = c.param("region", "").trim().split("\\s+");
        if (name.isEmpty()) throw new ApiError("请填写收货人");
        if (mobile.isEmpty()) throw new ApiError("请填写手机号码");
        if (region.length != 3) throw new ApiError("请填写所在地区（省 市 区）");
        if (address.isEmpty()) throw new ApiError("请填写详细地址");
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("user_id", user.get("id"));
        a.put("name", name);
        a.put("mobile", mobile);
        a.put("province", region[0]);
        a.put("city", region[1]);
        a.put("district", region[2]);
        a.put("address", address);
        a.put("location", "");
        a.put("is_default", c.db.where("addresses", "user_id", user.get("id")).isEmpty() ? 1 : 0);
        c.db.insert("addresses", a);
        c.msg = "添加成功";
        return null;
    }

    /** Deletes the caller's address address_id. */
    static Object delete(Call c) {
        Map<String, Object> user = c.user();
        String id = c.required("address_id");
        if (!c.db.delete("addresses", a -> Db.eq(a.get("id"), id) && Db.eq(a.get("user_id"), user.get("id")))) throw new ApiError("地址不存在");
        c.msg = "删除成功";
        return null;
    }

    /** {my_address: the caller's addresses, nearby_address: places within 20 km of lnglat, nearest first}. */
    static Object nearby(Call c) {
        String[] p = c.required("lnglat").split(",");
        if (p.length != 2) throw new ApiError("参数错误 lnglat");
        double lng = Double.parseDouble(p[0].trim()), lat = Double.parseDouble(p[1].trim());
        Map<String, Object> user = c.userOrNull();
        List<Map<String, Object>> mine = new ArrayList<>();
        if (user != null) {
            for (Map<String, Object> a : c.db.where("addresses", "user_id", user.get("id"))) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("name", "" + a.get("district") + a.get("address"));
                r.put("cityname", a.get("city"));
                r.put("location", a.get("location"));
                mine.add(r);
            }
        }
        List<Map<String, Object>> near = new ArrayList<>();
        for (Map<String, Object> pl : c.db.table("places")) {
            double km = km(pl.get("location"), lat, lng);
            if (km > 20) continue;
            Map<String, Object> r = Db.pick(pl, "name", "cityname", "location");
            r.put("distance", Geo.text(km));
            r.put("km", km);
            near.add(r);
        }
        near.sort((a, b) -> Double.compare((Double) a.get("km"), (Double) b.get("km")));
        near.forEach(r -> r.remove("km"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("my_address", mine);
        out.put("nearby_address", near);
        return out;
    }

    /** Km from lat/lng to a "lng,lat" text. */
    static double km(Object location, double lat, double lng) {
        String[] p = String.valueOf(location).split(",");
        return Geo.km(lat, lng, Double.parseDouble(p[1]), Double.parseDouble(p[0]));
    }
}
