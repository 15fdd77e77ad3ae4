// Stand-in for Tencent's vendored UGC demo module (not served): image file decoding.
package com.tencent.liteav.demo.videoediter.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {
    /** The image at path, or null if it cannot be read. */
    public static Bitmap getBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
