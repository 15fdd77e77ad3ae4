// Stand-in for UpdateAppUtils (not served): run() shows the new-version dialog on the main thread when the installed
// versionCode is below the server version; below the "upload local" version too, the update is forced (no cancel).
// Update downloads the APK into the cache folder and hands it to the package installer.
package com.zjn.updateapputils.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class CheckVersionRunnable implements Runnable {
    private final Activity activity;
    private String downLoadUrl;
    private boolean handleQzgx;
    private String serverUpLoadLocalVersion;
    private String serverVersion;
    private String updateMsg;
    private String notifyTitle;
    private String versionShow;

    private CheckVersionRunnable(Activity activity) {
        this.activity = activity;
    }

    public static CheckVersionRunnable from(Activity activity) {
        return new CheckVersionRunnable(activity);
    }

    public CheckVersionRunnable setDownLoadUrl(String url) {
        downLoadUrl = url;
        return this;
    }

    /** true: download without asking. */
    public CheckVersionRunnable setHandleQzgx(boolean handle) {
        handleQzgx = handle;
        return this;
    }

    public CheckVersionRunnable setServerUpLoadLocalVersion(String version) {
        serverUpLoadLocalVersion = version;
        return this;
    }

    public CheckVersionRunnable setServerVersion(String version) {
        serverVersion = version;
        return this;
    }

    public CheckVersionRunnable setUpdateMsg(String msg) {
        updateMsg = msg;
        return this;
    }

    /**
     * The custom flag is ignored here, so run() always shows the built-in AlertDialog; in
     * UpdateAppUtils, true makes it use the app's own update dialog instead.
     */
    public CheckVersionRunnable isUseCostomDialog(boolean custom) {
        return this;
    }

    public CheckVersionRunnable setNotifyTitle(String title) {
        notifyTitle = title;
        return this;
    }

    public CheckVersionRunnable setVersionShow(String version) {
        versionShow = version;
        return this;
    }

    @Override
    public void run() {
        int local;
        try {
            local = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return;
        }
        if (local >= toInt(serverVersion)) return;
        boolean forced = local < toInt(serverUpLoadLocalVersion);
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) return;
            if (handleQzgx) {
                download();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("发现新版本 " + versionShow)
                    .setMessage(updateMsg).setCancelable(!forced)
                    .setPositiveButton("立即更新", (d, w) -> download());
            if (!forced) builder.setNegativeButton("以后再说", null);
            builder.show();
        });
    }

    private void download() {
        Toast.makeText(activity, notifyTitle + " 正在下载", Toast.LENGTH_SHORT).show();
        File apk = new File(activity.getCacheDir(), "update.apk");
        new Thread(() -> {
            try (InputStream in = new URL(downLoadUrl).openStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (Exception e) {
                activity.runOnUiThread(() -> Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show());
                return;
            }
            activity.runOnUiThread(() -> activity.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        }).start();
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
