/*
 * Stores key-value pairs in the app's private SharedPreferences file, which is named after the
 * package name. One lazily created instance opens that file once and holds it in preferences.
 * Writes go through apply, so they update memory at once and reach disk asynchronously.
 */
package app.session.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.session.AppContext;
import app.session.util.Logger;

public class PreferencesLocalDataSource implements DataSource {

    public static PreferencesLocalDataSource instance;
    public SharedPreferences preferences;

    public static PreferencesLocalDataSource getInstance() {
        if (instance == null) {
            instance = new PreferencesLocalDataSource();
        }
        return instance;
    }

    public PreferencesLocalDataSource() {
        // AppContext.setContext must have run first; otherwise getContext returns null and this
        // line throws NullPointerException.
        String packageName = AppContext.getContext().getApplicationContext().getPackageName();
        Logger.debug("PreferencesLocalDataSource", "获取SharedPreferences: " + packageName);
        preferences = AppContext.getContext().getApplicationContext().getSharedPreferences(packageName, Context.MODE_PRIVATE);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void clear() {
        // Removes every key in this file, including the user JSON that UserSession reads.
        preferences.edit().clear().apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }




}
