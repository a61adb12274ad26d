package com.dalrivio.api;

import android.content.SharedPreferences;

import com.dalrivio.api.manager.CameraConfiguration;
import com.dalrivio.api.manager.ExportConfiguration;
import com.dalrivio.api.manager.TrimConfiguration;
import com.dalrivio.api.manager.UIConfiguration;
import com.google.gson.Gson;

/**
 * Holds what the SDK's screens are configured with: export, album/editor UI, camera and trim.
 * A null configuration passed in keeps the one held.
 */
public class SdkService {
    private static final Gson GSON = new Gson();

    public ExportConfiguration exportConfig;
    public UIConfiguration uiConfig = new UIConfiguration.Builder().get();
    public CameraConfiguration cameraConfig;
    public TrimConfiguration trimConfig;

    public void initConfiguration(ExportConfiguration export, UIConfiguration ui) {
        if (export != null) {
            exportConfig = export;
        }
        if (ui != null) {
            uiConfig = ui;
        }
    }

    public void initConfiguration(ExportConfiguration export, UIConfiguration ui, CameraConfiguration camera) {
        initConfiguration(export, ui);
        initConfiguration(camera);
    }

    public void initConfiguration(CameraConfiguration camera) {
        if (camera != null) {
            cameraConfig = camera;
        }
    }

    public void initTrimConfiguration(TrimConfiguration trim) {
        if (trim != null) {
            trimConfig = trim;
        }
    }

    public UIConfiguration getUIConfig() {
        return uiConfig;
    }

    /**
     * The object stored under key as JSON, of the class of defaultValue; with
     * nothing stored, defaultValue itself.
     */
    @SuppressWarnings("unchecked")
    public static <T> T restoreObject(SharedPreferences preferences, String key, T defaultValue) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return defaultValue;
        }
        return (T) GSON.fromJson(json, defaultValue.getClass());
    }
}
