/*
 * Shows a vertically paged list of AE templates, fetched through ListDataModel, and plays the
 * preview video of the page in view. Tapping a template starts a chain. If its zip is not on disk,
 * the zip is downloaded behind a progress dialog, parsed, and the same selection logic runs again
 * with the parsed template. A template that needs no pictures or videos opens the preview or
 * recorder screen directly. Otherwise media selection opens first, and its result feeds the
 * preview. Results from the preview or recorder screens are passed back to this activity's caller,
 * and the activity then finishes.
 */
package com.dalrivio.lite.demo.ae;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vecore.base.downfile.utils.DownLoadUtils;
import com.vecore.base.downfile.utils.IDownListener;
import com.vecore.base.http.MD5;
import com.vecore.base.lib.ui.ExtButton;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.FileUtils;
import com.dalrivio.lite.R;
import com.dalrivio.lite.RecorderTemplateActivity;
import com.dalrivio.lite.adapter.AEPreviewAdapter;
import com.dalrivio.lite.ae.AETemplateUtils;
import com.dalrivio.lite.ae.model.AETemplateInfo;
import com.dalrivio.lite.ui.exoplayer.ExtExoPlayerView;
import com.dalrivio.publik.base.BaseActivity;
import com.dalrivio.publik.SelectMediaActivity;
import com.dalrivio.publik.layoutmanager.LinearManager;
import com.dalrivio.publik.listener.OnItemClickListener;
import com.dalrivio.publik.listener.OnViewPagerListener;
import com.dalrivio.publik.model.bean.DataBean;
import com.dalrivio.publik.mvp.model.ICallBack;
import com.dalrivio.publik.mvp.model.ListDataModel;
import com.dalrivio.publik.ui.ExtProgressDialog;
import com.dalrivio.publik.utils.PathUtils;
import com.dalrivio.publik.utils.SysAlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/******************************************************************************
 * 思路：
 * 1.加载数据列表；
 * 2.ae列表滑动，并获取当前的ae对象；
 * 3.判断数据是否已经下载，未下载，下载数据；
 * 4.解析数据；
 * 5.判断是否需要照片、视频，需要，选取素材；
 * 6.根据是否有视频，然后跳转，编辑界面
 *******************************************************************************/
public class AEDetailActivity extends BaseActivity {
    public final static int EDIT_REQUEST_CODE = 102;
    private static final String TAG = "AEDetailActivity";
    /**
     * Intent extra keys, written by gotoAEDetail and read back in onCreate.
     */
    private static final String PARAM_AEURL = "param_url";
    private static final String PARAM_AE_ID = "param_ae_id";
    private static final String PARAM_POSITION = "param_ae_position";
    private static final String PARAM_SAME_STYLE = "param_same_style";
    /**
     * Request codes for the screens started here; onActivityResult dispatches on them.
     */
    private final int REQUEST_FOR_PREVIEW_CODE = 600;
    private final int REQUEST_FOR_SELECT_MEDIA = 601;
    private final int REQUEST_FOR_SAME_PREVIEW_CODE = 602;
    /**
     * Set only when a template with a data path is routed onward; REQUEST_FOR_SELECT_MEDIA reuses
     * it to open the preview with the chosen media.
     */
    private AETemplateInfo mAETemplateInfo;
    /**
     * Chooses the list type requested ("recorderAE" or "videoae") and whether a media-free
     * template opens RecorderTemplateActivity or AEPreviewActivity.
     */
    private boolean isRecordAE = false;//同款
    private ListDataModel mDataModel;
    /**
     * Reset to false when each download starts and set to true by the dialog's cancel listener, so
     * a cancel the user chose shows no "download failed" toast.
     */
    private boolean bCancelByUser = false;
    private RecyclerView recyclerView;
    private List<AETemplateInfo> mList;
    private AEPreviewAdapter adapter;
    private ExtExoPlayerView mExoPlayerView;
    private ExtButton mBtnNext;
    /**
     * Non-null only while a download is in flight; every download callback, the dialog cancel and
     * onDestroy clear it.
     */
    private DownLoadUtils downLoadUtils;
    private ExtProgressDialog mProgressDialog;
    private int mStartPosition;

    public static String getAEFilePath(AETemplateInfo info) {
        // The name joins the URL's MD5 with the update time, so a template whose update time
        // changes maps to a new zip and is downloaded again. For example, an MD5 of "ab12" and an
        // update time of "77" give <AE path>/ab1277.zip. A null info still yields a path.
        String fileName = MD5.getMD5(info != null ? info.getUrl() : "") + (info != null ? info.getUpdatetime() : "");

        return PathUtils.getAEPath() + "/" + fileName + ".zip";
    }

    /**
     * Converts server beans into template infos, skipping any bean with an empty file URL. The
     * cover aspect is width divided by height in float, so 720x1280 gives 0.5625.
     */
    private List<AETemplateInfo> getAEImp(List<DataBean> list) {
        List<AETemplateInfo> aeList = new ArrayList<>();
        for (int i = 0, len = list.size(); i < len; i++) {
            DataBean bean = list.get(i);
            if (!TextUtils.isEmpty(bean.getFile())) {
                AETemplateInfo info = new AETemplateInfo();
                info.setUrl(bean.getFile());
                info.setIconPath(bean.getCover());
                info.setName(bean.getName());
                info.setUpdatetime(Long.toString(bean.getUpdatetime()));
                info.setCoverAsp((float) bean.getWidth() / bean.getHeight(), bean.getWidth(), bean.getHeight());
                info.setVideoUrl(bean.getVideo());
                info.setMediaNum(bean.getPicture_need(), bean.getText_need(), bean.getVideo_need(),
                        bean.getIsVip());
                aeList.add(info);
            }
        }
        // Empties the caller's list once it has been converted; only the returned list holds the
        // data afterwards.
        list.clear();
        return aeList;
    }

    /**
     * The context is cast to Activity so a result can come back under requestCode; a context that
     * is not an Activity throws ClassCastException.
     */
    public static void gotoAEDetail(Context context, String id, String url, int position, boolean isSame, int requestCode) {
        Intent intent = new Intent(context, AEDetailActivity.class);
        intent.putExtra(PARAM_AEURL, url);
        intent.putExtra(PARAM_AE_ID, id);
        intent.putExtra(PARAM_SAME_STYLE, isSame);
        intent.putExtra(PARAM_POSITION, position);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    /**
     * Both callbacks close the loading dialog opened in onCreate. On success, mList is replaced
     * and the list scrolls back to the start position, because the earlier scroll in onCreate ran
     * on an empty adapter.
     */
    private void initDataList() {
        mDataModel = new ListDataModel(new ICallBack<DataBean>() {
            @Override
            public void onFailed() {
                SysAlertDialog.cancelLoadingDialog();
                onToast(R.string.load_http_failed);
            }

            @Override
            public void onSuccess(List<DataBean> list) {
                SysAlertDialog.cancelLoadingDialog();
                mList = getAEImp(list);
                adapter.setListData(mList);
                recyclerView.scrollToPosition(mStartPosition);
            }
        });
        if (isRecordAE) {
            mDataModel.getList(aeUrl, "recorderAE", typeId);
        } else {
            mDataModel.getList(aeUrl, "videoae", typeId);
        }
    }

    /**
     * Parses the zip at path and copies the list-level metadata from info onto the parsed result,
     * so the result is usable both as a list item and as an editing template. The cover size is
     * passed as 0, 0, so only the aspect carries over. Returns null if parsing yields nothing or
     * throws JSON or I/O errors.
     */
    private AETemplateInfo initNextAETemplate(String path, AETemplateInfo info) {
        try {
            AETemplateInfo aeInfo = AETemplateUtils.parseAE(path);
            if (aeInfo != null) {
                aeInfo.setEnableRepeat(info.isEnableRepeat());
                aeInfo.setName(info.getName());
                aeInfo.setIconPath(info.getIconPath());
                aeInfo.setZipFile(path);
                aeInfo.setCoverAsp(info.getCoverAsp(), 0, 0);
                aeInfo.setMediaNum(info.getPicNum(), info.getTextNum(), info.getVideoNum(), info.getIsVip());
                aeInfo.setVideoUrl(info.getVideoUrl());
                aeInfo.setUrl(info.getUrl());
                aeInfo.setUpdatetime(info.getUpdatetime());
                return aeInfo;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initView() {
        TextView title = $(R.id.tvTitle);
        title.setText(R.string.veliteuisdk_mode_detail);
        mBtnNext = $(R.id.btnRight);
        $(R.id.btnLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBtnNext.setVisibility(View.GONE);
    }

    /**
     * An empty data path means the template is not yet parsed from disk, so it is downloaded.
     * Finished then parses it and calls this method again with the parsed template. A non-empty
     * path goes straight to routing.
     */
    private void onSelectedImp(final int position, final AETemplateInfo aeTemplateInfo) {

        if (aeTemplateInfo == null) {
            onToast(R.string.veliteuisdk_ae_template_error);
            return;
        }

        String dataPath = aeTemplateInfo.getDataPath();

        if (TextUtils.isEmpty(dataPath)) {
            // Without a network, the method returns before any download state or screen flag is
            // touched.
            int network = CoreUtils.checkNetworkInfo(this);
            if (network == CoreUtils.UNCONNECTED) {
                onToast(getString(R.string.veliteuisdk_please_check_network));
                return;
            }
            String targetPath = getAEFilePath(aeTemplateInfo);
            // Keeps the screen on during the download; Canceled and onFailed clear the flag, and
            // Finished clears it only while the dialog still exists.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            bCancelByUser = false;
            // The URL's hashCode serves as the download id passed to the callbacks.
            downLoadUtils = new DownLoadUtils(this, aeTemplateInfo.getUrl().hashCode(), aeTemplateInfo.getUrl(),
                    targetPath);
            downLoadUtils.setInterval(1);
            downLoadUtils.setItemTime(100);
            // The cancel listener marks the cancel as the user's before stopping the download, so
            // the Canceled callback can tell it apart from a failure.
            mProgressDialog = SysAlertDialog.showProgressDialog(this, R.string.veliteuisdk_dialog_download_ing, false,
                    true, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            bCancelByUser = true;
                            if (downLoadUtils != null) {
                                downLoadUtils.setCancel();
                                downLoadUtils = null;
                            }
                            mProgressDialog = null;
                        }
                    });
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(1);
            downLoadUtils.DownFile(new IDownListener() {
                @Override
                public void onProgress(long id, int progress) {
                    // Progress is applied only while the dialog exists and isRunning is true.
                    if (mProgressDialog != null && isRunning) {
                        mProgressDialog.setProgress(progress);
                    }
                }

                @Override
                public void Canceled(long id) {
                    Log.e(TAG, "Canceled: " + id);
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                        mProgressDialog = null;
                    }
                    downLoadUtils = null;
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    // Nothing else that touches the UI runs after the activity has stopped running.
                    if (!isRunning) {
                        return;
                    }
                    if (!bCancelByUser) {
                        onToast(getString(R.string.veliteuisdk_download_failed));
                    }
                }

                @Override
                public void Finished(long id, String path) {
                    downLoadUtils = null;
                    // Once the activity has stopped running, the method returns before parsing or
                    // any UI work.
                    if (!isRunning) {
                        return;
                    }
                    // The zip path is derived again from the template rather than taken from the
                    // callback's path argument.
                    File file = new File(getAEFilePath(aeTemplateInfo));
                    AETemplateInfo aeInfo = null;
                    if (file.exists()) {
                        aeInfo = initNextAETemplate(file.getAbsolutePath(), aeTemplateInfo);
                    }
                    if (mProgressDialog != null) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        mProgressDialog.setProgress(100);
                        mProgressDialog.dismiss();
                        mProgressDialog = null;
                    }
                    //解析模板失败
                    if (aeInfo != null) {
                        // The list item is updated with the parsed template first, and the
                        // re-entered call then routes it onward.
                        adapter.updateItem(position, aeInfo);
                        onSelectedImp(position, aeInfo);
                    } else {
                        onToast(R.string.veliteuisdk_unzip_failed);
                        Log.e(TAG, "Finished: " + aeInfo);
                    }
                }

                @Override
                public void onFailed(long id, int code) {
                    Log.e(TAG, "onFailed: " + id + " >" + code);
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                        mProgressDialog = null;
                    }
                    downLoadUtils = null;
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    // Code -1 is reported as a network problem; that toast shows whatever the
                    // isRunning and bCancelByUser values are.
                    if (code == -1) {
                        onToast(getString(R.string.veliteuisdk_please_check_network));
                    } else {
                        if (!isRunning) {
                            return;
                        }
                        if (!bCancelByUser) {
                            onToast(getString(R.string.veliteuisdk_download_failed));
                        }
                    }
                }
            });
        } else {
            mAETemplateInfo = aeTemplateInfo;
            if (mAETemplateInfo == null) {
                Toast.makeText(this, "模板获取失败", Toast.LENGTH_LONG).show();
                return;
            }
            int picNum = aeTemplateInfo.getPicNum();
            int videoNum = aeTemplateInfo.getVideoNum();

            // A template that needs no pictures and no videos skips media selection; a null media
            // list is passed to the next screen.
            if (picNum == 0 && videoNum == 0) {
                if (isRecordAE) {//同屏 demo
                    RecorderTemplateActivity.gotoRecorderTemplate(this, mAETemplateInfo, null,
                            mAETemplateInfo.isEnableRepeat(), true, REQUEST_FOR_SAME_PREVIEW_CODE);
                } else {//ae预览
                    AEPreviewActivity.gotoAEPreview(AEDetailActivity.this, aeTemplateInfo, null,
                            aeTemplateInfo.isEnableRepeat(), REQUEST_FOR_PREVIEW_CODE);
                }
            } else {
                // The required picture and video counts go to media selection; the chosen list
                // returns under REQUEST_FOR_SELECT_MEDIA.
                SelectMediaActivity.onAEMedia(this, picNum, videoNum, REQUEST_FOR_SELECT_MEDIA, aeTemplateInfo.isEnableRepeat());
            }
        }
    }

    /**
     * Wraps the RecyclerView child at recyclerViewIndex in a fresh ViewHolder to reach its views.
     * The cover image stays visible until the player renders its first frame. The player is kept
     * in mExoPlayerView so that pause, resume and destroy reach it.
     */
    private void playVideo(int recyclerViewIndex, int itemIndex) {
        // With no attached children there is nothing to play, and mExoPlayerView is left
        // unchanged.
        if (recyclerView.getChildCount() <= 0) {
            return;
        }
        View child = recyclerView.getChildAt(recyclerViewIndex);
        final AEPreviewAdapter.ViewHolder viewHolder = new AEPreviewAdapter.ViewHolder(child);
        viewHolder.mImageView.setVisibility(View.VISIBLE);
        AETemplateInfo templateInfo = adapter.getItem(itemIndex);
        if (templateInfo != null) {
            viewHolder.mExoPlayerView.setUrl(templateInfo.getVideoUrl());

            viewHolder.mExoPlayerView.setListener(new ExtExoPlayerView.IPlayerListener() {
                @Override
                public void renderFirstFrame() {
                    viewHolder.mImageView.setVisibility(View.GONE);
                }
            });

            viewHolder.mExoPlayerView.startPlayer();
        }
        mExoPlayerView = viewHolder.mExoPlayerView;
    }

    /**
     * Stops the player on the child at recyclerViewIndex and shows its cover image again; the
     * pager passes 0 when moving to the next page and 1 otherwise.
     */
    private void releaseVideo(int recyclerViewIndex) {
        View child = recyclerView.getChildAt(recyclerViewIndex);
        final AEPreviewAdapter.ViewHolder viewHolder = new AEPreviewAdapter.ViewHolder(child);
        viewHolder.mExoPlayerView.releasePlayers();
        viewHolder.mImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_FOR_SELECT_MEDIA:
                if (resultCode == RESULT_OK) {
                    // Forwards the chosen media together with the template stored in onSelectedImp
                    // before media selection opened.
                    ArrayList mediaList = data.getParcelableArrayListExtra("extra_media_list");
                    AEPreviewActivity.gotoAEPreview(this, mAETemplateInfo, mediaList,
                            mAETemplateInfo.isEnableRepeat(), REQUEST_FOR_PREVIEW_CODE);
                }
                break;
            case REQUEST_FOR_PREVIEW_CODE:
                if (resultCode == RESULT_OK) {
                    // Passes the preview's edit result on to this activity's caller and closes the
                    // detail screen.
                    String url = data.getStringExtra("edit_result");
                    Intent intent = new Intent();
                    intent.putExtra("edit_result", url);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case REQUEST_FOR_SAME_PREVIEW_CODE:
                if (resultCode == RESULT_OK) {
                    String videoPath = data.getStringExtra("intent_key_video_path");
                    String picPath = data.getStringExtra("intent_key_picture_path");
                    Intent intent = new Intent();
                    intent.putExtra("intent_key_picture_path", picPath);
                    intent.putExtra("intent_key_video_path", videoPath);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // Result code 10 from the recorder screen is passed back as is, with no data.
                if (resultCode == 10) {
                    setResult(10);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private String typeId, aeUrl;

    @Override
    public int getLayoutId() {
        return R.layout.veliteuisdk_activity_aedetail_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = CoreUtils.getMetrics();
        // A width-to-height ratio below 0.5625 (taller than 9:16, e.g. 1080x2340) counts as an
        // all-screen display; only then, and only with a virtual key bar, does the window go
        // fullscreen.
        if (metrics.widthPixels / (metrics.heightPixels + 0.0f) < 0.5625f) {
            if (CoreUtils.checkDeviceVirtualBar(this)) {
                //全面屏虚拟键默认隐藏;
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        $(R.id.titlebar_layout).setBackgroundColor(getResources().getColor(R.color.veliteuisdk_transparent));
        // Reads every launch extra before views are set up; a missing position defaults to 0.
        isRecordAE = getIntent().getBooleanExtra(PARAM_SAME_STYLE, false);
        mStartPosition = getIntent().getIntExtra(PARAM_POSITION, 0);

        typeId = getIntent().getStringExtra(PARAM_AE_ID);
        aeUrl = getIntent().getStringExtra(PARAM_AEURL);
        // Without a type id no list can be requested, so the activity finishes before any view
        // setup.
        if (TextUtils.isEmpty(typeId)) {
            finish();
            return;
        }
        initView();
        recyclerView = $(R.id.rvAEList);
        LinearManager manager = new LinearManager(this, RecyclerView.VERTICAL, false);
        // After each page change, the selected page is played through child index 0.
        manager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
                releaseVideo(isNext ? 0 : 1);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                playVideo(0, position);
            }
        });
        mList = new ArrayList<>();
        adapter = new AEPreviewAdapter(mList, this);
        adapter.setActivity(this);
        adapter.setOnItemClickListener(new OnItemClickListener<AETemplateInfo>() {
            @Override
            public void onItemClick(int position, AETemplateInfo item) {
                // If the zip is already on disk, it is parsed here. A failed parse clears the data
                // path, so onSelectedImp downloads the zip again. A successful parse replaces the
                // item, both in the adapter and for onSelectedImp.
                String fullPath = getAEFilePath(item);
                if (FileUtils.isExist(fullPath)) {
                    AETemplateInfo aeTemplateInfo = initNextAETemplate(fullPath, item);
                    if (aeTemplateInfo == null) {
                        item.setDataPath(null);
                    } else {
                        item = aeTemplateInfo;
                    }
                    adapter.updateItem(position, item);
                }
                onSelectedImp(position, item);
            }
        });

        adapter.setRecordAE(isRecordAE);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        //设置要跳转到的位置
        recyclerView.scrollToPosition(getIntent().getIntExtra(PARAM_POSITION, 0));
        // Closed by whichever ListDataModel callback runs in initDataList.
        SysAlertDialog.showLoadingDialog(this, R.string.isloading);
        initDataList();
    }

    @Override
    public void onDestroy() {
        // Cancels an in-flight download and releases the last player before the activity is torn
        // down.
        if (downLoadUtils != null) {
            downLoadUtils.setCancel();
            downLoadUtils = null;
        }
        if (mExoPlayerView != null) {
            mExoPlayerView.releasePlayers();
            mExoPlayerView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the most recently played preview is paused here, and resumed in onResume.
        if (mExoPlayerView != null) {
            mExoPlayerView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mExoPlayerView != null) {
            mExoPlayerView.onResume();
        }
    }

}
