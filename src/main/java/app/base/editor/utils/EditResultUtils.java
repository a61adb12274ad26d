package app.base.editor.utils;

import android.app.Activity;
import android.text.TextUtils;

import app.base.editor.listener.ResultCallback;

/**
 * Hands on the result of an edit screen (its edit_result extra).
 */
public class EditResultUtils {

    /** The callback hears the edited file's path; an empty result is no file and is dropped. */
    public static void handleEditResult(Activity activity, String editResult, ResultCallback callback) {
        if (!TextUtils.isEmpty(editResult)) {
            callback.onSuccess(editResult);
        }
    }
}
