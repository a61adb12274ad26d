/*
 * Produces LayoutParams for floating overlay windows. The window type follows the API level, and
 * the flags let touches outside the overlay pass to the apps below while the overlay never takes
 * focus.
 */
package app.recorder;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * 窗口参数工厂类
 */
public class WindowParamsFactory {

    /**
     * This is built once at class load, and FloatWindowManager mutates this very object;
     * createDefaultParams returns a fresh one on each call.
     */
    public static final WindowManager.LayoutParams DEFAULT_PARAMS = createDefaultParams();

    public static WindowManager.LayoutParams createDefaultParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        applyOverlayDefaults(layoutParams);
        return layoutParams;
    }

    public static WindowManager.LayoutParams applyOverlayDefaults(WindowManager.LayoutParams layoutParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        int flag = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = flag;
        // Top-left gravity makes x and y plain offsets from the screen's top-left corner, which
        // the right-edge placement arithmetic relies on.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        return layoutParams;
    }
}
