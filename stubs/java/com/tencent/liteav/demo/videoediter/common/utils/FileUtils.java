// Stand-in for Tencent's vendored UGC demo module (not served): file size and name of a path.
package com.tencent.liteav.demo.videoediter.common.utils;

import java.io.File;

public class FileUtils {
    /** Bytes; 0 if there is no such file. */
    public static long getFileSize(String path) {
        return path == null ? 0 : new File(path).length();
    }

    public static String getFileName(String path) {
        return path == null ? "" : new File(path).getName();
    }
}
