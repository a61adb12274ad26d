package com.welnelin.api;

import java.util.List;

/**
 * How a capture ends: the recorded file(s), or an error code and its text.
 */
public interface StateListener {
    void onFailed(int code, String msg);

    void onSuccess(List<String> paths);
}
