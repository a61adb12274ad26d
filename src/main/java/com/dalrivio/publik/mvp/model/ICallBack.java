package com.dalrivio.publik.mvp.model;

import java.util.List;

/**
 * Hears the end of a list request, on the main thread.
 */
public interface ICallBack<T> {
    void onFailed();

    void onSuccess(List<T> list);
}
