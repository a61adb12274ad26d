/*
 * Runs a tool screen whose three menu lists open media pickers and SDK editing, trimming, effect
 * and export screens. Each screen's result comes back through onActivityResult to a handler picked
 * by request code, which either opens the next screen or saves the output to the gallery.
 * onViewCreated sets the demo and watermark paths, then runs setUp: restore ConfigData from
 * preferences, copy demo media when allowed, push UI and export configuration to the SDK service,
 * and register handlers. It then loads the license bytes and builds the menus. Many menu actions
 * push a narrower UIConfiguration first, so the configuration in force depends on the last action
 * run.
 */
package com.elvelio.jj.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.vecore.VirtualVideo;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.listener.ExportListener;
import com.vecore.models.Trailer;
import com.vecore.models.VideoConfig;
import com.vecore.models.Watermark;
import com.dalrivio.api.BaseSdkEntry;
import com.dalrivio.api.SdkService;
import com.dalrivio.api.manager.CameraConfiguration;
import com.dalrivio.api.manager.EditObject;
import com.dalrivio.api.manager.ExportConfiguration;
import com.dalrivio.api.manager.FaceuInfo;
import com.dalrivio.api.manager.TrimConfiguration;
import com.dalrivio.api.manager.UIConfiguration;
import com.dalrivio.api.manager.VideoMetadataRetriever;
import com.dalrivio.lite.api.SdkEntry;
import com.dalrivio.pro.R;
import com.dalrivio.publik.SelectMediaActivity;
import com.dalrivio.publik.fragment.BaseFragment;
import com.elvelio.jj.AppImpl;
import com.elvelio.jj.adapter.VideoBianjiAdapter;
import com.elvelio.jj.dialog.ConfigData;
import com.elvelio.jj.vip.VipActivity;

import app.core.base.PackLoader;
import app.core.base.ResultDispatcher;
import app.core.common.callback.SaveCallback;
import lib.shared.core.config.AudioSettings;
import lib.shared.core.model.ToolItem;
import app.core.base.util.FileUtils;
import app.session.UserSession;
import app.session.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ToolFragment extends BaseFragment {

    /**
     * Destination paths for the bundled demo files, built from the application's video directory
     * in onViewCreated; they stay null until then, and prepareDemoMedia both checks and copies
     * into them, so it must run after they are set.
     */
    public String androidImagePath = null;
    public String demoVideo1Path = null;
    public String demoVideo2Path = null;
    public String demoVideo3Path = null;
    /**
     * Asset URI of the watermark image, used by the export handler's Watermark and by
     * buildExportConfig when enableWatermark is on.
     */
    public String watermarkPath = null;

    /**
     * Set by PackLoader.load in onViewCreated and read only by configureCamera.
     */
    public byte[] sdkLicense = null;
    /**
     * Obtained from ButterKnife.bind in onCreateView and released in onDestroyView; the bound
     * views below are only valid between those two calls.
     */
    public Unbinder unbinder;
    /**
     * Upgrade badge shown or hidden in onResume according to the user's VIP state, and opening the
     * VIP screen when tapped.
     */
    @BindView(R.id.tv_up_vip)
    public ImageView tvUpVip;
    @BindView(R.id.bian_ji_ry)
    public RecyclerView bianJiRy;
    @BindView(R.id.effects_edit_ry)
    public RecyclerView effectsEditRy;
    @BindView(R.id.after_treatment_ry)
    public RecyclerView afterTreatmentRy;
    /**
     * Configuration shared by applyConfigData, configureCamera, applyTrimConfig and the faceu
     * handler; restored from preferences in setUp, and created empty by ensureConfig if nothing
     * was stored.
     */
    public ConfigData configData;
    /**
     * Rebuilt on every registerAllHandlers call and given the same SparseArray that
     * onActivityResult reads, so both see the same request-code mapping.
     */
    public ResultDispatcher requestDispatcher;


    /**
     * Callback run for one request code when a launched screen returns; each implementation checks
     * resultCode itself and reads only the extras its screen sets.
     */
    public interface ActivityResultHandler {
        /**
         * 结果
         *
         * @param context    上下文
         * @param resultCode 结果码
         * @param data       数据
         */
        void onResult(final Context context, int resultCode, Intent data);
    }

    /**
     * Creates the fragment with no arguments; all setup happens later in onViewCreated.
     */
    public static ToolFragment newInstance() {
        return new ToolFragment();
    }

    /**
     * Request code to handler map, created lazily by registerResultHandler; while it is null,
     * onActivityResult ignores all results and onViewCreated treats the fragment as not yet set
     * up.
     */
    public SparseArray<ActivityResultHandler> activityResultHandlers;

    /**
     * Request 1016: takes the picked media list and, if its first entry is non-empty, opens the
     * music filter screen, whose result returns under 102 to editResultHandler.
     */
    public ActivityResultHandler musicFilterHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                // Throws if the result carries no "album_result" list, since size() is called
                // without a null check.
                final ArrayList<String> paths = data.getStringArrayListExtra("album_result");
                if (paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
                    try {
                        SdkEntry.musicFilter(context, paths, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * Request 1021: same pattern as the music filter handler but opens the virtual audio filter
     * with the whole list.
     */
    public ActivityResultHandler virtualAudioHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> paths = data.getStringArrayListExtra("album_result");
                if (paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
                    try {
                        SdkEntry.virtualAudioFilter(context, paths, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * Request 1017: only the first picked path is passed to the silhouette screen; any further
     * selections are dropped.
     */
    public ActivityResultHandler silhouetteHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> paths = data.getStringArrayListExtra("album_result");
                if (paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
                    try {
                        SdkEntry.silhouette(context, paths.get(0), 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * Request 1020: forwards the whole picked list to the alien effect screen, returning under
     * 102.
     */
    public ActivityResultHandler alienHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                //选择视频回调
                final ArrayList<String> paths = data.getStringArrayListExtra("album_result");
                if (paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
                    try {
                        SdkEntry.alien(context, paths, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * Request 1022: forwards the picked list to splicing; the menu opens this picker with a
     * minimum of 2 items.
     */
    public ActivityResultHandler spliceHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                //选择视频回调
                final ArrayList<String> paths = data.getStringArrayListExtra("album_result");
                if (paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
                    try {
                        SdkEntry.splice(context, paths, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * Request 100: result of the recording screen, which reports either a switch to the album or a
     * finished capture.
     */
    public ActivityResultHandler faceuEditHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            // Result code 10 means the user chose the album from the camera; the album opens with
            // type 0 under 116 so albumEditHandler takes the picked media.
            if (resultCode == 10) {
                SdkEntry.openAlbum(context, 0, 116);
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    FaceuInfo faceuInfo = data.getParcelableExtra("intent_key_faceu");
                    if (faceuInfo != null) {
                        Log.e("faceu美颜参数", faceuInfo.toString());
                    }
                    // The list always holds two entries, video then picture, either of which may
                    // be null, and is passed to the editor as is.
                    final ArrayList<String> paths = new ArrayList<>();
                    String videoPath = data.getStringExtra("intent_key_video_path");//视频路径
                    String picPath = data.getStringExtra("intent_key_picture_path");//照片路径
                    paths.add(videoPath);
                    paths.add(picPath);
                    Log.e(TAG, String.format("Video path：%s,Picture path：%s", videoPath, picPath));
                    // When the configured album format matches the kind of media just captured (2
                    // with a video, 1 with a picture), the SDK media picker opens instead of the
                    // editor.
                    if (configData.albumSupportFormat == 2 && videoPath != null) {
                        SdkEntry.selectMedia(context);
                    } else if (configData.albumSupportFormat == 1 && picPath != null) {
                        SdkEntry.selectMedia(context);
                    } else {
                        // Before editing, the SDK configuration is replaced: MV mode installs the
                        // camera, album and trim setup from configureCamera, otherwise the full
                        // ConfigData-based setup is reapplied.
                        boolean isMv = data.getBooleanExtra("intent_key_use_mv_edit", false);
                        if (isMv) {//mv模式
                            Log.e(TAG, "onActivityResult: mv");
                            configureCamera();
                        } else {//录制模式
                            Log.e(TAG, "onActivityResult: false");
                            applyConfiguration();
                        }
                        // Editor result comes back under 102 to editResultHandler, which saves the
                        // edited file.
                        try {
                            com.dalrivio.pro.api.SdkEntry.editMedia(context, paths, 102);
                        } catch (InvalidArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    };
    /**
     * Request 1013: logs both returned paths but saves only the video path to the gallery.
     */
    public ActivityResultHandler videoPathHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                String videoPath = data.getStringExtra("intent_key_video_path");//视频路径
                String picPath = data.getStringExtra("intent_key_picture_path");//照片路径
                Log.d(TAG, String.format("Video path：%s,Picture path：%s", videoPath, picPath));

                saveToGallery(data.getStringExtra("intent_key_video_path"));
            }
        }
    };
    /**
     * Request 101: result of a media picker that can also hand off to recording.
     */
    public ActivityResultHandler recordEditHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            // Result code 11 means the picker asked for the camera; recording opens under 100, so
            // faceuEditHandler receives its result.
            if (resultCode == 11) {
                SdkEntry.record(context, 100);
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    final ArrayList<String> paths = data.getStringArrayListExtra("album_result");
                    // Reapplies the ConfigData-based UI configuration, overriding any narrower one
                    // pushed by the menu action that opened the picker, before the editor starts.
                    applyConfiguration();
                    try {
                        com.dalrivio.pro.api.SdkEntry.editMedia(context, paths, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * Request 116: edits whatever the album returned after restoring the full UI configuration;
     * reached from the menus and from the camera's switch-to-album path.
     */
    public ActivityResultHandler albumEditHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> paths = data.getStringArrayListExtra("album_result");
                applyConfiguration();
                try {
                    com.dalrivio.pro.api.SdkEntry.editMedia(context, paths, 102);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 导出所选媒体
     */
    public ActivityResultHandler exportHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            // Request 114: exports the picked media directly to one file without opening the
            // editor.
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> paths = data.getStringArrayListExtra("album_result");
                VideoConfig videoConfig;
                // Reads media info for each path into a throwaway VideoConfig only to log its
                // duration; the result is not used further.
                for (String path : paths) {
                    videoConfig = new VideoConfig();
                    float duration = VirtualVideo.getMediaInfo(path, videoConfig, true);
                    Log.d(TAG, path + "," + duration + "," + videoConfig);
                }

                //该对象中包含所有导出时的配置
                VideoConfig config = new VideoConfig();
                // Video bit rate fixed at 4,000,000; audio settings come next from AudioSettings.
                config.setVideoEncodingBitRate(4000000);
                // Each AudioSettings value of 0 falls back to the VideoConfig default; for example
                // channels 0 and sampleRate 44100 give the default channel count and 44100.
                int val = AudioSettings.channels;
                int channels = val == 0 ? config.getAudioNumChannels() : val;
                val = AudioSettings.sampleRate;
                int sampleRate = val == 0 ? config.getAudioSampleRate() : val;
                val = AudioSettings.bitRate;
                int bitRate = val == 0 ? config.getAudioBitrate() : val;
                config.setAudioEncodingParameters(channels, sampleRate, bitRate);

                //设置水印参数
                Watermark watermark = new Watermark(watermarkPath);
                watermark.setShowRect(new RectF(0f, 1.0f, 1.0f, 1.0f));

                //设置片尾帧，需要提供一个片尾的bitmap和片尾的显示时间
                Trailer trailer = new Trailer(FileUtils.createTextBitmap(getActivity(),
                        "示例", 480, 50, 50), 2f, 0.5f);
                // Output is always the same file at the external storage root, so each export
                // replaces the previous one.
                String outputPath = Environment.getExternalStorageDirectory() + "/export.mp4";//导出文件路径

                // The listener keeps the output path so onExportEnd saves the file written here
                // rather than the path the SDK reports.
                ExportProgressListener listener = new ExportProgressListener(outputPath);//设置导出回调
                //开始导出
                try {
                    // Starts the export with the watermark, trailer and listener; the listener's
                    // callbacks drive the progress dialog.
                    SdkEntry.exportVideo(getContext(), config, paths, outputPath, watermark, trailer, listener);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Copies a finished video into the gallery and, on success, opens the saved copy through
     * showSavedMedia; nothing happens here on failure.
     */
    public final void saveToGallery(final String videoPath) {//导出视频存放相册
        FileUtils.saveMedia(getActivity(), videoPath, new SaveCallback() {
            @Override
            public void onSuccess(String savePath) {
                FileUtils.showSavedMedia(getContext(), savePath);
            }
        });
    }

    /**
     * Request 102: final step of most chains; saves the edited file when a path is returned,
     * ignoring the mime type.
     */
    public ActivityResultHandler editResultHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String path = data.getStringExtra("edit_result");
                String mimeType = data.getStringExtra("mime_type");
                if (path != null) {
                    Log.d(TAG, path);
                    saveToGallery(path);
                }
            }
        }
    };
    /**
     * Request 103: result of trimming started by trimAlbumHandler; only the trimmed media path is
     * used, times and crop rect are read but ignored.
     */
    public ActivityResultHandler trimResultHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                float startTime = data.getFloatExtra("trim_start_time", 0);//起点时间
                float endTime = data.getFloatExtra("trim_end_time", 0);//终点时间
                String mediaPath = data.getStringExtra("trim_media_path");//裁剪的媒体路径
                Rect rect = data.getParcelableExtra("trim_crop_rect");//裁剪区域
                if (mediaPath != null) saveToGallery(mediaPath);
            }
        }
    };
    /**
     * Request 104: single-item album pick that leads into trimming.
     */
    public ActivityResultHandler trimAlbumHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> paths = data.getStringArrayListExtra("album_result");
                // Guards a null list, but an empty list still throws on get(0).
                if (paths != null && paths.get(0) != null) {
                    //选择视频回调
                    final String path = paths.get(0);
                    // Trim settings are pushed from ConfigData just before the trim screen opens
                    // under 103.
                    applyTrimConfig();
                    try {
                        SdkEntry.trimVideo(context, path, 103);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * Request 110: recording screen result inside the record/album loop used by the edit menu.
     */
    public ActivityResultHandler recordTrimHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            // Result code 10 switches to the album with type 1 under 111, handled by
            // recordTrimMetaHandler.
            if (resultCode == 10) {
                SdkEntry.openAlbum(context, 1, 111);
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    FaceuInfo faceuInfo = data.getParcelableExtra("intent_key_faceu");
                    if (faceuInfo != null) {
                        Log.e("faceu美颜参数", faceuInfo.toString());
                    }
                    final ArrayList<String> paths = new ArrayList<>();
                    String videoPath = data.getStringExtra("intent_key_video_path");//视频路径
                    paths.add(videoPath);
                    try {
                        com.dalrivio.pro.api.SdkEntry.editMedia(context, paths, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * Request 111: album result inside the same loop; result code 11 switches to recording under
     * 110.
     */
    public ActivityResultHandler recordTrimMetaHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == 11) {
                SdkEntry.record(context, 110);
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    final ArrayList<String> paths = data.getStringArrayListExtra("album_result");
                    if (paths != null && paths.get(0) != null) {
                        //选择视频回调
                        final String path = paths.get(0);
                        //视频信息获取类
                        VideoMetadataRetriever retriever = new VideoMetadataRetriever();
                        //设置目标文件路径
                        retriever.setDataSource(path);
                        // Duration, width and height are parsed from metadata strings; a missing
                        // value makes the parse throw. Example: duration 10 at 720x720 goes
                        // straight to the editor, while 10 at 1280x720 or 20 at 720x720 goes to
                        // trimming under 112.
                        float duration = Float.valueOf(retriever.extractMetadata(VideoMetadataRetriever.KEY_DURATION));//时长
                        int videoWidth = Integer.valueOf(retriever.extractMetadata(VideoMetadataRetriever.KEY_WIDTH));
                        int videoHeight = Integer.valueOf(retriever.extractMetadata(VideoMetadataRetriever.KEY_HEIGHT));
                        //条件过滤，时长小于15且宽高相等的视频直接进入编辑
                        if (duration < 15 && videoWidth == videoHeight) {
                            try {
                                com.dalrivio.pro.api.SdkEntry.editMedia(getActivity(), paths, 102);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        } else {//其他情况需要裁剪
                            try {
                                SdkEntry.trimVideo(getContext(), paths.get(0), 112);
                            } catch (InvalidArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Request 112: turns the trim result into an EditObject carrying path, crop rect and start and
     * end times, then opens the editor under 102.
     */
    public ActivityResultHandler trimEditHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                EditObject editObject = new EditObject(data.getStringExtra("trim_media_path"));
                Rect rect = data.getParcelableExtra("trim_crop_rect");
                if (rect != null) {
                    // The returned integer Rect is converted to RectF because the crop setter
                    // takes floats; with no rect the object keeps no crop.
                    editObject.setCropRect(new RectF(rect));
                }
                editObject.setStartTime(data.getFloatExtra("trim_start_time", 0));
                editObject.setEndTime(data.getFloatExtra("trim_end_time", 0));
                try {
                    com.dalrivio.pro.api.SdkEntry.editMedia(context, editObject, 102);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Request 1012: shows the first picked image through showSavedMedia without editing it.
     */
    public ActivityResultHandler coverHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> paths = data.getStringArrayListExtra("album_result");
                if (paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
                    String imgPath = paths.get(0);
                    FileUtils.showSavedMedia(context, imgPath);
                }
            }
        }
    };
    /**
     * Request 1014: opens the animation screen with the flag true; animationNoCropHandler is the
     * same call with false.
     */
    public ActivityResultHandler animationHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                //选择视频回调
                final ArrayList<String> paths = data.getStringArrayListExtra("album_result");
                if (paths.size() > 0) {
                    SdkEntry.onAnimation(getContext(), paths, true, 102);
                }
            }
        }
    };
    /**
     * Request 1050: opens the quik screen on all picked media; reached from two positions of the
     * post-processing menu.
     */
    public ActivityResultHandler quikHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                //选择视频回调
                final ArrayList<String> paths = data.getStringArrayListExtra("album_result");
                if (paths.size() > 0) {
                    try {
                        SdkEntry.quik(getContext(), paths, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    /**
     * Request 1040: animation with the flag false, reached from the edit menu.
     */
    public ActivityResultHandler animationNoCropHandler = new ActivityResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> paths = data.getStringArrayListExtra("album_result");
                if (paths.size() > 0) {
                    SdkEntry.onAnimation(getActivity(), paths, false, 102);
                }
            }
        }
    };

    /**
     * Adds or replaces the handler for a request code; registering the same code twice keeps only
     * the later handler.
     */
    public final void registerResultHandler(int requestCode, ActivityResultHandler handler) {
        if (activityResultHandlers == null) {
            activityResultHandlers = new SparseArray<>();
        }
        activityResultHandlers.put(requestCode, handler);
    }

    /**
     * Maps every request code used by the launchers and chained handlers to its handler; a
     * launcher using a code missing here gets its result silently dropped.
     */
    public final void registerAllHandlers() {
        registerResultHandler(100, faceuEditHandler);
        registerResultHandler(1013, videoPathHandler);
        registerResultHandler(101, recordEditHandler);
        registerResultHandler(116, albumEditHandler);
        registerResultHandler(1014, animationHandler);
        registerResultHandler(1040, animationNoCropHandler);
        registerResultHandler(1050, quikHandler);
        registerResultHandler(1016, musicFilterHandler);
        registerResultHandler(1021, virtualAudioHandler);
        registerResultHandler(1020, alienHandler);
        registerResultHandler(1017, silhouetteHandler);
        registerResultHandler(1022, spliceHandler);
        registerResultHandler(102, editResultHandler);
        registerResultHandler(1012, coverHandler);
        registerResultHandler(103, trimResultHandler);
        registerResultHandler(104, trimAlbumHandler);
        registerResultHandler(110, recordTrimHandler);
        registerResultHandler(111, recordTrimMetaHandler);
        registerResultHandler(112, trimEditHandler);
        registerResultHandler(114, exportHandler);


        // A new dispatcher is built on each call but shares the same map, so repeated setUp calls
        // replace entries rather than duplicating them.
        requestDispatcher = new ResultDispatcher();
        requestDispatcher.setHandlers(activityResultHandlers);
    }


    /**
     * Must run after the demo paths are set, since prepareDemoMedia reads them.
     */
    public void setUp() {
        // Restores ConfigData first, because applyConfiguration and the handlers read it.
        restoreConfig();

        // Demo media is copied now only below Android M or once the SDK is initialized; otherwise
        // onRequestPermissionsResult copies it after permissions are granted.
        if (!CoreUtils.hasM() || BaseSdkEntry.isInitialized()) {
            prepareDemoMedia();
        }

        applyConfiguration();
        // Handlers are registered last, so a non-null handler map also means setup has finished.
        registerAllHandlers();
    }

    /**
     * Loads the saved ConfigData from the "demo" preferences, using the current or a new empty
     * ConfigData as the default when nothing is stored.
     */
    public final void restoreConfig() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("demo", Context.MODE_PRIVATE);
        configData = SdkService.restoreObject(sharedPreferences, "CONFIG_DATA", ensureConfig());
    }

    /**
     * Pushes the full UI and export configuration built from the current ConfigData, creating an
     * empty one if none exists.
     */
    public final void applyConfiguration() {
        applyConfigData(ensureConfig());
    }

    /**
     * Turns every ConfigData flag into the matching UIConfiguration module switch, always enabling
     * the transition entry, then hands UI and export settings to the SDK service together.
     */
    public final void applyConfigData(ConfigData configData) {
        UIConfiguration.Builder builder = new UIConfiguration.Builder()
                .enableCollage(configData.enableCollage)
                .enableCover(configData.enableCover)
                .enableGraffiti(configData.enableGraffiti)
                .enableSoundEffect(configData.enableSoundEffect)
                .enableDewatermark(configData.enableDewatermark)
                .enableDraft(configData.enableDraft)
                .enableWizard(configData.enableWizard)
                .enableAutoRepeat(configData.enableAutoRepeat)
                .setVoiceLayoutType(configData.voiceLayoutType)
                .setAlbumSupportFormat(configData.albumSupportFormat)
                .setVideoProportion(configData.videoProportion)
                .setMediaCountLimit(configData.mediaCountLimit)
                .enableAlbumCamera(configData.enableAlbumCamera)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUNDTRACK, configData.enableSoundtrack)//配乐
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.DUBBING, configData.enableDubbing)//配音
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUND, configData.enableSound)//音效
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.MUSIC_MANY, configData.enableMusicMany)//混音
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.FILTER, configData.enableFilter)//滤镜+
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.TITLING, configData.enableTitling)//字幕
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SPECIAL_EFFECTS, configData.enableSpecialEffects)//特效
                .setEffectUrl(ConfigData.EFFECT_URL)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.EFFECTS, configData.enableEffects)//片段特效
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.CLIP_EDITING, configData.enableClipEditing)//片段编辑
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.IMAGE_DURATION_CONTROL, configData.enableImageDurationControl)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.EDIT, configData.enableEdit)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRIM, configData.enableTrim)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.VIDEO_SPEED_CONTROL, configData.enableVideoSpeedControl)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SPLIT, configData.enableSplit)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.COPY, configData.enableCopy)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.PROPORTION, configData.enableProportion)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SORT, configData.enableSort)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TEXT, configData.enableText)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.REVERSE, configData.enableReverse)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.VOLUME, configData.enableVolume)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.ROTATE, configData.enableRotate)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.FLIPVERTICAL, configData.enableFlipVertical)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.FLIPHORIZONTAL, configData.enableFlipHorizontal)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRANSITION, true)//转场添加入口
        ;
        // Shared resource URLs are set through applyCommonConfig so configureCamera builds its
        // album config with the same URLs.
        applyCommonConfig(builder, configData);
        builder.setSoundUrl(ConfigData.TYPE_URL, ConfigData.DATA_URL);
        builder.setResouceTypeUrl(ConfigData.TYPE_URL);
        builder.setAEUrl(ConfigData.EFFECT_URL);
        builder.enableLocalMusic(configData.enableLocalMusic);
        builder.enableTitlingAndSpecialEffectOuter(configData.enableTitlingAndSpecialEffectOuter);
        // If the SDK service is not yet available, the configuration is dropped and nothing is
        // retried here.
        UIConfiguration uiConfiguration = builder.get();
        SdkService sdkService = BaseSdkEntry.getSdkService();
        if (sdkService != null) {
            sdkService.initConfiguration(buildExportConfig(configData), uiConfiguration);
        }
    }

    /**
     * Points every cloud resource URL (titling, font, effects, filter, transition, music) at the
     * ConfigData resource URL and sets the cloud music source and attribution.
     */
    public final void applyCommonConfig(UIConfiguration.Builder builder, ConfigData configData) {
        String url = configData.resourceUrl;
        builder.enableNewMV(configData.enableNewMV, url)
                .setTitlingUrl(url)
                .setFontUrl(url)
                .setSpecialEffectsUrl(url)
                .setFilterUrl(url)
                .setTransitionUrl(url)
                .setNewMusicUrl(url)
                .setNewCloudMusicUrl(ConfigData.TYPE_URL, ConfigData.DATA_URL, "Jason Shaw", "audionautix.com",
                        "https://audionautix.com", getString(R.string.yunmusic_sign),
                        "http://d.56show.com/accredit/accredit.jpg")
                .setSoundUrl(ConfigData.TYPE_URL, ConfigData.DATA_URL);
    }

    /**
     * Installs the camera, album and trim setup used by the record/album loop and MV editing:
     * single-shot camera with beauty on, MV recording between 3 and 15, photo and plain recording
     * tabs hidden.
     */
    public final void configureCamera() {
        CameraConfiguration.Builder recordBuilder = new CameraConfiguration.Builder()
                .useMultiShoot(false)//多段录制
                .setCameraUIType(2)
                .setSingleCameraSaveToAlbum(true)
                .setAudioMute(false)
                .enableFaceu(false)
                .setPack(sdkLicense)
                .setDefaultRearCamera(false)//默认后置相机
                .enableAlbum(true)
                .useCustomAlbum(false)
                .hideMV(false)
                .hidePhoto(true)//是否隐藏图片
                .hideRec(true)
                .setCameraMVMinTime(3)
                .setCameraMVMaxTime(15);
        // When enableCloudResource is false, the camera gets empty cloud music and filter URLs.
        recordBuilder.setCloudMusicUrl(configData.enableCloudResource ? configData.resourceUrl : "");
        recordBuilder.setFilterUrl(configData.enableCloudResource ? configData.resourceUrl : "");
        // Uses the license bytes loaded in onViewCreated, so this must run after onViewCreated has
        // loaded them; the menu and faceu handler call it only then.
        recordBuilder = recordBuilder.enableBeauty(true);
        CameraConfiguration cameraConfiguration = recordBuilder.get();


        // The album side gets its own ConfigData carrying only NewMV and the resource URL, so the
        // fragment's configData flags do not affect it.
        UIConfiguration.Builder albumBuilder = new UIConfiguration.Builder().useCustomAlbum(false);
        ConfigData configData = new ConfigData();
        configData.enableNewMV = true;
        configData.resourceUrl = this.configData.resourceUrl;
        applyCommonConfig(albumBuilder, configData);

        // Album is fixed to proportion 1, format 1 and count limit 0, with soundtrack the only
        // edit module left on.
        albumBuilder.setVideoProportion(1)
                .setAlbumSupportFormat(1)
                .setMediaCountLimit(0)//相册页内可以同时选择的媒体数量
                .enableAlbumCamera(false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUNDTRACK, true)//配乐
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.DUBBING, false)//配音
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.TITLING, false)//字幕
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.CLIP_EDITING, false)//片段编辑
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SPECIAL_EFFECTS, false)//特效
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.EFFECTS, false)//片段特效

                .enableSoundEffect(false)//音效
                .enableDewatermark(false)//去水印
                .enableCollage(false)//画中画
                .enableGraffiti(false)//涂鸦
                .enableAutoRepeat(false)//自动重复


                .setSoundUrl(ConfigData.TYPE_URL, ConfigData.DATA_URL)

        ;


        UIConfiguration uiConfiguration = albumBuilder.get();
        // Trim uses a fixed 15 duration, 540 minimum side and 4.0 bit rate, with 1x1 crop as the
        // default mode but the 1x1 option disabled.
        TrimConfiguration trimConfiguration = new TrimConfiguration.Builder()
                .setVideoMinSide(540)
                .setVideoBitRate(4.0)
                .setDefault1x1CropMode(true)
                .setTrimReturnMode(1)
                .setTrimType(1)
                .enable1x1(false)
                .setTrimDuration(15)
                .get();

        // Unlike applyConfigData, the SDK service is used without a null check, so this needs the
        // SDK initialized.
        SdkService sdkService = BaseSdkEntry.getSdkService();
        // Export configuration is passed as null here; UI and camera settings are replaced
        // together.
        sdkService.initConfiguration(null, uiConfiguration, cameraConfiguration);

        sdkService.initTrimConfiguration(trimConfiguration);
    }

    /**
     * Lazily creates the shared ConfigData so callers never see null; restoreConfig uses it as the
     * default value.
     */
    public final ConfigData ensureConfig() {
        if (this.configData == null) {
            this.configData = new ConfigData();
        }
        return this.configData;
    }

    /**
     * 导出参数配置
     *
     * @param configData 配置信息
     * @return 导出配置
     */
    public final ExportConfiguration buildExportConfig(ConfigData configData) {
        // The image watermark is set only when enableWatermark is true. The text watermark is opaque
        // white and its shadow is opaque black.
        return new ExportConfiguration.Builder()
                .setSavePath(null)
                .setVideoMinSide(540)
                .setVideoBitRate(4.0)   //设置码率
                .setVideoFrameRate(30)//设置帧率
                .setTrailerPath(configData.trailerPath)//片尾图片路径
                .setTrailerDuration(2.0f)   //片尾图片显示持续时间
                .setVideoDuration(configData.videoDuration) //最大导出时长
                .setImportVideoDuration(0f)          //分割视频分段导出的时长
                .setWatermarkPath(configData.enableWatermark ? watermarkPath : null)//水印图片路径
                .setWatermarkGravity(configData.watermarkGravity)
                .setAdj(5, 5)
                .setWatermarkShowMode(Watermark.MODE_DEFAULT)
                .enableTextWatermark(configData.enableTextWatermark)
                .setTextWatermarkContent("watarmark")
                .setTextWatermarkSize(10)
                .setTextWatermarkColor(Color.WHITE)
                .setTextWatermarkShadowColor(Color.BLACK)
                .useCustomExportGuide(true)
                .get();
    }

    /**
     * Drives the export progress dialog and saves the finished file; onExportStart must run before
     * onExportEnd, since the dialog is created there.
     */
    public class ExportProgressListener implements ExportListener {

        public String outputPath;
        public TextView progressText;
        public ProgressBar progressBar;
        public Button cancelButton;
        public AlertDialog exportDialog;

        /**
         * Keeps the path given to the export call so the saved file matches it.
         */
        public ExportProgressListener(String outputPath) {
            this.outputPath = outputPath;
        }

        @Override
        public void onExportStart() {
            // Inflates the export layout fresh each time; the dialog is built on the fragment's
            // activity.
            View view = LayoutInflater.from(getActivity()).inflate(
                    R.layout.layout_export, null);
            progressText = view
                    .findViewById(R.id.tv_export_progress);
            progressText.setText("正在导出...");
            progressBar = view
                    .findViewById(R.id.pb_export);
            cancelButton = view.findViewById(R.id.btn_cancel);
            // Cancel asks the SDK to stop; the result then arrives through onExportEnd with the
            // cancel code.
            cancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SdkEntry.cancelExport();
                }
            });
            exportDialog = new AlertDialog.Builder(getActivity()).setView(view)
                    .show();
            // Touches outside the dialog are ignored, leaving Cancel or completion as the only
            // ways to close it.
            exportDialog.setCanceledOnTouchOutside(false);
        }

        @Override
        public boolean onExporting(int progress, int max) {
            if (progressBar != null) {
                progressBar.setMax(max);
                progressBar.setProgress(progress);
            }
            // Updates the bar only once onExportStart has created it; always returns true.
            return true;
        }

        @Override
        public void onExportEnd(int resultCode, final int nEffectValue,
                                String path) {
            // Dismisses before saving so the dialog closes on success, cancel and failure alike.
            exportDialog.dismiss();
            // Any code at or above the success value counts as success and the stored outputPath
            // is saved, not the path argument.
            if (resultCode >= VirtualVideo.RESULT_SUCCESS) {
                saveToGallery(outputPath);
            } else if (resultCode != VirtualVideo.WHAT_EXPORT_CANCEL) {
                Log.d(TAG, "onExportEnd: " + resultCode);
                ToastUtil.showToast(getContext(), getString(R.string.export_failed) + resultCode);
            }
        }

    }

    /**
     * Copies the demo image and three videos from assets in the background, showing a progress
     * dialog while copying.
     */
    public final void prepareDemoMedia() {
        // Copying starts if any single file is missing, and then all four are copied again,
        // overwriting those already present.
        if (!FileUtils.exists(androidImagePath)
                || !FileUtils.exists(demoVideo1Path)
                || !FileUtils.exists(demoVideo2Path)
                || !FileUtils.exists(demoVideo3Path)) {
            new AsyncTask<Integer, Integer, Integer>() {
                public ProgressDialog progressDialog;

                @Override
                public void onPreExecute() {
                    progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.copying_demo));
                }

                @Override
                public Integer doInBackground(Integer... params) {
                    // Runs off the main thread and reads assets through the activity, so the
                    // fragment must still be attached while copying.
                    FileUtils.copyAsset(getActivity().getAssets(), "demomedia/android.jpg", androidImagePath);
                    FileUtils.copyAsset(getActivity().getAssets(), "demomedia/demoVideo1.mp4", demoVideo1Path);
                    FileUtils.copyAsset(getActivity().getAssets(), "demomedia/demoVideo2.mp4", demoVideo2Path);
                    FileUtils.copyAsset(getActivity().getAssets(), "demomedia/demoVideo3.mp4", demoVideo3Path);

                    return null;
                }

                // Dismisses and drops the dialog on the main thread once all four copies have run.
                @Override
                public void onPostExecute(Integer result) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }.execute();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shipinbianji, container, false);
        // 返回一个Unbinder值（进行解绑）
        unbinder = ButterKnife.bind(this, rootView);
        // Returns the inflated root after binding, so the @BindView fields are set before
        // onViewCreated uses them.
        return rootView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results arriving before registerAllHandlers, or for unregistered codes, are ignored.
        if (activityResultHandlers != null) {
            ActivityResultHandler resultHandler = activityResultHandlers.get(requestCode);
            if (resultHandler != null) {
                // Handlers receive the fragment context, not the activity that delivered the
                // result.
                resultHandler.onResult(getContext(), resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the SDK the app is exiting whenever this fragment is destroyed.
        BaseSdkEntry.onExitApp(getContext());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings created in onCreateView; unbinder is null if the view was
        // never created.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume so each visible period is recorded once.
        MobclickAgent.onPageEnd("ToolFragment");
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; other codes pass to the superclass and stop there.
        if (requestCode == 1) {
            // Any denied permission shows a failure toast and stops before SDK init and media
            // copying; with an empty permissions array the loop does nothing and setup continues.
            int permissionCount = permissions.length;
            for (int i = 0; i < permissionCount; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), R.string.requet_permission_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // The SDK is initialized through the application if needed before demo media is
            // copied.
            if (!BaseSdkEntry.isInitialized()) {
                AppImpl app = (AppImpl) getActivity().getApplication();
                app.initVideoSdk();
            }
            prepareDemoMedia();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume so the badge updates after the user returns from the VIP
        // screen.
        if (UserSession.getInstance().isUserVip()) {
            tvUpVip.setVisibility(View.GONE);
        } else {
            tvUpVip.setVisibility(View.VISIBLE);
        }
        // Starts the analytics page paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("ToolFragment");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 界面被带到前台时跳过初始化: only a fragment already set up (its handlers registered) skips it
        if ((getActivity().getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 && activityResultHandlers != null) {
            // Returning here also skips setting paths, menus and the badge click listener.
            return;
        }
        // Demo paths are fixed before setUp because prepareDemoMedia checks and copies into them.
        androidImagePath = ((AppImpl) getActivity().getApplication()).getVideoPath() + "/android.jpg";
        demoVideo1Path = ((AppImpl) getActivity().getApplication()).getVideoPath() + "/demoVideo1.mp4";
        demoVideo2Path = ((AppImpl) getActivity().getApplication()).getVideoPath() + "/demoVideo2.mp4";
        demoVideo3Path = ((AppImpl) getActivity().getApplication()).getVideoPath() + "/demoVideo3.mp4";
        watermarkPath = "asset://watermark.png";

        // Runs the config restore, demo copy, SDK configuration and handler registration.
        setUp();
        // License bytes are loaded after setUp, so only later calls such as configureCamera can
        // use them.
        sdkLicense = PackLoader.load();
        // Menus are built last, after handlers are registered, so any item tapped has a handler
        // waiting for its result.
        setupAdapters();

        // Opens the VIP screen; the badge's visibility is refreshed in onResume.
        tvUpVip.setOnClickListener(v -> onVipClick(v));
    }

    /**
     * Positions follow the order of items added to the edit list in setupAdapters; reordering that
     * list requires reordering these cases.
     */
    private void onEditMenuSelected(int position) {
        switch (position) {
            case 0:
                openSelectMedia(1, 1, 116);
                break;
            case 1:
                // Camera and album setup is installed first, then the album opens under 111,
                // entering the record/album loop handled by 110 and 111.
                configureCamera();
                SdkEntry.openAlbum(getActivity(), -1, 0, 111);
                break;
            case 2:
                // Picks at least one item of type 1 under 101, handled by recordEditHandler.
                openSelectMediaWithType(1, 101, 1);
                break;
            case 3:
                openSelectMediaDefault(1040, 1);
                break;
            case 4: {
                // A count limit of -1 is pushed with the export configuration before opening GIF
                // creation, whose result returns under 102.
                UIConfiguration.Builder gifBuilder = new UIConfiguration.Builder();
                gifBuilder.setMediaCountLimit(-1);
                BaseSdkEntry.getSdkService().initConfiguration(buildExportConfig(configData), gifBuilder.get());
                SdkEntry.gifOpen(getActivity(), 102);
                break;
            }
            case 5:
                openAlbumSingle(104);
                break;
            case 6:
                openSelectMedia(1, 1, 1014);
                break;
            case 7: {
                // A photo-only, single-item config is pushed before opening the picker with format
                // 2.
                UIConfiguration.Builder videoOnlyBuilder = new UIConfiguration.Builder().useCustomAlbum(false)
                        .setAlbumSupportFormat(2).setMediaCountLimit(1);
                // Only the UI configuration is replaced here; export settings are passed as null.
                BaseSdkEntry.getSdkService().initConfiguration(null, videoOnlyBuilder.get());
                openSelectMediaDefault(114, 2);
                break;
            }
            case 8: {
                // Only the transition URL is set before opening a picker that needs at least 2
                // items under 1022.
                UIConfiguration.Builder transitionBuilder = new UIConfiguration.Builder();
                transitionBuilder.setTransitionUrl(ConfigData.EFFECT_URL);
                BaseSdkEntry.getSdkService().initConfiguration(null, transitionBuilder.get());
                openSelectMedia(2, 0, 1022);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Positions follow the order of the effects list built in setupAdapters.
     */
    private void onEffectsMenuSelected(int position) {
        switch (position) {
            case 0: {
                // Pushes a one-item limit with the shared resource URLs from a fresh ConfigData
                // and the fragment's export settings, then opens the SDK album of type 1 under
                // 101.
                UIConfiguration.Builder cropRecordBuilder = new UIConfiguration.Builder();
                cropRecordBuilder.setMediaCountLimit(1);
                applyCommonConfig(cropRecordBuilder, new ConfigData());
                BaseSdkEntry.getSdkService().initConfiguration(buildExportConfig(configData), cropRecordBuilder.get());
                openAlbum(101, 1);
                break;
            }
            case 1:
                // Music filter takes type 1, while the virtual audio and silhouette pickers below
                // use type 0.
                openSelectMediaWithType(1, 1016, 1);
                break;
            case 2:
                openSelectMediaWithType(0, 1021, 1);
                break;
            case 3:
                openSelectMediaWithType(0, 1017, 1);
                break;
            case 4:
                openSelectMedia(1, 1, 1020);
                break;
            default:
                break;
        }
    }

    /**
     * Positions follow the post-processing list; positions 0 and 2 both open the quik flow under
     * 1050, and position 4 opens the same trim chain as edit menu position 5.
     */
    private void onAfterTreatmentSelected(int position) {
        switch (position) {
            case 0:
                openSelectMediaWithType(1, 1050, 1);
                break;
            case 1:
                openSelectMediaWithType(1, 1012, 1);
                break;
            case 2:
                openSelectMediaWithType(1, 1050, 1);
                break;
            case 3:
                openSelectMediaWithType(1, 116, 1);
                break;
            case 4:
                openAlbumSingle(104);
                break;
            default:
                break;
        }
    }

    /**
     * Starts the VIP screen from the fragment's activity.
     */
    private void onVipClick(View view) {
        VipActivity.start(getActivity());
    }

    /**
     * Builds the three menus; each list's order defines the positions handled by the matching
     * switch method.
     */
    public final void setupAdapters() {
        // Edit menu, handled by onEditMenuSelected with nine positions.
        List<ToolItem> bianJiStrList = new ArrayList<>();
        bianJiStrList.add(new ToolItem(getString(R.string.editor), R.mipmap.icon_bianji));
        bianJiStrList.add(new ToolItem(getString(R.string.zhishuixing), R.mipmap.icon_guoshua));
        bianJiStrList.add(new ToolItem(getString(R.string.faceu), R.mipmap.icon_u));
        bianJiStrList.add(new ToolItem(getString(2131755735), R.mipmap.icon_cloud));
        bianJiStrList.add(new ToolItem(getString(R.string.gif), R.mipmap.icon_gif));
        bianJiStrList.add(new ToolItem(getString(R.string.trimedit), R.mipmap.icon_tailoring));
        bianJiStrList.add(new ToolItem(getString(R.string.animate), R.mipmap.icon_love));
        bianJiStrList.add(new ToolItem(getString(2131755739), R.mipmap.icon_turn));
        bianJiStrList.add(new ToolItem(getString(2131755736), R.mipmap.icon_rec));

        VideoBianjiAdapter videoBianjiAdapter = new VideoBianjiAdapter(bianJiStrList);
        videoBianjiAdapter.setOnItemClickListener(position -> onEditMenuSelected(position));
        bianJiRy.setAdapter(videoBianjiAdapter);


        // Effects menu, handled by onEffectsMenuSelected with five positions.
        List<ToolItem> effectEditList = new ArrayList<>();
        effectEditList.add(new ToolItem(getString(2131755741), R.mipmap.icon_add));
        effectEditList.add(new ToolItem(getString(2131755725), R.mipmap.icon_music));
        effectEditList.add(new ToolItem(getString(R.string.virtualAudioFilter), R.mipmap.icon_virtual));
        effectEditList.add(new ToolItem(getString(R.string.silhouetteFilter), R.mipmap.icon_silhouette));
        effectEditList.add(new ToolItem(getString(R.string.faceufilter), 2131231069));

        VideoBianjiAdapter effectsVideoBianjiAdapter = new VideoBianjiAdapter(effectEditList);
        effectsVideoBianjiAdapter.setOnItemClickListener(position -> onEffectsMenuSelected(position));
        effectsEditRy.setAdapter(effectsVideoBianjiAdapter);


        // Post-processing menu, handled by onAfterTreatmentSelected with five positions.
        List<ToolItem> afterTreatmentList = new ArrayList<>();
        afterTreatmentList.add(new ToolItem(getString(R.string.quikCropMode), R.mipmap.icon_quik));
        afterTreatmentList.add(new ToolItem(getString(R.string.setCover), R.mipmap.icon_image));
        afterTreatmentList.add(new ToolItem(getString(R.string.quick), 2131231535));
        afterTreatmentList.add(new ToolItem(getString(R.string.mv_types), R.mipmap.icon_mv));
        afterTreatmentList.add(new ToolItem(getString(R.string.trim_cover), R.mipmap.icon_odd));

        VideoBianjiAdapter afterTreatmentAdapter = new VideoBianjiAdapter(afterTreatmentList);
        afterTreatmentAdapter.setOnItemClickListener(position -> onAfterTreatmentSelected(position));
        afterTreatmentRy.setAdapter(afterTreatmentAdapter);
    }

    /**
     * Builds trim settings from ConfigData and installs them only when the SDK service exists;
     * otherwise the trim screen keeps whatever settings it had.
     */
    public final void applyTrimConfig() {
        SdkService sdkService = BaseSdkEntry.getSdkService();
        if (sdkService != null) {
            // Both setTrimDuration overloads are called, first with the min and max pair and then
            // with the single trimDuration value.
            TrimConfiguration trimConfiguration = new TrimConfiguration.Builder()
                    .setVideoMinSide(540)
                    .setVideoBitRate(4.0)
                    .setDefault1x1CropMode(configData.default1x1CropMode)
                    .enable1x1(configData.enable1x1)
                    .setTrimReturnMode(configData.trimReturnMode)
                    .setTrimType(configData.trimType)
                    .setTrimDuration(configData.trimMinDuration, configData.trimMaxDuration)
                    .setTrimDuration(configData.trimDuration)
                    .get();
            sdkService.initTrimConfiguration(trimConfiguration);
        }
    }

    /**
     * Shortcut for a one-item album of type 1.
     */
    public final void openAlbumSingle(int request) {
        openAlbumWithLimit(request, 1, 1);
    }

    /**
     * Replaces the UI configuration with one holding only the count limit, then opens the picker
     * with no minimum; needs the SDK service to exist.
     */
    public final void openAlbumWithLimit(int request, int maxCount, int albumType) {
        UIConfiguration.Builder cropRecordBuilder = new UIConfiguration.Builder();
        cropRecordBuilder.setMediaCountLimit(maxCount);
        SdkService sdkService = BaseSdkEntry.getSdkService();
        sdkService.initConfiguration(null, cropRecordBuilder.get());
        openSelectMediaDefault(request, albumType);
    }


    /**
     * Opens the SDK album directly, bypassing the picker activity and its app key check.
     */
    public final void openAlbum(int request, int albumType) {
        SdkEntry.openAlbum(getActivity(), albumType, request);
    }

    /**
     * Central launcher for the picker activity; its result returns to onActivityResult under req.
     */
    public void openSelectMedia(int minCount, int type, int req) {
        // Returns silently when the app key is invalid, so no result and no handler call follow.
        if (BaseSdkEntry.appKeyIsInvalid(getContext())) {
            return;
        }
        // Camera config is reset for the requested type before the picker opens.
        SdkEntry.reInitCameraConfig(type);
        Intent intent = new Intent(getContext(), SelectMediaActivity.class);
        // 相册格式类型限制在 0~2 之间
        intent.putExtra("album_format_type", Math.max(
                0, Math.min(type, 2)));
        // For example, openSelectMedia(2, 5, 1022) sends minimum 2 and format type 2.
        intent.putExtra("param_limit_min", minCount);
        intent.putExtra("album_only", true);
        // Started from the fragment so onActivityResult here receives the result.
        startActivityForResult(intent, req);
    }

    /**
     * Argument order is request then type, with the minimum count fixed at 0.
     */
    public final void openSelectMediaDefault(int req, int type) {
        openSelectMedia(0, type, req);
    }

    /**
     * Argument order is minimum count, request, then type, unlike openSelectMedia's minimum, type,
     * request.
     */
    public final void openSelectMediaWithType(int minCount, int req,  int type) {
        openSelectMedia(minCount, type, req);
    }

}
