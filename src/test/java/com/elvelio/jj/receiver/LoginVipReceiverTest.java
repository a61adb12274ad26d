/*
 * Tests the receiver for the login-VIP broadcast: send() broadcasts an action to the app's own
 * package, runs the main looper so the receiver handles it, and returns the class of the activity
 * it started, or null. Signed out it opens a sign-in screen chosen by locale, a non-VIP account
 * gets the purchase screen, and a VIP account or another action opens nothing.
 */
package com.elvelio.jj.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elvelio.jj.TestSupport;
import com.elvelio.jj.alilogin.LoginByMobileActivity;
import com.elvelio.jj.login.WXLoginActivity;
import com.elvelio.jj.vip.VipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LoginVipReceiverTest {
    private static final String ACTION = "com.elvelio.mycommon.LOGIN_VIP_BROAD";
    /**
     * Captured when the test instance is built, before any test changes the locale, and put back
     * after each test.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void freshStores() {
        TestSupport.freshStores();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Sends the broadcast as the host does (the manifest registers the receiver); returns the screen it opened. */
    private static String send(String action) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app; idling the looper runs the receiver before the
        // check.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so every
        // started intent must carry it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return started.getComponent().getClassName();
    }

    @Test
    public void signedOutOpensTheSignInOfTheLanguage() {
        Locale.setDefault(Locale.ENGLISH);
        assertEquals(WXLoginActivity.class.getName(), send(ACTION));
        Locale.setDefault(Locale.CHINA);
        assertEquals(LoginByMobileActivity.class.getName(), send(ACTION));
    }

    @Test
    public void signedInOpensVipUnlessVip() {
        TestSupport.signIn(false);
        assertEquals(VipActivity.class.getName(), send(ACTION));
        TestSupport.signIn(true);
        // A VIP account starts nothing, so send returns null.
        assertNull(send(ACTION));
    }

    @Test
    public void otherActionsOpenNothing() {
        assertNull(send("com.elvelio.mycommon.OTHER"));
    }
}
