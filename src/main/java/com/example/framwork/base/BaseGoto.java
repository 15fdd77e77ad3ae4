package com.example.framwork.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.framwork.widget.ninegrid.ImageInfo;
import com.ralrero.user.R;

import java.util.ArrayList;

/**
 * Opens the framework's own screens; the app's Goto extends it.
 */
public class BaseGoto {

    /** A web page with a plain title bar. */
    public static void toWebView(Context context, String title, String url) {
        toWebView(context, title, url, R.color.framework_title_bg, R.drawable.framework_ic_back, false);
    }

    /**
     * A web page; titleBgRes is the title bar's colour, backIconRes its back icon, and isStatus
     * draws the title bar under a transparent status bar.
     */
    public static void toWebView(Context context, String title, String url, int titleBgRes, int backIconRes, boolean isStatus) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("title_bg", titleBgRes);
        intent.putExtra("back_res", backIconRes);
        intent.putExtra("status_bar", isStatus);
        start(context, intent);
    }

    /** A full-screen preview of the pictures, opened at index. */
    public static void toImagePreviewActivity(Context context, ArrayList<ImageInfo> images, int index) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("images", images);
        intent.putExtra("index", index);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
