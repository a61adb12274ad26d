/*
 * Holds the process-wide Android Context that the storage and display helpers read through
 * getContext, plus the DEBUG switch that gates all Logger output.
 */
package app.session;

import android.content.Context;

public class AppContext {
    //开关
    public static final Boolean DEBUG = true;
    public enum Environment {
        DEVELOP, TEST, PRODUCT
    }

    static {
        Environment environment = Environment.PRODUCT;   //当前环境变量
    }

    public static Context context = null;
    public static Context getContext() {
        return context;
    }
    public static void setContext(Context context) {
        AppContext.context = context;
    }
}
