package com.dalrivio.lite.demo.ae;

import android.app.Activity;

import com.dalrivio.lite.SdkScreenActivity;
import com.dalrivio.lite.ae.model.AETemplateInfo;

import java.util.ArrayList;

/**
 * Stand-in for the video SDK's template-render screen (the engine is not rebuilt here): the SDK's
 * stand-in screen in edit mode, answering edit_result made from the media given (file Uris, or
 * null: then a tap on a stored medium).
 */
public class AEPreviewActivity {

    public static void gotoAEPreview(Activity activity, AETemplateInfo info, ArrayList media, boolean enableRepeat,
                                     int requestCode) {
        SdkScreenActivity.start(activity, "render", SdkScreenActivity.MODE_EDIT, SdkScreenActivity.paths(media), 0,
                requestCode);
    }
}
