package com.example.framwork.utils;

import java.math.BigDecimal;

/**
 * Numeric comparison of decimal strings.
 */
public class CalculationUtils {

    /** -1, 0 or 1 as a is less than, equal to or greater than b. */
    public static int compareTo(String a, String b) {
        return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim()));
    }
}
