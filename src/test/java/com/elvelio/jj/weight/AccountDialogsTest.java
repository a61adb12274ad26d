/*
 * Robolectric tests that show each account dialog or popup over a bare Activity, click its views,
 * and check the toasts, visibility, started intents and listener calls that result. Setup resets
 * the stores and builds a resumed Activity, and teardown closes its controller. Each test writes
 * its listener calls into the shared heard list so that their order can be checked. JUnit makes a
 * new instance for every test, so heard starts empty each time.
 */
package com.elvelio.jj.weight;

import static com.elvelio.jj.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elvelio.jj.R;
import com.elvelio.jj.TestSupport;
import com.elvelio.jj.web.WebActivity;
import com.lxj.xpopup.XPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Each dialog shown by a caller (a plain activity), its buttons clicked. */
@RunWith(RobolectricTestRunner.class)
public class AccountDialogsTest {
    /**
     * Kept so that closeCaller can take the same activity through its teardown after each test.
     */
    private ActivityController<Activity> caller;
    private Activity activity;
    /** What the dialogs told their listeners, in order. */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void showCaller() {
        TestSupport.freshStores();
        // setup() moves the activity through create, start and resume, so the dialogs have a live
        // window to attach to.
        caller = Robolectric.buildActivity(Activity.class).setup();
        activity = caller.get();
    }

    @After
    public void closeCaller() {
        caller.close();
    }

    private BindingPhoneDialog bindingPhoneDialog() {
        // A one-element holder lets the anonymous listener reach the dialog it is being passed to,
        // because a local variable can't be used inside its own initializer.
        BindingPhoneDialog[] dialog = new BindingPhoneDialog[1];
        dialog[0] = new BindingPhoneDialog(activity, R.style.AccountDialog, new BindingPhoneDialog.BindPhoneListener() {
            @Override
            public void requestCode(String phone) {
                heard.add("code " + phone);
                // The listener starts the countdown itself, so the countdown follows only a
                // request that the dialog accepted.
                dialog[0].showCountDown();
            }

            @Override
            public void bindPhone(String phone, String code) {
                heard.add("bind " + phone + " " + code);
            }

            @Override
            public void onClose() {
                heard.add("close");
            }
        });
        dialog[0].show();
        return dialog[0];
    }

    @Test
    public void bindingPhoneAsksForACodeCountsDownAndBinds() {
        BindingPhoneDialog dialog = bindingPhoneDialog();
        // With the phone field empty, the dialog only toasts input_phone and never calls
        // requestCode.
        click(dialog.inputTvGetVerifyCode);
        assertEquals(activity.getString(R.string.input_phone), ShadowToast.getTextOfLatestToast());
        assertTrue(heard.isEmpty());

        // The surrounding spaces check that the phone is trimmed before it reaches the listener,
        // which hears "code 13800000000".
        dialog.inputEtPhone.setText(" 13800000000 ");
        click(dialog.inputTvGetVerifyCode);
        assertEquals("[code 13800000000]", heard.toString());
        assertFalse(dialog.inputTvGetVerifyCode.isClickable());
        // The countdown shows 60 with the button unclickable. One second later it shows 59. After
        // 59 more seconds (60 in all) it reads agin_get_verify_code and the button is clickable
        // again.
        assertEquals(activity.getString(R.string.verify_code_countdown, "60"), dialog.inputTvGetVerifyCode.getText().toString());
        // idleFor moves the main looper's clock forward and runs the delayed countdown ticks that
        // fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.verify_code_countdown, "59"), dialog.inputTvGetVerifyCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(activity.getString(R.string.agin_get_verify_code), dialog.inputTvGetVerifyCode.getText().toString());
        assertTrue(dialog.inputTvGetVerifyCode.isClickable());

        // With a phone but no code, Sure toasts input_verify_code and the dialog stays open.
        click(dialog.tvDialogSure);
        assertEquals(activity.getString(R.string.input_verify_code), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.inputEtCode.setText("1234");
        click(dialog.tvDialogSure);
        assertFalse(dialog.isShowing());
        // Index 1 holds the bind because index 0 is the earlier code request.
        assertEquals("bind 13800000000 1234", heard.get(1));
    }

    @Test
    public void bindingPhoneNeedsAPhoneToBindAndCancelCloses() {
        BindingPhoneDialog dialog = bindingPhoneDialog();
        // A code without a phone is refused with input_phone, and bindPhone is not called.
        dialog.inputEtCode.setText("1234");
        click(dialog.tvDialogSure);
        assertEquals(activity.getString(R.string.input_phone), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        click(dialog.tvDialogCancel);
        assertFalse(dialog.isShowing());
        // Cancel dismisses the dialog and calls onClose once, with nothing else heard.
        assertEquals("[close]", heard.toString());
    }

    @Test
    public void cancelDialogButtons() {
        CancelDialog.CancelListener listener = new CancelDialog.CancelListener() {
            @Override
            public void onShow() {
                heard.add("show");
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }
        };
        CancelDialog dialog = new CancelDialog(activity, R.style.AccountDialog, listener);
        dialog.show();
        // view_know leaves the dialog open and btnCancel dismisses it. Across show, view_know and
        // btnCancel the listener hears exactly one onShow and then one onCancel.
        click(dialog.findViewById(R.id.view_know));
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.btnCancel));
        assertFalse(dialog.isShowing());
        assertEquals("[show, cancel]", heard.toString());

        dialog = new CancelDialog(activity, R.style.AccountDialog, listener);
        dialog.show();
        // heard stays at 2 entries, so showing a second dialog and closing it with view_close
        // calls neither listener method.
        click(dialog.findViewById(R.id.view_close));
        assertFalse(dialog.isShowing());
        assertEquals(2, heard.size());
    }

    @Test
    public void cancelAccountPopupTellsItsListener() {
        CancelAccountPopup popup = new CancelAccountPopup(activity);
        popup.setDismissPop(new CancelAccountPopup.DismissListener() {
            @Override
            public void dismiss() {
                heard.add("dismiss");
                // The listener dismisses the popup itself; the popup's cancelView only reports
                // dismiss().
                popup.dismiss();
            }

            @Override
            public void cancel() {
                heard.add("cancel");
            }
        });
        // XPopup attaches the custom popup to the activity's window, which isAttachedToWindow then
        // confirms.
        new XPopup.Builder(activity).asCustom(popup).show();
        assertTrue(popup.isAttachedToWindow());
        // confirmView reports cancel() and leaves the popup attached. cancelView reports
        // dismiss(), and after the listener's dismiss the popup has no parent.
        click(popup.confirmView);
        assertEquals("[cancel]", heard.toString());
        click(popup.cancelView);
        assertEquals("[cancel, dismiss]", heard.toString());
        assertNull(popup.getParent());
    }

    @Test
    public void privacyPopupOpensItsPagesAndCloses() {
        PrivacyDialog popup = new PrivacyDialog(activity);
        popup.setDismissPop(() -> {
            heard.add("dismiss");
            popup.dismiss();
        });
        new XPopup.Builder(activity).asCustom(popup).show();
        click(popup.agreementView);
        // The shadow hands back started intents oldest first, so the second call reads the policy
        // page.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(activity.getString(R.string.service_agreement), page.getStringExtra("EXTRA_KEY_TITLE"));
        // Both pages open WebActivity with their title and URL in the extras EXTRA_KEY_TITLE and
        // EXTRA_KEY_URL.
        assertEquals("https://mp.weixin.qq.com/s/Pt-UUQmZjNSO0jRxDvToVA", page.getStringExtra("EXTRA_KEY_URL"));
        click(popup.policyView);
        page = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.privacy_agreement), page.getStringExtra("EXTRA_KEY_TITLE"));
        assertEquals("https://mp.weixin.qq.com/s/6FL7FXbqhyWMyhU7F7mQRA", page.getStringExtra("EXTRA_KEY_URL"));
        // Opening the pages does not dismiss the popup.
        assertNotNull(popup.getParent());
        click(popup.cancelView);
        assertEquals("[dismiss]", heard.toString());
        assertNull(popup.getParent());
    }
}
