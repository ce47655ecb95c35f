/*
 * Checks strings for emptiness, an email shape and emoji-like characters.
 */
package com.eldero.android.complat.utils;

import java.util.regex.Pattern;

public final class StringUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        // Whitespace counts as content, so " " is not empty.
        return s == null || s.length() == 0;
    }

    public static boolean isEmail(CharSequence s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    /** True when s holds a character outside the Basic Multilingual Plane or a symbol/dingbat. */
    public static boolean containsEmoji(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Either half of a surrogate pair matches, so a supplementary character is found at
            // its first unit; the range U+2600–U+27BF covers the BMP symbols.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }
}
