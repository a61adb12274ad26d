/*
 * Screen for picking one short video, choosing tags and uploading both to a server. onCreate binds
 * views, sets up a three-column grid whose add button opens PictureSelector, and starts loading
 * tags. Picker results come back through onActivityResult into imagePaths. The tag row opens
 * SelectTagPopup once tags have arrived, which stores the joined ids and names in tagId and
 * tagName. Commit sends users without session data to a login screen chosen by device language;
 * otherwise uploadFile checks the tag and video and posts a multipart request. Both network
 * replies are Base64 text, decoded and parsed with Gson into BaseModels on the UI thread.
 */
package com.elvelio.jj.uploadfile;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.dalrivio.pro.R;
import com.dalrivio.publik.utils.SysAlertDialog;
import com.elvelio.jj.AppImpl;
import com.elvelio.jj.adapter.UploadImgAdapter;
import com.elvelio.jj.alilogin.LoginByMobileActivity;
import com.elvelio.jj.login.WXLoginActivity;
import com.elvelio.mycommon.model.BaseModels;
import com.elvelio.mycommon.model.TagListModel;

import app.session.UserSession;
import lib.common.core.utils.SignUtil;
import app.session.util.StatusBarUtil;
import app.session.util.ToastUtil;
import lib.common.support.ImageEngines;
import app.session.util.Base64;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadFileActivity extends AppCompatActivity {

    @BindView(R.id.rv_imgs)
    public RecyclerView rvImgs;
    @BindView(R.id.content)
    public EditText content;
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.tv_commit)
    public TextView tvCommit;
    @BindView(R.id.tv_tag)
    public TextView tvTag;
    @BindView(R.id.ll_select_tag)
    public RelativeLayout llSelectTag;
    public UploadImgAdapter imageAdapter;

    /**
     * imagePaths holds the paths shown in the grid, and its first entry is the one uploaded;
     * selectedPaths collects the raw picker result and is cleared before each new pick.
     */
    public List<String> imagePaths,selectedPaths;

    /**
     * Comma-joined values from the tag popup; while tagName is empty, uploadFile refuses to send.
     */
    public String tagId = "";
    public String tagName = "";
    /**
     * Starts empty and is replaced only when the tag reply parses with a success status, so until
     * then the tag row only shows a toast.
     */
    public List<TagListModel> tagList = new ArrayList<>();

    public PopupAnimation[] popupTypes;
    public XPopup.Builder popupBuilder;

    /**
     * Created on first show and then reused, so later openings keep the same adapter and tag
     * items.
     */
    public SelectTagPopup tagPopup = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_file);
        // setContentView must come before ButterKnife.bind, which looks up the annotated views in
        // the inflated layout.
        ButterKnife.bind(this);

        imagePaths = new ArrayList<>();
        selectedPaths = new ArrayList<>();
        // The adapter starts with an empty list; addImagePath later hands it imagePaths.
        imageAdapter = new UploadImgAdapter(UploadFileActivity.this, new ArrayList<String>());
        rvImgs.setLayoutManager(new GridLayoutManager(UploadFileActivity.this,3));
        rvImgs.setAdapter(imageAdapter);
        imageAdapter.setOnAddListener(()->{
            // 打开相机或相册选择多媒体
            selectVideo();
        });

        close.setOnClickListener(v -> onCloseClick(v));
        tvCommit.setOnClickListener(v -> onCommitClick(v));
        llSelectTag.setOnClickListener(v -> onSelectTagClick(v));

        loadTags();
    }

    private void selectVideo() {
        // 打开相机和相册
        selectedPaths.clear();
        // Arguments: at most one item, no cropping, a 0 by 0 ratio, a 460 by 460 crop size, and
        // video only. The result returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        openPicker(1,false,0,0,460,460,PictureMimeType.ofVideo());
    }

    private void onCloseClick(View v) {finish();}

    private void onCommitClick(View v) {
        // Without session data nothing is uploaded. An English default locale opens
        // WXLoginActivity and any other language opens LoginByMobileActivity, and commit has to be
        // pressed again afterwards.
        if (!UserSession.getInstance().hasUserData()) {
            if ("en".equals(Locale.getDefault().getLanguage())) {
                WXLoginActivity.launch(UploadFileActivity.this);
            } else {
                LoginByMobileActivity.launch(UploadFileActivity.this);
            }
        } else {
            uploadFile();
        }
    }

    private void onSelectTagClick(View v) {
        // The null check guards tagList, because parseTags replaces it with whatever list the
        // reply holds.
        if (tagList != null && tagList.size() > 0) {
            showTagPopup();
        } else {
            ToastUtils.s(UploadFileActivity.this,getString(R.string.tag_is_empty));
        }
    }

    public final void uploadFile() {
        // 上传视频
        if (TextUtils.isEmpty(tagName)) {
            ToastUtil.showResToast(UploadFileActivity.this,R.string.no_select_tag);
            return;
        }
        if (imagePaths == null) {
            ToastUtil.showResToast(UploadFileActivity.this,R.string.select_video);
            return;
        }
        if (imagePaths.size() == 0 || TextUtils.isEmpty(imagePaths.get(0))) {
            ToastUtil.showResToast(UploadFileActivity.this,R.string.select_video);
            return;
        }
        // Only the first path is uploaded, even when imagePaths holds more.
        final File file = new File(imagePaths.get(0));
        RequestBody fileBody = RequestBody.create(MediaType.parse(file.getAbsolutePath().contains("") ? "application/octet-stream":"image/*; charset=utf-8"),file);
        // This loading dialog is closed in onResponse, or in showUploadError when the call fails.
        SysAlertDialog.showLoadingDialog(UploadFileActivity.this, com.elvelio.jj.R.string.uploading_file_please_wait);

        // A new client is built for each upload, with 60-second connect and read timeouts to allow
        // for the file transfer.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        String sign = SignUtil.sign("");
        // The form carries the signature, user id, the device id from AppImpl and the joined tag
        // values, followed by the file part under the file's own name.
        MultipartBody body = new MultipartBody.Builder()
                .addFormDataPart("sign", sign)
                .addFormDataPart("uid", UserSession.getInstance().getUserId())
                .addFormDataPart("appexpId", "")
                .addFormDataPart("facilityId ", AppImpl.getInstance().getUniqueId())
                .addFormDataPart("tagId ",tagId)
                .addFormDataPart("tagName ",tagName)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request request = new Request.Builder()
                .url("https://api.service.example/appManage/app/aepsd/u/upload")
                .post(body)
                .build();

        // enqueue runs the callback on an OkHttp background thread, so every toast and finish is
        // posted through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UploadFileActivity.this.runOnUiThread(()-> showUploadError());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                SysAlertDialog.cancelLoadingDialog();
                // The body is read as Base64 text and decoded into the JSON string that
                // parseUploadResult receives.
                String res = response.body().string();
                if (!TextUtils.isEmpty(res)) {
                    byte[] decoded = Base64.decode(res);
                    if (decoded != null && decoded.length > 0){
                        String result = new String(Base64.decode(res));
                        if (!TextUtils.isEmpty(result)) {
                            UploadFileActivity.this.runOnUiThread(()-> parseUploadResult(result));
                        } else {
                            UploadFileActivity.this.runOnUiThread(()-> showEmptyResponse());
                        }
                    }
                } else {
                    UploadFileActivity.this.runOnUiThread(()-> showServerError());
                }
            }

            // Runs on the UI thread. A status code of 1 counts as success and closes the screen;
            // any other code shows the server's message.
            private void parseUploadResult(String result) {
                try{
                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseModels>(){}.getType();
                    BaseModels model = gson.fromJson(result,type);
                    if (model != null && model.getStatusCode() == 1){
                        ToastUtil.showResToast(UploadFileActivity.this,R.string.success_upload_file);
                        finish();
                    } else {
                        ToastUtil.showToast(UploadFileActivity.this,model.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UploadFileActivity.this.runOnUiThread(()-> showUploadFailed());
                }
            }

            private void showEmptyResponse() {
                ToastUtil.showResToast(UploadFileActivity.this,R.string.fail_to_upload);
            }

            private void showServerError() {
                ToastUtil.showResToast(UploadFileActivity.this,R.string.fail_to_upload);
            }

            // A network failure also has to close the loading dialog, because onResponse never
            // runs in that case.
            private void showUploadError() {
                SysAlertDialog.cancelLoadingDialog();
                ToastUtil.showResToast(UploadFileActivity.this,R.string.sys_exception);
            }

            private void showUploadFailed() {
                ToastUtil.showResToast(UploadFileActivity.this,R.string.fail_to_upload);
            }

        });


    }

    public final void showTagPopup() {
        // Only the first PopupAnimation constant is used below.
        popupTypes = PopupAnimation.values();
        popupBuilder = new XPopup.Builder(this);
        if (tagPopup == null) {
            tagPopup = new SelectTagPopup(this,tagList);
        }
        // The listener is set again on every show, so its callbacks write into this activity's tag
        // fields.
        tagPopup.setDismissPop(new SelectTagPopup.OnTagSelectListener() {
            @Override
            public void onTagsSelected(String tagIds, String tagNames) {
                tagId = tagIds;
                tagName = tagNames;
                // The label shows trimmed text, while tagId and tagName keep the untrimmed joined
                // values.
                tvTag.setText(tagNames.trim());
                tagPopup.dismiss();
            }

            @Override
            public void cancel() {
                tagPopup.dismiss();
            }
        });

        popupBuilder.popupAnimation(popupTypes[0]);
        popupBuilder.hasShadowBg(true);
        popupBuilder.asCustom(tagPopup);
        tagPopup.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; a cancelled pick leaves imagePaths
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://选择视频或图片
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    onMediaSelected(result);
                    break;
            }
        }
    }

    /**
     * The real paths of all picked items are appended, but only the first entry of selectedPaths
     * is passed on; under the one-item limit from selectVideo, that is the picked video.
     */
    public void onMediaSelected(List<LocalMedia> medias) {
        for (int i = 0; i < medias.size(); i++) {
            selectedPaths.add(medias.get(i).getRealPath());
        }
        addImagePath(selectedPaths.get(0));
    }

    /**
     * Appends the path and drops empty strings before refreshing the grid. Repeated picks add more
     * entries, while uploadFile still uses the first.
     */
    public void addImagePath(String path) {
        if (imagePaths == null) {
            imagePaths = new ArrayList();
        }
        imagePaths.add(path);
        for (int i = 0;i < imagePaths.size(); i ++ ){
            if ( "".equals(imagePaths.get(i)) ) {
                imagePaths.remove(i);
            }
        }
        imageAdapter.setData(imagePaths);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Posts the user id and device id as a form. A successful reply replaces tagList, a network
     * failure shows a toast, and an empty or undecodable reply changes nothing.
     */
    public final void loadTags() {
        // 获取标签列表
        OkHttpClient client = new OkHttpClient();
        String sign = SignUtil.sign("");
        FormBody body = new FormBody.Builder()
                .add("uid", UserSession.getInstance().getUserId())
                .add("appexpId", "")
                .add("facilityId ", AppImpl.getInstance().getUniqueId())
                .build();
        Request request = new Request.Builder()
                .url("https://api.service.example/appManage/app/aepsd/u/taglist")
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UploadFileActivity.this.runOnUiThread(()-> ToastUtil.showResToast(UploadFileActivity.this,R.string.sys_exception));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                if (!TextUtils.isEmpty(res)) {
                    byte[] decoded = Base64.decode(res);
                    if (decoded != null && decoded.length > 0){
                        String result = new String(Base64.decode(res));
                        if (!TextUtils.isEmpty(result)) {
                            UploadFileActivity.this.runOnUiThread(()-> parseTags(result));
                        } else {
                            return;
                        }
                    }
                }
            }

            private void parseTags(String result) {
                try{
                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseModels<List<TagListModel>>>(){}.getType();
                    BaseModels<List<TagListModel>> model = gson.fromJson(result,type);
                    // Both status code 1 and isSuccess must hold before tagList is replaced;
                    // otherwise the previous list stays.
                    if (model != null && model.getStatusCode() == 1 && model.isSuccess()){
                        tagList = model.getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(UploadFileActivity.this,R.string.sys_exception);
                }
            }
        });


    }

    /**
     * General PictureSelector launcher: selectMax above 1 switches to multiple selection, while
     * the video count is capped at 1 and the length at 11 seconds whatever the arguments.
     */
    public void openPicker(int selectMax, boolean isCrop,
                           int ratioX, int ratioY,
                           int cropWidth, int cropHeight,
                           int selectTypes) {
        PictureSelector.create(this)
                .openGallery(selectTypes)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(selectMax>1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(selectMax)// 最大图片选择数量
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isGif(false)// 是否显示gif图片
                .isCamera(true)// 是否显示拍照按钮
                .isEnableCrop(isCrop)// 是否裁剪
                .cropImageWideHigh(cropWidth, cropHeight)// 裁剪宽、高映像
                .withAspectRatio(ratioX, ratioY)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .maxVideoSelectNum(1)// 视频最大选择数量
                .videoMaxSecond(11)//选择视频最大秒数
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .rotateEnabled(true)// 裁剪是否可旋转图片
                .isCompress(true)// 是否压缩
                .videoQuality(1)// 视频录制质量 0或1
                .compressQuality(30)// 图片压缩后输出质量
                .recordVideoSecond(10)// 录视频秒数
                .compressSavePath(getCacheDir().getPath())//压缩图片保存地址
                .minimumCompressSize(500)// 小于500kb的图片不压缩
                .theme(R.style.PictureDefaultStyle)
                .imageEngine(ImageEngines.create())
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Status bar styling applies only from API 23 (M) on. The three hooks below choose a
     * translucent or colored bar and dark status icons.
     */
    public final void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ( isUseFullScreenMode() ) {
                StatusBarUtil.setTranslucentStatusBar(this);
            } else {
                StatusBarUtil.setStatusBarColor(this,getStatusBarColor());
            }

            if (isUseBlackFontWithStatusBar()) {
                StatusBarUtil.setStatusBarDarkMode(this,true,isUseFullScreenMode());
            }
        }
    }

    /**
     * Returns a color resource id, which is passed unchanged to StatusBarUtil.setStatusBarColor.
     */
    public int getStatusBarColor() {
        return R.color.white;
    }

    public boolean isUseFullScreenMode() {
        return false;
    }

    public boolean isUseBlackFontWithStatusBar() {
        return true;
    }

}
