/*
 * Robolectric tests for the upload screen against a local backend. The screen loads a tag list,
 * lets the user choose tags in a popup of chips, pick one video from the gallery, and upload it.
 * Helpers drive the UI in the order the screen needs: open waits for the tag list field to change,
 * chips opens the popup and waits for its five rows, and pick taps the add slot and then delivers
 * a gallery answer by hand. The nested MediaStore provider serves one video row to the real
 * gallery, and later tests read what the backend stored and the toasts shown on refusal or
 * failure.
 */
package com.elvelio.jj.uploadfile;

import static com.elvelio.jj.TemplateTestSupport.waitFor;
import static com.elvelio.jj.TestSupport.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvelio.jj.R;
import com.elvelio.jj.TestSupport;
import com.elvelio.jj.alilogin.LoginByMobileActivity;
import com.elvelio.jj.login.WXLoginActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.common.core.utils.SignUtil;
import standin.backend.BackendServer;
import standin.backend.UploadEndpoints;

@RunWith(RobolectricTestRunner.class)
public class UploadFileActivityTest {

    @Before
    public void setUp() {
        // Stores are reset and the backend is set up before each test, so sign-in state and
        // endpoints start from the same point.
        TestSupport.freshStores();
        TestSupport.backend();
    }

    /** The screen, once the backend's tag list has come (or not). */
    private static UploadFileActivity open(ActivityController<UploadFileActivity> c) {
        // The list reference is read before setup, and the wait ends once the screen has replaced
        // it. Because only identity is compared, this covers both a loaded list and an empty
        // answer.
        List<?> before = c.get().tagList;
        c.setup();
        waitFor(() -> c.get().tagList != before);
        return c.get();
    }

    private static ActivityController<UploadFileActivity> screen() {
        return Robolectric.buildActivity(UploadFileActivity.class);
    }

    private static RecyclerView chips(UploadFileActivity a) {
        // Opens the popup through the tag row, as a user would.
        click(a.llSelectTag);
        RecyclerView chips = a.tagPopup.findViewById(R.id.rv_tags);
        // Five rows matches the five tags of the default tag file. Waiting for them means the
        // popup's list has been laid out.
        waitFor(() -> chips.getChildCount() == 5);
        return chips;
    }

    private static void tapChip(RecyclerView chips, int row) {
        click(chips.getChildAt(row).findViewById(R.id.tv_tag));
        // Waits for the layout pass a tap schedules, so the next getChildAt sees the rebound rows.
        waitFor(() -> !chips.isLayoutRequested());
    }

    /** Travel and Pets chosen in the popup. */
    private static void chooseTags(UploadFileActivity a) {
        RecyclerView chips = chips(a);
        // Rows 0 and 2 give the names Travel,Pets and the ids 1,3 that later assertions expect.
        tapChip(chips, 0);
        tapChip(chips, 2);
        click(a.tagPopup.findViewById(R.id.confirm));
    }

    /** A tap on the add slot, and the gallery's answer: this video. */
    private static void pick(UploadFileActivity a, String path) {
        // Waits for layout so that child 0 is the add slot before it is tapped.
        waitFor(() -> !a.rvImgs.isLayoutRequested());
        click(a.rvImgs.getChildAt(0).findViewById(R.id.imgAdd));
        LocalMedia media = new LocalMedia();
        media.setRealPath(path);
        // The tap runs the screen's picker path. The answer is then built with
        // PictureSelector.putIntentResult and handed straight to onActivityResult under
        // CHOOSE_REQUEST, with only the real path set.
        a.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    private static File video(String name, int size) throws IOException {
        // Writes size zero bytes to a file in the cache directory; a size of 0 gives an empty
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The device's media store: one video (the gallery's first page holds it). */
    public static class MediaStore extends ContentProvider {
        /**
         * The file every row describes; it is set by the gallery test before the provider is
         * created.
         */
        static File video;

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            // The bundle form of query carries a SQL limit argument. The projection is kept only
            // when that limit ends with offset 0; later pages get an empty projection, which
            // yields a cursor with no rows, so paging stops after the first page.
            boolean firstPage = args.getString("android:query-arg-sql-limit", "").endsWith("offset 0");
            return query(uri, firstPage ? projection : new String[0], null, null, null);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // RowBuilder.add by column name skips names missing from the projection, so one row
            // fits whatever columns the gallery asks for.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A projection of one column or fewer gets no row. A wider one gets one row describing
            // the video: 5000 ms, 320 by 240, in the Camera bucket.
            if (projection.length > 1) {
                cursor.newRow().add("_id", 1).add("_data", video.getPath()).add("mime_type", "video/mp4")
                        .add("duration", 5000).add("_size", video.length()).add("width", 320).add("height", 240)
                        .add("bucket_id", 1).add("bucket_display_name", "Camera")
                        .add("_display_name", video.getName()).add("date_added", 1);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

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

    @Test
    public void theTagsAreLoadedAndKept() {
        try (ActivityController<UploadFileActivity> c = screen()) {
            UploadFileActivity a = open(c);
            // The default tag file gives five tags, the first named Travel and the last with id 5.
            assertEquals(5, a.tagList.size());
            assertEquals("Travel", a.tagList.get(0).getName());
            assertEquals("5", a.tagList.get(4).getId());
        }
    }

    @Test
    public void withNoTagsChoosingOneSaysThereAreNone() {
        // The static tag file is switched to one with no tags and restored in finally, so later
        // tests get the default list even if this one fails.
        UploadEndpoints.tagsFile = "upload/no_tags.json";
        try (ActivityController<UploadFileActivity> c = screen()) {
            UploadFileActivity a = open(c);
            click(a.llSelectTag);
            assertEquals(a.getString(R.string.tag_is_empty), toast());
            // With no tags, the popup is never created.
            assertNull(a.tagPopup);
        } finally {
            UploadEndpoints.tagsFile = "upload/tags.json";
        }
    }

    @Test
    public void theAddSlotOpensTheGalleryForOneVideoThePickedOneShowsAndDeleteBringsTheSlotBack() throws IOException {
        // Read permission is granted so the gallery may query the provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MediaStore.video = video("pick.mp4", 2048);
        // Creating the provider under the authority media sends the gallery's queries to
        // MediaStore.
        Robolectric.buildContentProvider(MediaStore.class).create("media");
        try (ActivityController<UploadFileActivity> c = screen()) {
            UploadFileActivity a = open(c);
            click(a.rvImgs.getChildAt(0).findViewById(R.id.imgAdd));
            ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(PictureConfig.CHOOSE_REQUEST, gallery.requestCode);
            PictureSelectionConfig config = PictureSelectionConfig.getInstance();
            // The gallery's shared config is read to check that the screen asked for videos only
            // and a single choice.
            assertEquals(PictureMimeType.ofVideo(), config.chooseMode);
            assertEquals(PictureConfig.SINGLE, config.selectionMode);
            try (ActivityController<PictureSelectorActivity> g = Robolectric.buildActivity(PictureSelectorActivity.class, gallery.intent).setup()) {
                RecyclerView grid = g.get().findViewById(com.luck.picture.lib.R.id.picture_recycler);
                waitFor(() -> grid.getChildCount() == 2); // the camera cell, then the video
                click(grid.getChildAt(1).findViewById(com.luck.picture.lib.R.id.btnCheck));
                click(g.get().findViewById(com.luck.picture.lib.R.id.picture_tv_ok));
                waitFor(() -> g.get().isFinishing());
                // The gallery's result is delivered to the screen as the answer to the intent it
                // started.
                shadowOf(a).receiveResult(gallery.intent, shadowOf(g.get()).getResultCode(), shadowOf(g.get()).getResultIntent());
            }
            waitFor(() -> !a.rvImgs.isLayoutRequested());
            // After the pick, the path list holds only the picked video, and the single cell shows
            // the video in place of the add slot.
            assertEquals(Collections.singletonList(MediaStore.video.getPath()), a.imagePaths);
            View cell = a.rvImgs.getChildAt(0);
            assertEquals(1, a.rvImgs.getChildCount());
            assertEquals(View.VISIBLE, cell.findViewById(R.id.topView).getVisibility());
            assertEquals(View.GONE, cell.findViewById(R.id.imgAdd).getVisibility());

            // Deleting the video brings the add slot back as the first cell.
            click(cell.findViewById(R.id.imgDelete));
            waitFor(() -> !a.rvImgs.isLayoutRequested());
            assertEquals(View.VISIBLE, a.rvImgs.getChildAt(0).findViewById(R.id.imgAdd).getVisibility());
            assertEquals(View.GONE, a.rvImgs.getChildAt(0).findViewById(R.id.topView).getVisibility());
        }
    }

    @Test
    public void chipsToggleConfirmWritesTheNamesAndClosesAndCancelCloses() {
        try (ActivityController<UploadFileActivity> c = screen()) {
            UploadFileActivity a = open(c);
            RecyclerView chips = chips(a);
            // While shown, the popup is attached to a parent; after confirm or cancel it is
            // detached.
            assertNotNull(a.tagPopup.getParent());
            tapChip(chips, 1);
            // A second tap on row 1 toggles its check off again.
            tapChip(chips, 1);
            assertFalse(a.tagList.get(1).isCheck());
            tapChip(chips, 0);
            tapChip(chips, 2);
            assertTrue(a.tagList.get(2).isCheck());
            click(a.tagPopup.findViewById(R.id.confirm));
            // Confirm joins the chosen names and ids with commas, in list order.
            assertEquals("Travel,Pets", a.tvTag.getText().toString());
            assertEquals("1,3", a.tagId);
            assertNull(a.tagPopup.getParent());

            // Reopens the popup to check that cancel closes it too.
            chips(a);
            click(a.tagPopup.findViewById(R.id.cancel));
            assertNull(a.tagPopup.getParent());
        }
    }

    @Test
    public void uploadingSignedOutOpensTheSignInOfTheLanguage() {
        // The default locale is saved and restored in finally, because Locale.setDefault changes
        // it for the whole JVM.
        Locale locale = Locale.getDefault();
        try (ActivityController<UploadFileActivity> c = screen()) {
            UploadFileActivity a = open(c);
            // The locale is changed after the screen is open, and the sign-in target follows it on
            // each tap.
            Locale.setDefault(Locale.ENGLISH);
            click(a.tvCommit);
            assertEquals(WXLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            Locale.setDefault(Locale.CHINESE);
            click(a.tvCommit);
            assertEquals(LoginByMobileActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void uploadingAsksForATagThenForAVideoAlsoAfterADelete() throws IOException {
        // With a user signed in, commit checks the form: a tag is asked for first, then a video.
        TestSupport.signIn(false);
        try (ActivityController<UploadFileActivity> c = screen()) {
            UploadFileActivity a = open(c);
            click(a.tvCommit);
            assertEquals(a.getString(R.string.no_select_tag), toast());
            chooseTags(a);
            click(a.tvCommit);
            assertEquals(a.getString(R.string.select_video), toast());

            pick(a, video("gone.mp4", 10).getPath());
            click(a.rvImgs.getChildAt(0).findViewById(R.id.imgDelete));
            // The toast log is reset, so the assertion sees a toast raised by this tap and not the
            // earlier identical one.
            ShadowToast.reset();
            click(a.tvCommit);
            assertEquals(a.getString(R.string.select_video), toast());
        }
    }

    @Test
    public void anUploadIsKeptWithItsTagsAndTheScreenCloses() throws IOException {
        TestSupport.signIn(false);
        // A random file name lets the stored copy be found among the store's directories.
        File video = video(UUID.randomUUID() + ".mp4", 3000);
        // the user's ids go over https only
        BackendServer server = TestSupport.backend();
        // A CopyOnWriteArrayList, since the endpoints may be called off the test thread.
        List<String> asked = new CopyOnWriteArrayList<>();
        for (String path : new String[]{"/appManage/app/aepsd/u/taglist", "/appManage/app/aepsd/u/upload"}) {
            // Each endpoint is wrapped: the original handler is kept, and the wrapper logs the
            // scheme and the last path segment before passing the request on.
            BackendServer.Endpoint endpoint = server.endpoint(path);
            server.register(path, request -> {
                asked.add((request.secure ? "https " : "http ") + path.substring(path.lastIndexOf('/') + 1));
                return endpoint.handle(request);
            });
        }
        try (ActivityController<UploadFileActivity> c = screen()) {
            UploadFileActivity a = open(c);
            chooseTags(a);
            pick(a, video.getPath());
            click(a.tvCommit);
            waitFor(a::isFinishing);
            assertEquals(a.getString(R.string.success_upload_file), toast());
        } finally {
            // Runs in finally, so the endpoints are registered again even when an assertion fails.
            UploadEndpoints.register(server);
        }
        assertEquals(Arrays.asList("https taglist", "https upload"), asked);
        File kept = null;
        // Keeps the last store directory that holds a file with the video's name. Its copy must
        // match the uploaded bytes, and its tags.json must hold the chosen tags, the user id and
        // the sign value SignUtil gives for an empty string.
        for (File dir : UploadEndpoints.STORE.listFiles()) {
            kept = new File(dir, video.getName()).isFile() ? dir : kept;
        }
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(kept, video.getName()).toPath()));
        Map<?, ?> fields = new Gson().fromJson(new String(Files.readAllBytes(new File(kept, "tags.json").toPath())), Map.class);
        assertEquals("1,3", fields.get("tagId "));
        assertEquals("Travel,Pets", fields.get("tagName "));
        assertEquals("test-user", fields.get("uid"));
        assertEquals(SignUtil.sign(""), fields.get("sign"));
    }

    @Test
    public void theServersRefusalAndAFailedCallAreShown() throws IOException {
        TestSupport.signIn(false);
        try (ActivityController<UploadFileActivity> c = screen()) {
            UploadFileActivity a = open(c);
            chooseTags(a);
            // A zero-byte video is refused by the server, and the test waits for the refusal
            // message.
            pick(a, video("empty.mp4", 0).getPath());
            click(a.tvCommit);
            waitFor(() -> "The file is empty".equals(toast()));

            // Waits for layout so that child 0 is the picked video's cell before it is deleted.
            waitFor(() -> !a.rvImgs.isLayoutRequested());
            click(a.rvImgs.getChildAt(0).findViewById(R.id.imgDelete));
            // A path to a file that was never written makes the upload call fail. The failure is
            // shown as the system exception toast, and the screen stays open.
            pick(a, new File(a.getCacheDir(), "deleted.mp4").getPath());
            click(a.tvCommit);
            waitFor(() -> a.getString(R.string.sys_exception).equals(toast()));
            assertFalse(a.isFinishing());
        }
    }
}
