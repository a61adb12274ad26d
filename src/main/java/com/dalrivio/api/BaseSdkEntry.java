package com.dalrivio.api;

import android.content.Context;
import android.widget.Toast;

import com.elvelio.jj.R;

/**
 * The video SDK's entry: its initialisation and its app-key licence check. The SDK works only for
 * an app key issued by its vendor; none is issued to this build, so every check refuses (README).
 */
public class BaseSdkEntry {
    private static boolean initialized = false;
    private static String appKey;

    /**
     * Initialises the SDK with its working directory and the app key (null: none issued).
     */
    public static void initialize(Context context, String storageDir, String key) {
        appKey = key;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * The licence check that every SDK feature passes first: true, with the refusal shown, when
     * the app key is not one the vendor issued.
     */
    public static boolean appKeyIsInvalid(Context context) {
        boolean invalid = !isIssuedKey(appKey);
        if (invalid) {
            Toast.makeText(context, R.string.sdk_app_key_invalid, Toast.LENGTH_LONG).show();
        }
        return invalid;
    }

    /**
     * Only the vendor can tell an issued key; no key is issued here, so none is accepted.
     */
    private static boolean isIssuedKey(String key) {
        return false;
    }
}
