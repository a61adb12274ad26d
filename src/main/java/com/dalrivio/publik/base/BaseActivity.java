/*
 * Extends AbsActivity so that onCreate also inflates the subclass layout from getLayoutId and
 * marks the activity as running until onDestroy. It adds a typed view lookup, a helper that swaps
 * fragments, and short auto-hiding messages shown through SysAlertDialog. super.onCreate still
 * runs AbsActivity's own status bar and language setup.
 */
package com.dalrivio.publik.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalrivio.publik.R;
import com.dalrivio.publik.utils.SysAlertDialog;

import app.session.util.StatusBarUtil;

public abstract class BaseActivity extends AbsActivity {

    /**
     * True from the end of onCreate until onDestroy, after the layout has been set. Callers can
     * check it before touching views from late callbacks.
     */
    public boolean isRunning = false;

    /**
     * The page name that a subclass reports its screen under.
     */
    public String mStrActivityPageName = "";

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * The return type is inferred at the call site. If the view is of another type, a
     * ClassCastException is thrown at the assignment, and the result is null if the id is absent.
     */
    public <T extends View> T $(int id) {
        return findViewById(id);
    }

    /**
     * Replaces every fragment in container containerId without adding to the back stack. The commit is
     * asynchronous and throws if it runs after state has been saved.
     */
    public void changeFragment(int containerId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.commit();
    }

    //如果不使用黑色状态栏,请复写
    @Override
    public boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    public boolean isUseFullScreenMode() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.black;
    }

    /**
     * Applies the same styling hooks as AbsActivity before the framework's onCreate, so overrides
     * of the three hooks in a subclass take effect.
     */
    private void setStatusBar() {
        //6.0才能修改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isUseFullScreenMode()) {
                StatusBarUtil.setTranslucentStatusBar(this);
            } else {
                StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
            }
            //是否使用黑色字体的状态栏 白色背景可以使用黑色字体
            if (isUseBlackFontWithStatusBar()) {
                StatusBarUtil.setStatusBarDarkMode(this, true, isUseFullScreenMode());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        super.onCreate(savedInstanceState);
        // getLayoutId must return a valid layout resource. Content is set before isRunning is
        // raised, so views exist whenever the flag is true.
        setContentView(getLayoutId());
        isRunning = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        // Both calls only ask the runtime to collect and finalize; neither is guaranteed to free
        // memory immediately.
        System.gc();
        System.runFinalization();
    }

    /**
     * Resolves the string resource and shows it through the String overload.
     */
    public void onToast(int resId) {
        onToast(getString(resId));
    }

    public void onToast(String message) {
        // Shows the message with no title for the short toast duration, using this activity as the
        // dialog's owner.
        SysAlertDialog.showAutoHideDialog(this, null, message, Toast.LENGTH_SHORT);
    }
}
