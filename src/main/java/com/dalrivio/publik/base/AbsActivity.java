/*
 * Styles the status bar before the framework's onCreate runs, then reads whether the app language
 * is English and passes that flag to ModeDataUtils. Subclasses change the status bar by overriding
 * the color, full-screen and dark-font hooks. isEn() returns the flag cached in onCreate.
 */
package com.dalrivio.publik.base;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalrivio.api.manager.ChangeLanguageHelper;
import com.dalrivio.publik.R;
import com.dalrivio.publik.utils.ModeDataUtils;

import app.session.util.StatusBarUtil;

public abstract class AbsActivity extends AppCompatActivity implements ILanguage {
    /**
     * Stays false until onCreate has run, so isEn() called earlier reports false.
     */
    private boolean isEn = false;

    //如果不使用黑色状态栏,请复写
    public boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    public boolean isUseFullScreenMode() {
        return false;
    }

    public int getStatusBarColor() {
        return R.color.black;
    }

    /**
     * Below API 23 (M) nothing is changed. Otherwise the bar is either made translucent or given
     * the color resource from getStatusBarColor, and dark icons are applied on top.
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
    public boolean isEn() {
        return isEn;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStatusBar();
        super.onCreate(savedInstanceState);
        // 语言的判断统一放到AbsActivity中，并且在super.onCreate(savedInstanceState) 之后执行
        isEn = ChangeLanguageHelper.isEn(this);
        ModeDataUtils.checkLanguageType(isEn);
    }

}
