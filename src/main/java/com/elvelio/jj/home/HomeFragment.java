/*
 * Builds the home screen of a video app: it turns a saved ConfigData into SDK UI, export, camera
 * and trim configurations, opens album, camera and editor screens, and shows template categories
 * as tabs. Each button path first pushes its own configuration to the shared SDK service and then
 * starts a screen with a request code. Results come back through onActivityResult, which looks the
 * code up in a SparseArray of ResultHandler objects. onViewCreated runs the setup in order:
 * storage paths, saved config, permissions, configuration push, handler registration, SDK init,
 * then the category load. The recordMode, needsInit and typeListLoaded fields carry state between
 * clicks, result callbacks and onResume.
 */
package com.elvelio.jj.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.dalrivio.publik.fragment.BaseFragment;
import com.umeng.analytics.MobclickAgent;
import com.vecore.base.lib.utils.CoreUtils;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.models.Watermark;
import com.dalrivio.api.BaseSdkEntry;
import com.dalrivio.api.SdkService;
import com.dalrivio.api.manager.CameraConfiguration;
import com.dalrivio.api.manager.ExportConfiguration;
import com.dalrivio.api.manager.FaceuInfo;
import com.dalrivio.api.manager.TrimConfiguration;
import com.dalrivio.api.manager.UIConfiguration;
import com.dalrivio.lite.api.SdkEntry;
import com.dalrivio.publik.SelectMediaActivity;
import com.dalrivio.publik.adapter.MyPagerAdapter;
import com.dalrivio.publik.model.bean.TypeBean;
import com.dalrivio.publik.mvp.model.ICallBack;
import com.dalrivio.publik.mvp.model.TypeDataModel;
import com.dalrivio.publik.utils.SysAlertDialog;
import com.elvelio.jj.AppImpl;
import com.elvelio.jj.R;
import com.elvelio.jj.alilogin.LoginByMobileActivity;
import com.elvelio.jj.dialog.ConfigData;
import com.elvelio.jj.login.WXLoginActivity;
import com.elvelio.jj.search.SearchActivity;
import com.elvelio.jj.vip.VipActivity;
import com.elvelio.jj.weight.tab.TabLayout;

import app.core.base.PackLoader;
import app.core.base.ResultDispatcher;
import app.core.common.callback.SaveCallback;
import app.core.base.util.FileUtils;
import app.core.base.util.NetworkUtils;
import app.core.base.util.ui.ToastUtils;
import app.session.Constants;
import app.session.UserSession;
import app.session.store.CachingDataSource;
import app.session.util.DisplayUtil;
import engine.lib.core.control.RecordController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds both the launch logic and the result handlers, so the request codes used in onViewClick
 * and in the handlers must match the codes registered in registerAllResultHandlers.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Set to true only by the recording button and to false by the other launch buttons;
     * editResultHandler reads it to decide whether an edited result is saved to the gallery.
     */
    public boolean recordMode;
    public TypeDataModel typeDataModel;
    /**
     * True when the category list could not be loaded, either because there was no network in
     * onViewCreated or because the request failed; onResume retries the load while it is true.
     */
    public boolean needsInit;
    public UIConfiguration uiConfig;
    public ConfigData configData;
    /**
     * These four paths stay null until onViewCreated builds them under the app storage directory,
     * and copyDemoAssets writes the bundled demo media to them.
     */
    public String demoImagePath = null;
    public String demoVideoPath1 = null;
    public String demoVideoPath2 = null;
    public String demoVideoPath3 = null;
    /**
     * Only passed on to the export configuration when ConfigData.enableWatermark is set; otherwise
     * the export gets a null watermark path.
     */
    public String watermarkPath = null;
    /**
     * Filled by PackLoader in onViewCreated and handed to both camera builders through setPack, so
     * a camera configured before onViewCreated would get null.
     */
    public byte[] packData = null;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * 指定查找图片或者视频作为编辑的素材
     *
     * @param requestCode 请求码
     */
    public final void openSingleSelect(int requestCode) {
        // Passes a limit of 1 and format 1, so the picker allows one item of format 1 and has no
        // minimum count.
        openSelectMediaWithLimit(requestCode, 1, 1);
    }

    /**
     * Pushes a UI configuration that sets only the count limit and passes null for export, so any
     * UI settings pushed earlier are not part of this call. The picker then opens with a minimum
     * count of 0.
     */
    public final void openSelectMediaWithLimit(int requestCode, int limit, int type) {
        UIConfiguration.Builder builder = new UIConfiguration.Builder();
        builder.setMediaCountLimit(limit);
        BaseSdkEntry.getSdkService().initConfiguration(null, builder.get());
        startSelectMediaDefault(requestCode, type);
    }

    /**
     * Allows up to nine items with local music enabled. It uses the URLs of a fresh ConfigData
     * rather than the saved configData.
     */
    public final void openMultiMediaSelect() {
        UIConfiguration.Builder builder = new UIConfiguration.Builder();
        builder.setMediaCountLimit(9);
        builder.enableLocalMusic(true);
        ConfigData config = new ConfigData();
        applyCommonUrls(builder, config);
        BaseSdkEntry.getSdkService().initConfiguration(null, builder.get());
        // A minimum of 2, format 0 and request code 1022. The result goes to albumResultHandler,
        // which splices the selection and opens the editor under code 102.
        startSelectMedia(2, 0, 1022);
    }

    public final void openEditedFile(String filePath) {
        // Only a success callback is supplied; the saved copy's path, not the original path, is
        // then shown to the user.
        FileUtils.saveMedia(getActivity(), filePath, new SaveCallback() {
            @Override
            public void onSuccess(String savePath) {
                FileUtils.showSavedMedia(getContext(), savePath);
            }
        });
    }

    public void startSelectMedia(int limitPriority, int mediaType, int requestCode) {
        // Returns without starting anything when the SDK reports the app key as invalid, so the
        // caller gets no result callback.
        if (BaseSdkEntry.appKeyIsInvalid(getContext())) {
            return;
        }
        // Resets the camera config for the requested media type before the picker opens.
        SdkEntry.reInitCameraConfig(mediaType);

        Intent intent = new Intent(getActivity(), SelectMediaActivity.class);
        // Clamps the format into the range 0 to 2: for example -1 becomes 0, 5 becomes 2, and 1
        // stays 1.
        intent.putExtra("album_format_type", Math.max(0, Math.min(mediaType, 2)));
        // The first argument becomes the picker's minimum selection count, not its maximum; the
        // maximum comes from the UI configuration pushed beforehand.
        intent.putExtra("param_limit_min", limitPriority);
        intent.putExtra("album_only", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Shortcut with no minimum count; note the argument order differs from startSelectMedia, which
     * takes format second and request code third.
     */
    public final void startSelectMediaDefault(int requestCode, int format) {
        startSelectMedia(0, format, requestCode);
    }

    /**
     * 按 requestCode 分发的页面返回结果处理
     */
    public interface ResultHandler {
        /**
         * Receives the fragment's context, the result code and the result Intent, which may be
         * null.
         */
        void onResult(Context context, int resultCode, Intent data);
    }

    /**
     * Created on first registration, so it stays null until registerAllResultHandlers runs.
     * onViewCreated also treats a non-null value as proof that setup already happened.
     */
    public SparseArray<ResultHandler> resultHandlers;

    /**
     * SparseArray.put replaces any handler already stored under the same request code, so
     * registering twice for one code keeps only the last one.
     */
    public final void registerResultHandler(int requestCode, ResultHandler resultHandler) {
        if (resultHandlers == null) {
            resultHandlers = new SparseArray<>();
        }
        resultHandlers.put(requestCode, resultHandler);
    }

    /**
     * Given the same SparseArray instance; onActivityResult in this class reads resultHandlers
     * directly rather than going through the dispatcher.
     */
    public ResultDispatcher resultDispatcher;

    /**
     * Only request codes 1050, 1022, 110 and 102 get a handler here; results for the other codes
     * this fragment starts (2014, 2010, 100, 2023, 111) find no entry and are ignored by
     * onActivityResult.
     */
    public final void registerAllResultHandlers() {
        registerResultHandler(1050, quickResultHandler);

        registerResultHandler(1022, albumResultHandler);

        registerResultHandler(110, faceuResultHandler);

        registerResultHandler(102, editResultHandler);

        // Built after all four registrations, so the dispatcher shares the array with its entries
        // already in place.
        resultDispatcher = new ResultDispatcher();
        resultDispatcher.setHandlers(resultHandlers);

    }

    /**
     * Handles code 102, the editor started by the album, faceu and quick handlers. It acts only on
     * RESULT_OK with a non-null "edit_result" path, and only saves when recordMode is set.
     */
    public ResultHandler editResultHandler = new ResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String path = data.getStringExtra("edit_result");
                    if (null != path) {
                        if (recordMode) { // 拍摄模式
                            openEditedFile(path);
                        }
                    }
                }
            }
        }
    };

    /**
     * Handles code 1022. On RESULT_OK it passes the whole "album_result" list to the splice
     * screen, which answers under 102, but only when the first path is non-empty.
     */
    public ResultHandler albumResultHandler = new ResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> pathNames = data.getStringArrayListExtra("album_result");
                if (pathNames.size() > 0 && !TextUtils.isEmpty(pathNames.get(0))) {
                    try {
                        // An InvalidArgumentException is only printed, so the user sees no editor
                        // and no message.
                        SdkEntry.splice(context, pathNames, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Handles code 110 from the camera. Result code 10 opens the album under code 111, for which
     * no handler is registered. RESULT_OK takes the recorded video path and opens the editor under
     * code 102.
     */
    public ResultHandler faceuResultHandler = new ResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == 10) {// 打开faceu相册
                SdkEntry.openAlbum(context, 1, 111);
            } else if (resultCode == Activity.RESULT_OK) {
                // The face parameters are only logged; a null value does not stop the edit that
                // follows.
                FaceuInfo info = data.getParcelableExtra("intent_key_faceu");
                if (info != null) {
                    Log.e("faceu美颜参数", info.toString());
                }
                // Wraps the single recorded path in a list because editMedia takes a list of
                // paths.
                ArrayList<String> pathNames = new ArrayList<>();
                pathNames.add(data.getStringExtra("intent_key_video_path"));
                try {
                    com.dalrivio.pro.api.SdkEntry.editMedia(context, pathNames, 102);
                } catch (InvalidArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Handles code 1050 from the quick-splice picker. Any non-empty selection goes to the quick
     * screen, which answers under 102. This handler uses the fragment's getContext() rather than
     * the context argument.
     */
    public ResultHandler quickResultHandler = new ResultHandler() {
        @Override
        public void onResult(Context context, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> pathNames = data
                        .getStringArrayListExtra("album_result");
                if (pathNames.size() > 0) {
                    try {
                        SdkEntry.quik(getContext(), pathNames, 102);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * 加载模板分类
     */
    public boolean typeListLoaded = false; //是否已经加载过

    /**
     * Shows a loading dialog that is closed in onFailed, at the end of showTypeTabs, or right away
     * in the single-page branch.
     */
    public final void loadTypeList() {
        if (typeListLoaded) return;
        SysAlertDialog.showLoadingDialog(getContext(), R.string.aliroom_loading);
        uiConfig = BaseSdkEntry.getSdkService().getUIConfig();
        // Requests the category list when the type URL is set, or when both the type URL and the
        // AE URL are empty. The single-page branch runs only when the type URL is empty and the AE
        // URL is set. For example, an empty type URL with a non-empty AE URL gives one
        // AEPagesFragment and no tabs.
        if (!TextUtils.isEmpty(uiConfig.mResTypeUrl) || (TextUtils.isEmpty(uiConfig.mResTypeUrl) && TextUtils.isEmpty(uiConfig.mAEUrl))) {
            typeDataModel = new TypeDataModel(new ICallBack<TypeBean>() {
                @Override
                public void onFailed() {
                    SysAlertDialog.cancelLoadingDialog();
                    // loaded again on the next resume
                    typeListLoaded = false;
                    needsInit = true;
                }

                @Override
                public void onSuccess(List<TypeBean> lists) {
                    // The list endpoint is given to every category page, and each page uses its
                    // own TypeBean to pick its items.
                    String url = "http://api.videoapp.example/appManage/app/ae/u/aelist";

                    showTypeTabs(lists, url);
                }
            });
            // Starts the asynchronous category request tagged "videoae"; the result comes back
            // through the callback above.
            String url = "http://api.videoapp.example/appManage/app/ae/u/catlist";
            typeDataModel.getTypeList(url, "videoae");
        } else {
            // Replaces the content frame with one page that has no category, built from the list
            // endpoint.
            changeFragment(R.id.frame_root, AEPagesFragment.newInstance(null, "http://api.videoapp.example/appManage/app/ae/u/aelist"));
            SysAlertDialog.cancelLoadingDialog();
        }
        // The flag is set as soon as the request is issued, so a second call returns at once while
        // it runs; onFailed clears it and sets needsInit, so onResume loads the list again.
        typeListLoaded = true;
    }

    /**
     * Builds one tab title and one AEPagesFragment per category, in list order. An empty list
     * gives an adapter with no pages.
     */
    public final void showTypeTabs(List<TypeBean> lists, String url) {
        int size = lists.size();
        String[] titles = new String[size];
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            titles[i] = lists.get(i).getName();
            fragments.add(AEPagesFragment.newInstance(lists.get(i), url));
        }

        //应用配置
        applyConfigData();

        // Uses the child FragmentManager, so the pages are owned by this fragment rather than by
        // the activity.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), titles, fragments);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setIndicatorWidth(DisplayUtil.dp2px(24f));
        viewPager.setAdapter(adapter);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Called after the adapter is set so the tabs are created from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        // Each state change swaps in a new bold TextView. Selected tabs get white text at 18 and
        // unselected tabs get normal-coloured text at 14.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//未被选中
                // The old custom view is cleared before the new one is attached.
                tab.setCustomView(null);
                TextView view = new TextView(getActivity());
                // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the size set
                // here is 14 sp; the selected tab gets 18 sp the same way.
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14,
                        getResources().getDisplayMetrics()));
                view.setTypeface(Typeface.DEFAULT_BOLD);
                view.setGravity(Gravity.CENTER_HORIZONTAL);
                view.setTextColor(getResources().getColor(R.color.Normal));
                view.setText(tab.getText());
                tab.setCustomView(view);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {//被选择
                tab.setCustomView(null);
                TextView view = new TextView(getActivity());
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18,
                        getResources().getDisplayMetrics()));
                view.setTypeface(Typeface.DEFAULT_BOLD);
                view.setGravity(Gravity.CENTER_HORIZONTAL);
                view.setTextColor(getResources().getColor(R.color.White));
                view.setText(tab.getText());
                tab.setCustomView(view);
            }
        });
        // The dialog is closed only after the adapter and tabs are in place.
        SysAlertDialog.cancelLoadingDialog();
    }

    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made in requestStoragePermissions. One denied permission
        // shows a toast and stops, so the SDK is not initialised and the demo media is not copied
        // here.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), R.string.no_permission, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Initialises the video SDK only if it is not already running, then copies the demo
            // media.
            if (!BaseSdkEntry.isInitialized()) {
                ((AppImpl) getActivity().getApplication()).initVideoSdk();
            }
            copyDemoAssets();
        }
    }

    public final void restoreConfigData() {
        // Reads the saved configuration under "CONFIG_DATA" from the private "demo" preferences.
        // getConfigData() supplies a non-null default when nothing has been saved.
        SharedPreferences preferences = getActivity().getSharedPreferences("demo", Context.MODE_PRIVATE);
        configData = SdkService.restoreObject(preferences, "CONFIG_DATA", getConfigData());
    }

    public void openEditPictureSelect(int requestCode) {
        // Returns silently when the app key is invalid, like startSelectMedia.
        if (BaseSdkEntry.appKeyIsInvalid(getActivity())) {
            return;
        }
        // Only starts the picker on Jelly Bean or later; on older versions nothing happens.
        if (CoreUtils.hasJellyBean()) {
            Intent intent = new Intent(getContext(), SelectMediaActivity.class);
            // The EDIT_IMAGE extra is added only when the SDK's UI config enables editing by
            // picture.
            if (BaseSdkEntry.getSdkService().getUIConfig().openEditbyPicture) {
                intent.putExtra(EDIT_IMAGE, true);
            }
            startActivityForResult(intent, requestCode);
        }
    }

    public void changeFragment(int containerId, Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replaces whatever is in the container with the new fragment.
        transaction.replace(containerId, fragment);
        // commitAllowingStateLoss does not throw if the fragment's state has already been saved,
        // which lets this run from async callbacks; the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 导出配置。
     */
    public final ExportConfiguration buildExportConfiguration(ConfigData config) {
        // Fixed export values: bit rate 4 and a minimum side of 540, with a frame rate of 30 and a
        // 2-second trailer below. The trailer path, duration limit and watermark choices come from
        // the config passed in.
        int videoBitRate = 4;
        int videoMinSide = 540;

        return new ExportConfiguration.Builder()
                .setSavePath(null)
                .setVideoMinSide(videoMinSide)
                .setVideoBitRate(videoBitRate)
                .setVideoFrameRate(30)
                .setTrailerPath(config.trailerPath)
                .setTrailerDuration(2)//片尾时长
                .setVideoDuration(config.videoDuration)//限制视频长度
                .setImportVideoDuration(0)//单个导入视频最长时长
                .setWatermarkPath(config.enableWatermark ? watermarkPath : null)//水印路径
                .setWatermarkGravity(config.watermarkGravity) //水印位置
                .setAdj(5, 5)//水印移动
                .setWatermarkShowMode(Watermark.MODE_DEFAULT)
                .enableTextWatermark(config.enableTextWatermark)
                .setTextWatermarkContent("watarmark")
                .setTextWatermarkSize(10)
                .setTextWatermarkColor(Color.WHITE)
                .setTextWatermarkShadowColor(Color.BLACK)
                .useCustomExportGuide(true)
                .get();
    }

    public void copyDemoAssets() {
        // Skips the copy only when all four demo files exist; if any one is missing, all four are
        // copied again.
        if (FileUtils.exists(demoImagePath) && FileUtils.exists(demoVideoPath1) && FileUtils.exists(demoVideoPath2) && FileUtils.exists(demoVideoPath3)) {
            return;
        }
        ThreadPoolUtils.executeEx(new ThreadPoolUtils.ThreadPoolRunnable() {
            // The runnable keeps the dialog between onStart and onEnd so that onEnd can dismiss
            // the dialog onStart created.
            ProgressDialog progressDialog;

            @Override
            public void onBackground() {
                // Each asset is copied to the matching path built in onViewCreated, so the paths
                // must be set before this runs.
                FileUtils.copyAsset(getActivity().getAssets(),
                        "demomedia/android.jpg", demoImagePath);
                FileUtils.copyAsset(getActivity().getAssets(),
                        "demomedia/demoVideo1.mp4", demoVideoPath1);
                FileUtils.copyAsset(getActivity().getAssets(),
                        "demomedia/demoVideo2.mp4", demoVideoPath2);
                FileUtils.copyAsset(getActivity().getAssets(),
                        "demomedia/demoVideo3.mp4", demoVideoPath3);

            }

            @Override
            public void onEnd() {
                progressDialog.dismiss();
                progressDialog = null;

            }

            @Override
            public void onStart() {
                progressDialog = ProgressDialog.show(getContext(), null,
                        getString(R.string.play_init));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before registerAllResultHandlers runs, and for any code without an entry, the result is
        // dropped without notice.
        if (resultHandlers != null) {
            // 根据requestCode 进行分发
            ResultHandler handler = resultHandlers.get(requestCode);
            if (handler != null) {
                handler.onResult(getContext(), resultCode, data);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the annotated views from the inflated layout; the returned Unbinder is
        // released in onDestroyView.
        View rootView = inflater.inflate(R.layout.home_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the SDK the app is exiting whenever this fragment is destroyed.
        BaseSdkEntry.onExitApp(getContext());
    }

    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    public Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the bound view fields, which is why onBackToTop checks
        // appBarLayout for null.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page session that onResume starts under the same page name.
        MobclickAgent.onPageEnd("HomeFeagment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries only when an earlier load did not happen and the network is up. needsInit is
        // cleared first, and a failed retry sets it again through onFailed.
        if (needsInit && NetworkUtils.isAvailable()) {
            //创建时未能加载模板，此处补做
            needsInit = false;
            loadTypeList();
        }
        MobclickAgent.onPageStart("HomeFeagment");
    }

    /**
     * Each listed view id is a separate entry point; most of them push a configuration and then
     * start a screen with its own request code.
     */
    @OnClick({R.id.btn_recording, R.id.iv_cloak_video, R.id.imgView_album, R.id.frameLayout_replacement, R.id.quickSplice, R.id.solitaire, R.id.imgView_search, R.id.img_closevip, R.id.iv_tz_video, R.id.btn_beautify})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.quickSplice:
                recordMode = false;
                // Quick splice uses a count limit of 0, fresh-ConfigData URLs and an export
                // configuration from the saved configData.
                UIConfiguration.Builder builder = new UIConfiguration.Builder();
                builder.setMediaCountLimit(0);
                ConfigData config = new ConfigData();
                applyCommonUrls(builder, config);
                BaseSdkEntry.getSdkService().initConfiguration(buildExportConfiguration(configData), builder.get());
                // Format 2 and request code 1050, which quickResultHandler receives.
                startSelectMediaDefault(1050, 2);
                break;
            case R.id.btn_recording:
                recordMode = true;
                // Pushes the saved configuration first so the editor opened after recording uses
                // it, then configures camera UI type 1.
                applyConfigData();
                startCameraUi(1);
                // The camera answers under 110 (faceuResultHandler), whose editor answers under 102,
                // which editResultHandler handles and saves because recordMode is true.
                SdkEntry.record(getActivity(), 110);
                break;
            case R.id.solitaire:
                recordMode = false;
                openMultiMediaSelect();
                break;
            case R.id.iv_cloak_video:
                recordMode = false;
                // Code 2014 has no registered handler, so this picker's result is ignored here.
                openSingleSelect(2014);
                break;
            case R.id.iv_tz_video:
                recordMode = false;
                // Started without a request code, so no result comes back to this fragment.
                startActivity(new Intent(getActivity(), ExtractVideoActivity.class));
                break;
            case R.id.img_closevip:
                UserSession userSession = UserSession.getInstance();
                // Users with session data go to the VIP screen. Others get WXLoginActivity when
                // the device language is "en", and mobile login otherwise.
                if (userSession.hasUserData()) {
                    VipActivity.start(getActivity());
                } else {
                    if ("en".equals(Locale.getDefault().getLanguage())) {
                        WXLoginActivity.launch(getActivity());
                    } else {
                        LoginByMobileActivity.start(getActivity());
                    }
                }
                break;
            case R.id.imgView_album:
                recordMode = false;
                // Configures a single-item album and then opens the picker with format 1 under
                // code 2010, which has no handler.
                configureSingleAlbum();
                startSelectMediaDefault(2010, 1);
                break;
            case R.id.frameLayout_replacement:
                recordMode = false;
                // Refuses to open the camera while a recording is in progress and shows a toast
                // instead.
                if (RecordController.isRecording()) {
                    onToast(R.string.is_shooting);
                    return;
                }
                // Camera UI type 3, started under code 100, which has no registered handler.
                startCameraUi(3);
                SdkEntry.recordTemp(getActivity(), 100);
                break;
            case R.id.imgView_search:
                //搜索
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.btn_beautify:
                // Pushes camera, UI and trim settings together before opening the album with
                // request code 2023.
                configureCameraAndTrim();
                SdkEntry.openAlbum(getActivity(), -1, 0, 2023);
                break;
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 页面被带到前台时不重复初始化: only a fragment already set up (its handlers registered) skips it
        if ((getActivity().getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 && resultHandlers != null) {
            return;
        }
        // All four demo paths share the application's storage directory and differ only by file
        // name.
        demoImagePath = ((AppImpl) getActivity().getApplication()).getStorageDir() + "/android.jpg";
        demoVideoPath1 = ((AppImpl) getActivity().getApplication()).getStorageDir() + "/demoVideo1.mp4";
        demoVideoPath2 = ((AppImpl) getActivity().getApplication()).getStorageDir() + "/demoVideo2.mp4";
        demoVideoPath3 = ((AppImpl) getActivity().getApplication()).getStorageDir() + "/demoVideo3.mp4";
        watermarkPath = "asset://watermark.png";
        // The saved configuration must be restored before applyConfigData pushes it and before any
        // camera builder reads its fields.
        restoreConfigData();
        // May request permissions; the grant comes back later in onRequestPermissionsResult, which
        // finishes SDK init and the demo copy.
        requestStoragePermissions();
        applyConfigData();
        // Registering the handlers also makes resultHandlers non-null, which the brought-to-front
        // check above relies on.
        registerAllResultHandlers();
        // Loaded before any camera configuration is built, because both camera builders read
        // packData.
        packData = PackLoader.load();
        if (!BaseSdkEntry.isInitialized()) {
            AppImpl.getInstance().initVideoSdk();
        }
        // Loads the categories now if the network is up; otherwise it marks the load as pending
        // for onResume and shows a message.
        if (NetworkUtils.isAvailable()) {
            loadTypeList();
            needsInit = false;
        } else {
            needsInit = true;
            ToastUtils.show(2131755430);
        }
    }

    /**
     * Expands the app bar; the null check covers calls made after the views have been unbound.
     */
    public void onBackToTop() {
        AppBarLayout appBarLayout = this.appBarLayout;
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
    }

    public final void configureSingleAlbum() {
        // Uses the SDK's built-in album with format 1 and one item. The URLs come from a fresh
        // ConfigData and the export configuration is null.
        UIConfiguration.Builder builder = new UIConfiguration.Builder().useCustomAlbum(false)
                .setAlbumSupportFormat(1)
                .setMediaCountLimit(1);
        ConfigData config = new ConfigData();
        applyCommonUrls(builder, config);
        BaseSdkEntry.getSdkService().initConfiguration(null, builder.get());
    }

    /**
     * Lazily creates a default ConfigData, so callers of this method never get null.
     */
    public final ConfigData getConfigData() {
        if (configData == null) {
            configData = new ConfigData();
        }
        return configData;
    }


    /**
     * Intent extra key the picker reads to allow adding an image from the edit menu.
     */
    private final static String EDIT_IMAGE = "edit.addmenu.addimage";


    /**
     * 设置相机
     *
     * @param uiType 相机界面类型
     */
    public final void startCameraUi(int uiType) {
        CameraConfiguration.Builder builder = new CameraConfiguration.Builder();
        builder.enableMultiMerge(configData.enableMultiMerge);// 允许合成分段视频
        builder.enableMultiRecordSaveToAlbum(configData.multiRecordSaveToAlbum);
        builder.setVideoMinTime(configData.videoMinTime)//分段视频
                .setVideoMaxTime(configData.videoMaxTime)//分段视频
                .useMultiShoot(configData.useMultiShoot) // 选择分段视频或者是分段图片
                .setCameraUIType(uiType)
                .setSingleCameraSaveToAlbum(configData.singleCameraSaveToAlbum)
                .setAudioMute(false)
                .enableFaceu(configData.enableFaceu)
                .setPack(packData)
                .setDefaultRearCamera(configData.defaultRearCamera)
                .enableAlbum(configData.enableAlbum)
                .hideMV(configData.hideMV)
                .hidePhoto(configData.hidePhoto)// 图片隐藏
                .hideRec(configData.hideRec)// 录音隐藏
                .setCameraMVMinTime(configData.cameraMVMinTime)// MV最短时间
                .setCameraMVMaxTime(configData.cameraMVMaxTime)// MV最大时间
                .enableFrontMirror(configData.enableFrontMirror)// 当前为前置时，拍照视频是否镜像，即水平翻转
                .setOrientation(configData.orientation)
                .enablePlayMusic(configData.enablePlayMusic)
                .enableBeauty(configData.enableBeauty)
                .setFilterUrl(configData.enableCloudResource ? configData.resourceUrl : "");

        // Cloud music is added only when cloud resources are enabled, and it uses the shared type
        // and data URLs.
        if (configData.enableCloudResource) {
            builder.setCloudMusicUrl(ConfigData.TYPE_URL, ConfigData.DATA_URL, "Jason Shaw", "audionautix.com",
                    "https://audionautix.com",
                    getString(com.dalrivio.pro.R.string.yunmusic_sign),
                    "http://d.56show.com/accredit/accredit.jpg");
        }

        BaseSdkEntry.getSdkService().initConfiguration(builder.get());
    }

    /**
     * Uses fixed camera settings: single shot, front camera, built-in album, MV only, and MV
     * length from 3 to 15 seconds. Only the cloud resource URL comes from the saved configData. It
     * also builds a reduced editor UI and a trim setup.
     */
    public final void configureCameraAndTrim() {
        CameraConfiguration.Builder builder = new CameraConfiguration.Builder().useMultiShoot(false)//关闭多段
                .setCameraUIType(2)
                .setSingleCameraSaveToAlbum(true)
                .setAudioMute(false)
                .enableFaceu(false)
                .setPack(packData)
                .setDefaultRearCamera(false)//默认前置
                .enableAlbum(true)// 相册显示入口
                .useCustomAlbum(false)//使用vesdk自带相册
                .hideMV(false)
                .hidePhoto(true)
                .hideRec(true)
                .setCameraMVMinTime(3)// MV最短时间
                .setCameraMVMaxTime(15)// MV最大时间
                .setCloudMusicUrl(configData.enableCloudResource ? configData.resourceUrl : "")
                .setFilterUrl(configData.enableCloudResource ? configData.resourceUrl : "")
                .enableBeauty(true);

        CameraConfiguration cameraConfig = builder.get();

        UIConfiguration.Builder uiBuilder = new UIConfiguration.Builder()
                .useCustomAlbum(false);//使用vesdk自带相册

        // This local ConfigData hides the field of the same name. It enables the new MV and copies
        // only the resource URL from the saved config, so every other setting stays at its
        // default.
        ConfigData configData = new ConfigData();
        configData.enableNewMV = true;
        configData.resourceUrl = this.configData.resourceUrl;
        applyCommonUrls(uiBuilder, configData);

        uiBuilder
                .setVideoProportion(1) // 剪辑页区域比例
                .setAlbumSupportFormat(1)//相册支持格式
                .setMediaCountLimit(0)// 素材数量限制
                .enableAlbumCamera(false)//隐藏相册拍摄图标
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUNDTRACK, true)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.DUBBING, false)//隐藏配音模块
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.TITLING, false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.CLIP_EDITING, false)//隐藏编辑模块
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SPECIAL_EFFECTS, false)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.EFFECTS, false)
                .enableSoundEffect(false)//音效
                .enableDewatermark(false)//视频消重
                .enableCollage(false)//拼图
                .enableGraffiti(false)
                .enableAutoRepeat(false)
                .setSoundUrl(ConfigData.TYPE_URL, ConfigData.DATA_URL);
        UIConfiguration uiConfig = uiBuilder.get();

        // Trim output uses the same minimum side of 540 and bit rate of 4 as export, with a trim
        // length of 15 and the 1:1 crop mode turned off.
        TrimConfiguration trimConfig = new TrimConfiguration.Builder()
                .setVideoMinSide(540)
                .setVideoBitRate(4)
                .setDefault1x1CropMode(true)//剪裁界面默认1：1比例
                .setTrimReturnMode(1)
                .setTrimType(1)
                .enable1x1(false)//剪裁界面1：1比例关闭
                .setTrimDuration(15)
                .get();

        // UI and camera are pushed together with a null export configuration, and the trim
        // configuration is pushed after them.
        BaseSdkEntry.getSdkService().initConfiguration(null, uiConfig, cameraConfig);
        BaseSdkEntry.getSdkService().initTrimConfiguration(trimConfig);
    }


    /**
     * 以下是关于6.0动态获取权限的代码
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestStoragePermissions() {
        // On Marshmallow or later, permissions are requested only after the user has accepted the
        // agreement flag stored in CachingDataSource. Before Marshmallow, no runtime request is
        // made and the demo media is copied directly.
        if (CoreUtils.hasM()) {
            CachingDataSource data = CachingDataSource.getDefault();
            boolean agreed = data.getBoolean(Constants.agreementKey, false);
            if (agreed) {
                List<String> permission = new ArrayList<>();
                if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    permission.add(Manifest.permission.READ_PHONE_STATE);
                }
                // Only permissions that are not yet granted are requested, under request code 1.
                if (!permission.isEmpty()) {
                    requestPermissions(permission.toArray(new String[permission.size()]), 1);
                }
            }
        } else {
            // 复制演示素材
            copyDemoAssets();
        }
    }

    public final void applyConfigData() {
        // Called for its side effect of making sure configData is not null before it is pushed.
        getConfigData();
        applyUiConfiguration(configData);
    }

    /**
     * Maps each ConfigData flag onto the matching UI module or clip-editing tool, with transitions
     * always shown. It then adds the common resource URLs and the sound, type and AE URLs. The
     * export configuration is built from the same config, and nothing is pushed if the SDK service
     * is null.
     */
    public final void applyUiConfiguration(ConfigData config) {
        // 创建UIConfiguration,模块化,需要什么模块传递什么参数
        UIConfiguration.Builder builder = new UIConfiguration.Builder()
                .enableCollage(config.enableCollage)//编辑美化栏：拼图
                .enableCover(config.enableCover)//编辑美化栏：封面
                .enableGraffiti(config.enableGraffiti)
                .enableSoundEffect(config.enableSoundEffect)//编辑美化栏：音效
                .enableDewatermark(config.enableDewatermark)//编辑入口添加视频消重
                .enableDraft(config.enableDraft)//编辑入口 草稿箱
                .enableWizard(config.enableWizard)//编辑的拍摄按钮新手引导
                .enableAutoRepeat(config.enableAutoRepeat)
                .setVoiceLayoutType(config.voiceLayoutType)
                .setAlbumSupportFormat(config.albumSupportFormat)//相册选择的支持格式
                .setVideoProportion(config.videoProportion)//剪辑页的区域比例
                .setMediaCountLimit(config.mediaCountLimit)//素材限制
                .enableAlbumCamera(config.enableAlbumCamera)//图册拍摄图标
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUNDTRACK, config.enableSoundtrack)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.DUBBING, config.enableDubbing)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUND, config.enableSound)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.MUSIC_MANY, config.enableMusicMany)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.FILTER, config.enableFilter)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.TITLING, config.enableTitling)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SPECIAL_EFFECTS, config.enableSpecialEffects)
                .setEffectUrl(ConfigData.EFFECT_URL)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.EFFECTS, config.enableEffects)
                .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.CLIP_EDITING, config.enableClipEditing)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.IMAGE_DURATION_CONTROL, config.enableImageDurationControl)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.EDIT, config.enableEdit)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRIM, config.enableTrim)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.VIDEO_SPEED_CONTROL, config.enableVideoSpeedControl)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SPLIT, config.enableSplit)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.COPY, config.enableCopy)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.PROPORTION, config.enableProportion)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SORT, config.enableSort)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TEXT, config.enableText)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.REVERSE, config.enableReverse)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.VOLUME, config.enableVolume)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.ROTATE, config.enableRotate)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.FLIPVERTICAL, config.enableFlipVertical)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.FLIPHORIZONTAL, config.enableFlipHorizontal)
                .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRANSITION,true);

        // Common URLs are added after the module flags; the sound URL set there is set again on
        // the next line with the same values.
        applyCommonUrls(builder, config);
        builder.setSoundUrl(ConfigData.TYPE_URL, ConfigData.DATA_URL);
        builder.setResouceTypeUrl(ConfigData.TYPE_URL);
        builder.setAEUrl(ConfigData.EFFECT_URL);
        builder.enableLocalMusic(config.enableLocalMusic);
        builder.enableTitlingAndSpecialEffectOuter(config.enableTitlingAndSpecialEffectOuter);

        UIConfiguration uiConfiguration = builder.get();
        SdkService service = BaseSdkEntry.getSdkService();
        // With no SDK service yet, the whole configuration is dropped rather than saved for later.
        if (service != null) {
            ExportConfiguration exportConfiguration = buildExportConfiguration(config);
            service.initConfiguration(exportConfiguration, uiConfiguration);
        }
    }

    public final void applyCommonUrls(UIConfiguration.Builder builder, ConfigData config) {
        // One resource URL serves MV, titles, fonts, effects, filters, transitions and music.
        // Cloud music and sound effects use the fixed type and data URLs instead.
        String resourceUrl = config.resourceUrl;
        builder.enableNewMV(config.enableNewMV, resourceUrl)
                .setTitlingUrl(resourceUrl)
                .setFontUrl(resourceUrl)
                .setSpecialEffectsUrl(resourceUrl)//特效
                .setFilterUrl(resourceUrl)//滤镜
                .setTransitionUrl(resourceUrl)//转场
                .setNewMusicUrl(resourceUrl)//配乐
                .setNewCloudMusicUrl(ConfigData.TYPE_URL, ConfigData.DATA_URL, "Jason Shaw", "audionautix.com",
                        "https://audionautix.com",
                        getString(com.dalrivio.pro.R.string.yunmusic_sign),
                        "http://d.56show.com/accredit/accredit.jpg")
                .setSoundUrl(ConfigData.TYPE_URL, ConfigData.DATA_URL);//音效
    }

}
