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
        BackendServer.start();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            show("first start", c.get());
            Dialog agreement = ShadowDialog.getLatestDialog();
            if (agreement != null && agreement.isShowing()) {
                agreement.findViewById(R.id.btn_know).performClick();
                ShadowLooper.idleMainLooper();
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
        ShadowLooper.idleMainLooper();
        System.out.println("===== " + title + ": " + activity.getClass().getSimpleName() + " =====");
        View root = activity.getWindow().getDecorView();
        printTexts(root, "  ");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("  -- dialog " + dialog.getClass().getSimpleName() + " --");
                printTexts(dialog.getWindow().getDecorView(), "    ");
            }
        }
        File png = new File("target/screen-" + title.replaceAll("\\W+", "-") + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    View d = dialog.getWindow().getDecorView();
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

    private static void printTexts(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
