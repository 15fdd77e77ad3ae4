/*
 * Turns number strings into display text for money and counts, and styles a price inside a
 * TextView. The string parsers fall back to a default on empty or malformed input and never throw
 * NumberFormatException.
 */
package com.ralrero.user.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money and count formatting.
 */
public class ArithUtils {

    /** "12.5" -> "12.50"; empty or not a number -> "0.00". */
    public static String saveSecond(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0.00";
        }
        try {
            // Rounds half up at the second decimal, so "2.345" gives "2.35". toPlainString keeps
            // large or tiny values out of exponent form.
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    public static String saveSecond(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 0.125 is rounded as the decimal
        // 0.125 and gives "0.13".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Counts from ten thousand up are shown in 万 units: 12345 -> "1.2w", 20000 -> "2w". */
    public static String showNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        try {
            BigDecimal count = new BigDecimal(value.trim());
            if (count.compareTo(BigDecimal.valueOf(10000)) < 0) {
                // stripTrailingZeros turns "12.50" into "12.5". toPlainString keeps "100" from
                // showing as "1E+2".
                return count.stripTrailingZeros().toPlainString();
            }
            // The division truncates to one decimal rather than rounding, so 99999 gives "9.9w",
            // not "10w".
            return count.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "w";
        } catch (NumberFormatException e) {
            // Text that is not a number is shown unchanged.
            return value;
        }
    }

    /** Shows "¥" + price with the currency sign and the decimals smaller than the whole yuan. */
    public static void showPrice(String price, TextView tv) {
        String text = "¥" + price;
        SpannableString span = new SpannableString(text);
        // Index 0 to 1 covers only the "¥" sign.
        span.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int dot = text.indexOf('.');
        // The dot can never be at index 0, because "¥" is there. For "¥12.50" the dot is at 3, so
        // ".50" is shrunk. A price with no dot keeps only the sign small.
        if (dot > 0) {
            span.setSpan(new RelativeSizeSpan(0.7f), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(span);
    }
}
