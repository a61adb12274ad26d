package com.dalrivio.lite;

import android.app.Activity;

import com.dalrivio.lite.ae.model.AETemplateInfo;
import com.dalrivio.lite.demo.ae.AEPreviewActivity;

import java.util.ArrayList;

/**
 * Stand-in for the video SDK's same-style template recording (camera and engine are not rebuilt
 * here): the render stand-in screen, answering intent_key_video_path.
 */
public class RecorderTemplateActivity {

    public static void gotoRecorderTemplate(Activity activity, AETemplateInfo info, ArrayList media,
                                            boolean enableRepeat, boolean sameStyle, int requestCode) {
        activity.startActivityForResult(AEPreviewActivity.sameStyleIntent(activity, info, media), requestCode);
    }
}
