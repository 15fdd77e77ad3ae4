/*
 * Keeps one process-wide timestamp to drop taps that come too soon after an accepted one, and
 * hides the soft keyboard for an activity's focused view or, failing that, its window.
 */
package com.example.framwork.utils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Click throttling and the soft keyboard.
 */
public class CommonUtil {
    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * Starts one interval in the past so the first call is always accepted.
     */
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /** True when called again less than 500 ms after the previous accepted call. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A rejected tap leaves the stamp alone: taps at 0, 300 and 600 ms give false, true,
        // false.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) return true;
        lastClickTime = now;
        return false;
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
