package app.recorder.ui.model;

/**
 * A noise suppression level: its name and the engine's level (-1 off).
 */
public class NsLevelItem {
    public final String name;
    private final int value;

    public NsLevelItem(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
