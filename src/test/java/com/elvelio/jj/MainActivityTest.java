/*
 * Checks MainActivity's first-start agreement dialog and the app's resource ids. Accepting the
 * agreement closes it and stores agreementKey as true, so a later start shows no agreement. Its
 * cancel button finishes the activity and leaves the key false, and its second link opens
 * WebActivity on the privacy policy page. Each test starts from fresh stores, so the key begins
 * unset.
 */
package com.elvelio.jj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.elvelio.jj.web.WebActivity;
import com.elvelio.jj.weight.AgreementDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.session.Constants;
import app.session.store.CachingDataSource;

import static com.elvelio.jj.TestSupport.click;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void freshStores() {
        TestSupport.freshStores();
    }

    @Test
    public void pinnedIdsKeepTheirValues() {
        // Compares these resources with fixed numeric values, so a build that renumbers them fails
        // here.
        assertEquals(0x7f0c0033, R.layout.activity_main);
        assertEquals(2131492935, R.layout.activity_web);
        assertEquals(2131493066, R.layout.layout_dialog_agreement);
        assertEquals(0x7f100059, R.string.app_name);
        assertEquals(2131755185, R.string.content_1);
        assertEquals(2131298367, R.id.web_title);
        assertEquals(2131296449, R.id.btn_know);
        assertEquals(2131297805, R.id.tabLayout);
        // one id space for every R the code imports
        assertEquals(R.id.btnCancel, com.dalrivio.pro.R.id.btnCancel);
        assertEquals(R.color.black, com.dalrivio.publik.R.color.black);
        assertEquals(R.string.app_name, com.sr.uisdk.R.string.app_name);
        assertEquals(R.string.app_name, com.dalrivio.lite.R.string.app_name);
    }

    /**
     * Searches every shown dialog and returns the first AgreementDialog still showing, or null
     * when there is none.
     */
    private static AgreementDialog agreement() {
        // the home tab's loading dialog may be over it
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AgreementDialog && dialog.isShowing()) {
                return (AgreementDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void firstStartShowsTheAgreementUntilAgreed() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            AgreementDialog dialog = agreement();
            assertTrue(dialog != null);
            // The agreement text names the privacy policy; accepting closes the dialog and saves
            // the flag.
            assertTrue(dialog.tvCheckAgree.getText().toString().contains("Privacy Policy"));
            click(dialog.findViewById(R.id.btn_know));
            assertFalse(dialog.isShowing());
            assertTrue(CachingDataSource.getDefault().getBoolean(Constants.agreementKey, false));
        }
        // Clears recorded dialogs so the second start's check sees only the dialogs that start
        // opens.
        ShadowDialog.reset();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            assertNull(agreement());
        }
    }

    @Test
    public void cancellingTheAgreementLeavesTheApp() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            click(agreement().findViewById(R.id.btnCancel));
            assertTrue(c.get().isFinishing());
            assertFalse(CachingDataSource.getDefault().getBoolean(Constants.agreementKey, false));
        }
    }

    @Test
    public void anAgreementLinkOpensItsPage() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            TextView text = agreement().tvCheckAgree;
            // The agreement text holds two clickable spans, and the second opens the policy page.
            ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
            assertEquals(2, links.length);
            links[1].onClick(text);
            Intent started = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
            // Only the end of the URL is checked, so the part before the protocol id is free to
            // vary.
            assertTrue(started.getStringExtra("EXTRA_KEY_URL").endsWith("protocolId=daa3ac29c4c2441cab0d6ef4d80ec0c5"));

            try (ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, started).setup()) {
                assertEquals("Privacy Policy", web.get().webTitle.getText().toString());
                // The web screen loads exactly the URL it was started with, and its back button
                // finishes it.
                assertEquals(started.getStringExtra("EXTRA_KEY_URL"), shadowOf(web.get().webView).getLastLoadedUrl());
                click(web.get().ivBack);
                assertTrue(web.get().isFinishing());
            }
        }
    }
}
