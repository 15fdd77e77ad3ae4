package com.ralrero.user.utils;

import java.util.regex.Pattern;

/**
 * Input rules of the login screen.
 */
public class InputCheckUtil {
    // Mainland mobile number: 11 digits, starting with 13-19.
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    // Password: 6 to 12 characters, letters and digits only, at least one of each.
    private static final Pattern LETTER_DIGIT = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,12}$");

    public static boolean checkPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isLetterDigit(String password) {
        return password != null && LETTER_DIGIT.matcher(password).matches();
    }
}
