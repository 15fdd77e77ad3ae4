// Stand-in for Tencent's vendored UGC demo module (not served): a video's thumbnail, through the platform.
package com.tencent.liteav.demo.videorecord.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

public class VideoUtil {
    /** kind: MediaStore.Images.Thumbnails.MINI_KIND or MICRO_KIND; null if the video cannot be read. */
    public static Bitmap createVideoThumbnail(String path, int kind) {
        return path == null ? null : ThumbnailUtils.createVideoThumbnail(path, kind);
    }
}
