/*
 * Exercises the home tab of the main activity under Robolectric: start() builds MainActivity and
 * takes its first fragment as the home, then tests tap its buttons, wait for the category tabs
 * loaded from the backend, and read back started activities, toasts, progress dialogs and the
 * SDK's camera and trim settings. Some tests replace backend endpoints or change locale, network
 * or screen recording, and tearDown closes the activity and re-registers the template endpoints so
 * the next test sees the usual answers. PickingHome replaces the media picker to record what each
 * button asks for, and the permission tests accept the first-use agreement before granting or
 * denying.
 */
package com.elvelio.jj.home;

import static com.elvelio.jj.TemplateTestSupport.waitFor;
import static com.elvelio.jj.TestSupport.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.widget.TextView;

import com.dalrivio.api.BaseSdkEntry;
import com.dalrivio.api.SdkService;
import com.dalrivio.lite.SdkScreenActivity;
import com.dalrivio.publik.VideoPreviewActivity;
import com.sr.core.RecSdkConfig;
import com.elvelio.jj.MainActivity;
import com.elvelio.jj.R;
import com.elvelio.jj.TestSupport;
import com.elvelio.jj.alilogin.LoginByMobileActivity;
import com.elvelio.jj.login.WXLoginActivity;
import com.elvelio.jj.search.SearchActivity;
import com.elvelio.jj.tools.ToolFragment;
import com.elvelio.jj.vip.VipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.recorder.RecordFileHelper;
import app.recorder.RecordHelper;
import app.recorder.sdk.ScreenHost;
import app.session.Constants;
import app.session.store.CachingDataSource;
import engine.lib.core.control.RecordController;
import standin.backend.BackendServer;
import standin.backend.TemplateEndpoints;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Every test sets c, through start() or by building the activity itself, because tearDown
     * closes it unconditionally.
     */
    private ActivityController<MainActivity> c;
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void setUp() {
        TestSupport.freshStores();
        TestSupport.backend();
    }

    @After
    public void tearDown() {
        c.close();
        // Some tests swap in their own handler for the category list, so the normal template
        // endpoints are restored on the shared backend after each test.
        TemplateEndpoints.register(TestSupport.backend());
    }

    /** The app started: its first tab is the home. */
    private void start() {
        c = Robolectric.buildActivity(MainActivity.class).setup();
        main = c.get();
        // Index 0 of the fragment manager is the home fragment; the tools fragment is at index 1,
        // as the brought-to-front test shows.
        home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    private void tap(HomeFragment fragment, int id) {
        click(fragment.getView().findViewById(id));
    }

    /**
     * Each call consumes the next started intent, so each assertion sees only what its own tap
     * opened; null means nothing was started.
     */
    private String started() {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The progress dialog shown with the message (the first with that message). */
    private ProgressDialog shown(int message) {
        // Scans every dialog shown so far rather than only the latest, matching the message text
        // exactly; null means no such progress dialog was ever shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog
                    && main.getString(message).equals(shadowOf((ProgressDialog) dialog).getMessage().toString())) {
                return (ProgressDialog) dialog;
            }
        }
        return null;
    }

    private File medium() throws Exception {
        // Its content is what the recording test later finds written to the gallery stream.
        File file = new File(main.getCacheDir(), "clip.mp4");
        Files.write(file.toPath(), "a clip".getBytes());
        return file;
    }

    @Test
    public void theServersCategoriesAreTabsAndTheSelectedOneIsBold() {
        start();
        assertEquals(0, main.viewPager.getCurrentItem());
        // The tabs are built from the backend's category list asynchronously, so the test waits
        // for all four; by then the loading dialog is closed.
        waitFor(() -> home.tabLayout.getTabCount() == 4);
        assertEquals("Holiday", home.tabLayout.getTabAt(0).getText());
        assertEquals("Daily", home.tabLayout.getTabAt(3).getText());
        assertFalse(shown(R.string.aliroom_loading).isShowing());

        // Selecting the third tab moves the inner pager and restyles the tab views: the selected
        // one bold, 18 sp and white, the others 14 sp in the normal colour.
        home.tabLayout.getTabAt(2).select();
        assertEquals(2, home.viewPager.getCurrentItem());
        TextView selected = (TextView) home.tabLayout.getTabAt(2).getCustomView();
        TextView before = (TextView) home.tabLayout.getTabAt(0).getCustomView();
        assertEquals("Travel", selected.getText().toString());
        assertEquals(Typeface.BOLD, selected.getTypeface().getStyle());
        // One sp in pixels at the current display metrics, so the sizes compare as 18 and 14 sp
        // whatever the density.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, main.getResources().getDisplayMetrics());
        assertEquals(18 * sp, selected.getTextSize(), 0.01);
        assertEquals(main.getColor(R.color.White), selected.getCurrentTextColor());
        assertEquals(14 * sp, before.getTextSize(), 0.01);
        assertEquals(main.getColor(R.color.Normal), before.getCurrentTextColor());

        // Tapping the home tab in the bottom bar leaves the main pager on page 0.
        click(main.findViewById(R.id.tab_home));
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    @Test
    public void withoutNetworkItSaysSoAndLoadsOnTheNextResume() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network at start, the fragment shows a toast and never shows the loading
        // dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertEquals(main.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertNull(shown(R.string.aliroom_loading));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, pausing and resuming makes the fragment load the categories it
        // skipped.
        c.pause().resume();
        waitFor(() -> home.tabLayout.getTabCount() == 4);
    }

    @Test
    public void aCategoryListThatFailsClosesTheLoadingAndLoadsOnTheNextResume() {
        // The category list answers 500 with an empty body: the loading dialog still closes and no
        // tabs are added.
        TestSupport.backend().register("/appManage/app/ae/u/catlist",
                request -> new BackendServer.Response(500, "text/plain", new byte[0]));
        start();
        ProgressDialog loading = shown(R.string.aliroom_loading);
        waitFor(() -> !loading.isShowing());
        assertEquals(0, home.tabLayout.getTabCount());

        // With the normal endpoints back, a resume retries the load and the four tabs appear.
        TemplateEndpoints.register(TestSupport.backend());
        c.pause().resume();
        waitFor(() -> home.tabLayout.getTabCount() == 4);
    }

    @Test
    public void broughtToFrontTheTabsStillSetThemselvesUp() {
        // Launched with the brought-to-front flag, the activity still builds its tabs and wires
        // its buttons: the template camera sets UI type 3 and the tools list holds 9 items.
        c = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).setup();
        main = c.get();
        home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> home.tabLayout.getTabCount() == 4);
        tap(home, R.id.frameLayout_replacement);
        assertEquals(3, BaseSdkEntry.getSdkService().cameraConfig.cameraUIType);
        assertEquals(9, ((ToolFragment) main.getSupportFragmentManager().getFragments().get(1)).bianJiRy.getAdapter().getItemCount());
    }

    @Test
    public void searchExtractAndVipOpenTheirScreens() {
        start();
        tap(home, R.id.imgView_search);
        assertEquals(SearchActivity.class.getName(), started());
        tap(home, R.id.iv_tz_video);
        assertEquals(ExtractVideoActivity.class.getName(), started());

        // Signed out, the VIP button opens a sign-in screen chosen by the default locale:
        // WXLoginActivity by default, LoginByMobileActivity under Locale.CHINA.
        tap(home, R.id.img_closevip);
        assertEquals(WXLoginActivity.class.getName(), started());
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.CHINA);
        try {
            tap(home, R.id.img_closevip);
            assertEquals(LoginByMobileActivity.class.getName(), started());
        } finally {
            // Locale.setDefault is JVM-wide, so the old locale is restored even if the assertion
            // fails.
            Locale.setDefault(locale);
        }
        TestSupport.signIn(false);
        // Once signed in without VIP, the same button opens the purchase screen.
        tap(home, R.id.img_closevip);
        assertEquals(VipActivity.class.getName(), started());
    }

    @Test
    public void theSdkButtonsConfigureTheSdkAndStopAtItsLicenceCheck() {
        start();
        SdkService sdk = BaseSdkEntry.getSdkService();
        // Each SDK button is tapped with the toasts reset, so each must itself raise the
        // invalid-key toast and start no screen.
        for (int id : new int[]{R.id.quickSplice, R.id.btn_recording, R.id.solitaire, R.id.iv_cloak_video,
                R.id.imgView_album, R.id.frameLayout_replacement, R.id.btn_beautify}) {
            ShadowToast.reset();
            tap(home, id);
            assertEquals(main.getString(R.string.sdk_app_key_invalid), ShadowToast.getTextOfLatestToast());
            assertNull(started());
            // The template-camera button sets UI type 3 before it reaches the licence check.
            if (id == R.id.frameLayout_replacement) {
                assertEquals(3, sdk.cameraConfig.cameraUIType);
            }
        }
        // beautify: a fixed camera and a 15 s trim
        assertEquals(2, sdk.cameraConfig.cameraUIType);
        // Beautify is the last id in the loop, so these are the values it left, not the template
        // camera's 3.
        assertEquals(15f, sdk.trimConfig.trimDuration, 0f);
        // what the camera, the template camera and the album answer behind the check ends here
        for (int code : new int[]{2014, 2010, 100, 2023}) {
            // The same successful result with an edit_result path is delivered for each code, so
            // one check below covers all four.
            home.onActivityResult(code, Activity.RESULT_OK, new Intent().putExtra("edit_result", "/x.mp4"));
        }
        assertNull(started());
    }

    @Test
    public void theTemplateCameraWaitsWhileTheScreenIsRecorded() {
        start();
        // The recorder singleton and the screen host are reset so recording starts from scratch,
        // and the record directory is given free blocks before recording starts.
        RecordHelper.instance = null;
        ScreenHost.reset();
        RecSdkConfig config = RecordHelper.getInstance().createConfig(main.getApplication(), null);
        ShadowStatFs.registerStats(RecordFileHelper.getRecordDirectory(), 512_000, 256_000, 256_000);
        RecordHelper.getInstance().startRecord(main.getApplication(), config);
        ScreenHost.grant(main.getApplication());
        // Waits until the controller reports recording before the tap, so the camera sees
        // recording under way and answers with the is-shooting toast.
        ScreenHost.await(RecordController::isRecording);
        try {
            tap(home, R.id.frameLayout_replacement);
            assertEquals(main.getString(R.string.is_shooting), ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopped in finally so a failed assertion does not leave recording running into the
            // next test.
            RecordController.stopRecording(main);
        }
    }

    /** The home with its picker past the licence check: it keeps what each button asks for. */
    public static class PickingHome extends HomeFragment {
        /**
         * One entry per startSelectMedia call, in tap order, as limit, media type and request code
         * joined by spaces.
         */
        final List<String> asked = new ArrayList<>();

        @Override
        public void startSelectMedia(int limitPriority, int mediaType, int requestCode) {
            asked.add(limitPriority + " " + mediaType + " " + requestCode);
        }
    }

    @Test
    public void thePickersAnswersGoToTheSdksEditorsOrEnd() throws Exception {
        start();
        PickingHome picking = new PickingHome();
        // commitNow adds the fragment on the content view at once, so its buttons exist before the
        // taps.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picking).commitNow();
        for (int id : new int[]{R.id.quickSplice, R.id.solitaire, R.id.iv_cloak_video, R.id.imgView_album}) {
            tap(picking, id);
        }
        // least count, format (0 all, 1 videos, 2 pictures), request
        assertEquals(Arrays.asList("0 2 1050", "2 0 1022", "0 1 2014", "0 1 2010"), picking.asked);

        // The picker's answer carries the clip path in an album_result list.
        Intent picked = new Intent().putStringArrayListExtra("album_result", new ArrayList<>(List.of(medium().getPath())));
        for (int code : new int[]{1050, 1022}) {
            ShadowToast.reset();
            // Request codes 1050 and 1022 go on to the SDK's editor, so each raises the
            // invalid-key toast.
            picking.onActivityResult(code, Activity.RESULT_OK, picked);
            // quick splice and solitaire go on to the SDK's editor, which checks the licence
            assertEquals(main.getString(R.string.sdk_app_key_invalid), ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        // Codes 2014 and 2010 end here: no toast and no started screen.
        picking.onActivityResult(2014, Activity.RESULT_OK, picked);
        picking.onActivityResult(2010, Activity.RESULT_OK, picked);
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(started());
    }

    @Test
    public void aRecordingsEditedFileComesBackOn102AndIsSavedToTheGalleryAndShown() throws Exception {
        start();
        tap(home, R.id.btn_recording);
        // The recording button sets camera UI type 1.
        assertEquals(1, BaseSdkEntry.getSdkService().cameraConfig.cameraUIType);
        // behind the licence check the SDK's editor answers 102 to the activity
        SdkScreenActivity.start(main, "edit", SdkScreenActivity.MODE_EDIT, new ArrayList<>(List.of(medium().getPath())), 0, 102);
        // The editor launch is captured so it can be built as a real activity and its result
        // handed back to main under the same intent.
        ShadowActivity.IntentForResult editor = shadowOf(main).getNextStartedActivityForResult();
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(main.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        try (ActivityController<SdkScreenActivity> e = Robolectric.buildActivity(SdkScreenActivity.class, editor.intent).setup()) {
            click(e.get().findViewById(R.id.standin_sdk_done));
            // Done sets the editor's result, which receiveResult delivers to main as if the editor
            // had finished.
            shadowOf(main).receiveResult(editor.intent, shadowOf(e.get()).getResultCode(), shadowOf(e.get()).getResultIntent());
        }

        Intent shown = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), shown.getComponent().getClassName());
        String path = shown.getStringExtra("action_path");
        // The edited clip is copied into the public Movies folder under a name starting with
        // edit_, written to the gallery stream and shown in the preview.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath(), new File(path).getParent());
        assertTrue(new File(path).getName().startsWith("edit_"));
        assertEquals("a clip", gallery.toString());
    }

    private ShadowActivity.PermissionsRequest firstUse() {
        // With the agreement already accepted, starting the app requests the three permissions at
        // once; the request is returned so the test can answer it.
        CachingDataSource.getDefault().putBoolean(Constants.agreementKey, true);
        start();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE), Arrays.asList(asked.requestedPermissions));
        return asked;
    }

    /** The tools tab copies the demo media as soon as the SDK runs: remove them, so the grant's copy shows. */
    private void withoutDemoMedia() {
        String[] names = {"android.jpg", "demoVideo1.mp4", "demoVideo2.mp4", "demoVideo3.mp4"};
        // Waits until the last of the four demo files has content, then deletes them all so only
        // the grant's copy can bring them back.
        waitFor(() -> new File(main.getExternalFilesDir(null), names[3]).length() > 0);
        for (String name : names) {
            new File(main.getExternalFilesDir(null), name).delete();
        }
    }

    @Test
    public void grantedPermissionsCopyTheDemoMedia() throws Exception {
        ShadowActivity.PermissionsRequest asked = firstUse();
        withoutDemoMedia();
        int g = PackageManager.PERMISSION_GRANTED;
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{g, g, g});
        // After a full grant the play_init progress dialog must appear and close before the copied
        // files are compared with the assets.
        waitFor(() -> shown(R.string.play_init) != null && !shown(R.string.play_init).isShowing());
        for (String name : new String[]{"android.jpg", "demoVideo1.mp4", "demoVideo2.mp4", "demoVideo3.mp4"}) {
            assertArrayEquals(Files.readAllBytes(new File("src/main/assets/demomedia/" + name).toPath()),
                    Files.readAllBytes(new File(main.getExternalFilesDir(null), name).toPath()));
        }
    }

    @Test
    public void deniedPermissionsSaySo() {
        ShadowActivity.PermissionsRequest asked = firstUse();
        withoutDemoMedia();
        int g = PackageManager.PERMISSION_GRANTED;
        // Denying the second permission alone raises the no-permission toast and leaves the demo
        // image uncopied.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{g, PackageManager.PERMISSION_DENIED, g});
        assertEquals(main.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(home.demoImagePath).exists());
    }
}
