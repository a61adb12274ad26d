/*
 * Keeps the recorder settings in static fields and mirrors each one to the private "sr_config"
 * preferences. load fills the fields from storage and keeps the application context. Each setter
 * updates its field, clamping most values, and writes it back with apply(). load must run before
 * any setter, because the setters read appContext.
 */
package app.recorder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

public class RecordConfig {

    public static int quality;
    public static int orientation;
    /**
     * Stays -1 until load runs; the setter clamps it to -1..2.
     */
    public static int audioSource = -1;
    public static boolean muted;
    public static int osd;//0 默认
    public static int effect;
    public static int ns;
    public static Context appContext;

    /**
     * The recorder's start: keeps the app context, sets the record directory (the app's movies
     * folder) and reads the stored settings back, with the defaults above for those never set.
     */
    public static void load(Context context) {
        appContext = context.getApplicationContext();
        // getExternalFilesDir returns null when shared storage is unavailable, and then recordings
        // go to internal files storage.
        File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        RecordFileHelper.recordDirectory = (dir != null ? dir : appContext.getFilesDir()).getAbsolutePath();
        // These key names must match the setters' keys, including "audio_Source" and "mMuted".
        SharedPreferences preferences = appContext.getSharedPreferences("sr_config", Context.MODE_PRIVATE);
        quality = preferences.getInt("quality", 0);
        orientation = preferences.getInt("orientation", 0);
        audioSource = preferences.getInt("audio_Source", -1);
        osd = preferences.getInt("osd", 0);
        effect = preferences.getInt("effect", 0);
        ns = preferences.getInt("ns", 0);
        muted = preferences.getBoolean("mMuted", false);
    }

    public static int getAudioSource() {
        return audioSource;
    }

    public static int getOsd() {
        return osd;
    }

    public static int getEffect() {
        return effect;
    }

    public static int getNs() {
        return ns;
    }

    public static int getOrientation() {
        return orientation;
    }

    public static int getQuality() {
        return quality;
    }

    public static boolean isMuted() {
        return muted;
    }

    public static void setAudioSource(int audioSource_) {
        // Clamped to -1..2, so 5 is stored as 2 and -3 as -1.
        audioSource = Math.min(2, Math.max(-1, audioSource_));

        SharedPreferences.Editor editor = appContext.getSharedPreferences("sr_config", Context.MODE_PRIVATE).edit();
        editor.putInt("audio_Source", audioSource);
        editor.apply();
    }

    /**
     * Stored without a range check. createConfig uses it as an index into the 12-item effect list,
     * so values outside 0..11 make that lookup throw.
     */
    public static void setEffect(int effect_) {
        SharedPreferences.Editor editor = appContext.getSharedPreferences("sr_config", Context.MODE_PRIVATE).edit();

        effect = effect_;
        editor.putInt("effect", effect_);
        editor.apply();
    }

    public static void setMuted(boolean muted_) {
        SharedPreferences.Editor editor = appContext.getSharedPreferences("sr_config", Context.MODE_PRIVATE).edit();

        muted = muted_;
        editor.putBoolean("mMuted", muted);
        editor.apply();
    }

    /**
     * Also unchecked; it indexes the 5-item noise-reduction list, so it must stay within 0..4.
     */
    public static void setNs(int ns_) {
        SharedPreferences.Editor editor = appContext.getSharedPreferences("sr_config", Context.MODE_PRIVATE).edit();

        ns = ns_;
        editor.putInt("ns", ns_);
        editor.apply();
    }

    /**
     * 0 自动 1 横屏 2 竖屏
     */
    public static void setOrientation(int orientation_) {
        orientation = Math.min(2, Math.max(0, orientation_));

        SharedPreferences.Editor editor = appContext.getSharedPreferences("sr_config", Context.MODE_PRIVATE).edit();
        editor.putInt("orientation", orientation);
        editor.apply();
    }

    /**
     * 0 标清 1 高清 2 原画
     */
    public static void setQuality(int quality_) {
        quality = Math.min(2, Math.max(0, quality_));

        SharedPreferences.Editor editor = appContext.getSharedPreferences("sr_config", Context.MODE_PRIVATE).edit();
        editor.putInt("quality", quality);
        editor.apply();
    }

    public static void setOsd(int osd_) {
        // Only 0 and 1 are kept, and applyWatermark adds the watermark only for 0.
        osd = Math.min(1, Math.max(0, osd_));

        SharedPreferences.Editor editor = appContext.getSharedPreferences("sr_config", Context.MODE_PRIVATE).edit();
        editor.putInt("osd", osd);
        editor.apply();
    }
}
