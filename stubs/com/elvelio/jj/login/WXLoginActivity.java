package com.elvelio.jj.login;

import android.app.Activity;
import android.content.Intent;

import com.elvelio.jj.alilogin.LoginByMobileActivity;

/**
 * Stand-in for the sign-in service's screen (WeChat sign-in, used with the English texts; a
 * sign-in service is not rebuilt here): the same local sign-in as LoginByMobileActivity's.
 */
public class WXLoginActivity extends LoginByMobileActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, WXLoginActivity.class));
    }
}
