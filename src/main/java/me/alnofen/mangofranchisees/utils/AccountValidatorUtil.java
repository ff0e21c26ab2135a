/*
 * Checks whether a string is a mainland China mobile number, with a null input treated as not a
 * match.
 */
package me.alnofen.mangofranchisees.utils;

import java.util.regex.Pattern;

public class AccountValidatorUtil {
    /**
     * The number must be exactly 11 digits: a 1, then 3 to 9, then nine more digits. For example,
     * 13812345678 matches but 12812345678 does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 中国大陆手机号
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
