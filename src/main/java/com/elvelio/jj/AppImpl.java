package com.elvelio.jj;

import android.app.Application;
import android.content.SharedPreferences;

import com.dalrivio.api.BaseSdkEntry;

import java.io.File;
import java.util.UUID;

import app.session.AppContext;

/**
 * The application: sets the app-wide context and owns the storage directory and the video SDK's
 * start.
 */
public class AppImpl extends Application {
    private static AppImpl instance;

    public static AppImpl getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.setContext(this);
    }

    /**
     * The directory for the app's media (demo files, downloads, exports).
     */
    public String getStorageDir() {
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public String getVideoPath() {
        return getStorageDir();
    }

    /**
     * An id for this installation, made once and kept.
     */
    public String getUniqueId() {
        SharedPreferences preferences = getSharedPreferences("device", MODE_PRIVATE);
        String id = preferences.getString("unique_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("unique_id", id).apply();
        }
        return id;
    }

    /**
     * Starts the video SDK. Its app key is a licence that no one has issued to this build.
     */
    public void initVideoSdk() {
        BaseSdkEntry.initialize(this, getStorageDir(), null);
    }
}
