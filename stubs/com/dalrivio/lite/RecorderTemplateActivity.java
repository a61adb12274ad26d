package com.dalrivio.lite;

import android.app.Activity;

import com.dalrivio.lite.ae.model.AETemplateInfo;

import java.util.ArrayList;

/**
 * Stand-in for the video SDK's same-style template recording (camera and engine are not rebuilt
 * here): the SDK's stand-in screen in camera mode, answering intent_key_video_path.
 */
public class RecorderTemplateActivity {

    public static void gotoRecorderTemplate(Activity activity, AETemplateInfo info, ArrayList media,
                                            boolean enableRepeat, boolean sameStyle, int requestCode) {
        SdkScreenActivity.start(activity, "recordTemplate", SdkScreenActivity.MODE_CAMERA,
                SdkScreenActivity.paths(media), 2, requestCode);
    }
}
