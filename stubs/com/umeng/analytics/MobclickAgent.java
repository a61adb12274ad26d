package com.umeng.analytics;

/**
 * Stand-in for Umeng's analytics (an outside SDK no registry serves): page statistics go
 * nowhere.
 */
public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
