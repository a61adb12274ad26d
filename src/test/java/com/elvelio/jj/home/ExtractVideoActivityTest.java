/*
 * Drives the video-extraction screen under Robolectric: each test builds the activity, types a
 * shared link into its box, taps extract and polls the main looper until the answer is handled,
 * then checks the player, toasts, dialogs and saved files. The helpers build on each other:
 * extract sets the text, clicks and calls await; play also fires the player's prepared callback;
 * awaitToast waits on the latest toast. The save tests show the activity checks sign-in, then VIP
 * status, then mounted storage before any download, so download tests sign in as VIP and mount
 * storage first.
 */
package com.elvelio.jj.home;

import static com.elvelio.jj.TestSupport.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.dalrivio.publik.ui.ExtProgressDialog;
import com.elvelio.jj.TestSupport;
import com.elvelio.jj.login.WXLoginActivity;
import com.elvelio.jj.vip.VipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.core.common.util.ResponseHelper;

@RunWith(RobolectricTestRunner.class)
public class ExtractVideoActivityTest {

    /**
     * The link sits among other words, as a share message does; extracting this text yields the
     * dance clip path asserted in the first test.
     */
    private static final String SHARED = "Look at this https://v.share.example/s/dance (shared from the app)";

    /**
     * Rebuilt in each test's setup; tests reach views through c.get() and drive the lifecycle
     * through pause and resume.
     */
    private ActivityController<ExtractVideoActivity> c;

    /**
     * The stores and the backend are prepared before setup() takes the activity through create,
     * start and resume.
     */
    @Before
    public void start() {
        TestSupport.freshStores();
        TestSupport.backend();
        c = Robolectric.buildActivity(ExtractVideoActivity.class).setup();
    }

    /**
     * Polls up to 500 times, each time sleeping 20 ms and then running whatever is queued on the
     * main looper, so about 10 seconds at most; the sleep gives background work time to finish and
     * the idle runs what it posted. Fails with "timed out" if the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Callers pick the condition that marks the answer as handled: the play row turning visible
     * for success, or any toast for failure.
     */
    private void extract(String text, BooleanSupplier answered) throws InterruptedException {
        c.get().etExtractKey.setText(text);
        click(c.get().tvExtract);
        await(answered);
    }

    /**
     * Only the latest toast is compared, so a matching toast followed by a different one would not
     * end the wait.
     */
    private void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Extracts the shared video; it is then prepared, as the player does. */
    private ShadowVideoView play() throws InterruptedException {
        extract(SHARED, () -> c.get().llPaly.getVisibility() == View.VISIBLE);
        ShadowVideoView video = shadowOf(c.get().video);
        // Robolectric's video view never prepares by itself, so the registered listener is called
        // by hand; the activity's listener closes the loading dialog.
        video.getOnPreparedListener().onPrepared(null);
        return video;
    }

    @Test
    public void extractPlaysTheVideoTheLinkNames() throws Exception {
        // On success the extract form is hidden, the video view shows and starts on the served
        // clip's path.
        extract(SHARED, () -> c.get().llPaly.getVisibility() == View.VISIBLE);
        ShadowVideoView video = shadowOf(c.get().video);
        assertEquals("http://d.files.example/files/extract_dance.mp4", video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.GONE, c.get().llExtract.getVisibility());
        assertEquals(View.VISIBLE, c.get().video.getVisibility());
        // The latest dialog is the loading one from extraction; it stays up until the player
        // reports prepared.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        video.getOnPreparedListener().onPrepared(null);
        assertFalse(loading.isShowing());
    }

    @Test
    public void anEmptyBoxAsksForALink() {
        click(c.get().tvExtract);
        assertEquals("请输入视频地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerWithoutAVideoFailsTheExtract() throws Exception {
        // This link's answer carries no video, so the wait is for any toast, and the extract box
        // stays visible for another try.
        extract("https://v.share.example/s/photos", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, c.get().llExtract.getVisibility());
    }

    @Test
    public void aFailingServerShowsItsMessage() throws Exception {
        // The server answers with an error, and the toast shows the server's own message
        // unchanged.
        extract("https://v.share.example/s/unknown", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No video found for this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerThatIsNotEncodedDecodesToNothing() {
        // the decoder's malformed endings give null (the extract then says "返回值有误"), no exception
        assertNull(ResponseHelper.decode("\""));
        // A character outside the encoding's alphabet also gives null rather than an exception.
        assertNull(ResponseHelper.decode("AAé="));
        // A well-formed quoted answer still decodes, so the two nulls above come from the
        // malformed input alone.
        assertEquals("{}", ResponseHelper.decode("\"e30=\""));
    }

    @Test
    public void savingSignedOutOpensSignIn() {
        // Signed out, saving goes to sign-in before any VIP or storage check.
        click(c.get().tvSaveVideo);
        assertEquals(WXLoginActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savingWithoutVipOpensTheVipPurchase() {
        TestSupport.signIn(false);
        // Signed in without VIP, saving opens the purchase screen.
        click(c.get().tvSaveVideo);
        assertEquals(VipActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savingWithoutStorageSaysSo() {
        TestSupport.signIn(true);
        // A VIP with external storage left unmounted stops at the not-mounted toast.
        click(c.get().tvSaveVideo);
        assertEquals("SD卡尚未挂载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVipDownloadsTheVideoAndSavesItToTheGallery() throws Exception {
        TestSupport.signIn(true);
        // Mounted storage lets the save get past its last check.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        play();
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // The resolver stream at row 1 of the video collection catches what the activity writes
        // into the gallery; the second save below registers row 2.
        shadowOf(c.get().getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        click(c.get().tvSaveVideo);
        // Taken right after the tap, while the download runs, so its final progress and visibility
        // can be checked.
        ExtProgressDialog progress = (ExtProgressDialog) ShadowDialog.getLatestDialog();
        awaitToast("视频已保存到相册");

        // The bytes the backend serves for this clip must match both the file at getVideoFilePath
        // and the gallery stream exactly.
        byte[] served = Files.readAllBytes(TestSupport.backend().data("files/extract_dance.mp4").toPath());
        File saved = new File(c.get().getVideoFilePath());
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        assertArrayEquals(served, gallery.toByteArray());
        // The media scanner is told about a file with the same name in the public Movies folder.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), saved.getName()).getPath()));
        // the download's start is no failure: the progress ran to the end and nothing was deleted
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        assertFalse(ShadowToast.showedToast("视频下载失败，请重新下载！"));

        // a second video is saved under its own name
        ShadowToast.reset();
        // Waits on the video path rather than the play row, since that row is already visible from
        // the first extract.
        extract("https://v.share.example/s/trip", () -> shadowOf(c.get().video).getVideoPath().endsWith("road_trip.mp4"));
        shadowOf(c.get().getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/2"), new ByteArrayOutputStream());
        click(c.get().tvSaveVideo);
        awaitToast("视频已保存到相册");
        assertArrayEquals(Files.readAllBytes(TestSupport.backend().data("files/templates/road_trip.mp4").toPath()),
                Files.readAllBytes(new File(c.get().getVideoFilePath()).toPath()));
        // The first saved file is untouched, so each video is written to its own path.
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aVideoAlreadyDownloadedIsNotFetchedAgain() throws Exception {
        TestSupport.signIn(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        play();
        File saved = new File(c.get().getVideoFilePath());
        // Any file already at the target path makes save report it as downloaded: no progress
        // dialog opens and the content stays as written.
        Files.write(saved.toPath(), "earlier".getBytes(StandardCharsets.UTF_8));
        click(c.get().tvSaveVideo);
        assertEquals("视频已下载", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExtProgressDialog);
        assertEquals("earlier", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aFailedDownloadSaysWhyAndLeavesNoFile() throws Exception {
        TestSupport.signIn(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // This link resolves to a file the backend does not serve, so the download fails with a
        // 404 whose status line becomes the toast.
        extract("https://v.share.example/s/removed", () -> c.get().llPaly.getVisibility() == View.VISIBLE);
        shadowOf(c.get().video).getOnPreparedListener().onPrepared(null);
        click(c.get().tvSaveVideo);
        awaitToast("HTTP 404 Not Found");
        // The failed download leaves no file at the target path and the progress dialog is closed.
        assertFalse(new File(c.get().getVideoFilePath()).exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backClosesTheScreen() {
        click(c.get().btnLeft);
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void pauseAndResumePauseAndResumeTheVideo() throws Exception {
        // Prepared first through play() so the video is started before pausing; pause then moves
        // it to PAUSE and resume back to START.
        ShadowVideoView video = play();
        c.pause();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        c.resume();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
