package app.recorder.sdk;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.sr.core.RecSdkConfig;
import com.vecore.base.lib.utils.LogUtil;
import com.welnelin.api.CaptureInfo;
import com.welnelin.api.StateListener;
import com.welnelin.screen.ScreenRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.recorder.RecordFileHelper;

/**
 * The bridge between the recorder's front (RecordHelper, the floating controls) and the capture
 * engine (ScreenRecorder): it asks for the screen-capture consent (CaptureActivity), runs the
 * capture in the foreground service the platform requires for it (CaptureService), and hands the
 * engine's events, which come on its worker thread, to the front on the main thread. It also takes
 * screenshots. One capture at a time.
 */
public class CaptureBridge {
    private static final String TAG = "CaptureBridge";

    public interface RecordListener {
        void onRecordSuccess(ArrayList<String> path);

        void onGetRecordStatus(int progress);

        void onRecordBegin();

        void onRecordFailed(int errorCode, String msg);
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static RecSdkConfig pendingConfig;
    private static RecordListener listener;
    private static String pendingShot;
    private static MediaProjection projection;
    static ScreenRecorder screenRecorder;
    static VirtualDisplay shotDisplay;

    /**
     * Asks for the consent; the recording starts once it is given. A refusal fails with -5.
     */
    public static void startRecord(Context context, RecSdkConfig config, RecordListener recordListener) {
        pendingConfig = config;
        listener = recordListener;
        requestCapture(context);
    }

    /**
     * Writes the screen to jpgPath as a JPEG: from the running recording's display, else from a
     * display of its own after the consent.
     */
    public static void takeScreenshot(Context context, String jpgPath) {
        if (isRecording()) {
            // One display per consent: the recording's display shows on the screenshot's surface
            // for a frame.
            final VirtualDisplay display = ScreenRecorder.getVirtualDisplay(screenRecorder);
            final Surface recording = display.getSurface();
            display.setSurface(shotSurface(context, jpgPath, new Runnable() {
                @Override
                public void run() {
                    display.setSurface(recording);
                }
            }));
        } else {
            pendingShot = jpgPath;
            requestCapture(context);
        }
    }

    public static boolean isRecording() {
        return screenRecorder != null && screenRecorder.isRecording();
    }

    public static boolean pauseRecord() {
        return screenRecorder != null && screenRecorder.pause();
    }

    public static boolean resumeRecord() {
        return screenRecorder != null && screenRecorder.resume();
    }

    /** Ends the recording: its file(s) come to onRecordSuccess. */
    public static void stopRecord() {
        if (screenRecorder != null) {
            screenRecorder.stop(true, false);
        }
    }

    private static void requestCapture(Context context) {
        context.startActivity(new Intent(context, CaptureActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The consent's answer: yes starts the capture service with it.
     */
    static void onConsent(Context context, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            ContextCompat.startForegroundService(context, new Intent(context, CaptureService.class)
                    .putExtra(CaptureService.EXTRA_CODE, resultCode).putExtra(CaptureService.EXTRA_DATA, data));
        } else {
            pendingShot = null;
            if (pendingConfig != null) {
                pendingConfig = null;
                listener.onRecordFailed(-5, "Screen capture was not allowed");
            }
        }
    }

    /**
     * Runs in the capture service once it is in the foreground: the projection is taken there.
     */
    static void onCaptureStarted(Service service, int resultCode, Intent data) {
        MediaProjectionManager manager = (MediaProjectionManager) service.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        projection = manager.getMediaProjection(resultCode, data);
        // The platform wants a callback before the first display; the system may end the capture.
        projection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                stopRecord();
            }
        }, mainHandler);
        if (pendingConfig != null) {
            record(service, pendingConfig);
            pendingConfig = null;
        } else if (pendingShot != null) {
            shoot(service, pendingShot);
            pendingShot = null;
        }
    }

    private static void record(final Context context, RecSdkConfig config) {
        RectF region = config.getRecordRegion();
        // The engine takes an empty clip, not none, for the whole screen.
        CaptureInfo info = new CaptureInfo(RecordFileHelper.createVideoPath(), config.getVideoWidth(),
                config.getVideoHeight(), config.getFrameRate(), config.getBitRate(), config.getAudioSource(),
                region != null ? region : new RectF(), config.getReservedSpace(), config.getWatermarkPath(),
                config.getWatermarkRect(), config.isMuted(), config.getMusicFilter(), config.getNsLevel());
        final RecordListener front = listener;
        screenRecorder = new ScreenRecorder(context, new StateListener() {
            @Override
            public void onFailed(final int code, final String msg) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        end(context);
                        front.onRecordFailed(code, msg);
                    }
                });
            }

            @Override
            public void onSuccess(List<String> paths) {
                final ArrayList<String> files = new ArrayList<>(paths);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        end(context);
                        front.onRecordSuccess(files);
                    }
                });
            }
        });
        screenRecorder.start(info, new com.welnelin.screen.RecordListener() {
            @Override
            public void onBegin() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        front.onRecordBegin();
                    }
                });
            }

            @Override
            public void onGetRecordStatus(final int ms) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        front.onGetRecordStatus(ms);
                    }
                });
            }

            @Override
            public void onPush() {
                // live push only; recordings here go to files
            }
        }, projection);
    }

    /** A display of its own for the screenshot. */
    private static void shoot(final Context context, String path) {
        DisplayMetrics dm = screenMetrics(context);
        Surface surface = shotSurface(context, path, new Runnable() {
            @Override
            public void run() {
                shotDisplay.release();
                shotDisplay = null;
                end(context);
            }
        });
        shotDisplay = projection.createVirtualDisplay("ScreenShot", dm.widthPixels, dm.heightPixels, dm.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, surface, null, null);
    }

    /**
     * A surface of the screen's size: the first frame the display shows on it is written to path
     * as a JPEG, once done has let the display go.
     */
    private static Surface shotSurface(Context context, final String path, final Runnable done) {
        DisplayMetrics dm = screenMetrics(context);
        ImageReader reader = ImageReader.newInstance(dm.widthPixels, dm.heightPixels, PixelFormat.RGBA_8888, 2);
        reader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader imageReader) {
                Image image = imageReader.acquireLatestImage();
                if (image == null) {
                    return;
                }
                imageReader.setOnImageAvailableListener(null, null);
                done.run();
                writeJpeg(image, path);
                image.close();
                imageReader.close();
            }
        }, mainHandler);
        return reader.getSurface();
    }

    private static void writeJpeg(Image image, String path) {
        Image.Plane plane = image.getPlanes()[0];
        // Rows may be padded: the bitmap takes whole rows, the picture the image's width.
        Bitmap rows = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), image.getHeight(),
                Bitmap.Config.ARGB_8888);
        rows.copyPixelsFromBuffer(plane.getBuffer());
        Bitmap shot = Bitmap.createBitmap(rows, 0, 0, image.getWidth(), image.getHeight());
        try (FileOutputStream out = new FileOutputStream(path)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtil.e(TAG, "screenshot not written: " + e);
        }
        shot.recycle();
        rows.recycle();
    }

    private static DisplayMetrics screenMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    /** The capture is over: its projection and service end. */
    private static void end(Context context) {
        screenRecorder = null;
        if (projection != null) {
            projection.stop();
            projection = null;
        }
        context.stopService(new Intent(context, CaptureService.class));
    }
}
