// Stand-in for the AMap location SDK (not served): the device's position comes from a setting, the system
// properties amap.location.lat/lng/city/district/poi (default: Beijing, the app's own fallback point), or
// amap.location.error for a failing fix. startLocation() delivers one fix on the main looper after
// DELAY_MS, as a real fix takes a moment; stopLocation() and onDestroy() drop a fix not delivered yet.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final long DELAY_MS = 500;
    private static boolean privacyShown;
    private static boolean privacyAgreed;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** Refuses, as the SDK does, until the user was shown and agreed to the privacy terms. */
    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("the privacy terms were not shown and agreed to");
        }
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.postDelayed(() -> {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }, DELAY_MS);
    }

    /** Drops a fix not delivered yet. */
    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Stops and lets go of the listener. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(12, "缺少定位权限");
        }
        int error = Integer.parseInt(System.getProperty("amap.location.error", "0"));
        if (error != AMapLocation.LOCATION_SUCCESS) {
            return new AMapLocation(error, "定位失败");
        }
        double lat = Double.parseDouble(System.getProperty("amap.location.lat", "39.903307"));
        double lng = Double.parseDouble(System.getProperty("amap.location.lng", "116.397799"));
        if (!option.isNeedAddress()) {
            return new AMapLocation(lat, lng, "", "", "");
        }
        return new AMapLocation(lat, lng, System.getProperty("amap.location.city", "北京市"),
                System.getProperty("amap.location.district", "东城区"), System.getProperty("amap.location.poi", "天安门"));
    }
}
