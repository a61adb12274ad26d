package com.welnelin.screen;

import android.graphics.SurfaceTexture;

/**
 * The first 10 frames are latched directly, along with their transform. After that a frame only
 * sets frameAvailable under the ScreenRecorder lock and calls requestFrame.
 */
public class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {

    public final RecordCallbackAdapter adapter;

    public int frameCount;

    public FrameAvailableListener(RecordCallbackAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        if (frameCount >= 10) {

            synchronized (adapter.screenRecorder) {
                adapter.frameAvailable = true;
            }
            ScreenRecorder.getRecorder(adapter.screenRecorder).requestFrame();

        } else {
            frameCount++;
            adapter.surfaceTexture.updateTexImage();

            adapter.surfaceTexture.getTransformMatrix(adapter.transformMatrix);
        }
    }
}
