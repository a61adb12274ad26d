package com.dalrivio.publik.utils;

/**
 * Holds the language that the template and resource data are asked for in.
 */
public class ModeDataUtils {
    public static boolean isEn = false;

    public static void checkLanguageType(boolean isEn) {
        ModeDataUtils.isEn = isEn;
    }
}
