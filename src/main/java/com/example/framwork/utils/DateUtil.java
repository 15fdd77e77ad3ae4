package com.example.framwork.utils;

import java.util.Date;
import java.util.Locale;

/**
 * Date and duration helpers.
 */
public class DateUtil {
    private static final DateUtil INSTANCE = new DateUtil();

    public static DateUtil getInstance() {
        return INSTANCE;
    }

    /** Epoch milliseconds of the date. */
    public static long getTime(Date date) {
        return date.getTime();
    }

    /** A duration in seconds as mm:ss, or h:mm:ss from an hour up. */
    public static String FormatSec(int seconds) {
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
