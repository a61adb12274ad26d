package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout v1's RefreshLayout (outside library, see
 * com.scwang.smartrefresh.layout.SmartRefreshLayout): the layout its listeners are given.
 */
public interface RefreshLayout {
}
