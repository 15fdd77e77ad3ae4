package com.example.framwork.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic on numeric strings.
 */
public class ArithmeticUtils {

    /** a * b rounded half-up to scale places, e.g. mul("12.50", "3", 2) = "37.50". */
    public static String mul(String a, String b, int scale) {
        return new BigDecimal(a.trim()).multiply(new BigDecimal(b.trim())).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** True when a > b. */
    public static boolean compare(String a, String b) {
        return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim())) > 0;
    }
}
