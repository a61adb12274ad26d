/*
 * Turns the saved settings into a recorder configuration and drives one recording through
 * CaptureBridge. createConfig loads RecordConfig and picks size, frame rate and bit rate from
 * quality, orientation and an optional capture region. It adds watermark, audio, effect and noise
 * settings, and startRecord then uses the returned config. startRecord checks free space, starts
 * capture, and turns each listener callback into a local broadcast and a floating-window update.
 */
package app.recorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.recorder.sdk.CaptureBridge;
import app.recorder.ui.model.EffectItem;
import app.recorder.ui.model.NsLevelItem;

import com.sr.core.RecSdkConfig;
import com.sr.uisdk.R;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;
import com.vecore.base.lib.utils.LogUtil;

import engine.lib.core.control.RecordController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordHelper {
    private static final String TAG = "RecordHelper";
    public static RecordHelper instance;
    public int progress;
    /**
     * True only while a start is pending. startRecord sets it, and the first callback,
     * sendFailedBroadcast or the timeout message clears it.
     */
    public boolean recording = false;
    public static RecordHelper getInstance() {
        if (instance == null) {
            instance = new RecordHelper();
        }
        return instance;
    }

    /**
     * Adds a watermark only when the osd setting is 0. The asset is copied into the cache once and
     * reused, and the decoded bitmap serves only to size the rectangle before it is recycled.
     */
    public final void applyWatermark(Context context, int maxEdge, float requestRatio, RecSdkConfig config) {
        int osd = RecordConfig.getOsd();
        if (osd == 0) {
            File wmFile = new File(context.getCacheDir(), "watermark.png");
            String pathName = wmFile.getAbsolutePath();
            if (!wmFile.exists()) {
                CoreUtils.assetRes2File(context.getAssets(), "watermark.png", pathName);
            }
            if (FileUtils.isExist(pathName)) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(pathName);
                    RectF rectf = computeWatermarkRect(bitmap, maxEdge, requestRatio);
                    config.setWatermark(pathName, rectf);
                    bitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Gives the watermark's place as fractions of the frame, pinned to the bottom-right corner,
     * with its width scaled against a 720-pixel reference width. Example: maxEdge 1280 and ratio
     * 16/9 give a 1280x720 frame, and a 144x48 image becomes 256x85, so the rect is (0.8, 0.882,
     * 1, 1). A null bitmap throws inside the try, and null is returned.
     */
    public final RectF computeWatermarkRect(Bitmap bitmap, int maxEdge, float ratio) {
        RectF resRectF = null;
        float width;
        float height;
        if (ratio >= 1) {
            width = maxEdge;
            height = maxEdge / ratio;
        } else {
            height = maxEdge;
            width = height * ratio;
        }
        try {
            int resWidth = (int) (bitmap.getWidth() * width / 720.0f);
            int resHeight = (int) (resWidth / (bitmap.getWidth() / (bitmap.getHeight() + 0.0f)));
            int left = (int) (width - resWidth);
            int top = (int) (height - resHeight);
            resRectF = new RectF(left / width, top / height, 1, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resRectF;
    }

    public final long getAvailableMb(String dataDir) {
        return FileUtils.getAvailableMB(dataDir);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * region is a rectangle in fractions of the real screen size; null or empty records the whole
     * screen.
     */
    public RecSdkConfig createConfig(Context context, RectF region) {
        RecordConfig.load(context);
        final RecSdkConfig config = new RecSdkConfig();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);

        float realWidth;
        float realHeight;
        float realRatio;
        float checkRatio;
        int maxEdge;
        int value = RecordConfig.getQuality();
        // Quality 2 uses the screen's long side; 1 and 0 use fixed long sides of 1280 and 800,
        // with matching frame and bit rates.
        if (value == 2) {
            maxEdge = Math.max(dm.widthPixels, dm.heightPixels);
            config.setFrameRate(30);
            config.setBitRate(8 * 1024 * 1000);
        } else if (value == 1) {
            maxEdge = 1280;
            config.setFrameRate(30);
            config.setBitRate(6 * 1024 * 1000);
        } else {
            maxEdge = 800;
            config.setFrameRate(24);
            config.setBitRate(4 * 1024 * 1000);
        }

        value = RecordConfig.getOrientation();
        boolean hasRegion = region != null && !region.isEmpty();
        if (hasRegion) {
            config.setRecordRegion(region);
            realWidth = region.width() * dm.widthPixels;
            realHeight = region.height() * dm.heightPixels;
            realRatio = dm.widthPixels / (dm.heightPixels + 0.0f);
            Log.e(TAG, "initConfig: " + (realWidth) + "*" + (realHeight) + " >" + realRatio);
            // In auto orientation the region's own shape sets the ratio. A fixed orientation keeps
            // the screen's ratio, and setOrientedSize later swaps sides.
            if (value == 0) {
                checkRatio = (realWidth + 0.0f) / (realHeight + 0.0f);
            }else {
                checkRatio = dm.widthPixels / (dm.heightPixels + 0.0f);
            }
        } else {
            config.setRecordRegion(null);
            checkRatio = dm.widthPixels / (dm.heightPixels + 0.0f);
        }
        LogUtil.e(TAG, "initConfig: " + dm + " >" + checkRatio);

        // The long side becomes maxEdge and the short side follows the ratio. Example: a 1080x2340
        // screen at quality 1 gives ratio 0.4615, so 590x1280, which fixOutputSize keeps when the
        // encoder allows 1280.
        int width = maxEdge;
        int height = maxEdge;
        if (checkRatio < 1) {
            width = (int) (maxEdge * checkRatio);
        } else {
            height = (int) (maxEdge / checkRatio);
        }
        VideoSize outputSize = new VideoSize(width, height);
        MediaUtils.fixOutputSize(outputSize, false);
        width = outputSize.getWidth();
        height = outputSize.getHeight();
        LogUtil.e(TAG, "initConfig: 修正后的输出size：" + outputSize);
        if (hasRegion) {
            if (value == 0) {
                config.setVideoSize(width, height);
            } else {
                setOrientedSize(value, width, height, config);
            }
        } else {
            if (value == 0) {
                // 1 = landscape, 2 = portrait
                int rotation = display.getRotation();
                if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                    value = 1;
                } else {
                    value = 2;
                }
            }
            setOrientedSize(value, width, height, config);
        }

        //水印
        applyWatermark(context, Math.max(config.getVideoWidth(), config.getVideoHeight()), (float) config.getVideoWidth() / config.getVideoHeight(), config);

        //录制声音
        int audioSource = RecordConfig.getAudioSource();
        // Stored source -1 maps to 0 and 0 maps to 1. From Android Q on, 1 and 2 map to 2 and 3;
        // on older versions both fall back to 1.
        if (audioSource == 1 || audioSource == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (audioSource == 1) {
                    config.setAudioSource(2);
                } else if (audioSource == 2) {
                    config.setAudioSource(3);
                }
            } else {
                config.setAudioSource(1);
            }
        } else if (audioSource == 0) {
            config.setAudioSource(1);
        } else {
            config.setAudioSource(0);
        }

        //内录静音
        config.setMuted(RecordConfig.isMuted());

        //音乐特效
        List<EffectItem> effects = PresetLists.getEffectList(context);
        // Stored effect and noise values are list positions that pick PresetLists items by index,
        // and a value beyond the list throws IndexOutOfBoundsException.
        EffectItem item = effects.get(RecordConfig.getEffect());
        config.setMusicFilter(item.getValue());

        //降噪
        List<NsLevelItem> nsLevels = PresetLists.getNsLevelList(context);
        NsLevelItem nsLevelItem = nsLevels.get(RecordConfig.getNs());
        config.setNsLevel(nsLevelItem.getValue());

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            config.setReservedSpace(100 * 1000);
        } else {
            config.setReservedSpace(3500);
        }

        LogUtil.i(TAG, "initConfig: " + config);
        return config;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Message 20 is the start timeout: if no callback arrives within 10 seconds of startRecord, it
     * clears recording. The no-argument Handler binds to the looper of the thread that creates
     * this instance.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 20) {
                recording = false;
            }
        }
    };

    /**
     * Threshold in megabytes, checked before starting and again during recording.
     */
    public int minFreeMb = 200;//默认预留200M

    /**
     * Orientation 1 puts the longer side in width, and any other value puts it in height; e.g.
     * 590x1280 with orientation 1 is set as 1280x590.
     */
    public final void setOrientedSize(int orientation, int width, int height, RecSdkConfig config) {
        if (orientation == 1) {
            if (width > height) {
                config.setVideoSize(width, height);
            } else {
                config.setVideoSize(height, width);
            }
        } else {
            if (width > height) {
                config.setVideoSize(height, width);
            } else {
                config.setVideoSize(width, height);
            }
        }
    }

    /**
     * recording is set and the timeout armed before the space check. A low-space refusal therefore
     * still clears recording, through sendFailedBroadcast with code -13.
     */
    public void startRecord(final Context context, RecSdkConfig paramsSdk) {
        progress = 0;
        recording = true;
        handler.removeMessages(20);
        handler.sendEmptyMessageDelayed(20, 10 * 1000);
        String dataDir = paramsSdk.getOutputDir();
        long availableMb = getAvailableMb(dataDir);

        if (availableMb < minFreeMb) {
            sendFailedBroadcast(context, -13,
                    "The remaining disk capacity " + availableMb + "M,less than " + minFreeMb + "M");
            return;
        }

        // Each callback cancels the timeout. Begin, progress and success also clear recording,
        // while failure clears it through sendFailedBroadcast.
        CaptureBridge.startRecord(context, paramsSdk, new CaptureBridge.RecordListener() {

            @Override
            public void onRecordSuccess(ArrayList<String> path) {
                Log.i(TAG, "onRecordSuccess: " + path);
                handler.removeMessages(20);
                recording = false;
                Intent intent = new Intent("action_record_end");
                intent.putStringArrayListExtra("intent_extra_end", path);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                // The floating window's progress and recording state are reset, and
                // restoreLayoutIfNeeded runs only while the window is attached.
                FloatWindowManager.getInstance().setProgress(0);
                FloatWindowManager.getInstance().setRecording(false);

                if (FloatWindowManager.getInstance().isAttached()) {
                    FloatWindowManager.getInstance().restoreLayoutIfNeeded();
                }
                //录屏结束
                Intent liveIntent = new Intent("action_sr_record_success");
                liveIntent.putStringArrayListExtra("param_sr_path", path);
                LocalBroadcastManager.getInstance(context).sendBroadcast(liveIntent);
            }

            @Override
            public void onGetRecordStatus(int progress) {
                handler.removeMessages(20);
                recording = false;
                RecordHelper.this.progress = progress;
                FloatWindowManager.getInstance().setProgress(progress);
                Intent intent = new Intent("action_record_status");
                intent.putExtra("intent_extra_progress", progress);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                // Runs on every progress update. The first disk check happens once progress passes
                // 5000, since lastCheckProgress starts at 0.
                checkFreeSpace(progress);
            }

            @Override
            public void onRecordBegin() {
                handler.removeMessages(20);
                recording = false;
                FloatWindowManager.getInstance().setRecording(true);
                Intent intent = new Intent("action_record_begin");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void onRecordFailed(int errorCode, String msg) {
                handler.removeMessages(20);
                Log.e(TAG, "onRecordFailed: " + errorCode + " >" + msg);
                //status 录像失败
                sendFailedBroadcast(context, errorCode, msg);
            }

            // Per-recording state, since each startRecord builds a new listener.
            private long lastCheckProgress = 0;

            // Checks the free space at most once per 5000 progress units and stops the recording when it is too low.
            private void checkFreeSpace(long curProgress) {
                if (curProgress - lastCheckProgress > 5 * 1000) {
                    lastCheckProgress = curProgress;
                    long freeMb = getAvailableMb(dataDir);
                    if (freeMb < minFreeMb) {
                        Log.e(TAG, "checkSDFree: The remaining disk capacity " + freeMb + "M,less than " + minFreeMb + "M, the recording will be stopped forcibly"); //free sd space not enough,stop record
                        RecordController.stopRecording(context);
                    }
                }
            }
        });
    }

    public final void sendFailedBroadcast(final Context context, int error, String msg) {
        recording = false;
        FloatWindowManager.getInstance().setProgress(0);
        FloatWindowManager.getInstance().setRecording(false);
        // Error -5 also shows a toast with the sr_auth_activity string. Every code is broadcast
        // with its message, including -13 from the low-space check.
        if (error == -5) {
            Toast.makeText(context, context.getString(R.string.sr_auth_activity), Toast.LENGTH_SHORT).show();
        }

        Intent intent = new Intent("action_record_failed");
        intent.putExtra("intent_extra_failed_code", error);
        intent.putExtra("intent_extra_failed_msg", msg);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
