/*
 * Adjusts an Activity's status bar: its color, its translucency, and whether its text and icons
 * are drawn dark. setStatusBarDarkMode is the entry point. It looks up the ROM type from RomUtil
 * once, caches it in romType, and dispatches to one of three strategies: a reflective
 * setExtraFlags call, a hidden LayoutParams field, or the public SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
 * flag. The reflective setters accept either an Activity or a Window and swallow any exception.
 * Below API 23 dark mode is never touched.
 */
package app.session.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    /**
     * Cached ROM type shared by all calls; -1 means not yet known, and RomUtil.getRomType runs
     * again only while it stays -1.
     */
    public static int romType = -1;
    /**
     * 设置状态栏黑色字体图标，适配6.0以上版本MIUI、Flyme和其他Android
     * 系统类型 1:MIUI 2:Flyme 3:其他Android
     *
     * @param activity
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     * @param isShowSystemUiFlag 是否为沉浸状态栏
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark, boolean isShowSystemUiFlag) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 未知系统类型时获取
            if (romType == -1) {
                romType = RomUtil.getRomType();
            }
            // android6.0以后可以对状态栏文字颜色和图标进行修改
            switch (romType) {
                case 1:
                    setMiuiStatusBarDarkMode(activity, dark);
                    break;
                case 2:
                    // Type 2 uses the public flag from API 24 and up, and the hidden field only on
                    // API 23 itself.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        setLightStatusBar(activity, dark, isShowSystemUiFlag);
                    } else {
                        setMeizuStatusBarDarkMode(activity, dark);
                    }
                    break;
                // Type 3 uses the public flag; any romType outside 1 to 3 matches no case and
                // changes nothing.
                case 3:
                    setLightStatusBar(activity, dark, isShowSystemUiFlag);
                    break;
            }
        }
    }

    /**
     *     设置状态栏颜色深浅，23及以上的版本才支持
     *
     * @param obj Activity或Window
     * @param dark  字体颜色是否深色
     * @param isShowSystemUiFlag   当前activity是否符合 SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN 为true，表示沉浸状态栏
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void setLightStatusBar(Object obj, boolean dark,boolean isShowSystemUiFlag) {
        // An obj of any other type, or null, leaves decorView null, and the method returns without
        // effect.
        View decorView = null;
        if(obj instanceof Activity){
            decorView = ((Activity) obj).getWindow().getDecorView();
        }else if(obj instanceof Window){
            decorView = ((Window) obj).getDecorView();
        }
        if(decorView==null) return;
        int vis;
        // setSystemUiVisibility replaces the whole flag set, so earlier flags, such as those from
        // setTranslucentStatusBar, are lost unless repeated here; isShowSystemUiFlag keeps
        // LAYOUT_FULLSCREEN so content stays under the bar.
        if (dark) {
            if(isShowSystemUiFlag){
                vis = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }else{
                vis = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else {
            if(isShowSystemUiFlag){
                vis = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }else{
                vis = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
        }
        decorView.setSystemUiVisibility(vis);
    }
    /**
     * 设置Activity为透明状态栏
     *
     * @param activity
     */
    public static void setTranslucentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag must be cleared for setStatusBarColor to apply, and
            // DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);  // 内容延伸到状态栏下
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and 20 only the translucent flag exists, so the bar becomes
            // semi-transparent rather than clear; below 19 nothing happens.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity
     * @param color 颜色资源id
     */
    public static void setStatusBarColor(Activity activity, int color) {
        // Below API 21 this does nothing; an id that is not a color resource makes getColor throw
        // Resources.NotFoundException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(color));
        }
    }

    /**
     * 设置魅族系统style
     *
     * @param dark
     */
    public static boolean setMeizuStatusBarDarkMode(Object obj, boolean dark) {
        boolean result = false;
        Window window = null;
        if(obj instanceof Activity){
            window = ((Activity) obj).getWindow();
        }else if(obj instanceof Window){
            window = (Window) obj;
        }
        if (window != null) {
            try {
                // Toggles one bit in a hidden int field of the window's LayoutParams, taking the
                // bit value from a hidden static field; setAttributes then applies the changed
                // params.
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // getInt(null) reads a static field, so no instance is needed.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                // true only when every reflective step succeeded; a missing field jumps to the
                // catch and leaves result false.
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 设置MIUI系统style
     *
     * @param dark
     */
    public static void setMiuiStatusBarDarkMode(Object obj, boolean dark) {
        Window window = null;
        if(obj instanceof Activity){
            window = ((Activity) obj).getWindow();
        }else if(obj instanceof Window){
            window = (Window) obj;
        }
        if (window != null) {
            // Calls setExtraFlags(int, int) on the window's runtime class with the flag read from
            // a hidden class. The first argument is the flag to set, or 0 to clear it, and the
            // same flag is the second argument in both calls.
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                // 新版MIUI还需通过系统API设置
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && RomUtil.isNewMiui()) {
                    if (dark) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  // 状态栏透明且黑色字体
                    } else {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);  // 清除黑色字体
                    }
                }
            } catch (Exception e) {

            }
        }
    }

}
