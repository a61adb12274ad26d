package engine.lib.core.control;

import android.content.Context;
import android.content.Intent;

import com.sr.uisdk.widget.FloatCameraWindow;

import app.recorder.FloatWindowManager;
import app.recorder.sdk.CaptureBridge;

/**
 * The recorder's controls for the floating toolbar, the recorder front and the app: the running
 * recording's state, pause, resume and stop (the toolbar shows pause and resume), the camera
 * overlay and the way back to the app's home.
 */
public class RecordController {

    public static boolean isRecording() {
        return CaptureBridge.isRecording();
    }

    public static void pauseRecording(Context context) {
        if (CaptureBridge.pauseRecord()) {
            FloatWindowManager.getInstance().setPaused(true);
        }
    }

    public static void resumeRecording(Context context) {
        if (CaptureBridge.resumeRecord()) {
            FloatWindowManager.getInstance().setPaused(false);
        }
    }

    public static void stopRecording(Context context) {
        CaptureBridge.stopRecord();
    }

    public static void openCamera(Context context) {
        FloatCameraWindow.toggle(context);
    }

    /** Brings the app's home (its launcher screen) to the front. */
    public static void openHome(Context context) {
        Intent home = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(home);
    }
}
