package app.session.util;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Tells which ROM the device runs, for StatusBarUtil's vendor-specific status bar calls.
 */
public class RomUtil {

    /**
     * 1 MIUI, 2 Flyme, 3 other.
     */
    public static int getRomType() {
        if (getSystemProperty("ro.miui.ui.version.name").length() > 0) {
            return 1;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return 2;
        }
        return 3;
    }

    /**
     * MIUI 9 and later (version name V9 and up) set the status bar's light mode the stock way.
     */
    public static boolean isNewMiui() {
        String name = getSystemProperty("ro.miui.ui.version.name");
        try {
            return name.startsWith("V") && Integer.parseInt(name.substring(1)) >= 9;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String getSystemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
