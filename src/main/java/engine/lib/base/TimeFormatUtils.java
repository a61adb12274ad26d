package engine.lib.base;

import java.util.Locale;

public class TimeFormatUtils {
    /**
     * ms as [hh:]mm[:ss][.SSS]: hours when asked (else the minutes run on), seconds and
     * milliseconds when asked, the minutes padded to two digits when asked or after hours.
     * For example 7250 ms with (false, true, false, true) is "00:07".
     */
    public static String formatDuration(int ms, boolean withHours, boolean withSeconds, boolean withMillis,
                                        boolean padMinutes) {
        int seconds = ms / 1000;
        StringBuilder text = new StringBuilder();
        if (withHours) {
            text.append(String.format(Locale.US, "%02d:", seconds / 3600));
        }
        int minutes = withHours ? seconds / 60 % 60 : seconds / 60;
        text.append(String.format(Locale.US, padMinutes || withHours ? "%02d" : "%d", minutes));
        if (withSeconds) {
            text.append(String.format(Locale.US, ":%02d", seconds % 60));
        }
        if (withMillis) {
            text.append(String.format(Locale.US, ".%03d", ms % 1000));
        }
        return text.toString();
    }
}
