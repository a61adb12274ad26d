/*
 * A process-wide singleton that keeps a recording overlay on screen. The overlay is a small edge
 * button (floatWindow); tapping it expands a toolbar (mainWindow) over a full-screen shadow layer,
 * and tapping the shadow collapses it again. initialize() must run first, because it sets the
 * context, window manager and layout params that createWindows() and every later call depend on.
 * Only one of the two views is added as contentView at a time. Both views share one LayoutParams
 * object, so each switch rewrites its size and position. Recording, paused and progress state is
 * kept here and pushed to whichever windows exist.
 */
package app.recorder;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.sr.uisdk.R;
import com.sr.uisdk.utils.ConfigReceiver;
import com.sr.uisdk.widget.FloatCameraWindow;
import com.sr.uisdk.widget.FloatPaintWindow;
import com.sr.uisdk.widget.FloatToolsWindow;
import com.sr.uisdk.widget.FloatWindow;
import com.sr.uisdk.widget.MainSRFloatWindow;
import com.sr.uisdk.widget.ShadowSRFloatWindow;
import app.recorder.sdk.CaptureBridge;
import engine.lib.core.control.RecordController;

/**
 * 悬浮窗口管理类
 */
public class FloatWindowManager {

    /**
     * This holds the application context from setupWindowManager and stays null until initialize()
     * runs.
     */
    private Context context;

    private WindowManager windowManager;

    // 显示的主Window, toolbar
    private MainSRFloatWindow mainWindow;

    private FloatWindow floatWindow;

    /**
     * Set true by initialize() and createWindows() and false by release(). It gates
     * restoreLayoutIfNeeded().
     */
    private boolean attached = false;

    /**
     * These are placeholder pixel sizes that initialize() replaces with dimension resources before
     * any window is placed.
     */
    private int buttonHeight = 70;

    private int buttonWidth = 50;

    private boolean recording;

    private boolean paused = false;

    private int progress = 0;

    /**
     * The view currently added to windowManager: floatWindow, mainWindow, or null between a
     * removal and the next add.
     */
    private View contentView;

    private ConfigReceiver configReceiver;

    private FloatPaintWindow paintWindow;

    private FloatToolsWindow toolsWindow;

    /**
     * A single params object is passed to both window constructors and used for every add. Every
     * expand or collapse rewrites its width, height, x and y.
     */
    private WindowManager.LayoutParams layoutParams;

    private ShadowSRFloatWindow shadowWindow;

    private static FloatWindowManager instance;

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    /**
     * 设置录制进度
     * @param progress 进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
        updateProgress();
    }

    /**
     * Pushes the stored progress to each window that exists. createWindows() calls this again so
     * that freshly built windows catch up.
     */
    private void updateProgress() {
        if (mainWindow != null) {
            mainWindow.setProgress(progress);
        }
        if (floatWindow != null) {
            floatWindow.setProgress(progress);
        }
    }

    /**
     * 设置是否正在录制
     * @param isRecording true 正在录制
     */
    public void setRecording(boolean isRecording) {
        this.recording = isRecording;
        updateRecording();
    }

    private void updateRecording() {
        if (mainWindow != null) {
            mainWindow.setRecording(recording);
        }
        if (floatWindow != null) {
            floatWindow.setRecording(recording);
        }
    }

    /**
     * Undoes the expand done in floatWindow's click handler. It drops the shadow layer, shrinks
     * the params to the button size and pins the button to the right edge. It then moves y down by
     * half the height difference, so the button centres on the toolbar's middle. Example: a
     * 432-pixel toolbar and a 70-pixel button give y += 181.
     */
    private void collapseToFloatWindow() {
        if (shadowWindow != null) {
            windowManager.removeViewImmediate(shadowWindow);
        }

        layoutParams.width = buttonWidth;
        layoutParams.height = buttonHeight;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        layoutParams.x = displayMetrics.widthPixels - layoutParams.width;
        layoutParams.y += (mainWindow.getHeight() - layoutParams.height) / 2;
        windowManager.removeViewImmediate(mainWindow);
        // This is cleared so that attachContentView does not try to remove the already removed
        // mainWindow a second time.
        contentView = null;
        attachContentView(floatWindow);
    }

    /**
     * 初始化
     * @param context Context
     */
    public void initialize(Context context) {

        buttonHeight = context.getResources().getDimensionPixelSize(R.dimen.float_button_height);
        // The right padding is folded into the window width, so placing x at screen width minus
        // buttonWidth keeps that padding inside the window.
        buttonWidth = context.getResources().getDimensionPixelSize(R.dimen.float_button_width)
                + context.getResources().getDimensionPixelSize(R.dimen.sr_float_padding_right);

        RecordConfig.load(context);
        // setupWindowManager must come before createWindows, which reads context, windowManager
        // and layoutParams.
        setupWindowManager(context);
        createWindows();
        attached = true;

        // Fires on system configuration changes such as rotation. It resets the button's position
        // only while the collapsed button is the shown view, and leaves an expanded toolbar
        // untouched.
        configReceiver = new ConfigReceiver() {
            @Override
            public void onConfigChanged() {
                if (floatWindow != null && isAttached()) {
                    if (contentView == floatWindow) {
                        floatWindow.resetPosition();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED);
        // The receiver is registered on the application context, and release() unregisters it from
        // that same context.
        context.getApplicationContext().registerReceiver(configReceiver, filter);

    }

    /**
     * Each window is built only if its field is null. After release() nulls floatWindow and
     * mainWindow, a second call rebuilds those two and reuses the existing shadow window. The
     * method always ends by attaching the collapsed button and re-pushing the stored state.
     */
    private void createWindows() {

        if (shadowWindow == null) {
            shadowWindow = new ShadowSRFloatWindow(context.getApplicationContext(), new ShadowSRFloatWindow.ShadowClickListener() {
                @Override
                public void onClick() {
                    collapseToFloatWindow();
                }
            });
        }

        if (mainWindow == null) {
            mainWindow = new MainSRFloatWindow(context.getApplicationContext(), new MainSRFloatWindow.MainFloatWindowListener() {
                @Override
                public void  onToolsClick() {
                    // The toolbar collapses to the button before the tools popup is toggled.
                    onHomeClick();
                    toggleToolsWindow();
                }

                @Override
                public void onRecordClick() {
                    // While a recording is in progress a tap only shows a toast. Otherwise a new
                    // recording starts with a config built from the context and a null second
                    // argument.
                    if (RecordHelper.getInstance().isRecording()) {
                        Toast.makeText(context, context.getString(R.string.sr_record_prepareing), Toast.LENGTH_SHORT).show();
                    } else {
                        RecordHelper.getInstance().startRecord(context, RecordHelper.getInstance().createConfig(context, null));
                    }
                }

                @Override
                public void onHomeClick() {
                    collapseToFloatWindow();
                }

            }, layoutParams);
        }

        if (floatWindow == null) {
            floatWindow = new FloatWindow(context.getApplicationContext(), new FloatWindow.FloatWindowClickListener() {
                @Override
                public void onClick() {
                    // Expands the button into a square toolbar sized at 40% of the screen width,
                    // capped at 480 pixels, and pinned to the right edge. y moves up by half the
                    // size difference so the toolbar centres where the button was. Example: a
                    // 1080-pixel-wide screen gives 432 and x = 648; with a 70-pixel button, y
                    // drops by 181.
                    windowManager.removeViewImmediate(floatWindow);
                    contentView = null;
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
                    int width = displayMetrics.widthPixels;
                    int mainWindowHeight = Math.min((int) (width * 0.4f), 480);
                    layoutParams.width = mainWindowHeight;
                    layoutParams.height = mainWindowHeight;
                    layoutParams.x = width - mainWindowHeight;
                    layoutParams.y = layoutParams.y - (layoutParams.height - buttonHeight) / 2;

                    // The shadow gets its own fresh full-screen params. It is added before
                    // mainWindow, so the toolbar sits above it and taps elsewhere reach the
                    // shadow's collapse handler.
                    WindowManager.LayoutParams shadowLayoutParams = WindowParamsFactory.createDefaultParams();
                    shadowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    shadowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    windowManager.addView(shadowWindow, shadowLayoutParams);
                    attachContentView(mainWindow);
                }
            }, layoutParams);
        }

        // This is the initial collapsed placement: on the right edge, with the top at half the
        // screen height minus one button height. Example: 1920 pixels high with a 70-pixel button
        // gives y = 890.
        layoutParams.width = buttonWidth;
        layoutParams.height = buttonHeight;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        layoutParams.x = displayMetrics.widthPixels - layoutParams.width;
        layoutParams.y = displayMetrics.heightPixels / 2 - (layoutParams.height);
        attachContentView(floatWindow);

        attached = true;
        // State that was set before these windows existed is applied to them now.
        updateRecording();
        updatePaused();
        updateProgress();
    }

    /**
     * Stops recording through RecordController and resets progress; that reset also zeroes both
     * windows' progress displays.
     */
    private void stopRecording() {
        RecordController.stopRecording(context);
        setProgress(0);
    }

    /**
     * 窗口位置重置
     */
    public void restoreLayoutIfNeeded() {
        // Does nothing before initialize() or after release().
        if (!attached || windowManager == null) {
            return;
        }
        // Only an expanded toolbar is collapsed; when the button or no view is shown, the layout
        // stays as it is.
        if (contentView != null && floatWindow != contentView) {
            collapseToFloatWindow();
        }
    }

    /**
     * Keeps at most one content view in the window manager by removing the current one before
     * adding newView with the shared layoutParams. A caller that has already removed the view
     * itself must null contentView first.
     */
    private void attachContentView(View newView) {
        if (contentView != null && windowManager != null) {
            windowManager.removeViewImmediate(contentView);
            contentView = null;
        }
        contentView = newView;
        if (windowManager != null) {
            windowManager.addView(contentView, layoutParams);
        }
    }

    /**
     * 释放该类实例
     */
    public void release() {
        // Every window added here goes. floatWindow and mainWindow are nulled so a later
        // createWindows() rebuilds them, while the singleton itself survives.
        attached = false;
        if (windowManager != null && contentView != null) {
            // mainWindow is only ever shown together with the shadow layer, so both are removed.
            if (contentView == mainWindow) {
                windowManager.removeViewImmediate(shadowWindow);
            }
            windowManager.removeViewImmediate(contentView);
            contentView = null;
        }
        if (toolsWindow != null && toolsWindow.isShowing()) {
            toolsWindow.dismiss();
        }
        hidePaintWindow();
        FloatCameraWindow.dismiss(context);
        floatWindow = null;
        mainWindow = null;
        // unregisterReceiver throws when the receiver is not registered. The exception is caught
        // and printed so that release() still finishes and clears the field.
        if (configReceiver != null) {
            try {
                context.getApplicationContext().unregisterReceiver(configReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            configReceiver = null;
        }
    }

    private void setupWindowManager(Context c) {
        // Only the application context is kept, so the singleton holds no Activity. windowManager
        // and layoutParams are set once and reused across release and re-initialize.
        context = c.getApplicationContext();
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        if (layoutParams == null) {
            // This takes the static DEFAULT_PARAMS object itself, not a copy, so every later size
            // and position change is written into that shared instance.
            layoutParams = WindowParamsFactory.DEFAULT_PARAMS;
            WindowParamsFactory.applyOverlayDefaults(layoutParams);
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * 是否挂载
     * @return true 已挂载
     */
    public boolean isAttached() {
        return attached;
    }

    /**
     * Toggles the paint window, creating it when needed. Its close callback nulls the field, so
     * the next toggle builds a new one.
     */
    private void showOrHidePaintWindow() {
        if (paintWindow == null) {
            paintWindow = new FloatPaintWindow(context, new FloatPaintWindow.FloatPaintListener() {
                @Override
                public void close() {
                    paintWindow = null;
                }
            });
        }
        if (paintWindow.isShowing()) {
            paintWindow.dismiss();
        } else {
            paintWindow.show();
        }
    }

    /**
     * Dismisses the paint window without nulling it, so the same instance can be shown again.
     */
    public void hidePaintWindow() {
        if (paintWindow != null) {
            if (paintWindow.isShowing()) {
                paintWindow.dismiss();
            }
        }
    }

    /**
     * Toggles the tools popup, which is built lazily and nulled by its own close callback. A paint
     * change acts only when it is true, and then toggles the paint window. A shot request saves a
     * screenshot to a new timestamped path in recordDirectory.
     */
    private void toggleToolsWindow() {
        if (toolsWindow == null) {
            toolsWindow = new FloatToolsWindow(context, new FloatToolsWindow.FloatToolsListener() {
                @Override
                public void onPaintChanged(boolean show) {
                    if (show) {
                        showOrHidePaintWindow();
                    }
                }

                @Override
                public void onShotChanged(boolean shot) {
                    if (shot) {
                        CaptureBridge.takeScreenshot(context, RecordFileHelper.createImagePath());
                    }
                }

                @Override
                public void close() {
                    toolsWindow = null;
                }
            });
        }

        if (toolsWindow.isShowing()) {
            toolsWindow.dismiss();
        } else {
            toolsWindow.show();
        }
    }

    /**
     * 设置录制暂停或继续
     * @param pause true 暂停
     */
    public void setPaused(boolean pause) {
        this.paused = pause;
        updatePaused();
    }

    /**
     * Pushes the paused flag to each window that exists, in the same way as updateProgress and
     * updateRecording.
     */
    private void updatePaused() {
        if (mainWindow != null) {
            mainWindow.setPaused(paused);
        }
        if (floatWindow != null) {
            floatWindow.setPaused(paused);
        }
    }
}
