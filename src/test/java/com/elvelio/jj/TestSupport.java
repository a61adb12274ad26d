package com.elvelio.jj;

import android.Manifest;
import android.view.View;

import com.elvelio.mycommon.model.UserInfo;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.session.Constants;
import app.session.store.CachingDataSource;
import app.session.store.PreferencesLocalDataSource;
import standin.backend.BackendServer;

/**
 * What the tests share: fresh app-wide stores, clicks as a person makes them, the backend
 * stand-in, and a signed-in user set by the test's own call.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** The stores are app-wide singletons: each test starts on its own app's preferences. */
    public static void freshStores() {
        CachingDataSource.instance = null;
        PreferencesLocalDataSource.instance = null;
    }

    /** A click, then the main looper runs what it posted (ButterKnife's debounce re-enables clicks there). */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static BackendServer backend() {
        try {
            return BackendServer.start();
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** The permissions the home tab asks on first use, granted before the app starts (no request then). */
    public static void permissionsGranted() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Stores a signed-in user, VIP or not, where UserSession reads it (the test's own call). */
    public static void signIn(boolean vip) {
        UserInfo user = new UserInfo();
        user.setId("test-user");
        user.setNickname("Tester");
        user.setIsVip(vip ? 1 : 0);
        CachingDataSource.getDefault().putString(Constants.prefUserData, new Gson().toJson(user));
    }
}
