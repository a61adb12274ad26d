/*
 * Records the screen through a MediaProjection. start resets the timing and builds a Recorder from
 * a CaptureInfo, setting audio, video, clip geometry, watermark and output. startAudio then either
 * posts the start message to the main looper or hands the main handler to an audio capture thread.
 * RecordCallbackAdapter answers the recorder's callbacks, creating the virtual display and pulling
 * frames, and reads this object's private state through the static accessors. pause and resume
 * keep recorded time in accumulatedTime and startTime; with a clip, a configuration receiver swaps
 * between original and rotated clip rects.
 */
package com.welnelin.screen;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.welnelin.api.CaptureInfo;
import com.welnelin.api.MusicFilterType;
import com.welnelin.api.StateListener;
import com.welnelin.utils.AudioConfig;
import com.welnelin.utils.GeometryUtil;
import com.welnelin.utils.NativeUtil;
import com.welnelin.utils.RecordException;
import com.welnelin.utils.VideoConfig;
import com.vecore.base.lib.utils.LogUtil;

public class ScreenRecorder {
    private StateListener stateListener;
    private Recorder recorder;
    /**
     * Encode frame size, taken from the VideoConfig in startRecording; the clip geometry fits
     * content into it.
     */
    private int encodeWidth, encodeHeight;
    /**
     * Screen width over height when recording starts, compared with the current value on
     * configuration changes.
     */
    private float aspectRatio;
    private boolean muted = false;
    private MusicFilterType filterType = MusicFilterType.MUSIC_FILTER_NORMAL;
    /**
     * Wall-clock ms at which the current recording stretch began; pause adds each finished stretch
     * to accumulatedTime.
     */
    private long startTime = 0;
    private long accumulatedTime = 0;
    /**
     * Normalized rect of the encoded frame where clipped content is shown in the original
     * orientation.
     */
    private RectF viewRect;
    /**
     * Rotated-orientation counterparts of clipRect and viewRect, computed by updateRects; the
     * defaults cover the whole area.
     */
    private RectF displayRect = new RectF(0, 0, 1, 1);
    private RectF contentRect = new RectF(0, 0, 1, 1);
    /**
     * Clip as fractions of the screen (0 to 1), which are scaled by the screen size to get pixels;
     * hasClip is true only for a non-null, non-empty rect.
     */
    private RectF clipRect = null;
    private boolean hasClip = false;
    /**
     * Created together with this object, so every start reuses the same adapter.
     */
    private Recorder.Callback recorderCallback = new RecordCallbackAdapter(this);
    private AudioCaptureThread audioRecorder;
    private RecordListener listener;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    /**
     * Real display size in pixels, including system bars, read once in the constructor.
     */
    private int screenWidth, screenHeight;
    private Context context;
    private ConfigChangeReceiver configReceiver;
    /**
     * normalStop is passed to stopRecord; stopped makes onFrameRequested skip frames.
     */
    private boolean normalStop = true;
    private boolean stopped = false;
    private int screenDensity;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScreenRecorder(Context viewContext, StateListener listener) {
        this.stateListener = listener;
        this.context = viewContext;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) viewContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getRealMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        LogUtil.i("LLScreen", "LLScreen: " + dm);
        screenDensity = dm.densityDpi;
    }

    /**
     * These static accessors give RecordCallbackAdapter and FailureNotifier access to private
     * state; each setter returns the value it stores.
     */
    public static long setStartTime(ScreenRecorder screenRecorder, long startTime) {
        screenRecorder.startTime = startTime;
        return startTime;
    }

    public static float getAspectRatio(ScreenRecorder screenRecorder) {
        return screenRecorder.aspectRatio;
    }

    public static RectF getClipRect(ScreenRecorder screenRecorder) {
        return screenRecorder.clipRect;
    }

    public static Recorder getRecorder(ScreenRecorder screenRecorder) {
        return screenRecorder.recorder;
    }

    public static RectF getViewRect(ScreenRecorder screenRecorder) {
        return screenRecorder.viewRect;
    }

    public static RectF getDisplayRect(ScreenRecorder screenRecorder) {
        return screenRecorder.displayRect;
    }

    public static RectF getContentRect(ScreenRecorder screenRecorder) {
        return screenRecorder.contentRect;
    }

    public static AudioCaptureThread getAudioRecorder(ScreenRecorder screenRecorder) {
        return screenRecorder.audioRecorder;
    }

    public static int getScreenWidth(ScreenRecorder screenRecorder) {
        return screenRecorder.screenWidth;
    }

    public static int getScreenHeight(ScreenRecorder screenRecorder) {
        return screenRecorder.screenHeight;
    }

    public static int getEncodeWidth(ScreenRecorder screenRecorder) {
        return screenRecorder.encodeWidth;
    }

    public static int getEncodeHeight(ScreenRecorder screenRecorder) {
        return screenRecorder.encodeHeight;
    }

    public static int getScreenDensity(ScreenRecorder screenRecorder) {
        return screenRecorder.screenDensity;
    }

    public static MediaProjection getMediaProjection(ScreenRecorder screenRecorder) {
        return screenRecorder.mediaProjection;
    }

    public static VirtualDisplay getVirtualDisplay(ScreenRecorder screenRecorder) {
        return screenRecorder.virtualDisplay;
    }

    public static boolean isStopped(ScreenRecorder screenRecorder) {
        return screenRecorder.stopped;
    }

    public static RecordListener getListener(ScreenRecorder screenRecorder) {
        return screenRecorder.listener;
    }

    public static long getAccumulatedTime(ScreenRecorder screenRecorder) {
        return screenRecorder.accumulatedTime;
    }

    public static long getStartTime(ScreenRecorder screenRecorder) {
        return screenRecorder.startTime;
    }

    public static MusicFilterType getFilterType(ScreenRecorder screenRecorder) {
        return screenRecorder.filterType;
    }

    public static StateListener getStateListener(ScreenRecorder screenRecorder) {
        return screenRecorder.stateListener;
    }

    public static Handler getPushHandler(ScreenRecorder screenRecorder) {
        return screenRecorder.pushHandler;
    }

    public static VirtualDisplay setVirtualDisplay(ScreenRecorder screenRecorder, VirtualDisplay virtualDisplay) {
        screenRecorder.virtualDisplay = virtualDisplay;
        return virtualDisplay;
    }

    public static boolean setNormalStop(ScreenRecorder screenRecorder, boolean normalStop) {
        screenRecorder.normalStop = normalStop;
        return normalStop;
    }

    public static AudioCaptureThread setAudioRecorder(ScreenRecorder screenRecorder, AudioCaptureThread audioRecorder) {
        screenRecorder.audioRecorder = audioRecorder;
        return audioRecorder;
    }

    public static boolean hasClip(ScreenRecorder screenRecorder) {
        return screenRecorder.hasClip;
    }

    public static boolean setStopped(ScreenRecorder screenRecorder, boolean stopped) {
        screenRecorder.stopped = stopped;
        return stopped;
    }

    public boolean isRecording() {
        return recorder != null && recorder.isRecording();
    }

    public boolean resume() {
        boolean result = false;
        if (recorder != null && recorder.isRecording() && recorder.isPaused()) {
            // startTime restarts the elapsed clock, and a frame is requested before resumeRecord
            // runs, whatever its result; the method returns true only when resumeRecord returns 0.
            startTime = System.currentTimeMillis();
            recorder.requestFrame();
            if (recorder.resumeRecord() == 0) {
                result = true;
            }
        }
        return result;
    }

    public boolean pause() {
        boolean result = false;
        if (recorder != null && recorder.isRecording()) {
            if (!recorder.isPaused()) {
                // Frame requests stop before pausing, so no frame is latched while paused.
                recorder.cancelFrameRequest();
                if (recorder.pauseRecord() == 0) {
                    result = true;
                }
                // Banks the stretch even when pauseRecord does not return 0. For example, a start
                // at 10000 ms and a pause at 13500 add 3500.
                accumulatedTime += System.currentTimeMillis() - startTime;
            }
        }
        return result;
    }

    /**
     * Registered only while a clip is set, to pick the clip rects that match the screen's current
     * orientation.
     */
    public class ConfigChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_CONFIGURATION_CHANGED.equals(intent.getAction())) {
                if (hasClip) {
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    DisplayMetrics metrics = new DisplayMetrics();
                    display.getRealMetrics(metrics);
                    float aspectRatio = metrics.widthPixels / (float) metrics.heightPixels;
                    // Within 0.01 of the start aspect, the original clipRect and viewRect apply;
                    // otherwise the rotated displayRect and contentRect do. For example, a
                    // 1080x2400 start gives 0.45, and after rotation 2400/1080 is about 2.22, so
                    // the rotated pair is used.
                    if (Math.abs(ScreenRecorder.this.aspectRatio - aspectRatio) < 0.01) {
                        recorder.setClipRect(clipRect);
                        recorder.setShowRect(viewRect);
                    } else {
                        recorder.setClipRect(displayRect);
                        recorder.setShowRect(contentRect);
                    }
                }
            }
        }
    }

    private void unregisterConfigReceiver() {
        if (configReceiver != null) {
            // Uses the application context, the same one used to register; nulling the field makes
            // a second call do nothing.
            context.getApplicationContext().unregisterReceiver(configReceiver);
            configReceiver = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean start(CaptureInfo info, RecordListener listener, MediaProjection mediaProjection) {
        // Timing is reset before the projection check, so a null projection clears it and returns
        // false without touching the recorder.
        accumulatedTime = 0;
        startTime = System.currentTimeMillis();
        if (mediaProjection == null) {
            return false;
        }
        this.listener = listener;
        this.mediaProjection = mediaProjection;
        startRecording(info);
        // true only means setup ran; the recorder itself starts later, through the main handler.
        return true;
    }

    /**
     * Runs on the main looper. -100 and -101 stop and release the recorder and report -3. 100
     * starts the recorder with a fresh startTime, and a RecordException is passed on with its own
     * error code.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            LogUtil.i("LLScreen", "handleMessage: " + msg.what);
            switch (msg.what) {
                case -100:
                    // Both failure cases stop without a normal end and release the recorder; -100
                    // also stops the capture thread, while -101 only drops its reference.
                    recorder.stopRecord(false, false);
                    recorder.release();
                    if (audioRecorder != null) {
                        audioRecorder.stopCapture();
                    }
                    audioRecorder = null;
                    if (stateListener != null) {
                        stateListener.onFailed(-3, "Audio recorder start failed!!");
                    }
                    break;
                case -101:
                    recorder.stopRecord(false, false);
                    recorder.release();
                    audioRecorder = null;
                    if (stateListener != null) {
                        stateListener.onFailed(-3, "Audio recorder start failed!");
                    }
                    break;
                case 100:
                    try {
                        // onRecordStarted later sets startTime again.
                        startTime = System.currentTimeMillis();
                        recorder.startRecord();
                    } catch (RecordException e) {
                        e.printStackTrace();
                        if (stateListener != null) {
                            stateListener.onFailed(e.getErrorCode(), e.getMessage());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Created in startRecording on the looper of the thread that calls start; the Recorder
     * receives it, and message 1 on it stops audio capture. It is null before the first start.
     */
    private Handler pushHandler;

    public void setMuted(boolean mute) {
        this.muted = mute;
        // The flag is kept either way, but it reaches the recorder only while an audio capture
        // thread exists; startRecording replaces it with the CaptureInfo value.
        if (recorder != null && audioRecorder != null) {
            recorder.setAudioMute(mute);
        }
    }

    public void setFilterType(MusicFilterType filterType) {
        this.filterType = filterType;
        if (recorder != null) {
            recorder.setMusicFilter(filterType);
        }
    }

    @SuppressLint("NewApi")
    private void startRecording(CaptureInfo info) {
        LogUtil.i("LLScreen", "doPush: " + info);
        AudioConfig audioConfig;

        // A Handler built with only a callback binds to the calling thread's looper, so start
        // needs a thread that has a Looper. Returning false for other messages passes them on to
        // the handler's own handleMessage.
        pushHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (audioRecorder != null) {
                        audioRecorder.stopCapture();
                        audioRecorder = null;
                    }
                    return true;
                }
                return false;
            }
        });
        // A new Recorder is built for each start; stop releases the previous one.
        recorder = new Recorder(context, 0, pushHandler);
        recorder.setRecordListener(recorderCallback);
        // Output paths starting with "rt" select record type 1, and all others select type 2.
        recorder.setRecordType(info.getVideoPath().startsWith("rt") ? 1 : 2);

        audioConfig = createAudioConfig(info.getAudioSource());
        recorder.setAudioConfig(audioConfig);
        VideoConfig videoConfig = NativeUtil.createVideoConfig(info);
        encodeWidth = videoConfig.getWidth();
        encodeHeight = videoConfig.getHeight();

        // For example, a 1080x2400 screen gives 0.45.
        aspectRatio = screenWidth / (float) screenHeight;

        recorder.setBitrate(0);
        // An empty clip counts as no clip, so no receiver is registered and the whole frame is
        // shown.
        recorder.setClipRect(clipRect = info.getClipRectF());
        hasClip = clipRect != null && !clipRect.isEmpty();
        if (hasClip) {
            // Unregistering first keeps repeated starts from stacking receivers.
            unregisterConfigReceiver();
            configReceiver = new ConfigChangeReceiver();
            context.getApplicationContext().registerReceiver(configReceiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
            // Clip in screen pixels. For example, (0, 0, 0.5, 1) on 1080x2400 becomes 540x2400, an
            // aspect of 0.225 for viewRect.
            RectF src = new RectF(clipRect);
            {
                src.left *= screenWidth;
                src.right *= screenWidth;
                src.top *= screenHeight;
                src.bottom *= screenHeight;
            }

            // Reads encodeWidth and encodeHeight, so it must run after they are taken from
            // videoConfig.
            updateRects(clipRect, screenWidth, screenHeight);
            float srcAspectRatio = src.width() / src.height();
            viewRect = computeViewRect(encodeWidth, encodeHeight, srcAspectRatio);
        } else {
            viewRect = new RectF(0, 0, 1, 1);
        }
        recorder.setShowRect(viewRect);
        recorder.setColorSpace(-1);
        recorder.setOutputPath(info.getVideoPath(), info.getSplitFileSize());

        recorder.setOsdImage(info.getWatermarkPath(), info.getWaterRectF());

        // Values from the CaptureInfo replace any set earlier with setMuted or setFilterType.
        muted = info.isMuted();
        filterType = info.getFilterType();
        recorder.setSourceMode(info.getNsLevel());
        recorder.setAudioMute(muted);

        videoConfig.setEncodeSize(encodeWidth, encodeHeight);
        recorder.setVideoConfig(videoConfig);
        // Audio starts last because it leads to the recorder start, which needs all the
        // configuration above.
        startAudio(info.getAudioSource());
    }

    /**
     * Maps the clip into the screen turned by 90 degrees. Clip top and bottom become x, and clip
     * left and right, reversed, become y within a centered band whose aspect matches the turned
     * screen. For example, 1000x2000 with clip (0, 0, 0.5, 1) gives ratio 2, band height 500 and
     * y0 750, so target is (0, 1000, 1000, 1250) and displayRect is (0, 0.5, 1, 0.625).
     */
    private void updateRects(RectF clipRect, int sw, int sh) {
        RectF src = new RectF(clipRect);
        {
            src.left *= sw;
            src.right *= sw;
            src.top *= sh;
            src.bottom *= sh;
        }
        // find the target rect
        RectF target = new RectF();
        if (sh > sw) {
            // the final effective region is from  x = clipRect.top to x = clipRect.bottom, and y = scaleRotate(clipRect.left) to y = scaleRotate(clipRect.right)
            // find the scaled region  width=sw and ra=ratio
            float ratio = sh / (sw * 1.0f);
            // find the y range
            int height = (int) (sw / ratio);
            int y0 = (sh - height) / 2;

            target.left = sw * clipRect.top;
            target.right = sw * clipRect.bottom;
            target.top = y0 + height * (1 - clipRect.right);
            target.bottom = y0 + height * (1 - clipRect.left);
        } else {
            // the final effective region is from x = scaleRotate(clipRect.top) to x = scaleRotate(clipRect.bottom), and   y= clipRect.left to y = clipRect.right
            float ratio = sh / (sw * 1.0f);

            // find width = height * ratio
            int width = (int) (ratio * sh);
            // Landscape counterpart of the branch above: a centered column of width sh*sh/sw. For
            // example, 2000x1000 gives width 500 at x0 750.
            int x0 = (sw - width) / 2;
            target.left = x0 + width * (1 - clipRect.bottom);
            target.right = x0 + width * (1 - clipRect.top);

            target.top = sh * clipRect.left;
            target.bottom = sh * clipRect.right;
        }
        displayRect.left = target.left / sw;
        displayRect.right = target.right / sw;
        displayRect.top = target.top / sh;
        displayRect.bottom = target.bottom / sh;
        // compute the src aspect ratio
        float srcAspectRatio = src.height() / src.width();
        // srcAspectRatio is height over width, the inverse of the aspect used for viewRect,
        // because the content is turned; for example, 540x2400 gives about 4.44.
        Rect fitted = new Rect();
        GeometryUtil.fit(srcAspectRatio, encodeWidth, encodeHeight, fitted);
        // contentRect is the fitted rect scaled to 0..1 of the encode frame.
        contentRect.set(fitted.left / (float) encodeWidth, fitted.top / (float) encodeHeight,
                fitted.right / (float) encodeWidth, fitted.bottom / (float) encodeHeight);
    }

    /**
     * Returns the rect that GeometryUtil.fit writes for the given aspect inside the encode frame,
     * scaled to 0..1 on each axis.
     */
    private RectF computeViewRect(int encodeWidth, int encodeHeight, float srcAspectRatio) {
        Rect rc = new Rect(0, 0, encodeWidth, encodeHeight);
        GeometryUtil.fit(srcAspectRatio, encodeWidth, encodeHeight, rc);
        return new RectF(
                rc.left / (float) encodeWidth,
                rc.top / (float) encodeHeight,
                rc.right / (float) encodeWidth,
                rc.bottom / (float) encodeHeight
        );
    }

    /**
     * Sets stopped first so onFrameRequested stops submitting frames. Audio capture ends later on
     * pushHandler's thread. After the first call the receiver and virtual display are null, so a
     * second call skips them. The recorder's worker thread ends after its stop, and start makes a
     * new recorder. Always returns true.
     */
    public boolean stop(boolean isSuccess, boolean isClearTask) {
        LogUtil.i("LLScreen", "stop: " + isSuccess + " isClearTask:" + isClearTask + " > " + normalStop);
        stopped = true;
        if (recorder != null) {
            // Cancelling first stops new frame requests while the recorder winds down.
            recorder.cancelFrameRequest();
            recorder.stopRecord(normalStop, isClearTask);
            recorder.release();
        }
        if (pushHandler != null) {
            pushHandler.sendEmptyMessage(1);
        }
        unregisterConfigReceiver();
        LogUtil.i("LLScreen", "stop: " + this);
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        return true;
    }

    /**
     * Fixed at 44100 Hz, 16-bit, with a buffer of 256*256 = 65536; the source type is -1 when
     * audioSource is 0 and 1 otherwise. It is built once for the Recorder and again for the
     * capture thread.
     */
    private AudioConfig createAudioConfig(int audioSource) {
        AudioConfig audioConfig = new AudioConfig();
        audioConfig.reset();
        audioConfig.setSampleRate(44100);
        audioConfig.setBitWidth(16);
        audioConfig.setBufferSize(256 * 256);
        audioConfig.setSourceType((audioSource == 0 ? -1 : 1));
        return audioConfig;
    }

    private void startAudio(int audioSource) {
        // Without an audio source, no capture thread exists and message 100 starts the recorder on
        // the main looper.
        if (audioSource == 0) {
            audioRecorder = null;
            mainHandler.sendEmptyMessage(100);
        } else {
            try {
                audioRecorder = new AudioCaptureThread();
                audioRecorder.setRecorder(recorder);
                // The capture thread is given mainHandler, so anything it sends there goes through
                // the switch above.
                audioRecorder.setEventHandler(mainHandler);
                // config audio
                AudioConfig cfg = createAudioConfig(audioSource);
                audioRecorder.initMicRecord(cfg, audioSource, mediaProjection);
                //start capturing
                audioRecorder.startCapture();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while creating, initializing or starting capture sends -101, which
                // stops and releases the recorder and reports -3.
                audioRecorder = null;
                mainHandler.sendEmptyMessage(-101);
            }
        }
    }
}
