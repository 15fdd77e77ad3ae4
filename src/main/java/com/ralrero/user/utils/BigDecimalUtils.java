package com.ralrero.user.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on number strings.
 */
public class BigDecimalUtils {

    /** a * b; an empty or malformed operand counts as 0. */
    public static BigDecimal multiplys(String a, String b) {
        return toDecimal(a).multiply(toDecimal(b));
    }

    private static BigDecimal toDecimal(String s) {
        if (TextUtils.isEmpty(s)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
