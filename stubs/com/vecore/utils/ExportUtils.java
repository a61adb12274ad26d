package com.vecore.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vecore.VirtualVideo;
import com.vecore.listener.ExportListener;
import com.vecore.models.VideoConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stand-in for the video engine's (com.vecore, a vendor SDK no registry serves) exports. There is
 * no renderer here: reverseExport writes the source's media into the output file as it is, in
 * STEPS steps on the main thread, telling its listener the start, each step (false from
 * onExporting stops it and removes the output) and the end; the audio type is not used.
 */
public class ExportUtils {
    public static final int STEPS = 10;
    public static final long STEP_MS = 100;

    public static void reverseExport(Context context, String src, String dst, VideoConfig config, int audioType,
                                     ExportListener listener) {
        listener.onExportStart();
        new Handler(Looper.getMainLooper()).postDelayed(new Step(src, dst, listener), STEP_MS);
    }

    private static class Step implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final String src;
        private final String dst;
        private final ExportListener listener;
        private int step;

        Step(String src, String dst, ExportListener listener) {
            this.src = src;
            this.dst = dst;
            this.listener = listener;
        }

        @Override
        public void run() {
            try (RandomAccessFile in = new RandomAccessFile(src, "r");
                 FileOutputStream out = new FileOutputStream(dst, step > 0)) {
                long from = in.length() * step / STEPS;
                byte[] part = new byte[(int) (in.length() * (step + 1) / STEPS - from)];
                in.seek(from);
                in.readFully(part);
                out.write(part);
            } catch (IOException e) {
                end(VirtualVideo.RESULT_EXPORT_FAILED);
                return;
            }
            step++;
            if (!listener.onExporting(step, STEPS)) {
                end(VirtualVideo.WHAT_EXPORT_CANCEL);
            } else if (step == STEPS) {
                listener.onExportEnd(VirtualVideo.RESULT_SUCCESS, 0, dst);
            } else {
                handler.postDelayed(this, STEP_MS);
            }
        }

        private void end(int result) {
            new File(dst).delete();
            listener.onExportEnd(result, 0, dst);
        }
    }
}
