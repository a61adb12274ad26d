/*
 * Requests the system's screen-capture consent and passes the answer to CaptureBridge, then closes
 * itself.
 */
package app.recorder.sdk;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

/**
 * Shows the system's screen-capture consent and hands the answer to CaptureBridge. No screen of
 * its own (translucent).
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is made only on a first creation, because after a recreation the earlier
        // request's result still arrives.
        if (savedInstanceState == null) {
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            startActivityForResult(manager.createScreenCaptureIntent(), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, a refusal included, goes to the bridge, which is given the application
        // context since this activity finishes at once.
        CaptureBridge.onConsent(getApplicationContext(), resultCode, data);
        finish();
    }
}
