package lib.shared.core.config;

/**
 * Audio encoding of exports; 0 keeps the engine's default for that value.
 */
public final class AudioSettings {
    public static int channels;
    public static int sampleRate;
    public static int bitRate;

    private AudioSettings() {
    }
}
