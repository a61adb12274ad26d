package com.vecore.base.lib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the video engine's (com.vecore, a vendor SDK no registry serves) background
 * runner: onStart on the main thread, onBackground on a pool thread, then onEnd on the main
 * thread.
 */
public class ThreadPoolUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public abstract static class ThreadPoolRunnable {
        public void onStart() {
        }

        public abstract void onBackground();

        public void onEnd() {
        }
    }

    public static void executeEx(final ThreadPoolRunnable runnable) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            runnable.onStart();
            POOL.execute(() -> {
                runnable.onBackground();
                main.post(runnable::onEnd);
            });
        });
    }
}
