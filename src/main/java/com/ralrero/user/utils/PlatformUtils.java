package com.ralrero.user.utils;

import android.content.Context;

/**
 * Whether the apps used for third-party login are installed.
 */
public class PlatformUtils {

    public static boolean isWeixinAvilible(Context context) {
        return MapUtil.isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return MapUtil.isInstalled(context, "com.tencent.mobileqq") || MapUtil.isInstalled(context, "com.tencent.tim");
    }
}
