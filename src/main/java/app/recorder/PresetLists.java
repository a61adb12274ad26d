/*
 * Builds the fixed option lists for the audio-effect and noise-reduction pickers. Each localized
 * label from a string array is paired with the value passed to the recorder. RecordConfig stores
 * list positions, and RecordHelper.createConfig reads them back by index, so the order here must
 * not change.
 */
package app.recorder;

import android.content.Context;

import app.recorder.ui.model.EffectItem;
import app.recorder.ui.model.NsLevelItem;

import com.sr.uisdk.R;
import com.welnelin.api.MusicFilterType;

import java.util.ArrayList;
import java.util.List;

public class PresetLists {
    public static List<EffectItem> getEffectList(Context context) {
        List<EffectItem> list = new ArrayList<>();
        // The array needs at least 12 entries or indexing throws; entry i labels the filter added
        // at position i.
        String[] effects = context.getResources().getStringArray(R.array.sr_effect);
        //音乐特效
        list.add(new EffectItem(effects[0], MusicFilterType.MUSIC_FILTER_NORMAL));
        list.add(new EffectItem(effects[1], MusicFilterType.MUSIC_FILTER_BOY));
        list.add(new EffectItem(effects[2], MusicFilterType.MUSIC_FILTER_GIRL));
        list.add(new EffectItem(effects[3], MusicFilterType.MUSIC_FILTER_MONSTER));
        list.add(new EffectItem(effects[4], MusicFilterType.MUSIC_FILTER_CARTOON));
        list.add(new EffectItem(effects[5], MusicFilterType.MUSIC_FILTER_REVERB));
        list.add(new EffectItem(effects[6], MusicFilterType.MUSIC_FILTER_ECHO));
        list.add(new EffectItem(effects[7], MusicFilterType.MUSIC_FILTER_ROOM));
        list.add(new EffectItem(effects[8], MusicFilterType.MUSIC_FILTER_DANCE));
        list.add(new EffectItem(effects[9], MusicFilterType.MUSIC_FILTER_KTV));
        list.add(new EffectItem(effects[10], MusicFilterType.MUSIC_FILTER_FACTORY));
        list.add(new EffectItem(effects[11], MusicFilterType.MUSIC_FILTER_ARENA));

        return list;
    }

    public static List<NsLevelItem> getNsLevelList(Context context) {
        List<NsLevelItem> list = new ArrayList<>();
        // Needs at least 5 entries. Position 0 maps to value -1 and positions 1 to 4 map to 0 to
        // 3, so a stored index of 0 selects -1.
        String[] levels = context.getResources().getStringArray(R.array.sr_ns_level);
        //降噪
        list.add(new NsLevelItem(levels[0], -1));
        list.add(new NsLevelItem(levels[1], 0));
        list.add(new NsLevelItem(levels[2], 1));
        list.add(new NsLevelItem(levels[3], 2));
        list.add(new NsLevelItem(levels[4], 3));

        return list;
    }
}
