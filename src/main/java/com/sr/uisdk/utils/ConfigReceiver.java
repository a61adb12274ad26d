package com.sr.uisdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for ACTION_CONFIGURATION_CHANGED (a rotation, for instance): calls onConfigChanged.
 */
public abstract class ConfigReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onConfigChanged();
    }

    public abstract void onConfigChanged();
}
