package app.recorder.ui.model;

import com.welnelin.api.MusicFilterType;

/**
 * A voice effect: its name and the engine's filter.
 */
public class EffectItem {
    public final String name;
    private final MusicFilterType value;

    public EffectItem(String name, MusicFilterType value) {
        this.name = name;
        this.value = value;
    }

    public MusicFilterType getValue() {
        return value;
    }
}
