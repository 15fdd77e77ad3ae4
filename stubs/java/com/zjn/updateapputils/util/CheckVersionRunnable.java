// Stand-in for UpdateAppUtils (not served): run() neither shows a dialog nor downloads or installs anything; it
// records the update request, which lastRequest() returns.
package com.zjn.updateapputils.util;

import android.app.Activity;

public class CheckVersionRunnable implements Runnable {
    private static volatile CheckVersionRunnable lastRequest;
    private String downLoadUrl;
    private boolean handleQzgx;
    private String serverUpLoadLocalVersion;
    private String serverVersion;
    private String updateMsg;
    private boolean useCustomDialog;
    private String notifyTitle;
    private String versionShow;

    private CheckVersionRunnable() {
    }

    public static CheckVersionRunnable from(Activity activity) {
        return new CheckVersionRunnable();
    }

    public static CheckVersionRunnable lastRequest() {
        return lastRequest;
    }

    public CheckVersionRunnable setDownLoadUrl(String url) {
        downLoadUrl = url;
        return this;
    }

    /** true: update without asking. */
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

    public CheckVersionRunnable isUseCostomDialog(boolean custom) {
        useCustomDialog = custom;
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

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public String getVersionShow() {
        return versionShow;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    @Override
    public void run() {
        lastRequest = this;
    }
}
