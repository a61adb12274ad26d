/*
 * Makes a reversed copy of a scene's first media item and returns it in a new Scene. reverseVideo
 * first shows a menu to pick the audio handling. reverseVideoImp then either reuses a cached
 * output file or runs ExportUtils.reverseExport behind a cancellable progress dialog. onResult
 * builds the new scene, copying clip, rotation, audio, speed, flip, show rect, tag data and
 * transition from the source. The cache is a static map shared by all instances and lives only in
 * memory. The callback receives null when the menu is cancelled, the export fails or stops, or the
 * new media cannot be added.
 */
package com.dalrivio.publik.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.res.Resources;
import android.graphics.RectF;
import android.view.WindowManager;

import com.vecore.VirtualVideo;
import com.vecore.base.http.MD5;
import com.vecore.base.lib.utils.FileUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.listener.ExportListener;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;
import com.vecore.models.VideoConfig;
import com.vecore.utils.ExportUtils;
import com.dalrivio.publik.R;
import com.dalrivio.publik.model.VideoOb;
import com.dalrivio.publik.model.VideoObjectPack;
import com.dalrivio.publik.ui.HorizontalProgressDialog;
import com.dalrivio.publik.utils.PathUtils;
import com.dalrivio.publik.utils.SysAlertDialog;

import java.util.HashMap;

/**
 * 倒序处理类。
 */
public class ReverseHandler {

    /**
     * Used for dialogs, strings and the window's keep-screen-on flag. The export itself is given
     * the application context.
     */
    private Activity mActivity;

    public ReverseHandler(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 拷贝属性
     */
    public static void copyMediaParam(MediaObject mediaDist, MediaObject mediaSrc) {
        // The clip rect is rescaled from source to destination size. For example, a 1920x1080
        // source with clip left 100 and right 1920, copied into 960x540 media, gives left
        // ceil(100*960/1920)=50 and right 960.
        int widthDist = mediaDist.getWidth();
        int heightDist = mediaDist.getHeight();
        int widthSrc = mediaSrc.getWidth();
        int heightSrc = mediaSrc.getHeight();
        int angle = mediaSrc.getAngle();

        RectF rcClip = mediaSrc.getClipRectF();
        RectF show = mediaSrc.getShowRectF();
        // An all-zero clip rect means no clip was set, so it is widened to the full source frame
        // before scaling.
        boolean bAllZero = (rcClip.left == 0f) & (rcClip.right == 0f) & (rcClip.top == 0f) & (rcClip.bottom == 0f);
        if (bAllZero) {
            rcClip.right = widthSrc;
            rcClip.bottom = heightSrc;
        }
        RectF rcClipDist = new RectF();
        rcClipDist.left = (int) Math.ceil(rcClip.left * widthDist / widthSrc);
        rcClipDist.right = (int) Math.ceil(rcClip.right * widthDist / widthSrc);
        rcClipDist.top = (int) Math.ceil(rcClip.top * heightDist / heightSrc);
        rcClipDist.bottom = (int) Math.ceil(rcClip.bottom * heightDist / heightSrc);

        mediaDist.setAngle(angle);

        // 拷贝静音模式
        mediaDist.setAudioMute(mediaSrc.isAudioMute());
        // 声音大小
        mediaDist.setMixFactor(mediaSrc.getMixFactor());
        // 速度
        mediaDist.setSpeed(mediaSrc.getSpeed());
        // 镜像
        mediaDist.setFlipType(mediaSrc.getFlipType());
        // 加框
        mediaDist.setShowRectF(show);
        mediaDist.setClipRectF(rcClipDist);
    }

    /**
     * Maps the MD5 of a source path plus the audio type to a reversed output file. Entries are
     * added only after a successful export and are never removed.
     */
    private static HashMap<String, String> mReversedPaths = new HashMap<>();

    /**
     * 处理结果
     */
    private void onResult(String file, final MediaObject oldMedia, Scene oldScene, IReverseCallback callback) {
        // If addMedia throws, the exception is printed and the callback hears null, as for a
        // failed export.
        Scene scene = VirtualVideo.createScene();
        try {
            MediaObject newMedia = scene.addMedia(file);
            copyMediaParam(newMedia, oldMedia);
            VideoOb ob = (VideoOb) oldMedia.getTag();
            VideoOb videoOb = new VideoOb(ob);
            // The old media's tag must be a VideoOb, or the cast fails. The new pack spans from
            // the old rStart to rStart plus the reversed clip's trim end.
            videoOb.setVideoObjectPack(new VideoObjectPack(oldMedia, true, ob.rStart, ob.rStart + newMedia.getTrimEnd()));
            newMedia.setTag(videoOb);

            // 拷贝scene中对应的trans信息
            scene.setTransition(oldScene.getTransition());
            if (callback != null) {
                callback.onResult(scene);
            }
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

    private void reverseVideoImp(Scene sceneSrc, int audioType, IReverseCallback callback) {

        // Only the first media item is reversed, and get(0) throws if the scene has no media.
        final MediaObject mediaObject = sceneSrc.getAllMedia().get(0);
        final String path = mediaObject.getMediaPath();

        // The audio type is appended as decimal text. The same path reversed with type 1 and with
        // type 2 therefore gives two separate entries.
        String cacheKey = MD5.getMD5(path) + audioType;
        String cachedPath = mReversedPaths.get(cacheKey);
        // A cached path is reused only while its file still exists. If the file has been deleted,
        // the video is exported again and the entry is overwritten.
        if (FileUtils.isExist(cachedPath)) {
            onResult(cachedPath, mediaObject, sceneSrc, callback);
            return;
        }

        String outPath = PathUtils.getTempFileNameForSdcard("reverse", "mp4");
        VideoConfig videoConfig = new VideoConfig();
        // Fills videoConfig with the source's media properties, which the reverse export then uses
        // as its output settings.
        VirtualVideo.getMediaInfo(path, videoConfig, true);

        ExportUtils.reverseExport(mActivity.getApplicationContext(), path, outPath, videoConfig, audioType, new ExportListener() {

            // Set once the user confirms cancellation. onExporting then returns false so the
            // export stops.
            private boolean cancelSave = false;
            private HorizontalProgressDialog horiProgressSave = null;

            @Override
            public void onExportStart() {
                // The dialog is created once per export, even if onExportStart runs more than
                // once.
                if (horiProgressSave == null) {
                    horiProgressSave = SysAlertDialog.showHoriProgressDialog(mActivity, mActivity.getString(R.string.reversing),
                            false, true,
                            new DialogInterface.OnCancelListener() {

                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    // Dismissing this way only drops the reference so that
                                    // progress updates skip it. cancelSave is left unchanged, so
                                    // the export keeps running.
                                    horiProgressSave = null;
                                }
                            });

                    horiProgressSave.setCanceledOnTouchOutside(false);
                    horiProgressSave.setOnCancelClickListener(new HorizontalProgressDialog.onCancelClickListener() {

                        @Override
                        public void onCancel() {
                            // Choosing the "no" button does nothing. Choosing "yes" closes the
                            // progress dialog and sets cancelSave, and the next progress callback
                            // acts on it.
                            SysAlertDialog.showAlertDialog(mActivity, "", mActivity.getString(R.string.reverse_cancel),
                                    mActivity.getString(R.string.no), null, mActivity.getString(R.string.yes), new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (horiProgressSave != null) {
                                                horiProgressSave.dismiss();
                                            }
                                            cancelSave = true;
                                        }
                                    });
                        }
                    });
                }
                // Keeps the screen on while exporting. onExportEnd clears the flag whether the
                // export succeeded or not.
                mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onExportEnd(int result, int extra, String outFile) {
                if (horiProgressSave != null) {
                    horiProgressSave.dismiss();
                    horiProgressSave = null;
                }
                mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                // Any result at or above RESULT_SUCCESS counts as success. The output is cached
                // before the new scene is built from it.
                if (result >= VirtualVideo.RESULT_SUCCESS) {
                    mReversedPaths.put(cacheKey, outPath);
                    onResult(outPath, mediaObject, sceneSrc, callback);
                } else {
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }

            @Override
            public boolean onExporting(int current, int sum) {
                if (horiProgressSave != null) {
                    // Progress is reported as current out of sum, and the maximum is updated on
                    // every call.
                    horiProgressSave.setProgress(current);
                    horiProgressSave.setMax(sum);
                }

                // Returning false asks the exporter to stop, which ends with a non-success result
                // and a null callback.
                return !cancelSave;
            }
        });

    }

    /**
     * Receives the scene holding the reversed media, or null on cancel or failure.
     */
    public interface IReverseCallback {
        void onResult(Scene scene);
    }

    /**
     * Encode音频类型。
     */
    public static void showReverseDialog(final Context context, final IReverseDialogCallback callback) {
        Resources res = context.getResources();
        final Dialog dialog = SysAlertDialog.showListviewAlertMenu(context, "", res.getStringArray(R.array.reverse_menu),
                new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int audioType = 0;
                        // Maps the menu position to an audio type: position 0 gives 1, position 1
                        // gives 0, position 2 gives 2, and any other position gives 0.
                        switch (which) {
                            case 0:
                                audioType = 1;
                                break;
                            case 1:
                                audioType = 0;
                                break;
                            case 2:
                                audioType = 2;
                                break;
                            default:
                                audioType = 0;
                                break;
                        }
                        if (callback != null)
                            callback.onAudioType(audioType);
                    }
                });
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null)
                    callback.onCancel();
            }
        });
    }

    public interface IReverseDialogCallback {
        void onAudioType(int audioType);

        void onCancel();
    }

    /**
     * 倒放视频，方便使用。
     */
    public void reverseVideo(final Scene sceneSrc, final IReverseCallback callback) {
        showReverseDialog(mActivity, new IReverseDialogCallback() {
            @Override
            public void onAudioType(int audioType) {
                reverseVideoImp(sceneSrc, audioType, callback);
            }

            @Override
            public void onCancel() {
                if (callback != null)
                    callback.onResult(null);
            }
        });
    }


}
