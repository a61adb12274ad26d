/*
 * Helpers for Robolectric template tests. waitFor polls a condition while advancing the main
 * looper. drag and swipeUp replay a touch gesture as one DOWN, ten MOVEs and one UP. deviceMedia
 * writes small files into the cache directory and registers a content provider that lists them.
 * swipeUp builds on drag and waitFor. deviceMedia fills the static path lists that the provider's
 * query later reads, so it must run before the code under test queries the media authority.
 */
package com.elvelio.jj;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the template tests share: waiting for the backend's answers, a finger's drag, and the device's media.
 */
public final class TemplateTestSupport {

    private TemplateTestSupport() {
    }

    /** Runs the main looper (its clock too) until done holds; answers come from other threads. */
    public static void waitFor(BooleanSupplier done) {
        // The ten-second deadline uses wall-clock time, not the looper's clock, because idleFor
        // moves the fake clock forward on every pass.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each pass moves the main looper's clock on by 20 ms and runs whatever became due, so
            // delayed posts and animations progress. The short real sleep lets background threads
            // deliver their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A finger drags across the view from y to toY. */
    public static void drag(View view, float y, float toY) {
        // All events share t as their down time, and the gesture spans 120 ms of event time: moves
        // at t+10 through t+100, then the up at t+120.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Linear steps: with y = 800 and toY = 200, move 3 sits at 800 + (-600) * 3 / 10 =
            // 620. x stays at 100 throughout.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + (toY - y) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
        // Runs what the views posted while handling the gesture.
        ShadowLooper.idleMainLooper();
    }

    /** A swipe up by most of a page: the list settles on the next page. */
    public static void swipeUp(RecyclerView list) {
        // The drag runs from 80% to 20% of the height, so a 1000 px list is dragged from 800 to
        // 200. The wait then lasts until the list has stopped moving.
        drag(list, list.getHeight() * 0.8f, list.getHeight() * 0.2f);
        waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The device's media store holds these photos and videos (small files in the cache dir). */
    public static void deviceMedia(Context context, int photos, int videos) throws IOException {
        // The lists are static and outlive a test, so they are cleared first. Without this, paths
        // from an earlier call would be listed again.
        MediaStoreProvider.photos.clear();
        MediaStoreProvider.videos.clear();
        // Files are numbered across both kinds. With 3 photos and 2 videos they are photo1.jpg to
        // photo3.jpg, then video4.mp4 and video5.mp4.
        for (int i = 1; i <= photos + videos; i++) {
            File file = new File(context.getCacheDir(), i <= photos ? "photo" + i + ".jpg" : "video" + i + ".mp4");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file holds its own name as content, so a test can read a result file back
                // and tell which input it came from.
                out.write(file.getName().getBytes());
            }
            (i <= photos ? MediaStoreProvider.photos : MediaStoreProvider.videos).add(file.getAbsolutePath());
        }
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
    }

    public static class MediaStoreProvider extends ContentProvider {
        static final List<String> photos = new ArrayList<>();
        static final List<String> videos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // A path containing /video/ gets the videos and any other path gets the photos. Each
            // row holds only the file path.
            for (String path : uri.getPath().contains("/video/") ? videos : photos) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        /**
         * Read-only: getType, insert, delete and update change nothing and return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
