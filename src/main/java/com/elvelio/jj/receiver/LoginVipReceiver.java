/*
 * Routes one broadcast action to a screen based on session state: with no user data it opens a
 * login activity picked by device language, a logged-in user who is not VIP gets the VIP screen,
 * and a VIP user sees nothing.
 */
package com.elvelio.jj.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elvelio.jj.alilogin.LoginByMobileActivity;
import com.elvelio.jj.login.WXLoginActivity;
import com.elvelio.jj.vip.VipActivity;

import app.session.UserSession;

import java.util.Locale;

public class LoginVipReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !TextUtils.equals(intent.getAction(), "com.elvelio.mycommon.LOGIN_VIP_BROAD")) {
            return;
        }

        // Not logged in: open the login page; logged in but not VIP: open the VIP page
        if (!UserSession.getInstance().hasUserData()) {
            Intent loginIntent;
            // Only the language code is compared, so English in any region takes this branch.
            if ("en".equals(Locale.getDefault().getLanguage())) {
                loginIntent = new Intent(context, WXLoginActivity.class);
            } else {
                loginIntent = new Intent(context, LoginByMobileActivity.class);
            }
            // Starting an activity from a receiver's non-Activity context needs a new task.
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(loginIntent);
        } else if(!UserSession.getInstance().isUserVip()){
            Intent vipIntent = new Intent(context, VipActivity.class);
            vipIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(vipIntent);
        }
    }
}
