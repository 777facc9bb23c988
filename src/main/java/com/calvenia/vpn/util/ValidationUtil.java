package com.calvenia.vpn.util;

import java.util.regex.Pattern;

/**
 * The password rule of login, register, bind and reset: 6 to 20 characters, letters, digits or
 * symbols, no spaces (app_register_password_prompt says so).
 */
public final class ValidationUtil {

    public static final Pattern pattern = Pattern.compile("^[\\x21-\\x7E]{6,20}$");

    private ValidationUtil() {
    }

    public static boolean isValidPassword(String password) {
        return password != null && pattern.matcher(password).matches();
    }
}
