/*
 * Holds at most one progress dialog in a static field: each show first dismisses the previous one,
 * then builds a rounded dark box with a spinner and an optional white message, shows it and
 * records it for dissDialog().
 */
package com.example.framwork.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One app-wide progress dialog.
 */
public class ProgressUtils {
    /**
     * The dialog now showing, or null; it keeps its Context reachable until dissDialog() clears
     * it.
     */
    private static Dialog dialog;

    /** Shows the progress dialog with msg (may be empty), replacing any open one. */
    public static void showDialog(Context context, String msg) {
        dissDialog();
        // A finishing activity cannot show a window, so nothing is shown, and the old dialog is
        // already gone.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = DensityUtil.dip2px(context, 20);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // 80% opaque black behind the spinner and text.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(DensityUtil.dip2px(context, 8));
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        if (!StringUtils.isEmpty(msg)) {
            TextView tv = new TextView(context);
            tv.setText(msg);
            tv.setTextColor(Color.WHITE);
            tv.setPadding(0, pad / 2, 0, 0);
            box.addView(tv);
        }
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(box);
        // Touching outside does not close it; back can still cancel it, and the field then stays
        // set until the next show or dissDialog().
        d.setCanceledOnTouchOutside(false);
        if (d.getWindow() != null) d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        d.show();
        dialog = d;
    }

    /** Closes the progress dialog if one is open. */
    public static void dissDialog() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) dialog.dismiss();
            } catch (RuntimeException ignored) {
                // its window is already gone
            }
            // Cleared even when dismiss threw, so the field never keeps a dead dialog.
            dialog = null;
        }
    }
}
