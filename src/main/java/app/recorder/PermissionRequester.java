/*
 * Asks the user only for the permissions the activity does not yet hold, or reports success at
 * once when none are missing.
 */
package app.recorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class PermissionRequester {

    public interface PermissionCallback {
        void onResult(final int resultCode);
    }

    @SuppressLint("NewApi")
    public static void requestPermissions(Activity activity, final int requestCode,
        final PermissionCallback callback, final String... permission) {

        ArrayList<String> needRequestPermissions = new ArrayList<String>();
        if (null != permission && permission.length > 0) {
            for (int i = 0; i < permission.length; i++) {
                if (PackageManager.PERMISSION_GRANTED != activity.checkSelfPermission(permission[i])) {
                    needRequestPermissions.add(permission[i]);
                }
            }
        }

        // When a request is made the callback is not called here; the answer arrives through the
        // activity's onRequestPermissionsResult with requestCode. A null or empty permission list
        // counts as all granted.
        if (needRequestPermissions.size() > 0) {
            activity.requestPermissions(needRequestPermissions.toArray(new String[needRequestPermissions.size()]), requestCode);
        } else if (null != callback) {
            callback.onResult(PackageManager.PERMISSION_GRANTED);
        }
    }
}
