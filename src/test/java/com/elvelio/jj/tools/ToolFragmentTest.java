/*
 * Robolectric tests for the tools tab hosted in MainActivity. The tab is replaced by a Probe
 * subclass that records the request code and media type of each picker call, and static shadows of
 * the two SDK entry classes log which SDK screens are asked for instead of opening them. Most
 * tests tap a menu row, expect the licence refusal toast, then feed onActivityResult by hand or
 * run an SdkScreenActivity and pass its result back to the host. They assert which handler is
 * registered for each request code and which preview screen or SDK call follows. The setup must
 * put the Probe into the pager before the activity starts.
 */
package com.elvelio.jj.tools;

import static com.elvelio.jj.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.lite.SdkScreenActivity;
import com.dalrivio.publik.SelectMediaActivity;
import com.dalrivio.publik.VideoPreviewActivity;
import com.elvelio.jj.AppImpl;
import com.elvelio.jj.MainActivity;
import com.elvelio.jj.R;
import com.elvelio.jj.TemplateTestSupport;
import com.elvelio.jj.TestSupport;
import com.elvelio.jj.adapter.ViewPagerAdapter;
import com.elvelio.jj.home.HomeFragment;
import com.elvelio.jj.vip.VipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.session.Constants;
import app.session.store.CachingDataSource;

@RunWith(RobolectricTestRunner.class)
public class ToolFragmentTest {

    /** The tools tab, telling the request code a tap gives the picker (which stays behind the licence check). */
    public static class Probe extends ToolFragment {
        /**
         * Request code of the last openSelectMedia call. Tests reset it to 0 before a tap, so a
         * value left from an earlier row is not taken for a new call.
         */
        int request;
        /**
         * Media format type of the last picker call. The trim test copies it into the picker
         * intent's album_format_type extra.
         */
        int type;

        @Override
        public void openSelectMedia(int minCount, int type, int req) {
            // Both values are stored before the parent method runs, so they are set whatever the
            // parent does afterwards.
            request = req;
            this.type = type;
            super.openSelectMedia(minCount, type, req);
        }
    }

    /** Records what the tools tab asks of the SDK's screens; like the licence check, it opens none. */
    @Implements(com.dalrivio.lite.api.SdkEntry.class)
    public static class AskedScreens {
        /**
         * A single static log that AskedEditor also appends to, so calls to both SDK classes
         * appear in one ordered list. Tests that read it clear it first, because a static list
         * keeps entries across tests.
         */
        static final List<String> asked = new ArrayList<>();

        @Implementation
        protected static void openAlbum(Context context, int format, int requestCode) {
            // Entries are plain strings such as "album 1 111", so a test can compare a whole
            // sequence of calls with one equals.
            asked.add("album " + format + " " + requestCode);
        }

        @Implementation
        protected static void record(Context context, int requestCode) {
            asked.add("camera " + requestCode);
        }

        @Implementation
        protected static void trimVideo(Context context, String path, int requestCode) {
            // Only the file name is logged, so expected entries do not depend on the device's
            // storage directory.
            asked.add("trim " + new File(path).getName() + " " + requestCode);
        }
    }

    @Implements(com.dalrivio.pro.api.SdkEntry.class)
    public static class AskedEditor {
        @Implementation
        protected static void editMedia(Context context, ArrayList<String> media, int requestCode) {
            // Only the first media path is logged, by its file name, with the request code.
            AskedScreens.asked.add("edit " + new File(media.get(0)).getName() + " " + requestCode);
        }
    }

    /**
     * Controller of the host activity. It is created in start and driven to destroy in finish.
     */
    private ActivityController<MainActivity> c;
    private MainActivity a;
    private Probe f;
    /**
     * Path of a small file named clip.mp4 in the app's external files directory. Its bytes are not
     * a real video, so tests that need a duration or size register metadata for this path with
     * ShadowMediaMetadataRetriever.
     */
    private String clip;

    @Before
    public void start() throws Exception {
        // Stores are reset and the agreement key is set to true before the activity is created, so
        // every test starts from the same stored state.
        TestSupport.freshStores();
        CachingDataSource.getDefault().putBoolean(Constants.agreementKey, true);
        TestSupport.permissionsGranted();
        AppImpl.getInstance().initVideoSdk(); // the home tab starts the SDK
        // Only create runs here. The Probe is placed at index 1 of the adapter's pages after
        // create and before start, so the tools tab that the tests tap is the Probe and its
        // recorded fields can be read.
        c = Robolectric.buildActivity(MainActivity.class).create();
        f = new Probe();
        ((ViewPagerAdapter) c.get().viewPager.getAdapter()).pages[1] = f;
        a = c.start().postCreate(null).resume().visible().get();
        // Selecting the tools tab makes pager item 1 current, which the first test checks.
        click(a.findViewById(R.id.main_tab_tools));
        // Only the path and existence of this file matter to the handlers; tests add metadata for
        // it where duration or size is read.
        File file = new File(a.getExternalFilesDir(null), "clip.mp4");
        Files.write(file.toPath(), "a clip".getBytes());
        clip = file.getPath();
    }

    @After
    public void finish() {
        // Tears the host down through pause, stop and destroy, in lifecycle order.
        c.pause().stop().destroy();
    }

    /**
     * Returns the row view at an adapter position. findViewHolderForAdapterPosition finds only
     * rows already laid out, so this is used for menus whose rows are all on screen.
     */
    private static View row(RecyclerView menu, int position) {
        return menu.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The SDK screen for a call, as the SDK opens it behind the licence check; a tap on the button
     * showing tap answers MainActivity. Returns the texts of the buttons it showed.
     */
    private List<String> tapOnScreen(String mode, ArrayList<String> media, int format, int request, String tap) {
        // Starts the SDK screen from the host the way the SDK would, then takes the intent the
        // host recorded so it can be built as a real activity.
        SdkScreenActivity.start(a, mode, mode, media, format, request);
        Intent screen = shadowOf(a).getNextStartedActivity();
        List<String> shown = new ArrayList<>();
        try (ActivityController<SdkScreenActivity> s = Robolectric.buildActivity(SdkScreenActivity.class, screen).setup()) {
            // The buttons sit in a layout inside a scroll view, which is the content view's first
            // child. Only direct Button children are collected, in layout order.
            ViewGroup scroll = (ViewGroup) ((ViewGroup) s.get().findViewById(android.R.id.content)).getChildAt(0);
            ViewGroup layout = (ViewGroup) scroll.getChildAt(0);
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) instanceof Button) {
                    Button button = (Button) layout.getChildAt(i);
                    shown.add(button.getText().toString());
                    // A button is clicked only when its text equals tap; if none matches, no
                    // button is clicked.
                    if (tap.equals(button.getText().toString())) {
                        click(button);
                    }
                }
            }
            // The screen's result code and intent are delivered to the host as the answer to the
            // starting intent, so MainActivity routes it like a real answer. This runs inside the
            // try so the screen still exists when its result is read.
            shadowOf(a).receiveResult(screen, shadowOf(s.get()).getResultCode(), shadowOf(s.get()).getResultIntent());
        }
        return shown;
    }

    private static Intent picked(String path) {
        // Builds a picker answer in the form the tab's handlers read: a one-item string list under
        // album_result.
        return new Intent().putStringArrayListExtra("album_result", new ArrayList<>(Collections.singletonList(path)));
    }

    @Test
    public void theTabShowsItsThreeMenusAndHasTheDemoMedia() throws InterruptedException {
        // The latest dialog is taken as the one shown while the demo media is copied. The loop
        // sleeps 20 ms and drains the main looper up to 250 times, about 5 seconds in all, so work
        // posted back to the main thread can close it.
        Dialog copying = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 250 && copying.isShowing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(copying.isShowing());
        for (String demo : new String[]{f.androidImagePath, f.demoVideo1Path, f.demoVideo2Path, f.demoVideo3Path}) {
            // A missing file has length 0, so this checks both that each demo file exists and that
            // it has content.
            assertTrue(demo, new File(demo).length() > 0);
        }
        assertEquals(1, a.viewPager.getCurrentItem());
        assertTrue(f.bianJiRy.isShown());
        // Expected label and icon resources for each menu, row by row, in on-screen order. The two
        // tables must keep the same shape, because the loop indexes both with the same m and i.
        int[][] names = {
                {R.string.tools_0, R.string.tools_1, R.string.tools_2, R.string.tools_3, R.string.tools_8,
                        R.string.tools_5, R.string.tools_6, R.string.tools_7, R.string.tools_4},
                {R.string.tools_9, R.string.tools_10, R.string.tools_11, R.string.tools_12, R.string.tools_13},
                {R.string.tools_14, R.string.tools_15, R.string.tools_16, R.string.tools_17, R.string.tools_18}};
        int[][] icons = {
                {R.mipmap.icon_bianji, R.mipmap.icon_guoshua, R.mipmap.icon_u, R.mipmap.icon_cloud, R.mipmap.icon_gif,
                        R.mipmap.icon_tailoring, R.mipmap.icon_love, R.mipmap.icon_turn, R.mipmap.icon_rec},
                {R.mipmap.icon_add, R.mipmap.icon_music, R.mipmap.icon_virtual, R.mipmap.icon_silhouette, 0x7f08015d},
                {R.mipmap.icon_quik, R.mipmap.icon_image, 0x7f08032f, R.mipmap.icon_mv, R.mipmap.icon_odd}};
        RecyclerView[] menus = {f.bianJiRy, f.effectsEditRy, f.afterTreatmentRy};
        for (int m = 0; m < 3; m++) {
            // The item count must match exactly, so an added or removed menu entry fails here
            // before any row is compared.
            assertEquals(names[m].length, menus[m].getAdapter().getItemCount());
            for (int i = 0; i < names[m].length; i++) {
                View row = row(menus[m], i);
                assertEquals(a.getString(names[m][i]), ((TextView) row.findViewById(R.id.tvName)).getText().toString());
                ImageView icon = row.findViewById(R.id.image);
                // getCreatedFromResId gives the resource the drawable was loaded from, so icons
                // are compared by resource id, not by pixels.
                assertEquals(icons[m][i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
    }

    /** Each item is refused by the licence check; behind it, its picker's answer reaches the handler of its work. */
    @Test
    public void eachItemReachesTheHandlerOfItsWork() throws Exception {
        // Text of the licence refusal toast that every tap is expected to show.
        String refused = a.getString(R.string.sdk_app_key_invalid);
        // Gives clip a duration of 10000 ms and a size of 720 by 720, so handlers that read this
        // metadata find values.
        ShadowMediaMetadataRetriever.addMetadata(clip, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaMetadataRetriever.addMetadata(clip, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(clip, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        // An output stream is registered for the first video row URI, so a handler that saves into
        // the gallery has somewhere to write.
        shadowOf(a.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream());
        // menu, position, the handler, and the request code of the items that open an SDK screen (the
        // others open the picker)
        Object[][] items = {
                {f.bianJiRy, 0, f.albumEditHandler, 0}, {f.bianJiRy, 1, f.recordTrimMetaHandler, 111},
                {f.bianJiRy, 2, f.recordEditHandler, 0}, {f.bianJiRy, 3, f.animationNoCropHandler, 0},
                {f.bianJiRy, 4, f.editResultHandler, 102}, {f.bianJiRy, 5, f.trimAlbumHandler, 0},
                {f.bianJiRy, 6, f.animationHandler, 0}, {f.bianJiRy, 7, f.exportHandler, 0},
                {f.bianJiRy, 8, f.spliceHandler, 0},
                {f.effectsEditRy, 0, f.recordEditHandler, 101}, {f.effectsEditRy, 1, f.musicFilterHandler, 0},
                {f.effectsEditRy, 2, f.virtualAudioHandler, 0}, {f.effectsEditRy, 3, f.silhouetteHandler, 0},
                {f.effectsEditRy, 4, f.alienHandler, 0},
                {f.afterTreatmentRy, 0, f.quikHandler, 0}, {f.afterTreatmentRy, 1, f.coverHandler, 0},
                {f.afterTreatmentRy, 2, f.quikHandler, 0}, {f.afterTreatmentRy, 3, f.albumEditHandler, 0},
                {f.afterTreatmentRy, 4, f.trimAlbumHandler, 0}};
        // For each row, the test reads its label for assertion messages and clears the recorded
        // request. It then taps the row and expects exactly one new toast, with the refusal text,
        // and no started activity.
        for (Object[] item : items) {
            String name = ((TextView) row((RecyclerView) item[0], (int) item[1]).findViewById(R.id.tvName)).getText().toString();
            f.request = 0;
            int toasts = ShadowToast.shownToastCount();
            click(row((RecyclerView) item[0], (int) item[1]));
            assertEquals(name, toasts + 1, ShadowToast.shownToastCount());
            assertEquals(name, refused, ShadowToast.getTextOfLatestToast());
            assertNull(name, shadowOf(a).getNextStartedActivity());
            // The expected code comes from the table when the row opens an SDK screen, and
            // otherwise from the request the Probe recorded. For example, row 5 of the first menu
            // has 0 in the table, so its code is whatever openSelectMedia received, while row 1
            // uses 111.
            int code = (int) item[3] != 0 ? (int) item[3] : f.request;
            // assertSame requires the registered handler to be the very field instance. Rows that
            // share a handler, such as quikHandler at positions 0 and 2 of the third menu, both
            // pass.
            assertSame(name, item[2], f.activityResultHandlers.get(code));

            // The answer goes straight to the fragment. Code 102 carries the edited file under
            // edit_result; every other code gets a picker answer holding clip.
            f.onActivityResult(code, Activity.RESULT_OK, code == 102 ? new Intent().putExtra("edit_result", clip) : picked(clip));
            Intent shown = shadowOf(a).getNextStartedActivity();
            // Only the cover and edit-result handlers end in the preview screen. The cover handler
            // previews the picked clip itself, and the edit-result handler previews a copy named
            // clip.mp4 in the public Movies directory.
            if (item[2] == f.coverHandler || item[2] == f.editResultHandler) {
                assertEquals(name, VideoPreviewActivity.class.getName(), shown.getComponent().getClassName());
                String expected = item[2] == f.coverHandler ? clip : new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip.mp4").getPath();
                assertEquals(name, expected, shown.getStringExtra("action_path"));
            } else {
                // the handler opens its SDK screen, which the licence check refuses in turn
                assertNull(name, shown);
                // The total is toasts + 2: one toast from the tap and one from the handler's
                // follow-up call.
                assertEquals(name, toasts + 2, ShadowToast.shownToastCount());
            }
        }
    }

    /** Short video: the album's camera, whose album lists videos only; a long clip goes on to the trimmer, a short square one to the editor. */
    @Test
    @Config(instrumentedPackages = {"com.dalrivio.lite.api", "com.dalrivio.pro.api"},
            shadows = {AskedScreens.class, AskedEditor.class})
    public void shortVideosCameraAlbumListsVideosThatGoOnToTheTrimmerOrTheEditor() throws Exception {
        // A photo is written next to the videos, so the listing check below can show that only
        // .mp4 files are offered.
        Files.write(new File(a.getExternalFilesDir(null), "photo.jpg").toPath(), "a photo".getBytes());
        String square = new File(a.getExternalFilesDir(null), "square.mp4").getPath();
        Files.write(new File(square).toPath(), "a square clip".getBytes());
        // The rows are path, duration in ms, width and height. Clip is 30000 ms at 1280 by 720 and
        // square is 10000 ms at 720 by 720; the log entries below show clip going to trim and
        // square going to edit.
        String[][] metadata = {{clip, "30000", "1280", "720"}, {square, "10000", "720", "720"}};
        for (String[] m : metadata) {
            ShadowMediaMetadataRetriever.addMetadata(m[0], android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, m[1]);
            ShadowMediaMetadataRetriever.addMetadata(m[0], android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, m[2]);
            ShadowMediaMetadataRetriever.addMetadata(m[0], android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, m[3]);
        }
        AskedScreens.asked.clear();
        click(row(f.bianJiRy, 1));
        // The first tap asks for the album with format 0 and request 111, and opens nothing else.
        assertEquals(Collections.singletonList("album 0 111"), AskedScreens.asked);
        // Tapping the camera button on the album screen leads the tab to ask for the camera with
        // request 110.
        tapOnScreen(SdkScreenActivity.MODE_ALBUM, null, 0, 111, a.getString(R.string.standin_sdk_camera));
        assertEquals("camera 110", AskedScreens.asked.get(1));
        // From the camera screen, the album button reopens the album, now with format 1, which the
        // next assertions show lists videos only.
        tapOnScreen(SdkScreenActivity.MODE_CAMERA, null, 0, 110, a.getString(R.string.standin_sdk_album));
        assertEquals("album 1 111", AskedScreens.asked.get(2));

        // With format 1 the album shows one button per file and a camera button last. Tapping
        // clip.mp4 answers 111, and with clip registered at 30000 ms the tab asks the trimmer with
        // request 112.
        List<String> listed = tapOnScreen(SdkScreenActivity.MODE_ALBUM, null, 1, 111, "clip.mp4");
        // The last button is removed as the camera button, so every remaining entry must be a
        // video file.
        assertEquals(a.getString(R.string.standin_sdk_camera), listed.remove(listed.size() - 1));
        assertTrue(listed.toString(), listed.contains("clip.mp4") && listed.contains("square.mp4"));
        for (String name : listed) {
            assertTrue(name, name.endsWith(".mp4"));
        }
        assertEquals("trim clip.mp4 112", AskedScreens.asked.get(3));
        // Square, at 10000 ms and 720 by 720, goes to the editor with request 102 instead.
        tapOnScreen(SdkScreenActivity.MODE_ALBUM, null, 1, 111, "square.mp4");
        assertEquals("edit square.mp4 102", AskedScreens.asked.get(4));
    }

    /** The home tab's Record: the camera, whose clip goes on to the editor (its answer, 102, is saved). */
    @Test
    @Config(instrumentedPackages = {"com.dalrivio.lite.api", "com.dalrivio.pro.api"},
            shadows = {AskedScreens.class, AskedEditor.class})
    public void theHomesRecordButtonOpensTheCameraWhoseClipGoesToTheEditor() {
        // The home fragment is the first fragment in the manager. Its tab is selected before the
        // tap so the record button is shown.
        HomeFragment home = (HomeFragment) a.getSupportFragmentManager().getFragments().get(0);
        click(a.findViewById(R.id.tab_home));
        AskedScreens.asked.clear();
        click(home.getView().findViewById(R.id.btn_recording));
        // The camera's answer is given by hand with request 110 and the path under
        // intent_key_video_path. The log must then hold the camera call and the editor call with
        // 102, in that order.
        home.onActivityResult(110, Activity.RESULT_OK, new Intent().putExtra("intent_key_video_path", clip));
        assertEquals(Arrays.asList("camera 110", "edit clip.mp4 102"), AskedScreens.asked);
    }

    /** Trim and Trim clip pick one video; the trimmer's clip is saved to the gallery and shown. */
    @Test
    public void trimPicksAVideoAndTheTrimmedClipIsSavedAndShown() throws Exception {
        // Device media is prepared before the picker runs, so its grid holds the one item asserted
        // below.
        TemplateTestSupport.deviceMedia(a, 1, 1);
        Intent media = null;
        // Both trim rows are tapped in turn, and each picker is built from the format type its own
        // tap recorded. Only the answer from the last row is kept in media.
        for (View item : new View[]{row(f.bianJiRy, 5), row(f.afterTreatmentRy, 4)}) {
            click(item);
            // The picker is built from a hand-made intent, because the refused tap starts no
            // activity.
            Intent picker = new Intent(a, SelectMediaActivity.class).putExtra("album_format_type", f.type)
                    .putExtra("album_only", true);
            try (ActivityController<SelectMediaActivity> p = Robolectric.buildActivity(SelectMediaActivity.class, picker).setup()) {
                RecyclerView grid = p.get().findViewById(R.id.media_list);
                assertEquals(1, grid.getAdapter().getItemCount());
                click(grid.getChildAt(0));
                click(p.get().findViewById(R.id.media_done));
                media = shadowOf(p.get()).getResultIntent();
            }
        }
        String video = media.getStringArrayListExtra("album_result").get(0);
        assertTrue(video, video.endsWith(".mp4"));
        // The picked video goes to the fragment under the request the last tap recorded.
        f.onActivityResult(f.request, Activity.RESULT_OK, media);

        ShadowContentResolver.registerProviderInternal("media", null); // the gallery, no longer the picker's store
        // With the gallery provider in place, an output stream for the first video row lets the
        // trimmed clip be written.
        shadowOf(a.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream());
        // Runs the trim screen with request 103 and taps its done button. Its answer goes through
        // the host to the tab, which opens a preview of a file in Movies whose name starts with
        // trim_.
        tapOnScreen(SdkScreenActivity.MODE_TRIM, new ArrayList<>(Collections.singletonList(video)), 0, 103,
                a.getString(R.string.standin_sdk_done));
        Intent shown = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), shown.getComponent().getClassName());
        assertTrue(shown.getStringExtra("action_path"), shown.getStringExtra("action_path").startsWith(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/trim_"));
    }

    /** The SDK's screens answer the activity, which hands the answer to the tab shown. */
    @Test
    public void theHostHandsSdkAnswersToTheTabShown() {
        // behind the licence check, the GIF maker (SdkEntry.gifOpen) makes its file
        SdkScreenActivity.start(a, "gif", SdkScreenActivity.MODE_EDIT, new ArrayList<>(Collections.singletonList(clip)), 0, 102);
        // The intent is captured so the same answer can be delivered twice, once with each tab
        // shown.
        Intent gif = shadowOf(a).getNextStartedActivity();
        Intent answer;
        try (ActivityController<SdkScreenActivity> s = Robolectric.buildActivity(SdkScreenActivity.class, gif).setup()) {
            // Tapping done makes the screen set its result with the made file under edit_result.
            click(s.get().findViewById(R.id.standin_sdk_done));
            answer = shadowOf(s.get()).getResultIntent();
        }
        String made = new File(answer.getStringExtra("edit_result")).getName();
        // With the home tab current, the answer starts nothing, showing that the host gives it to
        // the shown tab and not to the tools tab.
        a.viewPager.setCurrentItem(0);
        shadowOf(a).receiveResult(gif, Activity.RESULT_OK, answer);
        assertNull(shadowOf(a).getNextStartedActivity());

        // After switching back to tools, the same answer saves the made file into Movies under its
        // own name and previews it. The output stream registered below is what the save writes to.
        click(a.findViewById(R.id.main_tab_tools));
        shadowOf(a.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream());
        shadowOf(a).receiveResult(gif, Activity.RESULT_OK, answer);
        Intent shown = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), made).getPath(),
                shown.getStringExtra("action_path"));
    }

    @Test
    public void answersWithoutMediaChangeNothing() {
        int toasts = ShadowToast.shownToastCount();
        f.onActivityResult(1016, Activity.RESULT_CANCELED, null); // the picker was left
        f.onActivityResult(102, Activity.RESULT_OK, new Intent()); // the editor made no file
        // Deleting clip makes the following picker answers point at a missing file.
        new File(clip).delete();
        f.onActivityResult(1016, Activity.RESULT_OK, picked(clip)); // the picked medium is gone: no SDK screen
        f.onActivityResult(114, Activity.RESULT_OK, picked(clip)); // nor an export
        // None of the four answers above shows a toast or starts an activity.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(a).getNextStartedActivity());

        // A denied storage permission for request 1 shows the permission failure toast.
        f.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(a.getString(R.string.requet_permission_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theVipBadgeOpensTheVipScreenUntilTheUserIsVip() {
        // The badge is visible while no user is signed in, and tapping it starts VipActivity.
        assertEquals(View.VISIBLE, f.tvUpVip.getVisibility());
        click(f.tvUpVip);
        assertEquals(VipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        TestSupport.signIn(true);
        // A pause and resume follow the sign-in, so the tab's resume path runs before the badge is
        // checked.
        c.pause().resume();
        assertEquals(View.GONE, f.tvUpVip.getVisibility());
    }
}
