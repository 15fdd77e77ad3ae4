package com.ralrero.user.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.example.framwork.BaseApplication;

import java.io.File;
import java.util.HashMap;

/**
 * App version, badge counts, video length and the video cache folder.
 */
public class AppUtils {

    /** The installed versionCode, 0 when unknown. */
    public static int getIntVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Badge text: counts above 99 read "99+". */
    public static String getNumberValue(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /** Length of a video (local path or URL) in milliseconds, 0 when it cannot be read. */
    public static long getPlayTime(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (videoUrl.startsWith("http")) {
                retriever.setDataSource(videoUrl, new HashMap<String, String>());
            } else {
                retriever.setDataSource(videoUrl);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The player's cache folder under the app cache, created when missing; "" before the app starts. */
    public static String videoCachPath() {
        Context app = BaseApplication.get();
        if (app == null) {
            return "";
        }
        File base = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        File dir = new File(base, "video");
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        return dir.getAbsolutePath();
    }
}
