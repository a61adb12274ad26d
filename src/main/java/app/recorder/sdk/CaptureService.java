/*
 * Runs the screen capture in a foreground service. Each start command creates the recording
 * notification, puts the service in the foreground, and then hands the consent's result code and
 * data to CaptureBridge.onCaptureStarted, which takes the MediaProjection. The projection is taken
 * only after startForeground, so that order must stay.
 */
package app.recorder.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.sr.uisdk.R;

/**
 * The foreground service a screen capture runs in (the platform takes a MediaProjection only
 * there): it shows the recording notification and hands the consent to CaptureBridge.
 */
public class CaptureService extends Service {
    static final String EXTRA_CODE = "capture_result_code";
    static final String EXTRA_DATA = "capture_result_data";
    private static final String CHANNEL = "screen_capture";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification channels exist from Android 8 on, and creating the same channel again only
        // updates it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, getString(R.string.sr_title), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.float_ver_rec)
                .setContentTitle(getString(R.string.sr_title))
                .setContentText(getString(R.string.sr_notification_info))
                .build();
        // From Android 10 on, the foreground service type must name media projection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(1, notification);
        }
        CaptureBridge.onCaptureStarted(this, intent.getIntExtra(EXTRA_CODE, 0),
                intent.getParcelableExtra(EXTRA_DATA));
        // The service is not restarted after being killed, because a restart would bring a null
        // intent with no consent to hand over.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
