/*
 * Acts as the Java side of a native recorder: settings go to the native library as numbered
 * initialize codes, and recording work is serialized on a dedicated HandlerThread. Public calls
 * such as startRecord, stopRecord, submitTransform and requestFrame post numbered messages.
 * handleMessage then runs them on the worker, where startRecordInternal opens the native stream,
 * encodeFrame encodes a texture frame with its timestamp and matrix, and stopRecordInternal closes
 * the stream. Native result codes are mapped to app statuses and messages through ERROR_TABLE and
 * reported to the Callback listener and, as message 1, to listenerHandler. The recording,
 * preparing and stopping flags, guarded by the instance monitor, keep starts and stops from
 * overlapping.
 */
package com.welnelin.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.welnelin.api.MusicFilterType;
import com.welnelin.utils.AudioConfig;
import com.welnelin.utils.RecordException;
import com.welnelin.utils.VideoConfig;
import com.vecore.base.lib.utils.FileUtils;
import com.vecore.base.lib.utils.LogUtil;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class Recorder implements Handler.Callback {

    static {
        // Loaded at class initialization, so the native methods are bound before any instance
        // calls them.
        System.loadLibrary("screenrecorder");
    }

    /**
     * Pairs native error numbers with app status codes and messages; findErrorInfo scans it in
     * order and returns the first match.
     */
    private static final NativeErrorInfo[] ERROR_TABLE = {
            new NativeErrorInfo(2, -8, "录制失败！"),
            new NativeErrorInfo(3, -10, "推送直播数据失败！"),
            new NativeErrorInfo(4, -11, "打开视频编码器失败！"),
            new NativeErrorInfo(5, -12, "打开音频编码器失败！"),
            new NativeErrorInfo(6, -13, "打开视频解码器失败！"),
            new NativeErrorInfo(7, -14, "打开音频编码器失败！"),
            new NativeErrorInfo(8, -15, "视频编码失败！"),
            new NativeErrorInfo(9, -16, "音频编码失败！"),
            new NativeErrorInfo(10, -17, "视频解码失败！"),
            new NativeErrorInfo(11, -18, "音频编码失败！"),
            new NativeErrorInfo(14, -19, "无效参数！")};
    private int recordId = 0;
    /**
     * startRecord takes 2 as the local-file path and 1 as the live path, and throws for any other
     * value.
     */
    private int recordType = 2;

    private Context context;
    private String outputPath = null;
    private Handler listenerHandler;
    private Callback listener;
    /**
     * Passed to startStreamTransmission on each start.
     */
    private int splitFileSize = 3500;
    private int fps = 0;
    /**
     * Passed to startStreamTransmission as the format; setColorSpace accepts only 17 or, from API
     * 18, -1.
     */
    private int colorSpace = 17;
    /**
     * recording turns true only after a successful native start; preparing spans startRecord to
     * the end of startRecordInternal; stopping spans stopRecord to the end of stopRecordInternal.
     */
    private boolean recording, stopping, preparing;
    private int sourceMode = -1;
    private long m_nNativeHandle;
    /**
     * Starts at 1 and is advanced by each getSplitVideoPath call; setOutputPath does not reset it.
     */
    private int splitIndex = 1;
    /**
     * Holds the output path first, then each generated split path in the order they were made.
     */
    private List<String> splitPaths = new ArrayList<>();
    private HandlerThread workerThread;
    private Handler workerHandler;

    /**
     * Written under the monitor and read on the worker by encodeFrame for message 7.
     */
    private int textureId;

    private Bitmap osdBitmap;
    private RectF osdRect;

    /**
     * 初始化
     */
    public Recorder(Context applicationContext, int recordId, Handler listenerHandler) {
        LogUtil.i("Recorder", "Recorder: " + Thread.currentThread().getName());
        context = applicationContext;
        this.recordId = recordId;
        this.listenerHandler = listenerHandler;
        // Sends setting code 7 with value 1 to the native side before the worker thread exists.
        initialize(7, new int[]{1});
        workerThread = new HandlerThread("ScreenRecorderThread" + this.recordId);
        workerThread.start();
        // This object is the Handler's callback, so every posted message runs in handleMessage on
        // the worker thread.
        workerHandler = new Handler(workerThread.getLooper(), this);
    }

    /**
     * 初始化码率
     */
    private int applyEncodeBitrate() {
        // Code 9 carries the fps-based value, and it is applied at each start, so the fps at start
        // time counts.
        return initialize(9, new int[]{computeBitrate()});
    }

    private boolean isLiveMode() {
        return recordType == 1;
    }

    private void onTexturePrepared(int textureId) {
        if (listener != null) {
            listener.onTextureReady(textureId);
        }
    }

    /**
     * 设置录制类型
     */
    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    /**
     * 设置色彩空间格式
     */
    public void setColorSpace(int colorSpace) {
        // -1 is accepted only from API 18; 17 is always accepted; any other value throws.
        boolean textureInputSupported = colorSpace == -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
        if (colorSpace == 17 || textureInputSupported) {
            this.colorSpace = colorSpace;
        } else {
            throw new InvalidParameterException("颜色空间不支持");
        }
    }

    public void setTextureId(int textureId) {
        synchronized (this) {
            this.textureId = textureId;
        }
    }

    /**
     * @return 码率，帧率限制在 0 - 30
     */
    public int computeBitrate() {
        // fps is clamped to 0..30 and then multiplied by 1,000,000: fps 25 gives 25,000,000, fps
        // 45 gives 30,000,000, and a negative fps gives 0.
        return Math.min(30, Math.max(fps, 0)) * 1000000;
    }

    public void setSourceMode(int sourceMode) {
        this.sourceMode = sourceMode;
    }

    /**
     * encodeFrame skips frames while this is true; stopRecordInternal clears it.
     */
    private boolean paused = false;

    public boolean isPaused() {
        synchronized (this) {
            return paused;
        }
    }

    public int pauseRecord() {
        if (isRecording()) {
            // Drops queued message-4 encodes so that none runs after the pause is requested.
            workerHandler.removeMessages(4);
            paused = true;
            // Returns the native result, or -1 when not recording.
            return pauseStreamTransmission(null);
        }
        return -1;
    }

    /**
     * Puts splitIndex before the first dot of the file name, so "/a/rec.v1.mp4" at index 2 gives
     * "/a/rec_2.v1.mp4", and a name without a dot, "/a/rec", gives "/a/rec_2". outputPath must
     * already be set.
     */
    public String getSplitVideoPath() {
        File file = new File(outputPath);
        String name = file.getName();
        String splitName;
        if (name.contains(".")) {
            int index = name.indexOf(".");
            String pre = name.substring(0, index);
            String suffix = name.substring(index);
            splitName = new File(file.getParentFile(), pre + "_" + splitIndex + suffix).getAbsolutePath();
        } else {
            splitName = outputPath + "_" + splitIndex;
        }
        splitPaths.add(splitName);
        splitIndex++;
        return splitName;
    }

    public int resumeRecord() {
        // Returns -1 without a native call when not paused.
        if (isPaused()) {
            paused = false;
            return continueStreamTransmission(null);
        }
        return -1;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            if (workerHandler != null) {
                // Codes: 9 repeats every 500 ms while recording, 10 asks the listener for a frame,
                // 4 and 7 encode, 5 starts and 6 stops.
                switch (msg.what) {
                    case 9: {
                        handleEncodeResult(1);
                        workerHandler.removeMessages(9);
                        if (isRecording()) {
                            // Reschedules itself only while recording; stopRecord removes any
                            // pending 9.
                            workerHandler.sendMessageDelayed(workerHandler.obtainMessage(9), 500);
                        }
                        break;
                    }
                    case 10: {
                        // Copied to a local so that a listener cleared between the check and the
                        // call is not dereferenced.
                        Callback recordListener = listener;
                        if (recordListener != null) {
                            recordListener.onFrameRequested();
                        }
                        break;
                    }
                    case 4:
                    case 7:
                        encodeFrame(msg);//编码执行
                        break;
                    case 5:
                        startRecordInternal(String.valueOf(msg.obj));
                        break;
                    case 6:
                        stopRecordInternal(msg.arg1 == 1, msg.arg2 == 1);
                        break;
                    default:
                        Log.e("Recorder", "handleMessage: " + msg.what);
                        break;
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed so the worker keeps processing, and returning
            // true marks every message as handled.
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The frame request goes through the worker so that onFrameRequested runs on the worker thread.
     * cancelFrameRequest can withdraw it while it is still queued.
     */
    public void requestFrame() {
        synchronized (this) {
            if (recording) {
                if (workerHandler != null) {
                    workerHandler.sendEmptyMessage(10);
                }
            }
        }
    }

    public void cancelFrameRequest() {
        // Removes only a request still queued; one already running in handleMessage completes.
        workerHandler.removeMessages(10);
    }

    public void onGetNotifyStatus(int status) {
        LogUtil.i("Recorder", "onGetNotifyStatus: " + status);
    }

    public int getColorSpace() {
        return colorSpace;
    }

    /**
     * 设置码率
     */
    public void setBitrate(int bitrate) {
        // Code 5 forwards the bitrate unchanged.
        initialize(5, new int[]{bitrate});
    }

    @SuppressLint("DefaultLocale")
    public void startRecord() throws RecordException {
        synchronized (this) {
            // isRecording takes the same monitor again, which Java allows because the lock is
            // reentrant.
            if (isRecording()) {
                throw new RecordException(-4, "录制进行中...");
            }
            synchronized (this) {
                LogUtil.i("Recorder", "startRecord: " + recordType);
                if (recordType == 2) {
                    if (preparing) {
                        throw new RecordException(-4, "本地录制正在准备...");
                    }
                    // With recordId 3 and outputPath "/x.mp4" this gives "3|null|/x.mp4|0"; the
                    // null is formatted as the text "null". The live branch ends in 1000 instead
                    // of 0.
                    String data = String.format("%d|%s|%s|0", recordId, null, outputPath);
                    preparing = true;
                    // Replaces any queued start, so only one start message is pending.
                    workerHandler.removeMessages(5);
                    workerHandler.obtainMessage(5, data).sendToTarget();
                } else if (recordType == 1) {
                    if (preparing) {
                        throw new RecordException(-4, "直播正在准备...");
                    }
                    String data = String.format("%d|%s|%s|%s", recordId, null, outputPath, 1000);
                    preparing = true;
                    workerHandler.removeMessages(5);
                    workerHandler.obtainMessage(5, data).sendToTarget();
                } else {
                    throw new RecordException(-1, "Start record  failed,wrong recording type!");
                }
            }
        }
    }

    public void setRecording(boolean recording) {
        synchronized (this) {
            this.recording = recording;
        }
    }

    private void handleEncodeResult(int encodeResult) {
        // Only zero or negative results are errors; positive values return with no effect.
        if (encodeResult <= 0) {
            Log.e("Recorder", "handleVideoEncodeOrNotify--nEcodeResultOrNotifyStaus :" + encodeResult);
            String errorMsg = "";
            int status = encodeResult;
            NativeErrorInfo info = findErrorInfo(encodeResult);
            if (info != null) {
                errorMsg = info.errorInfo;
                status = info.appResult;
                Log.e("Recorder", "handleVideoEncodeOrNotify->" + info);
            } else {
                // With no table entry, live falls back to -10 and local to -1, and other types
                // keep the raw code.
                if (recordType == 1) {
                    status = -10;
                    errorMsg = "推送直播数据失败！";
                } else if (recordType == 2) {
                    status = -1;
                    errorMsg = "本地录制失败！";
                }
                Log.e("Recorder", "handleVideoEncodeOrNotify-live " + status + "---kei" + errorMsg);
            }
            // A status of 0 would read as success to listeners, so it is forced to -1.
            if (status == 0) {
                Log.e("Recorder", "recorder.handleVideoEncodeOrNotify->" + status + "--" + errorMsg);
                status = -1;
            }
            Log.e("Recorder", "handleVideoEncodeOrNotify: " + status + " >" + errorMsg);
            // The stream is closed before the failure is reported, so listeners see a stopped
            // recorder.
            stopRecordInternal(false, false);
            notifyResult(status);
            if (listener != null) {
                listener.onRecordFinished(false, status, errorMsg);
            }
        }
    }

    /**
     * Codes without an error number (any at or above -65535) give null, so callers use their own
     * fallback. Coded errors that are not in the table come back as a new entry with an empty
     * message.
     */
    private NativeErrorInfo findErrorInfo(int nativeRealErrorStatus) {
        int errorLine = 0;
        int errorStatus = 0;
        if (nativeRealErrorStatus < -65535) {
            // 高 16 位为出错行号，低 16 位为错误号
            nativeRealErrorStatus = -nativeRealErrorStatus;
            errorLine = nativeRealErrorStatus >> 16;
            errorStatus = nativeRealErrorStatus & 0xFFFF;
        }
        Log.e("Recorder", "getNativeErrorInfo: " + errorLine + " " + nativeRealErrorStatus + "--" + errorStatus);
        for (int i = 0; i < ERROR_TABLE.length; i++) {
            if (ERROR_TABLE[i].nativeErrorNo == errorStatus) {
                Log.e("Recorder", String.format("errorLine:%d,errorNo:%d,appResult:%d", errorLine, ERROR_TABLE[i].nativeErrorNo, ERROR_TABLE[i].appResult));
                return ERROR_TABLE[i];
            }
        }
        return errorStatus == 0 ? null : new NativeErrorInfo(-errorStatus, -errorStatus, "", errorLine);
    }

    public boolean isRecording() {
        synchronized (this) {
            return recording;
        }
    }

    public List<String> getSplitPaths() {
        return splitPaths;
    }

    private void notifyResult(int status) {
        if (listenerHandler != null) {
            // Message 1 carries recordType in arg1 and the status in arg2.
            listenerHandler.obtainMessage(1, recordType, status).sendToTarget();
        }
    }

    private native int initialize(int code, int[] values);

    /**
     * 配置视频参数。
     */
    public void setVideoConfig(VideoConfig videoConfig) {
        if (videoConfig != null) {
            // Code 3 carries the video parameters; a nonzero reply is only logged.
            int ret = initialize(3, videoConfig.toNativeParams());
            if (ret != 0) {
                LogUtil.e("Recorder", "配置了无效视频参数！");
            }
        }
    }

    private native int getRecordFps();

    public native int getRecordUploadedTime();

    /**
     * 裁剪位置
     */
    public void setClipRect(RectF clipRect) {
        // clipRect must be non-null; its four edges go to the native side as separate floats.
        setClipRectF(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom);
    }

    private native void setClipRectF(float left, float top, float right, float bottom);

    private native int setCountdownTime(long nCountdown);

    private void stopRecordInternal(boolean stop, boolean isTaskEnd) {
        Log.i("Recorder", "onStopRecord: " + stop + " >" + isTaskEnd + " >" + recording);
        synchronized (this) {
            // A stop while not recording only clears stopping, so a later stopRecord can queue
            // again.
            if (recording == false) {
                stopping = false;
                return;
            }
        }
        String errorInfo = "";
        // Pending frame messages are removed so that no frame is encoded against the stream being
        // closed.
        workerHandler.removeMessages(7);
        workerHandler.removeMessages(4);
        int result = stopStreamTransmission(null, isTaskEnd);
        setRecording(false);
        // A recording started after this one is not paused.
        paused = false;
        int appResult = 0;
        // For a stop that was not requested, a native 0 becomes 1 and a nonzero code is mapped
        // through the table or set to -1; for a requested stop the raw native result is kept.
        if (!stop) {
            if (result != 0) {
                NativeErrorInfo info = findErrorInfo(result);
                Log.e("Recorder", "onStopRecord: " + result + " >" + info);
                if (info != null) {
                    errorInfo = info.errorInfo;
                    appResult = info.appResult;
                } else {
                    appResult = -1;
                }
            } else {
                appResult = 1;
            }
        } else {
            appResult = result;
        }
        LogUtil.i("Recorder", "onStopRecord: > " + stop + " >" + appResult + " >" + errorInfo);
        synchronized (this) {
            stopping = false;
        }
        // onRecordStopped fires only for requested stops; error paths report through
        // onRecordFinished.
        if (stop && listener != null) {
            listener.onRecordStopped();
        }

        // The OSD image is recycled at each stop, so a new recording needs setOsdImage again.
        if (osdBitmap != null) {
            if (!osdBitmap.isRecycled()) {
                osdBitmap.recycle();
            }
            osdBitmap = null;
            osdRect = null;
        }
    }

    private native int startStreamTransmission(String sURL, int format, long nWidth, long nHeight, int nBitRate, Object nFps, long splitFileSize, int sourceMode);

    public native int pauseStreamTransmission(Object isLossless);

    public native int continueStreamTransmission(Object compress);

    private native int stopStreamTransmission(Object compress, boolean isTaskEnd);

    /**
     * 配置音频参数。
     */
    public void setAudioConfig(AudioConfig audioConfig) {
        if (audioConfig != null) {
            // Code 2 carries the audio parameters; a nonzero reply is only logged.
            int ret = initialize(2, audioConfig.toNativeParams());
            if (ret != 0) {
                LogUtil.e("Recorder", "配置了无效音频参数！");
            }
        }
    }

    public native int audioEncodeAndTransmit(short[] data, int nDatalen);

    public native int audioMixEncodeAndTransmit(short[] data, int nLen, int volume_op, float volume, int sample_rate, int channels);

    public native int setAudioMute(boolean isMute);

    /**
     * 音特效滤镜
     */
    public void setMusicFilter(MusicFilterType musicFilterType) {
        if (musicFilterType == null) {
            // A null filter means normal; the enum ordinal is what reaches the native side, so the
            // enum's order matters.
            musicFilterType = MusicFilterType.MUSIC_FILTER_NORMAL;
        }
        setMusicFilterType(musicFilterType.ordinal());
    }

    private native void setMusicFilterType(int musicFilterType);

    /**
     * 混音播放开关
     */
    public native void enableMixAudio(boolean isEnable);

    /**
     * 混音音量调节
     */
    private native void setMixAudioFactor(double fMixAudioFactor);

    /**
     * 设置图像显示区域
     */
    public void setShowRect(RectF rect) {
        setShowRectF(rect.left, rect.top, rect.right, rect.bottom);
    }

    private native void setShowRectF(float left, float top, float right, float bottom);

    /**
     * 编码并传输一帧纹理
     */
    private native int videoTextureEncodeAndTransmit(int nTextureId, long nTimeMs, float[] fMatrix);

    /**
     * 设置更新osd
     */
    public native int updateOSD(Bitmap bmp, float left, float top, float right, float bottom);


    /**
     * 设置导出路径
     */
    public void setOutputPath(String outputPath, int splitFileSize) {
        // Resets the split list to just the new path.
        this.splitFileSize = splitFileSize;
        this.outputPath = outputPath;
        splitPaths.clear();
        splitPaths.add(this.outputPath);
    }

    public void setRecordListener(Callback listener) {
        this.listener = listener;
    }

    private void startRecordInternal(String param) {
        String errorMsg = "";
        int status = 0;
        try {
            // The fps-based bitrate is applied before the stream opens.
            applyEncodeBitrate();
            // Passes the formatted start string, colorSpace as the format, a 0 by 0 size, bitrate
            // 4, no fps object, the split size and the source mode.
            status = startStreamTransmission(param, getColorSpace(), 0, 0, 4, null, splitFileSize, sourceMode);
        } catch (Exception e) {
            e.printStackTrace();
            errorMsg = e.getMessage();
            // A start that throws has failed.
            status = -1;
        }
        if (status != 0) {
            NativeErrorInfo info = findErrorInfo(status);
            if (info != null) {
                Log.e("Recorder", "onStartRecord: " + status + " >" + info);
                errorMsg = info.errorInfo;
                status = info.appResult;
            } else if (recordType == 1) {
                status = -8;
                Log.e("Recorder", "onStartRecord failed-8 >>" + errorMsg);
            } else {
                Log.e("Recorder", "onStartRecord failed" + status + ">" + errorMsg);
            }
        } else {
            setRecording(true);
            status = 1;
        }
        // Only status 1 counts as started; every other value reaches the listener as a failure.
        if (status == 1) {
            if (listener != null) {
                listener.onRecordStarted();
            }
        } else {
            if (listener != null) {
                listener.onRecordFinished(false, status, "录制失败！");
            }
        }
        // preparing is cleared last, so a new startRecord is refused until the listener callbacks
        // have run.
        synchronized (this) {
            preparing = false;
        }
    }

    /**
     * Returns false when a stop is already in progress; otherwise it cancels the repeating 9,
     * replaces any queued stop, and posts 6 with stop and isTaskEnd as arg1 and arg2.
     */
    public boolean stopRecord(boolean stop, boolean isTaskEnd) {
        synchronized (this) {
            if (stopping) {
                return false;
            }
            stopping = true;
            if (workerHandler == null) {
                if (listener != null) {
                    listener.onRecordStopped();
                }
            } else {
                workerHandler.removeMessages(9);
                workerHandler.removeMessages(6);
                workerHandler.obtainMessage(6, stop ? 1 : 0, isTaskEnd ? 1 : 0).sendToTarget();
            }
            return true;
        }
    }

    /**
     * Ends the worker thread once the messages already due, such as a stop, have run. What
     * is sent to the worker after it is dropped.
     */
    public void release() {
        workerThread.quitSafely();
    }

    public interface Callback {
        void onTextureReady(int textureId);

        void onRecordStarted();

        void onRecordFinished(boolean isSuccess, int resultStatus, String errorMsg);

        void onRecordStopped();

        void onFrameRequested();
    }

    private void encodeFrame(Message msg) {
        if (isRecording() && !isPaused()) {
            int ret = 0;
            if (msg.what == 7) {
                // Rebuilds the timestamp from two ints. arg2 is masked to stop sign extension, so
                // arg1 1 and arg2 0x80000000 give 0x180000000.
                long st = (long) msg.arg1 << 32 | ((long) msg.arg2 & 0xFFFFFFFFL);
                TransformData data = (TransformData) msg.obj;
                ret = videoTextureEncodeAndTransmit(textureId, st, data.matrix);
                // The OSD is redrawn after each encoded frame while the bitmap is live and the
                // rect is not empty.
                if (osdBitmap != null && !osdBitmap.isRecycled()) {
                    if (osdRect != null && osdRect.isEmpty() == false) {
                        updateOSD(osdBitmap, osdRect.left, osdRect.top, osdRect.right, osdRect.bottom);
                    }
                }
            }
            // A native result of zero or below stops the recording and is reported as an error.
            handleEncodeResult(ret);
        }
    }

    public void setOsdImage(String osdPath, RectF osdRect) {
        // A missing file or a decode exception clears both the bitmap and the rect.
        if (FileUtils.isExist(osdPath)) {
            try {
                this.osdBitmap = BitmapFactory.decodeFile(osdPath);
                this.osdRect = osdRect;
            } catch (Exception e) {
                e.printStackTrace();
                this.osdRect = null;
                this.osdBitmap = null;
            }
        } else {
            this.osdRect = null;
            this.osdBitmap = null;
        }
    }

    public void submitTransform(long st, float[] matrix) {
        synchronized (this) {
            if (recording) {
                if (workerHandler != null) {
                    // Only the latest transform is kept; a still-queued older frame is dropped.
                    workerHandler.removeMessages(7);
                    TransformData data = new TransformData(matrix);
                    // The 64-bit timestamp is split, the high half into arg1 and the low half into
                    // arg2, for encodeFrame to rebuild.
                    Message msg = workerHandler.obtainMessage(7, (int) (st >> 32), (int) st, data);
                    msg.sendToTarget();
                }
            }
        }
    }

    /**
     * Carries a frame's matrix in message 7's obj to the worker.
     */
    public static class TransformData {
        public float[] matrix;

        public TransformData(float[] matrix) {
            this.matrix = matrix;
        }
    }
}
