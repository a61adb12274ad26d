/*
 * Shows one category of templates as a paged two-column staggered grid, fetching each page by an
 * asynchronous form POST and converting the returned DataBean items into AETemplateInfo for the
 * adapter. Loads start in onCreate, on pull-to-refresh, on load-more, from the retry button and
 * from scroll progress, and all of them go through load(). pageNo, loadingPage and lastPosition
 * form the paging state that these paths share. Responses are applied on the UI thread by
 * handleResponse, which also keeps every page in templateList so that updateUI can refill the
 * adapter of a newly created view.
 */
package com.elvelio.jj.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalrivio.lite.adapter.AEModeAdapter;
import com.dalrivio.lite.ae.model.AETemplateInfo;
import com.dalrivio.lite.demo.ae.AEDetailActivity;
import com.dalrivio.pro.R;
import com.dalrivio.publik.fragment.BaseFragment;
import com.dalrivio.publik.listener.OnItemClickListener;
import com.dalrivio.publik.model.bean.DataBean;
import com.dalrivio.publik.model.bean.TypeBean;
import com.dalrivio.publik.mvp.model.ListDataModel;
import com.elvelio.mycommon.model.BaseModels;
import com.elvelio.mycommon.model.NetPageResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Paging state lives in public fields, and refresh, retry, load-more and the scroll handler all
 * change or read those same fields.
 */
public class AEPagesFragment extends BaseFragment {
    /**
     * Holds every page loaded so far, in order; it is replaced when page 1 arrives and cleared in
     * onDestroy.
     */
    public List<AETemplateInfo> templateList;
    public AEModeAdapter adapter;
    public ListDataModel listModel;
    public TypeBean typeBean;

    public RecyclerView recyclerView;
    /**
     * Set true once any response or failure comes back, and set back to false in onViewCreated.
     */
    public boolean dataLoaded = false;
    public SmartRefreshLayout refreshLayout;
    public View emptyView;
    public StaggeredGridLayoutManager layoutManager;
    /**
     * The next page to request; it starts at 1, grows only after a non-empty page arrives and
     * returns to 1 on refresh or retry.
     */
    public int pageNo = 1;
    /** The page asked for and not answered yet (0: none); it is not asked for a second time. */
    public int loadingPage;
    /**
     * The highest last-visible position seen in the last grid column; it is reset to 0 together
     * with pageNo so that scrolling can trigger loads again.
     */
    public int lastPosition;
    /**
     * 发底部滚动到底部是点击按钮回到顶部使用
     */
    public ImageView topButton;

    /**
     * The two keys must match the ones read back in onCreate; without these arguments onCreate
     * would fail on a null bundle.
     */
    public static AEPagesFragment newInstance(TypeBean typeBean, String url) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ae_type_bean", typeBean);
        bundle.putSerializable("param_ae_url", url);
        AEPagesFragment fragment = new AEPagesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 转换对象
     */
    public final List<AETemplateInfo> getAEImp(List<DataBean> list) {
        int size = list.size();
        List<AETemplateInfo> imps = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            DataBean obj = list.get(i);
            AETemplateInfo info = new AETemplateInfo();
            info.setUrl(obj.getFile());
            info.setIconPath(obj.getCover());
            info.setName(obj.getName());
            info.setUpdatetime(Long.toString(obj.getUpdatetime()));
            // Aspect is width over height as float, e.g. 720 by 1280 gives 0.5625; a zero height
            // gives Infinity or NaN rather than an exception.
            info.setCoverAsp(obj.getWidth() * 1f / obj.getHeight(), obj.getWidth(), obj.getHeight());
            info.setVideoUrl(obj.getVideo());
            info.setMediaNum(obj.getPicture_need(), obj.getText_need(), obj.getVideo_need());
            imps.add(info);
        }
        // The caller's list is emptied after copying, so only the returned list holds the data.
        list.clear();
        return imps;
    }

    /**
     * Called from onCreateView after mRoot is inflated, because the views it looks up come from
     * that layout.
     */
    public final void initView() {

        recyclerView = $(R.id.recyclerView);
        // Two vertical columns; scrollHandler reads this span count to size its position array.
        layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AEModeAdapter(getContext());
        adapter.setOnItemClickListener(new OnItemClickListener<AETemplateInfo>() {
            @Override
            public void onItemClick(int position, AETemplateInfo item) {
                onSelectedImp(position, item);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll event posts message 1, and scrollHandler then decides whether the
                // next page should be fetched.
                scrollHandler.sendEmptyMessage(1);
            }
        });
        recyclerView.setAdapter(adapter);
        topButton = $(R.id.ivTopButton);
        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
                // The parent fragment, if any, must be a HomeFragment, or the cast throws
                // ClassCastException.
                if(getParentFragment()!=null){
                    ((HomeFragment) getParentFragment()).onBackToTop();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        typeBean = (TypeBean) bundle.getSerializable("ae_type_bean");
        String url = bundle.getString("param_ae_url");

        // State is reset and page 1 is requested before any view exists; handleResponse drops the
        // result if refreshLayout or emptyView is still null when it arrives.
        templateList = null;
        adapter = null;
        pageNo = 1;
        loadingPage = 0;
        lastPosition = 0;
        load();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_normal_list, container, false);
        refreshLayout = $(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                emptyView.setVisibility(View.GONE);
                // Setting pageNo to 1 makes the next response start a new templateList; if page 1
                // is already in flight, load() returns without a second request.
                pageNo = 1;
                lastPosition = 0;
                load();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNo already points past the last loaded page, so this asks for the next one.
                load();
            }
        });

        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Auto load-more and the scroll handler can both call load() for the same page, and the
        // loadingPage guard keeps that to a single request.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableRefresh(true);

        emptyView = $(R.id.ll_empty_view);
        View videoRefresh = $(R.id.ll_video_refresh);
        videoRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshLayout != null) {
                    // Undoes setNoMoreData(true) from an empty later page so that load-more works
                    // again after the retry.
                    refreshLayout.resetNoMoreData();
                }
                emptyView.setVisibility(View.GONE);
                pageNo = 1;
                lastPosition = 0;
                load();
            }
        });

        initView();
        updateUI();
        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (templateList != null) {
            templateList.clear();
            templateList = null;
        }
        listModel = null;
        if (adapter != null) {
            // The adapter is recycled and dropped with the list, so a later updateUI does nothing
            // until both are set again.
            adapter.recycle();
        }
        adapter = null;
        mRoot = null;
    }

    @Override
    public void onDestroyView() {
        if (listModel != null) {
            listModel.recycle();
        }
        super.onDestroyView();
    }

    public final void load() {
        // Skips a duplicate request, e.g. pageNo 3 already sent sets loadingPage to 3 and a second
        // call returns; handleResponse or onLoadFailed clears it to 0.
        if (loadingPage == pageNo) {
            return;
        }
        loadingPage = pageNo;
        OkHttpClient client = new OkHttpClient();
        // The category id comes from typeBean, the page number is sent as text and the page size
        // is fixed at 6.
        FormBody body = new FormBody.Builder()
                .add("category", typeBean.getId())
                .add("pageNo", pageNo + "")
                .add("pageSize", "6")
                .build();
        Request.Builder builder = new Request.Builder()
                .url("https://api.app-server.example/appManage/app/ae/u/aelistPage")
                .post(body);
        final Request request = builder.build();
        //建立请求
        Call call = client.newCall(request);
        //进行网络数据处理
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> onLoadFailed());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dataLoaded = true;

                // The body is read here on the background thread, and an OkHttp body can only be
                // read once.
                final String result = response.body().string();

                if (!TextUtils.isEmpty(result) && getActivity() != null) {
                    getActivity().runOnUiThread(() -> handleResponse(result));
                }
            }
        });

    }

    private void handleResponse(String result) {
        // Cleared first, before the view checks, so that the next load() can run even if this
        // result is dropped.
        loadingPage = 0;
        if (refreshLayout == null || emptyView == null) {
            return;
        }
        if (TextUtils.isEmpty(result)) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(0);
                refreshLayout.finishLoadMore();
            }
            return;
        }
        try {
            emptyView.setVisibility(View.GONE);
            BaseModels<NetPageResponse<DataBean>> response = null;
            Gson gson = new Gson();
            response = gson.fromJson(result, new TypeToken<BaseModels<NetPageResponse<DataBean>>>() {
            }.getType());

            // A page counts only when statusCode is 1 and isSuccess() holds; any other reply shows
            // the empty view.
            if (response != null && response.getStatusCode() == 1 && response.isSuccess()) {

                if (response.getData().getDataList() != null && response.getData().getDataList().size() > 0) {
                    // The pages loaded are kept in templateList too, so a view made anew shows them
                    // (updateUI).
                    List<AETemplateInfo> page = getAEImp(response.getData().getDataList());
                    // Page 1 or a missing list starts fresh; the adapter gets pageNo == 1 as its
                    // flag, as updateUI passes true when it refills from the full list.
                    if (pageNo == 1 || templateList == null) {
                        templateList = new ArrayList<>();
                    }
                    templateList.addAll(page);
                    if (adapter != null) {
                        adapter.addAll(page, pageNo == 1);
                    }
                    // Advances only on a non-empty page, e.g. after page 2 arrives pageNo becomes
                    // 3.
                    pageNo++;
                    refreshLayout.finishRefresh(0);
                    refreshLayout.finishLoadMore();
                    return;
                } else {
                    // An empty first page means no templates at all; an empty later page marks the
                    // end, which blocks load-more until resetNoMoreData.
                    if (pageNo == 1) {
                        emptyView.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMore(0);
                        refreshLayout.finishRefresh(0);
                    } else {
                        refreshLayout.setNoMoreData(true);
                        emptyView.setVisibility(View.GONE);
                        refreshLayout.finishLoadMore(0);
                        refreshLayout.finishRefresh(0);
                    }
                    return;
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.finishLoadMore(0);
                refreshLayout.finishRefresh(0);
            }
        } catch (Exception e) {
            // A parse error or a null data field lands here, which only stops the spinners without
            // changing pageNo.
            e.printStackTrace();
            refreshLayout.finishLoadMore(0);
            refreshLayout.finishRefresh(0);
        }
    }


    /**
     * pageNo is left as is, so the next refresh, load-more or scroll asks for the same page again.
     */
    private void onLoadFailed() {
        loadingPage = 0;
        dataLoaded = true;
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(0);
            refreshLayout.finishRefresh(0);
        }
    }

    public final void onSelectedImp(int position, AETemplateInfo item) {
        // Opens the detail screen with the category id, the list URL and the tapped position.
        AEDetailActivity.gotoAEDetail(mContext, typeBean.getId(), "https://api.app-server.example/appManage/app/ae/u/aelist", position, false, 700);
    }

    public final void updateUI() {
        // Refills a newly created view from the pages already kept; before the first response, or
        // after onDestroy, it does nothing.
        if (templateList != null && adapter != null) {
            emptyView.setVisibility(View.GONE);
            adapter.addAll(templateList, true);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so dataLoaded is false whenever a new view is shown.
        dataLoaded = false;
    }

    /**
     * The Handler is bound to the thread that constructs the fragment, and the message's what
     * value is never checked.
     */
    public Handler scrollHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (layoutManager != null) {
                int spanCount = layoutManager.getSpanCount();
                int[] lastVisible = new int[spanCount];
                layoutManager.findLastVisibleItemPositions(lastVisible);
                // Only the last column's last-visible position is used, and only when it passes
                // lastPosition, so scrolling back up triggers nothing.
                if (lastPosition < lastVisible[spanCount - 1]) {
                    lastPosition = lastVisible[spanCount - 1];
                    // Loads when the position reaches 3, 7, 11 and so on, e.g. 7 gives 8 % 4 == 0;
                    // a scroll that jumps past such a position triggers nothing, and then the
                    // bottom load-more still applies.
                    if ((lastPosition + 1) % 4 == 0) {
                        load();
                    }
                }
            }
            return true;
        }
    });
}
