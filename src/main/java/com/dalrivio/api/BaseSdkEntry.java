package com.dalrivio.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.elvelio.jj.R;
import com.vecore.exception.InvalidArgumentException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The video SDK's entry: its initialisation and its app-key licence check. The SDK works only for
 * an app key issued by its vendor; none is issued to this build, so every check refuses (README).
 */
public class BaseSdkEntry {
    private static boolean initialized = false;
    private static String appKey;
    private static SdkService sdkService;

    /**
     * Initialises the SDK with its working directory and the app key (null: none issued).
     */
    public static void initialize(Context context, String storageDir, String key) {
        appKey = key;
        sdkService = new SdkService();
        initialized = true;
    }

    /**
     * The service that holds the configurations of the SDK's screens; null until the SDK is
     * initialised.
     */
    public static SdkService getSdkService() {
        return sdkService;
    }

    /**
     * The app leaves the SDK. The SDK's screens are stand-ins that keep nothing between calls, so
     * there is nothing to free.
     */
    public static void onExitApp(Context context) {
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
     * The media an SDK call was given, without empty entries.
     *
     * @throws InvalidArgumentException when none is left or one of them is not a file
     */
    protected static ArrayList<String> checkMedia(List<String> media) throws InvalidArgumentException {
        ArrayList<String> list = new ArrayList<>();
        if (media != null) {
            for (String path : media) {
                if (!TextUtils.isEmpty(path)) {
                    if (!new File(path).isFile()) {
                        throw new InvalidArgumentException("no such media: " + path);
                    }
                    list.add(path);
                }
            }
        }
        if (list.isEmpty()) {
            throw new InvalidArgumentException("no media");
        }
        return list;
    }

    /**
     * Only the vendor can tell an issued key; no key is issued here, so none is accepted.
     */
    private static boolean isIssuedKey(String key) {
        return false;
    }
}
