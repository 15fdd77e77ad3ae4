/*
 * Converts dp to pixels by the screen density, rounding to nearest: 10 dp at density 2.75 gives 28
 * px.
 */
package com.example.framwork.utils;

import android.content.Context;

/**
 * dp to px.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
