/*
 * Tests ReverseHandler.reverseVideo on a one-clip scene from a plain AppCompatActivity. The
 * handler hands each outcome to results::add, so results records reversed scenes in order and null
 * for a cancel. setUp writes a fresh 5000-byte clip to a new temp file and sets speed, mute, a tag
 * and a transition on the clip and the scene, so the tests can check that these values carry over
 * to the result. Progress moves only when the main looper is idled for fixed durations.
 */
package com.dalrivio.publik.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrivio.publik.R;
import com.dalrivio.publik.model.VideoOb;
import com.dalrivio.publik.ui.HorizontalProgressDialog;
import com.elvelio.jj.AppImpl;
import com.elvelio.jj.TestSupport;
import com.vecore.VirtualVideo;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Reversing a clip from an activity: the audio menu, the progress dialog and its cancel, the cache. */
@RunWith(RobolectricTestRunner.class)
public class ReverseHandlerTest {
    private AppCompatActivity activity;
    private ReverseHandler handler;
    private Scene scene;
    private byte[] clip;
    /**
     * Every value the handler passes back, in call order.
     */
    private final List<Scene> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStores();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        handler = new ReverseHandler(activity);
        // Each byte is i cast to byte, so the values wrap every 256 (255, then 0); the reversed
        // file must hold exactly these bytes.
        clip = new byte[5000];
        for (int i = 0; i < clip.length; i++) {
            clip[i] = (byte) i;
        }
        // each test its own clip: the cache of reversed files lives as long as the process
        File source = File.createTempFile("clip", ".mp4", activity.getCacheDir());
        Files.write(source.toPath(), clip);
        scene = VirtualVideo.createScene();
        MediaObject media = scene.addMedia(source.getPath());
        media.setSpeed(2f);
        media.setAudioMute(true);
        VideoOb ob = new VideoOb();
        ob.rStart = 3f;
        media.setTag(ob);
        scene.setTransition("fade");
    }

    /** Starts a reverse and picks the audio type at index in the menu. */
    private void reverse(int index) {
        // Opens the audio-type menu, checks it lists as many items as the reverse_menu array, then
        // clicks the item at index.
        handler.reverseVideo(scene, results::add);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getResources().getStringArray(R.array.reverse_menu).length, menu.getListView().getCount());
        shadowOf(menu).clickOnItem(index);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private boolean keepsScreenOn() {
        // The tests expect the keep-screen-on flag on the window during a reverse and cleared
        // after it ends or is cancelled.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void reversesWithProgressThenAnswersFromTheCache() throws Exception {
        // Both reverses use index 2, so the second call hits the cache entry the first created.
        reverse(2);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof HorizontalProgressDialog);
        assertTrue(progress.isShowing());
        assertTrue(keepsScreenOn());
        // Two seconds of main-looper time, after which the reverse is expected to be done.
        idle(2000);

        assertFalse(progress.isShowing());
        assertFalse(keepsScreenOn());
        MediaObject reversed = results.get(0).getAllMedia().get(0);
        assertArrayEquals(clip, Files.readAllBytes(new File(reversed.getMediaPath()).toPath()));
        assertEquals(2f, reversed.getSpeed(), 0f);
        assertTrue(reversed.isAudioMute());
        VideoOb tag = (VideoOb) reversed.getTag();
        assertEquals(3f, tag.rStart, 0f);
        // The reversed media's tag keeps the source tag's values, is marked reversed and points
        // back to the original media object.
        assertTrue(tag.videoObjectPack.isReverse);
        assertSame(scene.getAllMedia().get(0), tag.videoObjectPack.mediaObject);
        assertEquals("fade", results.get(0).getTransition());

        // the same clip and audio type again: the cached file, with no export
        reverse(2);
        assertEquals(2, results.size());
        assertEquals(reversed.getMediaPath(), results.get(1).getAllMedia().get(0).getMediaPath());
        assertFalse(ShadowDialog.getLatestDialog() instanceof HorizontalProgressDialog);
    }

    @Test
    public void cancelGivesNull() {
        // Cancelling the audio menu itself yields one null without running any reverse.
        handler.reverseVideo(scene, results::add);
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(1, results.size());
        assertNull(results.get(0));

        reverse(0);
        HorizontalProgressDialog progress = (HorizontalProgressDialog) ShadowDialog.getLatestDialog();
        // Lets the reverse run 150 ms first, so the cancel lands while it is in progress.
        idle(150);
        TestSupport.click(progress.findViewById(R.id.btn_progress_cancel));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.reverse_cancel), shadowOf(ask).getMessage().toString());
        // Confirming closes the progress dialog at once; after idling, the callback gets null, the
        // screen flag is clear, and no temp file starting with reverse is left.
        TestSupport.click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(progress.isShowing());
        idle(2000);

        assertEquals(2, results.size());
        assertNull(results.get(1));
        assertFalse(keepsScreenOn());
        String[] left = new File(AppImpl.getInstance().getStorageDir(), "temp").list((dir, name) -> name.startsWith("reverse"));
        // A missing temp folder counts as empty.
        assertEquals(0, left == null ? 0 : left.length);
    }
}
