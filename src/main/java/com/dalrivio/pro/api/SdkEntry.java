package com.dalrivio.pro.api;

import android.content.Context;

import com.dalrivio.api.BaseSdkEntry;
import com.dalrivio.api.manager.EditObject;
import com.dalrivio.lite.SdkScreenActivity;
import com.vecore.exception.InvalidArgumentException;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The SDK's editor entry: after the app-key licence check it opens the editor with the media,
 * which answers requestCode of the Activity in context with "edit_result".
 */
public class SdkEntry extends BaseSdkEntry {

    public static void editMedia(Context context, ArrayList<String> media, int requestCode) throws InvalidArgumentException {
        edit(context, checkMedia(media), requestCode);
    }

    public static void editMedia(Context context, EditObject media, int requestCode) throws InvalidArgumentException {
        edit(context, checkMedia(Collections.singletonList(media.getMediaPath())), requestCode);
    }

    private static void edit(Context context, ArrayList<String> media, int requestCode) {
        if (appKeyIsInvalid(context)) {
            return;
        }
        SdkScreenActivity.start(context, "edit", SdkScreenActivity.MODE_EDIT, media, 0, requestCode);
    }
}
