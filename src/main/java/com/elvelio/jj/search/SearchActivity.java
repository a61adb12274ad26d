/*
 * Lets the user type or pick a keyword, posts it to a search endpoint and shows matching templates
 * in a two-column staggered grid. A text watcher on the search box drives everything: empty text
 * shows the hot-keyword grid and clears results, and any other text hides that grid and starts a
 * request. Responses are parsed off the UI thread, then handed to the UI thread, where results for
 * a keyword no longer in the box are dropped. Tapping a result opens the detail screen with
 * request code 700, and a successful edit result from there opens the video preview.
 */
package com.elvelio.jj.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.dalrivio.publik.base.BaseActivity;
import com.dalrivio.lite.adapter.AEModeAdapter;
import com.dalrivio.lite.ae.model.AETemplateInfo;
import com.dalrivio.pro.R;
import com.dalrivio.publik.VideoPreviewActivity;
import com.dalrivio.publik.listener.OnItemClickListener;
import com.dalrivio.publik.model.bean.DataBean;
import com.dalrivio.publik.utils.SysAlertDialog;
import com.elvelio.jj.adapter.KeysListAdapter;
import com.elvelio.jj.home.AEDetailActivity2;
import com.elvelio.jj.weight.GridSpacingItemDecoration;
import com.elvelio.mycommon.model.BaseModels;

import app.base.editor.listener.ResultCallback;
import app.base.editor.utils.EditResultUtils;
import app.session.util.DisplayUtil;
import app.session.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.ivClear)
    public ImageView ivClear;
    @BindView(R.id.edtSearch)
    public EditText edtSearch;
    @BindView(R.id.ivEmpty)
    public ImageView ivEmpty;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.hotRy)
    public RecyclerView hotRy;
    @BindView(R.id.llHot)
    public LinearLayout llHot;
    @BindView(R.id.flData)
    public FrameLayout flData;
    /**
     * Current results, created in initResultList, then replaced by each list getAEImp returns and
     * cleared when the box empties.
     */
    public List<AETemplateInfo> templates;
    @BindView(R.id.listRy)
    public RecyclerView listRy;
    public KeysListAdapter keysAdapter;
    public AEModeAdapter templateAdapter;
    /**
     * Keywords handed to keysAdapter whenever the search box becomes empty; created empty in
     * initView.
     */
    public List<String> hotKeys;

    /**
     * Converts server items to templates in order, skipping items with an empty file. Side effect:
     * items is cleared, so the caller's list is empty afterwards.
     */
    public final List<AETemplateInfo> getAEImp(List<DataBean> items) {

        List<AETemplateInfo> infos = new ArrayList<>();

        for (int i = 0, size = items.size(); i < size; i++) {

            DataBean item = items.get(i);
            if (TextUtils.isEmpty(item.getFile())) { //资源为空
                continue;
            }

            AETemplateInfo info = new AETemplateInfo();
            info.setUrl(item.getFile());
            info.setIconPath(item.getCover());
            info.setName(item.getName());
            info.setUpdatetime(Long.toString(item.getUpdatetime()));
            // Width is cast to float before dividing, so a 720x1280 cover gives 0.5625 rather than
            // integer 0; a zero height yields Infinity or NaN instead of an exception.
            info.setCoverAsp((float) item.getWidth() / item.getHeight(), item.getWidth(), item.getHeight());
            info.setVideoUrl(item.getVideo());
            info.setMediaNum(item.getPicture_need(), item.getText_need(), item.getVideo_need(), item.getIsVip());

            infos.add(info);
        }

        items.clear();

        return infos;
    }

    public void hideInput() {
        // peekDecorView returns null until the window's decor exists, in which case there is no
        // token and nothing is hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public final void initView() {
        hotKeys = new ArrayList<>();
        // Hot keywords sit in a two-column grid with 10dp spacing between items.
        GridLayoutManager mgr = new GridLayoutManager(this, 2);
        hotRy.setLayoutManager(mgr);
        hotRy.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtil.dp2px(10.0F), false));
        keysAdapter = new KeysListAdapter(this);
        keysAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String s) {
                // The keyword goes into the box, whose text watcher searches it.
                edtSearch.setText(s);
                llHot.setVisibility(View.GONE);
                flData.setVisibility(View.VISIBLE);
            }
        });
        hotRy.setAdapter(keysAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10 is accepted alongside RESULT_OK; 700 matches the request code
        // openTemplateDetail passes to AEDetailActivity2.launch.
        if (resultCode == Activity.RESULT_OK || resultCode == 10) {
            if (requestCode == 700) {
                String editResult = data.getStringExtra("edit_result");
                // The edit result string is handed to EditResultUtils; only its onSuccess path
                // acts, opening the video preview with the returned action path.
                EditResultUtils.handleEditResult(this, editResult, new ResultCallback() {
                    @Override
                    public void onSuccess(String action) {
                        Intent intent = new Intent(SearchActivity.this, VideoPreviewActivity.class);
                        intent.putExtra("action_path", action);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .transparentStatusBar()
                .init();
        // Binding has to come before any use of the view fields below, which are null until
        // ButterKnife assigns them.
        ButterKnife.bind(this);
        // The watcher touches templates, templateAdapter and keysAdapter, which exist only after
        // initView and initResultList run at the end of onCreate, so no text may be set before
        // then.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box holds text.
                if (null == s || TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit, including each keystroke, starts its own request; clearing
                // the box empties the shared templates list in place and shows the hot keywords
                // again.
                if (null == s || TextUtils.isEmpty(s.toString())) {
                    templates.clear();
                    templateAdapter.addAll(templates);
                    keysAdapter.addAll(hotKeys);
                    llHot.setVisibility(View.VISIBLE);
                    flData.setVisibility(View.GONE);
                } else {
                    fetchSearchResults();
                    llHot.setVisibility(View.GONE);
                    flData.setVisibility(View.VISIBLE);
                }

            }
        });
        edtSearch.setFocusable(true);
        edtSearch.setFocusableInTouchMode(true);
        edtSearch.requestFocus();
        // The keyboard is requested 200 ms later on the Timer's own thread, and cancelling inside
        // run stops that thread after this one run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edtSearch, 0);
                timer.cancel();
            }
        }, 200);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击搜索按钮
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //在这里执行网络请求
                    onSubmitSearch();
                    //true拦截事件
                    return true;
                }
                // Other editor actions return false so the field's default handling still runs.
                return false;
            }
        });
        initView();
        initResultList();
    }


    @OnClick({R.id.backrl, R.id.ivClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClear:
                // Clearing the text fires afterTextChanged, which resets the results and brings
                // back the hot keywords.
                edtSearch.setText("");
                break;
            case R.id.backrl:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取搜索关键字
     */
    public final String getKeyword() {
        // The text is not trimmed, so a box holding only spaces counts as a keyword and is sent as
        // is.
        return edtSearch.getText().toString();
    }

    /**
     * 进行网络请求搜索结果
     */
    public final void fetchSearchResults() {
        // Each call builds a new client and earlier calls are not cancelled, so responses can
        // arrive in any order; results are shown only while the box still holds their keyword.
        // The keyword is sent as form field "name".
        final String keyword = getKeyword();
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("name", keyword)
                .build();
        Request request = new Request.Builder()
                .url("https://api.videoapp.example/appManage/app/ae/u/serchList")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs callbacks on a background thread, so dialog work is posted to the UI
                // thread.
                runOnUiThread(() -> SysAlertDialog.cancelLoadingDialog());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read here on the OkHttp thread, before parsing.
                String data = response.body().string();
                try {
                    Gson gson = new Gson();
                    BaseModels<List<DataBean>> baseModels = gson.fromJson(data, new TypeToken<BaseModels<List<DataBean>>>() {
                    }.getType());
                    // A result counts only if parsing gave an object, isSuccess holds and the
                    // status code is exactly 1; any other response just dismisses the loading
                    // dialog.
                    if (baseModels != null && baseModels.isSuccess() && baseModels.getStatusCode() == 1) {
                        runOnUiThread(() -> {
                            if (keyword.equals(getKeyword())) {
                                handleSearchResult(baseModels);
                            }
                        });
                    } else {
                        runOnUiThread(() -> SysAlertDialog.cancelLoadingDialog());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> SysAlertDialog.cancelLoadingDialog());
                }
            }
        });
    }

    /**
     * Runs on the UI thread. Non-empty data replaces templates with converted items and shows
     * either the grid or, when every item lacked a file, the empty image; empty or missing data
     * shows the empty image.
     */
    private void handleSearchResult(BaseModels<List<DataBean>> baseModels) {
        SysAlertDialog.cancelLoadingDialog();
        if (baseModels.getData() != null && baseModels.getData().size() > 0) {
            if (null != templates && keysAdapter != null && ivEmpty != null) {
                // getAEImp clears the response's list, so baseModels.getData() is empty after this
                // call. Example: three items, one with an empty file, give two templates.
                templates = getAEImp(baseModels.getData());
                templateAdapter.addAll(templates);
                if (templates != null && templates.size() > 0) {
                    ivEmpty.setVisibility(View.GONE);
                    listRy.setVisibility(View.VISIBLE);
                } else {
                    ivEmpty.setVisibility(View.VISIBLE);
                    listRy.setVisibility(View.GONE);
                }
            }
        } else {
            if (null != ivEmpty && null != keysAdapter) {
                ivEmpty.setVisibility(View.VISIBLE);
                listRy.setVisibility(View.GONE);
                keysAdapter.addAll(null);
            }
        }
    }

    public final void initResultList() {
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setAutoMeasureEnabled(true);
        listRy.setLayoutManager(gridLayoutManager);
        listRy.setItemAnimator(new DefaultItemAnimator());
        templates = new ArrayList<>();
        templateAdapter = new AEModeAdapter(this);
        templateAdapter.setOnItemClickListener(new OnItemClickListener<AETemplateInfo>() {
            @Override
            public void onItemClick(int position, AETemplateInfo mediaInfo) {
                // position is the index in the current results; the keyword, not the template,
                // goes to the detail screen.
                openTemplateDetail(mediaInfo, position);
            }
        });
        listRy.setAdapter(templateAdapter);
    }

    /**
     * 提交搜索
     */
    public final void onSubmitSearch() {
        // Same path as typing text, plus hiding the keyboard; an empty box only shows a prompt
        // toast.
        if (!TextUtils.isEmpty(getKeyword())) {
            hideInput();
            fetchSearchResults();
            llHot.setVisibility(View.GONE);
            flData.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showResToast(this, R.string.input_search);
        }
    }

    /**
     * 跳转到模板详情制作页面
     *
     * @param mediaInfo AE模板实体信息
     * @param position  AE模板所在的位置角标
     */
    public final void openTemplateDetail(AETemplateInfo mediaInfo, int position) {
        //将选中的素材位置和搜索关键字一并传递进去
        AEDetailActivity2.launch(this, getKeyword(), position, 700);
    }
}
