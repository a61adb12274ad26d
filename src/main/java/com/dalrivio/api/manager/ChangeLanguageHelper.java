package com.dalrivio.api.manager;

import android.content.Context;

import java.util.Locale;

/**
 * The language the screens use: English unless the configured locale is Chinese.
 */
public class ChangeLanguageHelper {

    public static boolean isEn(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return !Locale.CHINESE.getLanguage().equals(locale.getLanguage());
    }
}
