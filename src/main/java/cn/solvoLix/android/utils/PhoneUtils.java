/*
 * Matches the whole string: an optional plus sign with digits, then eleven digits beginning with
 * 1.
 */
package cn.solvoLix.android.utils;

import java.util.regex.Pattern;

public class PhoneUtils {
    public static boolean isPhoneNumber(String str) {
        return Pattern.matches("(\\+\\d+)?1[0123456789]\\d{9}$", str);
    }
}
