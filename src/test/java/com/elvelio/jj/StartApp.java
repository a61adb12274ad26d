/*
 * Launches MainActivity twice under Robolectric with native graphics, prints the visible texts of
 * the screen and of each showing dialog, and saves a PNG of the screen. The first run clicks the
 * accept button of any showing dialog that has one. Recorded dialogs are then cleared, so the
 * second run opens past the agreement and switches to the tools tab. show waits for the printed
 * text to stop changing before printing and drawing.
 */
package com.elvelio.jj;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): launches the launcher activity with the Application under
 * Robolectric, the app's host here, and prints what the screen shows; a PNG of it goes to
 * target/screen-*.png. First start, then the next start once the agreement is accepted, and its
 * tools tab.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Starts the backend before the first activity is built.
        BackendServer.start();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            show("first start", c.get());
            // A showing dialog counts as the agreement when it contains btn_know; idling after the
            // click runs the click's posted work before the activity closes.
            for (Dialog agreement : ShadowDialog.getShownDialogs()) {
                if (agreement.isShowing() && agreement.findViewById(R.id.btn_know) != null) {
                    agreement.findViewById(R.id.btn_know).performClick();
                    ShadowLooper.idleMainLooper();
                }
            }
        }
        ShadowDialog.reset();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            show("next start, agreement accepted", c.get());
            c.get().findViewById(R.id.main_tab_tools).performClick();
            show("tools tab", c.get());
        }
    }

    private static void show(String title, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // the backend answers on other threads: run the main looper until the screen stays the same for 1 s (10 s at most)
        String shown = "";
        // same counts consecutive unchanged reads, and 20 reads 50 ms apart make up the 1 s; at
        // the deadline the loop stops and prints whatever it last read.
        for (long end = System.currentTimeMillis() + 10_000, same = 0; same < 20 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
            StringBuilder now = new StringBuilder();
            texts(root, "  ", now);
            same = now.toString().equals(shown) ? same + 1 : 0;
            shown = now.toString();
        }
        System.out.println("===== " + title + ": " + activity.getClass().getSimpleName() + " =====");
        System.out.print(shown);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("  -- dialog " + dialog.getClass().getSimpleName() + " --");
                StringBuilder texts = new StringBuilder();
                texts(dialog.getWindow().getDecorView(), "    ", texts);
                System.out.print(texts);
            }
        }
        // Runs of non-word characters become '-', so 'tools tab' gives
        // target/screen-tools-tab.png.
        File png = new File("target/screen-" + title.replaceAll("\\W+", "-") + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // At least 1x1 so a root that has not been measured still yields a bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    View d = dialog.getWindow().getDecorView();
                    // Each showing dialog gets a translucent dark layer over everything drawn so
                    // far, then is drawn centred on the root.
                    canvas.drawColor(0x99000000);
                    canvas.save();
                    canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
                    d.draw(canvas);
                    canvas.restore();
                }
            }
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("  (picture: " + png + ")");
        } catch (RuntimeException | LinkageError e) {
            System.out.println("  (no picture: " + e + ")");
        }
    }

    private static void texts(View view, String indent, StringBuilder out) {
        // A view that is not shown is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        // Every non-empty TextView, subclasses included, gives one line with its class name; the
        // indent stays the same at every depth.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(indent).append("[").append(view.getClass().getSimpleName()).append("] ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), indent, out);
            }
        }
    }
}
