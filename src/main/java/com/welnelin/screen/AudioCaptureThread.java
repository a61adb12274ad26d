/*
 * Captures PCM audio on its own thread and hands each filled buffer to a Recorder for encoding,
 * with an optional second AudioRecord whose samples are passed on as a mix input. initMicRecord
 * builds the records from an AudioConfig. setRecorder and setEventHandler must be called before
 * startCapture, which starts the records, launches the thread and blocks until run() signals on
 * the mic record's monitor. The loop runs while the guarded running flag holds. stopCapture clears
 * that flag, waits for the thread, then stops and releases both records. The event handler gets
 * 100 after the first read, or after a failed first read, and gets -100 when a read throws.
 */
package com.welnelin.screen;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.welnelin.utils.AudioConfig;
import com.vecore.base.lib.utils.LogUtil;

// 采集音频并送入 Recorder 编码
public class AudioCaptureThread extends Thread {
    /**
     * Receives the codes 100 and -100 from run(); run() dereferences it, so it must be set before
     * startCapture.
     */
    private Handler eventHandler;
    /**
     * Main capture source, and also the monitor that startCapture waits on, so initMicRecord must
     * have built it before startCapture.
     */
    private AudioRecord micRecord = null;
    private boolean running = false;
    // Guards running; a lock of its own, as the flag itself is reassigned.
    private final Object runningLock = new Object();
    private Recorder recorder;
    /**
     * Comes from getMinBufferSize, a byte count. It is passed to the builder as bytes and is also
     * used as the length of the short buffer and of each read.
     */
    private int bufferSize = 0;

    /**
     * Created only for sound source 3 on Q or later and null otherwise, and the null makes run()
     * skip the mix read.
     */
    private AudioRecord playbackRecord = null;
    private int mixBufferSize = 0;
    private int sampleRate;
    private int mixChannels;
    /**
     * Both values go unchanged into every audioMixEncodeAndTransmit call.
     */
    public final int mixMode = 1;
    public final float mixGain = 1.0f;

    private void setRunning(boolean run) {
        synchronized (runningLock) {
            running = run;
        }
    }

    private boolean isRunning() {
        synchronized (runningLock) {
            return running;
        }
    }

    /**
     * Waits until run() has ended, and only then stops and releases the records. This way read()
     * is never called on a released AudioRecord.
     */
    public void stopCapture() {
        LogUtil.i("AudioRecordThread", "stopRecord: " + this);
        // Only a running thread is joined; if startCapture never ran, the records built by
        // initMicRecord are still released below.
        if (isRunning()) {
            setRunning(false);
            try {
                join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (micRecord != null) {
            micRecord.stop();
            micRecord.release();
            // Nulling the field lets a repeated stopCapture skip the stop and release.
            micRecord = null;
        }
        if (playbackRecord != null) {
            playbackRecord.stop();
            playbackRecord.release();
            playbackRecord = null;
        }
    }

    @Override
    public void run() {
        LogUtil.i("AudioRecordThread", "run: 录音中>" + this + " 0");
        short[] buffer = new short[bufferSize];
        // audio record thread, set THREAD_PRIORITY_URGENT_AUDIO priority.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        // Wakes startCapture, which is blocked in micRecord.wait(), once this thread has its audio
        // priority.
        synchronized (micRecord) {
            micRecord.notifyAll();
        }
        //=========混音音源=======
        short[] mixBuffer = new short[mixBufferSize];
        long readCount = 0;
        int result = 0;
        // Each pass reads one mic buffer and then, if present, one playback buffer; readCount
        // counts passes so that only the first pass sends 100.
        while (isRunning()) {
            try {
                result = micRecord.read(buffer, 0, bufferSize);
                if (result > 0) {
                    if (readCount == 0) {
                        eventHandler.sendEmptyMessage(100);
                    }
                } else {
                    Log.e("AudioRecordThread", "AudioRecordThread: " + readCount + " ,Read PCM data failed! result = " + result);
                    if (readCount == 0) {
                        eventHandler.sendEmptyMessage(100);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("AudioRecordThread", "AudioRecordThread: exception: Read PCM data failed! " + readCount + "  result = " + result);
                // An exception sends -100 and ends the loop.
                eventHandler.sendEmptyMessage(-100);
                break;
            }
            // result is the number of shorts read, and it is used as the length. Samples read
            // while the recorder is not recording are dropped.
            if (recorder.isRecording() && result > 0) {
                recorder.audioEncodeAndTransmit(buffer, result);
            }
            //=======混音播放==================
            if (playbackRecord != null) {
                // Failures of the mix read are printed and ignored, so the mic stream keeps going.
                try {
                    int mixResult = playbackRecord.read(mixBuffer, 0, mixBufferSize);
                    if (recorder.isRecording() && mixResult > 0) {
                        recorder.audioMixEncodeAndTransmit(mixBuffer, mixResult, mixMode, mixGain, sampleRate, mixChannels);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            readCount++;
        }
        // Wakes any thread still waiting on micRecord once the loop has ended, whether by stop or
        // by break.
        synchronized (micRecord) {
            micRecord.notifyAll();
        }
    }

    public void setEventHandler(Handler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public AudioCaptureThread() {
    }

    private void initPlaybackRecord(AudioConfig audioConfig) {
        // A value of 8 bits selects 8-bit PCM and any other value 16-bit; 1 channel selects mono
        // and any other count stereo.
        int audioFormat = audioConfig.getBitsPerSample() == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
        int channelConfig = audioConfig.getChannels() == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        sampleRate = audioConfig.getSampleRate();
        mixBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // Uses the camcorder input, not playback capture, so this record supplies the mix samples
        // alongside the main record.
        playbackRecord = new AudioRecord(
                MediaRecorder.AudioSource.CAMCORDER,
                sampleRate, channelConfig, audioFormat, mixBufferSize);
        mixChannels = audioConfig.getChannels();
    }

    /**
     * Must run before startCapture. On Q and later, sources 2 and 3 capture media playback, and 3
     * also opens the mix record; any other case uses the camcorder input.
     */
    public void initMicRecord(AudioConfig audioConfig, int soundSource, MediaProjection projection)
            throws UnsupportedOperationException {
        int audioFormat = audioConfig.getBitsPerSample() == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
        int channelConfig = audioConfig.getChannels() == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        bufferSize = AudioRecord.getMinBufferSize(audioConfig.getSampleRate(), channelConfig, audioFormat);
        // From M the builder is used; below M the plain constructor with the same format values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final AudioFormat format = new AudioFormat.Builder()
                    .setEncoding(audioFormat)
                    .setSampleRate(audioConfig.getSampleRate())
                    .setChannelMask(channelConfig)
                    .build();
            AudioRecord.Builder builder = new AudioRecord.Builder()
                    .setAudioFormat(format).setBufferSizeInBytes(bufferSize);
            // Below Q, or for sources other than 2 and 3, the camcorder input is used. Otherwise
            // projection must be non-null to capture media playback.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    || (soundSource != 2 && soundSource != 3)) {
                builder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            } else {
                // 采集系统播放的媒体声音
                AudioPlaybackCaptureConfiguration.Builder configBuilder = new AudioPlaybackCaptureConfiguration.Builder(projection);
                // Only USAGE_MEDIA playback is matched, so audio with other usages is not
                // captured.
                configBuilder.addMatchingUsage(AudioAttributes.USAGE_MEDIA);
                builder.setAudioPlaybackCaptureConfig(configBuilder.build());
                if (soundSource == 3) {
                    initPlaybackRecord(audioConfig);
                }
            }
            micRecord = builder.build();
        } else {
            micRecord = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER,
                    audioConfig.getSampleRate(), channelConfig, audioFormat, bufferSize);
        }
    }

    public void setRecorder(Recorder recorder) {
        this.recorder = recorder;
    }

    public void startCapture() {
        // Both records are started before the thread runs, and running is set before start() so
        // the loop condition holds on entry.
        micRecord.startRecording();
        if (playbackRecord != null) {
            playbackRecord.startRecording();
        }
        setRunning(true);
        // start() runs while this monitor is held, and run() must take the same monitor to notify.
        // The notify therefore comes after wait() releases it, and this call returns only once
        // run() has begun.
        synchronized (micRecord) {
            start();
            try {
                micRecord.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
