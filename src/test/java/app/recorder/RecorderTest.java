/*
 * Runs the screen recorder end to end under Robolectric and judges it by what the app can observe:
 * the local broadcasts the recorder sends, the files it leaves in the record directory, and the
 * recorder's worker threads. setUp clears the stored settings and the RecordHelper singleton, then
 * collects every broadcast of the five recorder actions in arrival order, so each case reads its
 * outcome from that list. Free space is faked per path with ShadowStatFs, and ScreenHost gives or
 * refuses the capture consent and feeds the frames. Where a case needs the microphone to
 * misbehave, it is replaced through ShadowAudioRecord.
 */
package app.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.elvelio.jj.TestSupport;
import com.sr.core.RecSdkConfig;
import com.welnelin.api.MusicFilterType;
import com.welnelin.screen.ScreenRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.recorder.sdk.CaptureBridge;
import app.recorder.sdk.ScreenHost;
import engine.lib.core.control.RecordController;

/**
 * The screen recorder's engine: settings, a recording from RecordHelper's start to its file, pause,
 * resume and stop, the screenshot, and the ways a recording fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenHost.ScreenImage.class)
public class RecorderTest {
    /**
     * The actions collected here: begin, periodic status, end, success carrying the file paths,
     * and failure carrying a code.
     */
    private static final String[] ACTIONS = {"action_record_begin", "action_record_status", "action_record_end",
            "action_sr_record_success", "action_record_failed"};
    private Application app;
    /**
     * Filled as LocalBroadcastManager delivers on the main looper, and read through actions(),
     * sent() and last().
     */
    private final List<Intent> broadcasts = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.freshStores();
        RecordHelper.instance = null;
        ScreenHost.reset();
        app = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(action);
        }
        // Registered on the application context before any start, so even a failure raised during
        // startRecord itself is caught.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, filter);
    }

    /** The recorder's start (the config) with this much free space in the record directory. */
    private RecSdkConfig configWithFreeMb(int mb) {
        RecSdkConfig config = RecordHelper.getInstance().createConfig(app, null);
        // The shadow uses 4096-byte blocks, so mb * 256 blocks means mb MiB free and available,
        // with a total of twice that. For example, 1000 gives 1000 MiB and 150 gives 150 MiB.
        ShadowStatFs.registerStats(RecordFileHelper.getRecordDirectory(), 2 * mb * 256, mb * 256, mb * 256);
        return config;
    }

    private List<String> actions() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : broadcasts) {
            // Keeps an action only when it differs from the one before, so a run of status
            // broadcasts counts once: begin, status, status, end becomes begin, status, end.
            if (actions.isEmpty() || !actions.get(actions.size() - 1).equals(intent.getAction())) {
                actions.add(intent.getAction());
            }
        }
        return actions;
    }

    private boolean sent(String action) {
        return actions().contains(action);
    }

    private Intent last() {
        // Throws IndexOutOfBoundsException when nothing has arrived, so callers await a broadcast
        // before reading it.
        return broadcasts.get(broadcasts.size() - 1);
    }

    /** The recorder's worker threads that are running. */
    private static List<Thread> workers() {
        List<Thread> workers = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Matched by name prefix. Comparing a snapshot taken before the start with a later
            // call shows whether a worker that the recording started is still alive.
            if (thread.getName().startsWith("ScreenRecorderThread")) {
                workers.add(thread);
            }
        }
        return workers;
    }

    @Test
    public void recordingStartedPausedResumedAndStoppedLeavesItsFile() throws IOException {
        // Takes a snapshot of the workers that already exist, so the later wait covers only the
        // thread this recording starts.
        List<Thread> workers = workers();
        RecordHelper.getInstance().startRecord(app, configWithFreeMb(1000));
        ScreenHost.grant(app);
        ScreenHost.await(() -> sent("action_record_begin"));
        // Frames are fed after the begin broadcast, so that status broadcasts with elapsed time
        // follow.
        ScreenHost.frames(12);
        ScreenHost.await(() -> sent("action_record_status"));
        assertTrue(RecordController.isRecording());

        String shot = RecordFileHelper.createImagePath();
        // The screenshot taken during the recording needs a frame of its own. The recording then
        // carries on and is paused and resumed.
        CaptureBridge.takeScreenshot(app, shot);
        ScreenHost.frames(1);
        ScreenHost.await(() -> new File(shot).length() > 0);
        RecordController.pauseRecording(app);
        assertTrue(ScreenRecorder.getRecorder(ScreenHost.recorder()).isPaused());
        RecordController.resumeRecording(app);
        assertFalse(ScreenRecorder.getRecorder(ScreenHost.recorder()).isPaused());
        RecordController.stopRecording(app);
        ScreenHost.await(() -> sent("action_sr_record_success"));
        // the recording's worker thread ends with it
        ScreenHost.await(() -> workers.containsAll(workers()));

        // Consecutive duplicates are folded, so this is the exact order: begin, any number of
        // statuses, end, then success last.
        assertEquals(List.of("action_record_begin", "action_record_status", "action_record_end",
                "action_sr_record_success"), actions());
        // The success broadcast carries the paths as a string list extra. One recording yields one
        // file, named Video_ followed by eight digits, an underscore and six digits.
        ArrayList<String> files = last().getStringArrayListExtra("param_sr_path");
        File video = new File(files.get(0));
        assertEquals(1, files.size());
        assertEquals(RecordFileHelper.getRecordDirectory(), video.getParent());
        assertTrue(video.getName(), video.getName().matches("Video_\\d{8}_\\d{6}\\.mp4"));
        byte[] head = new byte[8];
        try (FileInputStream in = new FileInputStream(video)) {
            assertEquals(8, in.read(head));
        }
        // In an MP4, the first box's type follows its 4-byte size at bytes 4 to 7, and it must be
        // ftyp, so the file begins as an MP4 container.
        assertEquals("ftyp", new String(head, 4, 4));
        assertFalse(RecordController.isRecording());
    }

    @Test
    public void settingsSurviveARestart() {
        RecSdkConfig first = RecordHelper.getInstance().createConfig(app, null);
        // The default settings include a watermark image.
        assertTrue(first.getWatermarkPath().endsWith("watermark.png"));
        RecordConfig.setQuality(1);
        RecordConfig.setOrientation(1);
        RecordConfig.setAudioSource(0);
        RecordConfig.setOsd(1);
        RecordConfig.setEffect(4);
        RecordConfig.setNs(3);
        RecordConfig.setMuted(true);
        // a restart: what the settings held in memory is gone
        RecordConfig.quality = RecordConfig.orientation = RecordConfig.osd = RecordConfig.effect = RecordConfig.ns = 0;
        RecordConfig.audioSource = -1;
        RecordConfig.muted = false;

        // The fields were reset just above, so this createConfig can only get the settings back
        // from storage.
        RecSdkConfig config = RecordHelper.getInstance().createConfig(app, null);
        // Quality 1 gives a video 1280 wide, with a height below that.
        assertEquals(1280, config.getVideoWidth());
        assertTrue(config.getVideoHeight() < 1280);
        assertEquals(30, config.getFrameRate());
        // Stored values come out mapped. Audio setting 0 becomes config source 1, which is
        // MediaRecorder.AudioSource.MIC. osd 1 drops the watermark, effect 4 is the ordinal of
        // MUSIC_FILTER_CARTOON, and noise setting 3 becomes level 2.
        assertEquals(1, config.getAudioSource());
        assertNull(config.getWatermarkPath());
        assertEquals(MusicFilterType.MUSIC_FILTER_CARTOON, config.getMusicFilter());
        assertEquals(2, config.getNsLevel());
        assertTrue(config.isMuted());
        // The effect list has twelve entries, one per MusicFilterType constant, with Arena at
        // index 11, matching MUSIC_FILTER_ARENA.
        assertEquals(12, PresetLists.getEffectList(app).size());
        assertEquals("Arena", PresetLists.getEffectList(app).get(11).name);
        assertEquals(5, PresetLists.getNsLevelList(app).size());
    }

    @Test
    public void screenshotIsWrittenToTheRecordDirectory() {
        // No createConfig runs in this case, so the stored settings are loaded directly.
        RecordConfig.load(app);
        String path = RecordFileHelper.createImagePath();
        CaptureBridge.takeScreenshot(app, path);
        ScreenHost.grant(app);
        ScreenHost.frames(1);
        ScreenHost.await(() -> new File(path).length() > 0);
        assertEquals(RecordFileHelper.getRecordDirectory(), new File(path).getParent());
        // Image names are IMG_ followed by eight digits, an underscore, six digits and .jpg, and
        // images go in the same directory as videos.
        assertTrue(path, new File(path).getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
    }

    @Test
    public void lowSpaceFailsWith13BeforeAnyConsent() {
        // 150 MiB free is too little to start, so the start fails with -13 and no consent activity
        // is ever started.
        RecordHelper.getInstance().startRecord(app, configWithFreeMb(150));
        ScreenHost.await(() -> sent("action_record_failed"));
        assertEquals(-13, last().getIntExtra("intent_extra_failed_code", 0));
        assertNull(org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void refusedConsentFailsWith5AndSaysSo() {
        RecordHelper.getInstance().startRecord(app, configWithFreeMb(1000));
        // Refusing the consent ends the start with -5 and shows a toast with the consent message.
        ScreenHost.deny(app);
        ScreenHost.await(() -> sent("action_record_failed"));
        assertEquals(-5, last().getIntExtra("intent_extra_failed_code", 0));
        assertEquals(app.getString(com.sr.uisdk.R.string.sr_auth_activity), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void encoderThatCannotWriteFailsWithItsCode() {
        RecSdkConfig config = configWithFreeMb(1000);
        RecordHelper.getInstance().startRecord(app, config);
        // The directory is swapped for an unwritable one after the start but before the grant. The
        // space check has already passed, so the failure comes from the encoder, as -8, before any
        // begin broadcast.
        RecordFileHelper.recordDirectory = "/proc/no-such-dir";
        ScreenHost.grant(app);
        ScreenHost.await(() -> sent("action_record_failed"));
        assertEquals(-8, last().getIntExtra("intent_extra_failed_code", 0));
        assertFalse(sent("action_record_begin"));
    }

    @Test
    public void microphoneGivingNothingStillStopsWithItsFile() {
        RecordConfig.load(app);
        // Selects the microphone, whose reads then come from the ShadowAudioRecord source below.
        RecordConfig.setAudioSource(0);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // Every read returns zero samples, and the recording must still stop and leave its
                // file.
                return 0;
            }
        });
        RecordHelper.getInstance().startRecord(app, configWithFreeMb(1000));
        ScreenHost.grant(app);
        ScreenHost.await(() -> sent("action_record_begin"));
        RecordController.stopRecording(app);
        ScreenHost.await(() -> sent("action_sr_record_success"));
        assertTrue(new File(last().getStringArrayListExtra("param_sr_path").get(0)).exists());
    }

    @Test
    public void microphoneFailingEndsTheRecordingOnceWith3() throws InterruptedException {
        List<Thread> workers = workers();
        RecordConfig.load(app);
        RecordConfig.setAudioSource(0);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // Every read throws, which must end the recording with a single failure.
                throw new IllegalStateException("microphone gone");
            }
        });
        RecordHelper.getInstance().startRecord(app, configWithFreeMb(1000));
        ScreenHost.grant(app);
        ScreenHost.await(() -> sent("action_record_failed"));
        // The sleep and the extra await give a second failure, or any other late broadcast, time
        // to arrive, so the single broadcast checked below is not an early read.
        Thread.sleep(100);
        ScreenHost.await(() -> true);
        assertEquals(List.of("action_record_failed"), actions());
        assertEquals(1, broadcasts.size());
        assertEquals(-3, last().getIntExtra("intent_extra_failed_code", 0));
        // The worker started by this recording must also end after the failure.
        ScreenHost.await(() -> workers.containsAll(workers()));
    }
}
