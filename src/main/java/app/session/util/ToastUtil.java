/*
 * Shows short toasts from text or a string resource id; showResToast and showToast both end in
 * showToastWithDuration, which makes and shows a new Toast.
 */
package app.session.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showResToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String text) {
        showToastWithDuration(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

}
