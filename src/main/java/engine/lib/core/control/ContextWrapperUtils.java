package engine.lib.core.control;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The floating windows live on the application context; their views are inflated in a context of
 * the app's current configuration (language, screen).
 */
public class ContextWrapperUtils {

    public static Configuration getConfig(Context context) {
        return context.getResources().getConfiguration();
    }

    public static Context wrap(Context context, Configuration config) {
        return context.createConfigurationContext(config);
    }
}
