/*
 * Runs the tools tab's export through SdkEntry.export against a real MainActivity and checks the
 * progress dialog, the saved file, the preview it opens, cancelling, and the failure toast. start
 * resets the stores, accepts the agreement, grants permissions and initialises the video SDK
 * before the activity is set up. It then finds the ToolFragment among the activity's fragments and
 * writes a small clip to export. Time moves only by idling the main looper in whole export steps,
 * and the tests expect one step of progress per STEP_MS.
 */
package com.dalrivio.lite.api;

import static com.elvelio.jj.TestSupport.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.dalrivio.publik.VideoPreviewActivity;
import com.elvelio.jj.AppImpl;
import com.elvelio.jj.MainActivity;
import com.elvelio.jj.R;
import com.elvelio.jj.TestSupport;
import com.elvelio.jj.tools.ToolFragment;
import com.vecore.exception.InvalidArgumentException;
import com.vecore.models.VideoConfig;
import com.vecore.models.Watermark;
import com.vecore.utils.ExportUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.session.Constants;
import app.session.store.CachingDataSource;

/** The tools tab's export (its handler 114) behind the licence check: SdkEntry.exportVideo's work. */
@RunWith(RobolectricTestRunner.class)
public class ToolExportTest {
    /**
     * Twenty known bytes; a successful export must write exactly these bytes to the output file.
     */
    private static final byte[] CLIP = "0123456789abcdefghij".getBytes();

    private ActivityController<MainActivity> c;
    private ToolFragment f;
    private File clip;

    @Before
    public void start() throws Exception {
        TestSupport.freshStores();
        // Set before the activity is built because, as MainActivityTest shows, a first start
        // otherwise opens the agreement dialog.
        CachingDataSource.getDefault().putBoolean(Constants.agreementKey, true);
        TestSupport.permissionsGranted();
        AppImpl.getInstance().initVideoSdk();
        c = Robolectric.buildActivity(MainActivity.class).setup();
        // If no ToolFragment page is attached, f stays null and the later calls throw.
        for (Fragment page : c.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof ToolFragment) {
                f = (ToolFragment) page;
            }
        }
        clip = new File(c.get().getExternalFilesDir(null), "clip.mp4");
        Files.write(clip.toPath(), CLIP);
    }

    @After
    public void finish() {
        c.pause().stop().destroy();
    }

    /**
     * Builds the fragment's own listener for the output path and passes it with a default config,
     * a one-item list holding the clip, and the fragment's watermark path; the tests check that
     * listener's dialog and progress bar.
     */
    private ToolFragment.ExportProgressListener export(File out) throws InvalidArgumentException {
        ToolFragment.ExportProgressListener listener = f.new ExportProgressListener(out.getPath());
        SdkEntry.export(c.get(), new VideoConfig(), new ArrayList<>(Collections.singletonList(clip.getPath())),
                out.getPath(), new Watermark(f.watermarkPath), null, listener);
        return listener;
    }

    private static void steps(int n) {
        // Advances the main looper clock by n export steps; n = 3 moves it 3 * STEP_MS
        // milliseconds.
        ShadowLooper.idleMainLooper(n * ExportUtils.STEP_MS, TimeUnit.MILLISECONDS);
    }

    @Test
    public void theExportShowsItsProgressThenSavesTheFile() throws Exception {
        File out = new File(c.get().getExternalFilesDir(null), "export.mp4");
        ToolFragment.ExportProgressListener export = export(out);
        assertTrue(export.exportDialog.isShowing());
        steps(3);
        assertEquals(3, export.progressBar.getProgress());
        assertEquals(ExportUtils.STEPS, export.progressBar.getMax());

        // Registered before the final steps so a write to the first MediaStore video item has a
        // stream to go to.
        shadowOf(c.get().getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream());
        // Running the full step count finishes the export: the dialog closes, the output equals
        // CLIP, and the preview opens with the Movies path.
        steps(ExportUtils.STEPS);
        assertFalse(export.exportDialog.isShowing());
        assertArrayEquals(CLIP, Files.readAllBytes(out.toPath()));
        Intent shown = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "export.mp4").getPath(),
                shown.getStringExtra("action_path"));
    }

    @Test
    public void cancelStopsTheExport() throws Exception {
        File out = new File(c.get().getExternalFilesDir(null), "export.mp4");
        ToolFragment.ExportProgressListener export = export(out);
        steps(1);
        // Cancelling after one step must leave no output, no toast and no preview.
        click(export.cancelButton);
        steps(1);
        assertFalse(export.exportDialog.isShowing());
        assertFalse(out.exists());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void aFailedExportTellsItsCode() throws Exception {
        // The gone directory does not exist, so the export fails within one step and the toast
        // shows the failure text followed by -2.
        ToolFragment.ExportProgressListener export = export(new File(c.get().getExternalFilesDir(null), "gone/export.mp4"));
        steps(1);
        assertFalse(export.exportDialog.isShowing());
        assertEquals(c.get().getString(R.string.export_failed) + "-2", ShadowToast.getTextOfLatestToast());
    }
}
