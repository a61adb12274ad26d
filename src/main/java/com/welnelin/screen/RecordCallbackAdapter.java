/*
 * Handles the Recorder's callbacks for one ScreenRecorder. Once the encoder texture is ready, it
 * wraps the texture in a SurfaceTexture, mirrors the screen into it through a virtual display and
 * starts the frame-request cycle. FrameAvailableListener flags new frames, and onFrameRequested
 * latches each one and submits its transform; the frameAvailable flag they share is guarded by the
 * ScreenRecorder monitor. Start, stop and finish events go on to the RecordListener and
 * StateListener.
 */
package com.welnelin.screen;

import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManager;
import android.util.Log;
import android.view.Surface;

import com.vecore.base.lib.utils.LogUtil;

public class RecordCallbackAdapter implements Recorder.Callback {
    public final ScreenRecorder screenRecorder;

    public RecordCallbackAdapter(ScreenRecorder screenRecorder) {
        this.screenRecorder = screenRecorder;

        frameAvailable = false;

        transformMatrix = new float[16];
    }

    private long startNanos;
    public SurfaceTexture surfaceTexture;
    public boolean frameAvailable;
    public float[] transformMatrix;


    @Override
    public void onTextureReady(int textureId) {
        // Clearing stopped lets onFrameRequested submit frames again after an earlier stop of this
        // ScreenRecorder.
        ScreenRecorder.setStopped(screenRecorder,false);
        ScreenRecorder.setNormalStop(screenRecorder,true);

        // create the SurfaceTexture  and Surface
        surfaceTexture = new SurfaceTexture(textureId);
        ScreenRecorder.getRecorder(screenRecorder).setTextureId(textureId);
        int width ;
        int height;
        // With a clip, the display keeps the full screen resolution and the recorder holds the
        // clip rect; without one, it is sized to the encode resolution.
        if (ScreenRecorder.hasClip(screenRecorder)){
            width = ScreenRecorder.getScreenWidth(screenRecorder);
            height = ScreenRecorder.getScreenHeight(screenRecorder);
        }else {
            width = ScreenRecorder.getEncodeWidth(screenRecorder);
            height = ScreenRecorder.getEncodeHeight(screenRecorder);
        }
        surfaceTexture.setDefaultBufferSize(width, height);

        // Reset before the listener is attached, so a flag left from an earlier session is not
        // latched.
        frameAvailable = false;

        surfaceTexture.setOnFrameAvailableListener(new FrameAvailableListener(this));

        ScreenRecorder.setVirtualDisplay(screenRecorder, ScreenRecorder.getMediaProjection(screenRecorder).createVirtualDisplay("ScreenRecord",
                width, height, ScreenRecorder.getScreenDensity(screenRecorder),
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, new Surface(surfaceTexture),
                null, null));

        // Frame timestamps in onFrameRequested are nanoseconds from this point.
        if (ScreenRecorder.getVirtualDisplay(screenRecorder) != null) {
            startNanos = System.nanoTime();
            // If createVirtualDisplay returns null, recording is never switched on and no frame is
            // requested.
            ScreenRecorder.getRecorder(screenRecorder).setRecording(true);
            ScreenRecorder.getRecorder(screenRecorder).requestFrame();
        }
    }

    @Override
    public void onRecordStarted() {
        LogUtil.i("LLScreen", "onRecordStart: " + this);
        // Overwrites the startTime set in start and in the main handler, so elapsed time counts
        // from this callback; the chosen filter is applied to the new recorder.
        ScreenRecorder.setStartTime(screenRecorder,System.currentTimeMillis());
        ScreenRecorder.setNormalStop(screenRecorder,true);
        ScreenRecorder.getRecorder(screenRecorder).setMusicFilter(ScreenRecorder.getFilterType(screenRecorder));

        if (ScreenRecorder.getListener(screenRecorder) != null) {
            ScreenRecorder.getListener(screenRecorder).onBegin();
        }
    }

    @Override
    public void onRecordStopped() {
        if (ScreenRecorder.getStateListener(screenRecorder) != null){
            // Reports the paths of the split output files once the recorder has stopped.
            ScreenRecorder.getStateListener(screenRecorder).onSuccess(ScreenRecorder.getRecorder(screenRecorder).getSplitPaths());
        }
    }

    @Override
    public void onFrameRequested() {
        synchronized (screenRecorder) {

            // A frame is latched only when the listener flagged one and stop() has not run.
            if (frameAvailable && !(ScreenRecorder.isStopped(screenRecorder))) {
                surfaceTexture.updateTexImage();
                surfaceTexture.getTransformMatrix(transformMatrix);
                ScreenRecorder.getRecorder(screenRecorder).submitTransform(System.nanoTime() - startNanos, transformMatrix);


                if (ScreenRecorder.getListener(screenRecorder) != null && ScreenRecorder.getRecorder(screenRecorder).isRecording()) {
                    // Elapsed ms is the time banked by earlier pauses plus the time since the
                    // latest start or resume. For example, 5000 banked and 1200 since resume
                    // report 6200.
                    long current = ScreenRecorder.getAccumulatedTime(screenRecorder) + (System.currentTimeMillis() - ScreenRecorder.getStartTime(screenRecorder));
                    ScreenRecorder.getListener(screenRecorder).onGetRecordStatus((int) current);
                }
            }

            // Cleared in every case, so a request with no new frame submits nothing and waits for
            // the next flag.
            frameAvailable = false;
        }
    }

    /**
     * normalStop is cleared before stop() so the recorder is stopped with it false. A failure is
     * posted only when a StateListener is set, and it is delivered to it.
     */
    @Override
    public void onRecordFinished(boolean isSuccess, int code, String msg) {
        Log.e("LLScreen", "onFailed: " + isSuccess + " code:" + code + " msg：" + msg);
        ScreenRecorder.setNormalStop(screenRecorder,false);
        screenRecorder.stop(true, false);

        if (isSuccess) {
            if (ScreenRecorder.getListener(screenRecorder) != null) {
                ScreenRecorder.getListener(screenRecorder).onPush();
            }
        } else {
            if (ScreenRecorder.getStateListener(screenRecorder) != null) {
                ScreenRecorder.getPushHandler(screenRecorder).post(new FailureNotifier(this,code, msg));
            }
        }
    }
}
