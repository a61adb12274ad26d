/*
 * Drives the recorder's floating windows the way a user would, starting from the app's main
 * screen. Results are read only from the views that Robolectric's WindowManager shadow holds. Each
 * case starts from the state built in startFromTheApp, which drops the recorder and window-manager
 * singletons so no window carries over from another case. Touches are built in screen coordinates
 * and delivered to a window as local ones, and the main looper is idled after each touch so posted
 * window changes land before the asserts. In the recording and screenshot cases, ScreenHost grants
 * the capture consent and feeds the frames.
 */
package app.recorder;

import static com.elvelio.jj.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.elvelio.jj.MainActivity;
import com.elvelio.jj.R;
import com.elvelio.jj.TestSupport;
import com.sr.uisdk.widget.FloatPaintWindow;
import com.sr.uisdk.widget.FloatToolsWindow;
import com.sr.uisdk.widget.FloatWindow;
import com.sr.uisdk.widget.MainSRFloatWindow;
import com.sr.uisdk.widget.ShadowSRFloatWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import app.recorder.sdk.ScreenHost;
import engine.lib.core.control.RecordController;

/**
 * The recorder's floating controls, started from the app's main screen, through the windows the
 * WindowManager holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenHost.ScreenImage.class)
public class FloatControlsTest {
    private Application app;
    private WindowManager windowManager;

    @Before
    public void startFromTheApp() {
        // Both singletons are cleared so that each case gets new instances, rather than ones still
        // holding windows from an earlier case.
        TestSupport.freshStores();
        RecordHelper.instance = null;
        ReflectionHelpers.setStaticField(FloatWindowManager.class, "instance", null);
        ScreenHost.reset();
        app = RuntimeEnvironment.getApplication();
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recorder tab first asks for the overlay permission. The request is answered with a
        // cancel, and the cases below still find the floating button added afterwards.
        click(main.findViewById(R.id.main_tab_recorder));
        ShadowActivity.IntentForResult overlay = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        shadowOf(main).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        // Drops the permission request from the app's started activities, so a later
        // getNextStartedActivity sees only what the controls start.
        shadowOf(app).clearNextStartedActivities();
    }

    private List<View> windows() {
        // Views in the order they were added and not yet removed; the add-order check in the
        // collapse case depends on this order.
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    /**
     * Returns the first held view of that type, or null when none is shown, which is how the cases
     * check that a window has been removed.
     */
    private <T extends View> T window(Class<T> type) {
        for (View view : windows()) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return null;
    }

    private static WindowManager.LayoutParams params(View window) {
        return (WindowManager.LayoutParams) window.getLayoutParams();
    }

    private DisplayMetrics screen() {
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    /** A finger on the screen at (x, y): the event is where the window has it. */
    private static void touch(View window, int action, int x, int y) {
        WindowManager.LayoutParams lp = params(window);
        // obtain sets the raw screen position to (x, y), and setLocation then moves only the local
        // position by the window's offset. A drag that reads raw positions and a click that reads
        // local ones both see one finger: a window at lp.x 980 touched at 985 gets local x 5.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        event.setLocation(x - lp.x, y - lp.y);
        window.dispatchTouchEvent(event);
        event.recycle();
        // Runs what the touch posted to the main looper, such as a window move, before the caller
        // reads the layout params.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View window) {
        WindowManager.LayoutParams lp = params(window);
        // Down and up at one point 5 px inside the window's top-left corner, with no move in
        // between, so the window gets a tap rather than a drag.
        touch(window, MotionEvent.ACTION_DOWN, lp.x + 5, lp.y + 5);
        touch(window, MotionEvent.ACTION_UP, lp.x + 5, lp.y + 5);
    }

    private MainSRFloatWindow expand() {
        tap(window(FloatWindow.class));
        return window(MainSRFloatWindow.class);
    }

    private void freeSpace() {
        // With the shadow's 4096-byte blocks, 2^19 available blocks are 2 GiB, far above the 150
        // MiB that RecorderTest shows is too little to start.
        ShadowStatFs.registerStats(RecordFileHelper.getRecordDirectory(), 1 << 20, 1 << 19, 1 << 19);
    }

    @Test
    public void buttonSitsAtTheRightEdgeFollowsTheFingerAndSnapsBack() {
        FloatWindow button = window(FloatWindow.class);
        // The button plus its right padding, so in portrait the button's left edge sits that far
        // from the screen's right edge.
        int width = app.getResources().getDimensionPixelSize(com.sr.uisdk.R.dimen.float_button_width)
                + app.getResources().getDimensionPixelSize(com.sr.uisdk.R.dimen.sr_float_padding_right);
        assertEquals(screen().widthPixels - width, params(button).x);

        int x = params(button).x + 5;
        int y = params(button).y + 5;
        touch(button, MotionEvent.ACTION_DOWN, x, y);
        touch(button, MotionEvent.ACTION_MOVE, x - 100, y + 60);
        // The window follows the finger 100 px left and 60 px down. Since x was lp.x + 5, the new
        // lp.x is x - 105, and the new lp.y is y - 5 + 60 = y + 55.
        assertEquals(x - 105, params(button).x);
        assertEquals(y + 55, params(button).y);
        touch(button, MotionEvent.ACTION_UP, x - 100, y + 60);
        // Releasing snaps the button back to the right edge, and the drag does not count as a tap,
        // so no toolbar opens.
        assertEquals(screen().widthPixels - width, params(button).x);
        assertNull(window(MainSRFloatWindow.class));

        // After the switch to landscape and the configuration broadcast, the button places itself
        // again: flush with the right edge by its own width, with its bottom at the screen's
        // vertical middle.
        RuntimeEnvironment.setQualifiers("+land");
        app.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen().widthPixels - params(button).width, params(button).x);
        assertEquals(screen().heightPixels / 2 - params(button).height, params(button).y);
    }

    @Test
    public void tapExpandsOverADimmedScreenAndShadowOrBackgroundCollapses() {
        MainSRFloatWindow toolbar = expand();
        assertNotNull(toolbar);
        assertNull(window(FloatWindow.class));
        // The dimming window spans the full width and must be added before the toolbar, so it
        // comes earlier in the add order.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params(window(ShadowSRFloatWindow.class)).width);
        assertTrue(windows().indexOf(window(ShadowSRFloatWindow.class)) < windows().indexOf(toolbar));

        click(window(ShadowSRFloatWindow.class).shadowView);
        assertNull(window(ShadowSRFloatWindow.class));
        assertNull(window(MainSRFloatWindow.class));
        assertNotNull(window(FloatWindow.class));

        // Tapping the expanded toolbar's own window at its corner also collapses it back to the
        // button.
        tap(expand());
        assertNull(window(MainSRFloatWindow.class));
        assertNotNull(window(FloatWindow.class));
    }

    @Test
    public void recordButtonStartsPausesResumesAndHomeStops() {
        // Free space is registered before the start, so the start is not refused for lack of
        // space.
        freeSpace();
        MainSRFloatWindow toolbar = expand();
        click(toolbar.findViewById(com.sr.uisdk.R.id.float_sr_record));
        ScreenHost.grant(app);
        // The start finishes asynchronously after the grant, so the flag is awaited rather than
        // read once.
        ScreenHost.await(() -> toolbar.recording);
        ScreenHost.frames(12);
        // Twelve frames give the recording some elapsed time, which the duration label must show
        // as two-digit minutes and seconds.
        ScreenHost.await(() -> toolbar.durationText.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, toolbar.durationText.getVisibility());
        assertEquals(com.sr.uisdk.R.drawable.sr_float_pause, shadowOf(toolbar.recordIcon.getDrawable()).getCreatedFromResId());

        // While recording, the same record button toggles pause and resume. Its icon shows the
        // next action: pause while running, resume while paused.
        click(toolbar.findViewById(com.sr.uisdk.R.id.float_sr_record));
        assertTrue(toolbar.paused);
        assertEquals(com.sr.uisdk.R.drawable.sr_float_resume, shadowOf(toolbar.recordIcon.getDrawable()).getCreatedFromResId());
        click(toolbar.findViewById(com.sr.uisdk.R.id.float_sr_record));
        assertFalse(toolbar.paused);
        assertTrue(RecordController.isRecording());

        // Home stops a running recording. The stop completes asynchronously, and exactly one MP4
        // must be left in the record directory.
        click(toolbar.findViewById(com.sr.uisdk.R.id.float_back_home));
        ScreenHost.await(() -> !RecordController.isRecording());
        assertFalse(toolbar.recording);
        File[] videos = new File(RecordFileHelper.getRecordDirectory()).listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, videos.length);
    }

    @Test
    public void homeCollapsesAndOpensTheAppAndCameraOpensItsOverlay() {
        MainSRFloatWindow toolbar = expand();
        int before = windows().size();
        // The camera button toggles exactly one overlay window on and off.
        click(toolbar.findViewById(com.sr.uisdk.R.id.float_camera));
        assertEquals(before + 1, windows().size());
        click(toolbar.findViewById(com.sr.uisdk.R.id.float_camera));
        assertEquals(before, windows().size());

        // Home also collapses the toolbar back to the button and starts the app's launch intent,
        // which resolves to MainActivity.
        click(toolbar.findViewById(com.sr.uisdk.R.id.float_back_home));
        assertNull(window(MainSRFloatWindow.class));
        assertNotNull(window(FloatWindow.class));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    private FloatToolsWindow openTools() {
        MainSRFloatWindow toolbar = expand();
        // The tools button replaces the toolbar with the tools window instead of stacking the two.
        click(toolbar.findViewById(com.sr.uisdk.R.id.float_tools));
        assertNull(window(MainSRFloatWindow.class));
        return window(FloatToolsWindow.class);
    }

    @Test
    public void toolsTakeAScreenshotPaintAndClose() {
        FloatToolsWindow tools = openTools();
        // Taking a shot closes the tools window first. After the grant, a single frame is enough
        // to write exactly one JPEG to the record directory.
        click(tools.shotSwitch);
        assertNull(window(FloatToolsWindow.class));
        ScreenHost.grant(app);
        ScreenHost.frames(1);
        File dir = new File(RecordFileHelper.getRecordDirectory());
        ScreenHost.await(() -> dir.listFiles((d, name) -> name.endsWith(".jpg")).length == 1);

        click(openTools().paintSwitch);
        FloatPaintWindow paint = window(FloatPaintWindow.class);
        // Down, move and up form one continuous line, so the paint window keeps a single stroke.
        touch(paint, MotionEvent.ACTION_DOWN, 50, 50);
        touch(paint, MotionEvent.ACTION_MOVE, 80, 90);
        touch(paint, MotionEvent.ACTION_UP, 120, 90);
        assertEquals(1, paint.strokes.size());
        click(paint.findViewById(com.sr.uisdk.R.id.ivPaintClose));
        assertNull(window(FloatPaintWindow.class));

        // A fresh tools window is opened here to check that its own close button removes it.
        click(openTools().findViewById(com.sr.uisdk.R.id.ivClose));
        assertNull(window(FloatToolsWindow.class));
    }

    @Test
    public void releaseRemovesEveryWindowItAdded() {
        click(openTools().paintSwitch);
        openTools();
        click(expand().findViewById(com.sr.uisdk.R.id.float_camera));
        // others counts the views that release must leave alone, so the check shows release
        // removes exactly the five windows the manager added and adds none back.
        int others = windows().size() - 5; // paint, tools, shadow, toolbar, camera
        FloatWindowManager.getInstance().release();
        assertEquals(others, windows().size());

        // The same manager instance can be set up again after release and still expands into a
        // toolbar.
        FloatWindowManager.getInstance().initialize(app);
        assertNotNull(expand());
    }
}
