package com.example.framwork.base;

import android.Manifest;
import android.os.Build;

/**
 * Permission groups for PermissionsCheckUtils.check.
 */
public class FusionType {
    public static final String[] PERMISSION_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /** Reading the user's pictures and videos; the media permissions from Android 13 on. */
    public static final String[] PERMISSION_STORAGE = Build.VERSION.SDK_INT >= 33
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
