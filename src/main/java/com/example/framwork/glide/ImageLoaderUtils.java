/*
 * Three display overloads load a url or a resource id into an ImageView with Glide; each first
 * drops the call when the ImageView is null or usable() rejects the context, so callers may pass a
 * closed screen without checks.
 */
package com.example.framwork.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide.
 */
public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, String url) {
        if (!usable(context) || imageView == null) return;
        Glide.with(context).load(url).into(imageView);
    }

    /** Shows placeholderRes while loading, and for an empty or failing url. */
    public static void display(Context context, ImageView imageView, String url, int placeholderRes) {
        if (!usable(context) || imageView == null) return;
        if (url == null || url.isEmpty()) {
            // Clearing first cancels any earlier load into this view, so it cannot later overwrite
            // the placeholder.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(placeholderRes);
            return;
        }
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    public static void display(Context context, ImageView imageView, int resId) {
        if (!usable(context) || imageView == null) return;
        Glide.with(context).load(resId).into(imageView);
    }

    /** Glide refuses destroyed activities. */
    private static boolean usable(Context context) {
        if (context == null) return false;
        // Contexts that are not activities, such as the application, are always accepted.
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }
}
