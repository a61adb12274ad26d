/*
 * Lets the user paste a video link, posts it as a form field to a remote parse endpoint, and on a
 * good reply plays the returned video URL in a looping VideoView while swapping the input panel
 * for the player panel. The save button checks login and then VIP status before it downloads that
 * same URL into a directory chosen by SDK level, with a progress dialog, and then hands the
 * finished file to the album saver. videoInfo is the shared state: the network callback sets it,
 * and the player, the download and the path helpers read it, so they depend on a parse having set
 * it first. isActive and progressDialog are shared between the download callbacks and the
 * lifecycle methods, so callbacks that arrive late skip their UI work.
 */
package com.elvelio.jj.home;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.dalrivio.publik.base.BaseActivity;
import com.vecore.base.lib.utils.CoreUtils;
import com.dalrivio.pro.R;
import com.dalrivio.publik.ui.ExtProgressDialog;
import com.dalrivio.publik.utils.SysAlertDialog;
import com.elvelio.jj.alilogin.LoginByMobileActivity;
import com.elvelio.jj.login.WXLoginActivity;
import com.elvelio.jj.vip.VipActivity;
import com.elvelio.mycommon.model.BaseModels;
import com.elvelio.mycommon.model.ExtractVideoBean;

import app.session.UserSession;
import app.session.util.ToastUtil;
import app.core.common.callback.SaveCallback;
import app.core.common.util.Downloader;
import app.core.common.util.MediaSaver;
import app.core.common.util.ResponseHelper;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ExtractVideoActivity extends BaseActivity {
    /**
     * Captured when the activity is constructed and used only as the suffix of the fallback file
     * name, so every nameless download from one screen instance gets the same name.
     */
    public long startTime = System.currentTimeMillis();
    public ExtProgressDialog progressDialog;
    /**
     * Set true in onCreate and onResume and false in onDestroy; the download callbacks check it
     * before they toast or update progress.
     */
    public boolean isActive = false;
    /**
     * Set by the completion listener; onDestroy calls stopPlayback only when it is true.
     */
    public boolean playbackCompleted;
    /**
     * App-specific external Pictures directory with a trailing separator, filled in onCreate
     * because getExternalFilesDir needs the activity as a Context; used on Android 10 (Q) and
     * later.
     */
    public String picturesDir;
    public String moviesDir;
    @BindView(R.id.btn_left)
    public ImageView btnLeft;
    @BindView(R.id.et_extract_key)
    public EditText etExtractKey;
    @BindView(R.id.tv_extract)
    public TextView tvExtract;
    @BindView(R.id.ll_extract)
    public LinearLayout llExtract;
    @BindView(R.id.video)
    public VideoView video;
    @BindView(R.id.tv_save_video)
    public TextView tvSaveVideo;
    @BindView(R.id.ll_paly)
    public LinearLayout llPaly;
    public ExtractVideoBean videoInfo;

    public ExtractVideoActivity() {
        // Subfolder of the shared external Movies directory, used below Q; it can be built in the
        // constructor because Environment.getExternalStorageDirectory is static.
        moviesDir = Environment.getExternalStorageDirectory() + "/Movies/zkhcrdve/";
    }

    @OnClick({R.id.btn_left, R.id.tv_extract, R.id.tv_save_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left: {
                finish();
                break;
            }
            case R.id.tv_extract: {
                parseVideoUrl();
                break;
            }
            case R.id.tv_save_video: {
                // Save flow: a user who is not logged in only gets a login screen, chosen by the
                // default locale's language, and must tap again afterwards; a logged-in user
                // without VIP is sent to VipActivity; only a VIP user with mounted storage reaches
                // the download.
                if (!(UserSession.getInstance().hasUserData())) {
                    // Only the language code is compared, so any English region such as en-GB also
                    // matches.
                    if ("en".equals(Locale.getDefault().getLanguage())) {
                        WXLoginActivity.launch(this);
                    } else {
                        LoginByMobileActivity.launch(this);
                    }
                } else {
                    if (!UserSession.getInstance().isUserVip()) {
                        VipActivity.start(this);
                        return;
                    }
                    if (isSdCardMounted()) {
                        createDownloadDir();
                        downloadVideo();
                    } else
                        onToast("SD卡尚未挂载");
                }
                break;
            }
        }
    }

    /**
     * Must choose the same directory as getVideoFilePath, or the download would target a folder
     * that was never created; the result of mkdirs is not checked.
     */
    public void createDownloadDir() {
        String dir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? picturesDir : moviesDir;
        File targetDir = new File(dir);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
    }


    /**
     * Does nothing but toast when offline or when a regular file already sits at the target path;
     * the name comes from the URL, so saving the same video twice hits that check. Otherwise it
     * opens a progress dialog scaled 0 to 100, starts at 1, and begins the download; every
     * callback posts its UI work to the main thread.
     */
    public final void downloadVideo() {
        if (CoreUtils.checkNetworkInfo(this) == CoreUtils.UNCONNECTED) {
            onToast(getString(R.string.please_check_network));
        } else {
            if (fileExists(getVideoFilePath())) {
                onToast("视频已下载");
            } else {
                progressDialog = SysAlertDialog.showProgressDialog(this,
                        R.string.dialog_download_ing, false, true, new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                            }
                        });
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMax(100);
                progressDialog.setProgress(1);
                Downloader.getInstance().download(videoInfo.getVideoUrl(), getVideoFilePath(), (new Downloader.Listener() {

                    @Override
                    public void onSuccess(String file) {
                        // The dialog check matters because onDestroy may already have dismissed
                        // and nulled it. The album refresh runs only after MediaSaver reports the
                        // saved path, and the toast appears only while the screen is still active.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // on the UI thread, after the progress updates posted before it
                                if (ExtractVideoActivity.this.progressDialog != null) {
                                    ExtractVideoActivity.this.progressDialog.setProgress(100);
                                    ExtractVideoActivity.this.progressDialog.dismiss();
                                    ExtractVideoActivity.this.progressDialog = null;
                                }
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                MediaSaver.saveToAlbum(ExtractVideoActivity.this, file, new SaveCallback() {
                                    @Override
                                    public void onSuccess(String filePath) {
                                        MediaSaver.refreshAlbum(ExtractVideoActivity.this, filePath);
                                    }
                                });
                                if (isActive) {
                                    onToast("视频已保存到相册");
                                }
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After onDestroy the dialog is null and isActive is false, so
                                // late progress updates are dropped.
                                if (ExtractVideoActivity.this.progressDialog != null && isActive) {
                                    ExtractVideoActivity.this.progressDialog.setProgress(progress);
                                }
                            }
                        });
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(String errorInfo) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ExtractVideoActivity.this.progressDialog != null) {
                                    ExtractVideoActivity.this.progressDialog.dismiss();
                                    ExtractVideoActivity.this.progressDialog = null;
                                }
                                // Removes any file left at the target path, so the next attempt is
                                // not reported as already downloaded by fileExists.
                                deleteFile(getVideoFilePath());
                                if (isActive) {
                                    onToast(errorInfo);
                                }
                            }
                        });
                    }
                }));
            }
        }
    }


    @Override
    public int getLayoutId() {
        return 2131492912;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent status bar with dark icons, with content drawn under the system bars.
        ImmersionBar.with(this).fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(true).statusBarColor(R.color.transparent).init();
        isActive = true;
        ButterKnife.bind(this);
        // Must be set before any save, because on Q and later getVideoFilePath starts with this
        // value.
        picturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
        if (playbackCompleted) {
            video.stopPlayback();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onPause() {
        // Playback follows visibility: it pauses here, and onResume restarts it and marks the
        // screen active again.
        video.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        video.start();
        super.onResume();
        isActive = true;
    }

    /**
     * True only for a regular file; a directory at the path counts as absent.
     */
    public boolean fileExists(String path) {
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    public final String getVideoFilePath() {
        // Needs videoInfo, and picturesDir on Q and later. Example: picturesDir ".../Pictures/"
        // plus the name "clip.mp4" gives ".../Pictures/clip.mp4".
        String dir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? picturesDir : moviesDir;
        return dir + getVideoFileName(videoInfo.getVideoUrl());
    }

    public String getFileNameFromUrl(String url) {
        // Keeps the text after the last slash, then cuts it at the first question mark. Example:
        // "h/v/clip.mp4?t=9" becomes "clip.mp4"; with no slash the whole string is kept; a
        // trailing slash yields an empty name.
        String filename = url.substring(url.lastIndexOf("/") + 1);
        filename = filename.substring(0, filename.indexOf("?") == -1 ? filename.length() : filename.indexOf("?"));
        return filename;
    }

    /**
     * 获取输入框中的链接
     *
     * @return 返回输入框中的链接
     */
    public final String getInputUrl() {
        return etExtractKey.getText().toString();
    }

    public final String getVideoFileName(String url) {
        // Example: "h/v/abc?t=1" gives "abc" and then "abc.mp4"; "h/v/" gives an empty name and
        // becomes "zkhc" plus startTime plus ".mp4". A dot anywhere in the name, as in "v1.2",
        // stops the extension from being added.
        String fileName = getFileNameFromUrl(url);
        if (TextUtils.isEmpty(fileName)) {
            fileName = "zkhc" + startTime;
        }
        if (fileName.indexOf(".") == -1) {
            fileName += ".mp4";
        }
        return fileName;
    }


    public void hideKeyboard() {
        // With no focused view there is no window token to use, so nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * <pre>
     *     desc   : SD卡是否挂载
     * </pre>
     */
    public boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; read-only media returns false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * <pre>
     *     desc   : 播放视频
     * </pre>
     */
    public final void showVideoPlayer() {
        video.setVideoPath(videoInfo.getVideoUrl());
        video.setVisibility(View.VISIBLE);
        // The loading dialog stays up until the player reports either prepared or error.
        SysAlertDialog.showLoadingDialog(this, 2131755353);
        video.start();
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                SysAlertDialog.cancelLoadingDialog();
            }
        });
        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                SysAlertDialog.cancelLoadingDialog();
                // Returning false leaves the error unhandled, so VideoView's own error handling
                // still runs.
                return false;
            }
        });
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Restarting from the completion callback makes the preview loop until the
                // activity goes away.
                playbackCompleted = true;
                video.start();
            }
        });
        llExtract.setVisibility(View.GONE);
        llPaly.setVisibility(View.VISIBLE);
    }

    /**
     * <pre>
     *     desc   : 发送网络请求解析视频信息
     * </pre>
     */
    public final void parseVideoUrl() {
        // Only an empty field is rejected; whitespace-only text is still sent.
        if (TextUtils.isEmpty(getInputUrl())) {
            ToastUtil.showToast(this, "请输入视频地址");
            return;
        }
        OkHttpClient client = new OkHttpClient();
        FormBody requestBody = new FormBody.Builder()
                .add("url", getInputUrl())
                .build();
        Request.Builder builder = new Request.Builder().url("http://api.service.example/appManage/app/mv/u/urlParse").post(requestBody);
        Request request = builder.build();
        // The call is asynchronous and OkHttp runs both callbacks on a background thread, which is
        // why every UI step is posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {

            // Reached only for transport failures such as no connection or a timeout; an HTTP
            // error status still arrives in onResponse.
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> handleFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                result = ResponseHelper.decode(result);
                try {
                    Gson gson = new Gson();
                    BaseModels<ExtractVideoBean> data = gson.fromJson(result, new TypeToken<BaseModels<ExtractVideoBean>>() {
                    }.getType());
                    // Success needs a non-null model, isSuccess() true and a status code of
                    // exactly 1; any other reply shows the server's message.
                    if (data != null && data.isSuccess() && data.getStatusCode() == 1) {
                        // Assigned on the background thread and replaced even when the URL turns
                        // out to be empty, in which case only the failure toast follows.
                        ExtractVideoActivity.this.videoInfo = data.getData();
                        if (ExtractVideoActivity.this.videoInfo != null && !TextUtils.isEmpty(ExtractVideoActivity.this.videoInfo.getVideoUrl())) {
                            runOnUiThread(() -> onParseSuccess());
                        } else {
                            runOnUiThread(() -> onParseFailed());
                        }
                    } else {
                        runOnUiThread(() -> onParseError(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> onParseError(null));
                }
            }

            private void handleFailure(IOException e) {
                ToastUtil.showToast(ExtractVideoActivity.this, e.getMessage());
            }

            private void onParseSuccess() {
                hideKeyboard();
                showVideoPlayer();
            }

            private void onParseFailed() {
                ToastUtil.showToast(ExtractVideoActivity.this, "提取失败");
            }

            private void onParseError(BaseModels<ExtractVideoBean> data) {
                // Falls back to fixed text when there is no model to take a message from.
                ToastUtil.showToast(ExtractVideoActivity.this, data != null ? data.getMessage() : "返回值有误");
            }
        });
    }

}
