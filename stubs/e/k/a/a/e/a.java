package e.k.a.a.e;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout v1's OnLoadMoreListener under the name the app's shrunk build
 * gives it (see com.scwang.smartrefresh.layout.SmartRefreshLayout): b = onLoadMore.
 */
public interface a {
    void b(@NonNull RefreshLayout refreshLayout);
}
