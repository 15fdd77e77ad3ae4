/*
 * Turns a timestamp string into a relative "ago" label. Numeric strings are read as an epoch and
 * date strings are tried against several patterns. Both paths end in formatMillis, which measures
 * the time since now and picks the largest unit that fits.
 */
package com.ralrero.user.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Turns a time into "刚刚", "5分钟前", "3小时前", "2天前", "4个月前" or "1年前".
 */
public class RelativeDateHandler {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    /**
     * Months are a flat 30 days and years 365, so 45 days gives "1个月前" and 400 days gives "1年前".
     */
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    /** Accepts a Unix time in seconds or milliseconds, or "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd". */
    public static String format(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String t = time.trim();
        // Any all-digit string takes the epoch path, including a compact date with no separators.
        if (t.matches("\\d+")) {
            return format(Long.parseLong(t));
        }
        // The longest pattern goes first, because SimpleDateFormat.parse(String) accepts a prefix
        // and ignores the rest. With "yyyy-MM-dd" first, a full timestamp would lose its time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return formatMillis(new SimpleDateFormat(pattern, Locale.CHINA).parse(t).getTime());
            } catch (ParseException ignored) {
            }
        }
        // Text that matches no pattern is shown as given.
        return t;
    }

    /** Values below 10^11 are taken as seconds. */
    private static String format(long time) {
        // For example, 1700000000 is below 10^11, so it is multiplied by 1000 into milliseconds.
        return formatMillis(time < 100000000000L ? time * 1000 : time);
    }

    private static String formatMillis(long millis) {
        // A time in the future gives a negative delta and falls into "刚刚".
        long delta = System.currentTimeMillis() - millis;
        if (delta < MINUTE) {
            return "刚刚";
        } else if (delta < HOUR) {
            // Integer division truncates, so 119 seconds shows "1分钟前".
            return delta / MINUTE + "分钟前";
        } else if (delta < DAY) {
            return delta / HOUR + "小时前";
        } else if (delta < MONTH) {
            return delta / DAY + "天前";
        } else if (delta < YEAR) {
            return delta / MONTH + "个月前";
        }
        return delta / YEAR + "年前";
    }
}
