/*
 * Compares the running platform's SDK level against Marshmallow, API level 23.
 */
package app.recorder;

import android.os.Build;

public class AndroidVersion {

  /**
   * M是Android的新系统即Android 6.0, (API >= 23)
   */
  public static boolean isMarshmallowOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }
}
