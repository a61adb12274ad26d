/*
 * Posted on the push handler to report a failed recording: when run, it passes its stored error
 * code and message to the ScreenRecorder's StateListener.
 */
package com.welnelin.screen;

public class FailureNotifier implements Runnable {

    public final RecordCallbackAdapter adapter;

    public final int errorCode;
    public final String message;

    public FailureNotifier(RecordCallbackAdapter adapter, int errorCode, String msg) {
        this.adapter = adapter;
        this.errorCode = errorCode;
        this.message = msg;
    }

    @Override
    public void run() {
        ScreenRecorder.getStateListener(adapter.screenRecorder).onFailed(errorCode, message);
    }
}
