package com.dalratro.fainbox.home.util;

public class NumberUtils {

    /**
     * Integer text without leading zeros, e.g. "007" gives "7".
     */
    public static String normalize(String text) {
        return String.valueOf(Integer.parseInt(text));
    }
}
