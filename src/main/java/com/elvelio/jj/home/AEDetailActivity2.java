/*
 * Shows a vertically paged list of effect templates found on a server for the id passed in the
 * launch intent, and plays each page's preview video as that page is selected. A background POST
 * returns DataBean items, which getAEImp converts to AETemplateInfo and hands to the adapter on
 * the UI thread; the list then scrolls to the launch position. Tapping an item either downloads
 * its zip to a cache path, parses it and re-enters the selection, or sends a parsed template to
 * media selection (request 601) and then to preview (request 600). The preview's result is passed
 * back to the launcher. The fields downloader, progressDialog and downloadCanceled are shared by
 * the tap handler, the dialog's cancel listener and the download callbacks.
 */
package com.elvelio.jj.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vecore.base.downfile.utils.DownLoadUtils;
import com.vecore.base.downfile.utils.IDownListener;
import com.vecore.base.http.MD5;
import com.vecore.base.lib.ui.ExtButton;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;
import com.dalrivio.lite.adapter.AEPreviewAdapter;
import com.dalrivio.lite.ae.AETemplateUtils;
import com.dalrivio.lite.ae.model.AETemplateInfo;
import com.dalrivio.lite.demo.ae.AEPreviewActivity;
import com.dalrivio.lite.ui.exoplayer.ExtExoPlayerView;
import com.dalrivio.pro.R;
import com.dalrivio.publik.base.BaseActivity;
import com.dalrivio.publik.SelectMediaActivity;
import com.dalrivio.publik.layoutmanager.LinearManager;
import com.dalrivio.publik.listener.OnItemClickListener;
import com.dalrivio.publik.listener.OnViewPagerListener;
import com.dalrivio.publik.model.bean.DataBean;
import com.dalrivio.publik.ui.ExtProgressDialog;
import com.dalrivio.publik.utils.PathUtils;
import com.dalrivio.publik.utils.SysAlertDialog;
import com.elvelio.mycommon.model.BaseModels;

import app.session.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

/**
 * @desc : 视频详情的界面显示 供外部调用
 */
public class AEDetailActivity2 extends BaseActivity implements UMShareListener {
    /**
     * Search key sent to the server as the "name" form field; an empty value ends the activity in
     * onCreate.
     */
    private String aeId;
    private RecyclerView recyclerView;
    private ExtButton actionButton;

    private AEPreviewAdapter previewAdapter;
    private AETemplateInfo currentTemplate;
    /**
     * Reset to false before each download and set to true only by onCancelListener, so the
     * Canceled and onFailed callbacks can skip the failure toast when the user dismissed the
     * dialog.
     */
    private boolean downloadCanceled = false;
    /**
     * Starts as the launch position from the intent and is overwritten with the tapped index;
     * onListLoaded scrolls to whatever value it holds when the data arrives.
     */
    private int position;

    private DownLoadUtils downloader;
    private ExtProgressDialog progressDialog;
    private ExtExoPlayerView playerView;
    private List<AETemplateInfo> templateList;

    /**
     * The context is cast to Activity, so callers must pass an Activity or the cast throws. The
     * caller gets RESULT_OK with an "edit_result" extra under requestCode once a preview finishes.
     */
    public static void launch(Context context, String aeId, int position, int requestCode) {
        Intent intent = new Intent(context, AEDetailActivity2.class);
        intent.putExtra("param_ae_id", aeId);
        intent.putExtra("param_ae_position", position);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Set only on the branch of onSelectedImp that opens media selection or preview, so
     * onActivityResult for request 601 knows which template to preview.
     */
    private AETemplateInfo pendingTemplate;

    /**
     * The update time is appended after the MD5 of the URL, so a template whose update time
     * changes maps to a new zip name and is downloaded again. For update time "7" the name is the
     * hash followed by "7.zip".
     */
    public static String getAEFilePath(AETemplateInfo aeTemplateInfo) {
        return PathUtils.getAEPath() + "/" + MD5.getMD5(aeTemplateInfo.getUrl()) + aeTemplateInfo.getUpdatetime() + ".zip";
    }

    /**
     * Parses the zip at absolutePath and copies display fields (name, icon, media counts, URLs,
     * update time) from the list item onto the parsed result. The cover aspect is kept while width
     * and height are passed as 0. Returns null on a JSON or IO error, and callers check for that.
     */
    private AETemplateInfo buildTemplateInfo(String absolutePath, AETemplateInfo info) {
        try {
            AETemplateInfo templateInfo = AETemplateUtils.parseAE(absolutePath);
            templateInfo.setEnableRepeat(info.isEnableRepeat());
            templateInfo.setName(info.getName());
            templateInfo.setIconPath(info.getIconPath());
            templateInfo.setZipFile(absolutePath);
            templateInfo.setCoverAsp(info.getCoverAsp(), 0, 0);
            templateInfo.setMediaNum(info.getPicNum(), info.getTextNum(), info.getVideoNum(), info.getIsVip());
            templateInfo.setVideoUrl(info.getVideoUrl());
            templateInfo.setUrl(info.getUrl());
            templateInfo.setUpdatetime(info.getUpdatetime());
            return templateInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aedetail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics metrics = CoreUtils.getMetrics();
        boolean fullWindow = false;
        // 0.5625 is 9/16. A tall all-screen display such as 1080x2340 gives about 0.46 and
        // qualifies, while 1080x1920 gives exactly 0.5625 and does not. The window goes fullscreen
        // only when the ratio qualifies and a virtual navigation bar is present.
        if (metrics.widthPixels / ((float) metrics.heightPixels) < 0.5625f) {
            if (CoreUtils.checkDeviceVirtualBar(this)) {
                fullWindow = true;
            }
        }
        if (fullWindow)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The toolbar is made transparent so it sits over the full-height preview pages.
        $(R.id.toolbar).setBackgroundColor(getResources().getColor(R.color.transparent));
        position = getIntent().getIntExtra("param_ae_position",0);
        aeId = getIntent().getStringExtra("param_ae_id");
        // Without an id there is nothing to search for, so the activity ends before any view or
        // network work is set up.
        if (TextUtils.isEmpty(aeId)) {
            finish();
            return;
        }

        initView();


        recyclerView = $(R.id.recycler_view_ae);
        LinearManager layoutManager = new LinearManager(this, LinearLayoutManager.VERTICAL, false);
        // The pager callbacks address attached children, not adapter positions: a release removes
        // the player from child 0 when moving forward and from child 1 otherwise, and a selection
        // always plays in child 0 using the adapter position.
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
                int index;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                playVideo(0, position);
            }
        });

        // Starts empty so the adapter can be attached before the network reply; onListLoaded
        // replaces both this field and the adapter's data.
        templateList = new ArrayList<>();
        previewAdapter = new AEPreviewAdapter(templateList, this);
        previewAdapter.setActivity(this);
        previewAdapter.setOnItemClickListener(new OnItemClickListener<AETemplateInfo>() {
            @Override
            public void onItemClick(int index, AETemplateInfo item) {
                // If the zip is already cached, the item is rebuilt from it and replaced in the
                // adapter, so later taps reuse the parsed info. A parse failure keeps the item.
                String file = getAEFilePath(item);
                AETemplateInfo aeinfo = item;
                if (FileUtils.isExist(file)) {
                    aeinfo = buildTemplateInfo(file, item);
                    if (aeinfo != null) {
                        previewAdapter.updateItem(index, aeinfo);
                    }
                }
                currentTemplate = aeinfo;
                position = index;
                onSelectedImp(index, aeinfo);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(previewAdapter);

        SysAlertDialog.showLoadingDialog(this, R.string.dialog_theme_ing);
        initDataList();


    }

    /**
     * Adapter indexes can differ from server indexes because entries with an empty file address
     * are dropped. The cover aspect is width divided by height as a float, so 720 by 1280 gives
     * 0.5625; a height of 0 gives Infinity, or NaN when the width is also 0.
     */
    private List<AETemplateInfo> getAEImp(List<DataBean> source) {
        //没有模板文件地址的数据跳过
        ArrayList<AETemplateInfo> list = new ArrayList<>();
        int size = source.size();


        for (int i = 0; i < size; i++) {
            DataBean sourcebean = source.get(i);
            if (TextUtils.isEmpty(sourcebean.getFile())) continue;

            AETemplateInfo templateInfo = new AETemplateInfo();
            templateInfo.setUrl(sourcebean.getFile());

            templateInfo.setIconPath(sourcebean.getCover());
            templateInfo.setName(sourcebean.getName());
            templateInfo.setUpdatetime(sourcebean.getUpdatetime()+"");
            templateInfo.setCoverAsp(((float)sourcebean.getWidth())/sourcebean.getHeight(),sourcebean.getWidth(),sourcebean.getHeight());
            templateInfo.setVideoUrl(sourcebean.getVideo());
            templateInfo.setMediaNum(sourcebean.getPicture_need(),sourcebean.getText_need(),sourcebean.getVideo_need(),sourcebean.getIsVip());
            list.add(templateInfo);
        }

        // The source list from the response is emptied once converted, so only the returned list
        // holds the data afterwards.
        source.clear();

        return list;
    }


    /**
     * OkHttp runs the callbacks on a background thread, so every dialog or adapter change inside
     * them is posted with runOnUiThread.
     */
    private void initDataList() {
        SysAlertDialog.showLoadingDialog(this, R.string.dialog_theme_ing);
        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("name", aeId)//上传服务器需要检索的特效ID
                .build();

        Request request = new Request.Builder()
                .url("https://api.demo.example/appManage/app/ae/u/serchList")
                .post(formBody)
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    SysAlertDialog.cancelLoadingDialog();
                });

            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is read to a string on the background thread, and a failure while
                // reading propagates out of onResponse.
                String body = response.body().string();

                try {
                    BaseModels<List<DataBean>> baseModels = new Gson().fromJson(body, new TypeToken<BaseModels<List<DataBean>>>() {
                    }.getType());
                    // Success requires a parsed model with isSuccess, status code 1 and a
                    // non-empty data list. Any other reply, and any exception while parsing, only
                    // dismisses the loading dialog and leaves the list empty.
                    if (null != baseModels && baseModels.isSuccess()
                            && baseModels.getStatusCode() == 1 && baseModels.getData() != null
                            && baseModels.getData().size() > 0) {

                        runOnUiThread(() -> {
                            onListLoaded(baseModels);
                        });
                    } else {
                        runOnUiThread(() -> {
                            SysAlertDialog.cancelLoadingDialog();
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        SysAlertDialog.cancelLoadingDialog();
                    });
                }

            }
        });
    }

    /**
     * 网络数据获取完成回调
     */

    private void onListLoaded(BaseModels<List<DataBean>> baseModels) {
        // Runs on the UI thread. Converting and setting the data before scrolling ensures position
        // refers to an item the adapter already holds.
        SysAlertDialog.cancelLoadingDialog();
         templateList = getAEImp(baseModels.getData());
        previewAdapter.setListData(templateList);
        recyclerView.scrollToPosition(position);

    }

    /**
     * Sets the title, wires the back arrow to onBackPressed and hides the action button, which
     * nothing here shows again.
     */
    private void initView() {
        TextView textView = $(R.id.toolbar_title);
        textView.setText(R.string.aeprecenter);
        actionButton = $(R.id.action_button);
        $(R.id.action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        actionButton.setVisibility(View.GONE);
    }


    /**
     * Runs when the user cancels the progress dialog. It stops the downloader and drops both
     * references, so later download callbacks find null and skip dismissing the dialog again.
     */
    private DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            downloadCanceled = true;
            if (downloader != null) {
                downloader.setCancel();
                downloader = null;
            }
            progressDialog = null;
        }
    };

    /**
     * Request 600 is the preview returning: its "edit_result" is passed back and the activity
     * finishes. Request 601 is media selection returning: the chosen media open the preview of
     * pendingTemplate, with repeat off when pendingTemplate is null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 600) {
            if (resultCode == Activity.RESULT_OK) {

                String editResult = data.getStringExtra("edit_result");
                Intent result = new Intent();
                result.putExtra("edit_result", editResult);
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        } else if (requestCode == 601) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList list = data.getParcelableArrayListExtra("extra_media_list");
                AEPreviewActivity.gotoAEPreview(this, pendingTemplate, list,
                        pendingTemplate == null ? false : pendingTemplate.isEnableRepeat(), 600);
            }
        }

    }

    /**
     * An empty data path selects the download branch. After a download, Finished calls this method
     * again with the parsed info, which takes the other branch only if it has a data path. A null
     * template, including a failed parse, shows the app_error toast.
     */
    private void onSelectedImp(int index, AETemplateInfo aeTemplateInfo) {
        if (aeTemplateInfo == null) {
            onToast(R.string.app_error);
            return;
        }
        if (TextUtils.isEmpty(aeTemplateInfo.getDataPath())) {
            //点击下载
            int status = CoreUtils.checkNetworkInfo(this);
            // With no network the download is not started.
            if (status == CoreUtils.UNCONNECTED) {
                onToast(getString(R.string.please_check_network));
                return;
            }
            String file = getAEFilePath(aeTemplateInfo);
            // The screen stays on during the download, and every callback that ends it clears the
            // flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            downloadCanceled = false;
            // The download id is the URL's hashCode, and the target is the same cache path that
            // getAEFilePath and the tap handler look up.
            downloader = new DownLoadUtils(this, aeTemplateInfo.getUrl().hashCode(), aeTemplateInfo.getUrl(), file);
            downloader.setInterval(1);
            downloader.setItemTime(100);
            // The dialog can be cancelled but not by touching outside it. Progress starts at 1 of
            // 100 so the bar shows movement before the first update arrives.
            progressDialog = SysAlertDialog.showProgressDialog(this, R.string.dialog_download_ing, false, true,
                    onCancelListener);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(1);
            downloader.DownFile(new IDownListener() {
                @Override
                public void Canceled(long downID) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }

                    downloader = null;
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    if (!isRunning || downloadCanceled) {

                    } else {
                        onToast(getString(R.string.download_failed));
                    }
                }

                @Override
                public void Finished(long downID, String ret) {
                    if (progressDialog != null) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        progressDialog.setProgress(100);
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    downloader = null;
                    if (!isRunning) {

                    } else {
                        final String extrasPath = getAEFilePath(aeTemplateInfo);
                        File file = new File(extrasPath);
                        if (file.exists()) {
                            AETemplateInfo parsedInfo = buildTemplateInfo(file.getAbsolutePath(), aeTemplateInfo);
                            if (isRunning) {
                                if (parsedInfo != null) {
                                    previewAdapter.updateItem(index, parsedInfo);
                                }
                                onSelectedImp(index, parsedInfo);
                            }
                        }
                    }
                }

                @Override
                public void onFailed(long downID, int code) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    downloader = null;
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    if (code == -1) {
                        onToast(getString(R.string.please_check_network));
                    } else {
                        if (!isRunning || downloadCanceled) {

                        } else {
                            onToast(getString(R.string.download_failed));
                        }
                    }
                }

                @Override
                public void onProgress(long downID, int progress) {
                    if (progressDialog != null && isRunning) {
                        progressDialog.setProgress(progress);
                    }
                }
            });
        } else {
            // A template needing no pictures and no videos goes straight to preview with no media
            // (request 600). Otherwise the media picker opens with the required counts under
            // request 601, and onActivityResult continues from there.
            pendingTemplate = aeTemplateInfo;
            if(aeTemplateInfo.getPicNum()==0&&aeTemplateInfo.getVideoNum()==0){
                AEPreviewActivity.gotoAEPreview(this, aeTemplateInfo, null,
                        aeTemplateInfo.isEnableRepeat(), 600);
            }else {
                SelectMediaActivity.onAEMedia(this, aeTemplateInfo.getPicNum(), aeTemplateInfo.getVideoNum(), 601,
                        aeTemplateInfo.isEnableRepeat());
            }

        }
    }

    @Override
    public void onDestroy() {
        if (downloader != null) {
            downloader.setCancel();
            downloader = null;
        }
        if (playerView != null) {
            playerView.releasePlayers();
            playerView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerView != null) {
            playerView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.onPause();
        }
    }

    /**
     * A new ViewHolder is wrapped around the attached child to reach its views. The cover image
     * stays visible until the player renders its first frame, then hides. playerView is updated
     * even when the item is null, so lifecycle calls go to that child's player.
     */
    private void playVideo(int index, int position) {
        if (recyclerView.getChildCount() > 0) {
            View view = recyclerView.getChildAt(index);
            AEPreviewAdapter.ViewHolder viewHolder = new AEPreviewAdapter.ViewHolder(view);
            viewHolder.mImageView.setVisibility(View.VISIBLE);
            AETemplateInfo info = previewAdapter.getItem(position);
            if (info != null) {
                viewHolder.mExoPlayerView.setUrl(info.getVideoUrl());
                viewHolder.mExoPlayerView.setListener(new ExtExoPlayerView.IPlayerListener() {
                    @Override
                    public void renderFirstFrame() {
                        viewHolder.mImageView.setVisibility(View.GONE);
                    }
                });
                viewHolder.mExoPlayerView.startPlayer();
            }
            playerView = viewHolder.mExoPlayerView;

        }
    }

    /**
     * 释放视频
     */
    private void releaseVideo(int index) {
        // Releases the child's player and shows its cover image again, so a page scrolled back
        // into view starts from the cover until playVideo renders a frame.
        View view = recyclerView.getChildAt(index);
          AEPreviewAdapter.ViewHolder viewHolder = new AEPreviewAdapter.ViewHolder(view);
        viewHolder.mExoPlayerView.releasePlayers();
        viewHolder.mImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Share start and result need no handling; only an error or a cancel gives the user feedback
     * with a toast.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtil.showToast(this,"分享出错");

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtil.showToast(this,"取消分享");

    }
}
