/*
 * Builds a route-planning URI in each map app's own scheme and launches it through start() as an
 * intent bound to that app's package. Each open method checks the start latitude to choose between
 * an explicit start and the app's own current-location start. start() does not catch a missing
 * app, so callers check isInstalled first.
 */
package com.ralrero.user.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Route planning in the installed map apps (AMap, Baidu, Tencent) through their URI schemes.
 * Coordinates are GCJ-02; a start of 0,0 means "from where I am".
 */
public class MapUtil {
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is the "not installed" answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan?sourceApplication=").append(Uri.encode(appName(context)));
        // A zero start latitude leaves the start fields out, so the app routes from the device's
        // location.
        if (slat != 0) {
            // Names go through Uri.encode so that spaces, '&' and non-ASCII text cannot break the
            // query string.
            uri.append("&slat=").append(slat).append("&slon=").append(slon).append("&sname=").append(Uri.encode(nonNull(sname)));
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(Uri.encode(nonNull(dname)))
                .append("&dev=0&t=0");
        start(context, PN_GAODE_MAP, uri.toString());
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (slat != 0) {
            // This scheme packs the coordinates and the name into one value separated by '|', and
            // the whole value is encoded at once.
            uri.append("origin=").append(Uri.encode("latlng:" + slat + "," + slon + "|name:" + nonNull(sname))).append('&');
        }
        uri.append("destination=").append(Uri.encode("latlng:" + dlat + "," + dlon + "|name:" + nonNull(dname)))
                .append("&coord_type=gcj02&mode=driving&src=").append(Uri.encode(context.getPackageName()));
        start(context, PN_BAIDU_MAP, uri.toString());
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        if (slat != 0) {
            uri.append("&from=").append(Uri.encode(nonNull(sname))).append("&fromcoord=").append(slat).append(',').append(slon);
        } else {
            // This scheme needs an explicit current-location start, so one is sent in place of
            // omitted fields.
            uri.append("&from=").append(Uri.encode("我的位置")).append("&fromcoord=CurrentLocation");
        }
        uri.append("&to=").append(Uri.encode(nonNull(dname))).append("&tocoord=").append(dlat).append(',').append(dlon)
                .append("&referer=").append(Uri.encode(appName(context)));
        start(context, PN_TENCENT_MAP, uri.toString());
    }

    private static void start(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Pinning the package sends the intent only to that app, with no chooser.
        intent.setPackage(packageName);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the flag is added only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String appName(Context context) {
        // loadLabel returns a CharSequence, which is turned into a String for encoding.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /**
     * Keeps the text "null" out of the URI.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
