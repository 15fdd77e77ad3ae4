// Stand-in for the AMap search SDK (not served): geocodes city names against a small table, the cities below
// plus any entry of the app's asset area_version1.json that carries "lat" and "lng"; the result comes on the
// main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class GeocodeSearch {
    private static final Object[][] CITIES = {
            {"北京市", 39.904211, 116.407395}, {"天津市", 39.084158, 117.200983}, {"上海市", 31.230416, 121.473701},
            {"重庆市", 29.563010, 106.551556}, {"杭州市", 30.274085, 120.155070}, {"广州市", 23.129110, 113.264385},
            {"深圳市", 22.543099, 114.057868}, {"沈阳市", 41.805698, 123.431474}, {"西安市", 34.341568, 108.940174},
            {"成都市", 30.572815, 104.066801}, {"南京市", 32.060255, 118.796877}, {"武汉市", 30.592849, 114.305539},
    };
    private static Map<String, LatLonPoint> table;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) throws AMapException {
        if (table == null) {
            table = new HashMap<>();
            for (Object[] city : CITIES) {
                table.put(key((String) city[0]), new LatLonPoint((Double) city[1], (Double) city[2]));
            }
            try (InputStream in = context.getAssets().open("area_version1.json")) {
                addEntries(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).optJSONArray("data"));
            } catch (Exception e) {
                // no asset, or no coordinates in it: the built-in cities only
            }
        }
    }

    private static void addEntries(JSONArray entries) {
        for (int i = 0; entries != null && i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            if (entry == null) {
                continue;
            }
            if (entry.has("lat") && entry.has("lng")) {
                table.put(key(entry.optString("name")), new LatLonPoint(entry.optDouble("lat"), entry.optDouble("lng")));
            }
            addEntries(entry.optJSONArray("children"));
        }
    }

    /** "北京" and "北京市" are the same place. */
    private static String key(String name) {
        name = name == null ? "" : name.trim();
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> found = new ArrayList<>();
        // A place is found here only when its name, less a trailing 市, matches a table entry. AMap
        // geocodes free-form addresses, so a street or district missing from the asset finds
        // nothing here.
        LatLonPoint point = table.get(key(query.getLocationName()));
        if (point != null) {
            found.add(new GeocodeAddress(point));
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(new GeocodeResult(found), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
