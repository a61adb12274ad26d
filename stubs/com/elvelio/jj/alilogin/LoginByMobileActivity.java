package com.elvelio.jj.alilogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvelio.jj.AppImpl;
import com.elvelio.jj.R;
import com.elvelio.mycommon.model.UserInfo;
import com.google.gson.Gson;

import app.session.Constants;
import app.session.store.CachingDataSource;

/**
 * Stand-in for the sign-in service's screen (phone sign-in; a sign-in service is not rebuilt
 * here). Its one button signs in a local user that is not VIP, stored where UserSession reads it.
 */
public class LoginByMobileActivity extends Activity {

    public static void start(Activity activity) {
        launch(activity);
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, LoginByMobileActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText(R.string.standin_sign_in_title);
        Button signIn = new Button(this);
        signIn.setId(R.id.standin_sign_in);
        signIn.setText(R.string.standin_sign_in);
        signIn.setOnClickListener(v -> {
            signInLocalUser(this);
            setResult(RESULT_OK);
            finish();
        });
        layout.addView(title);
        layout.addView(signIn);
        setContentView(layout);
    }

    /** Stores a local, non-VIP user. */
    static void signInLocalUser(Context context) {
        UserInfo user = new UserInfo();
        user.setId(AppImpl.getInstance().getUniqueId());
        user.setNickname(context.getString(R.string.standin_local_user));
        user.setIsVip(0);
        CachingDataSource.getDefault().putString(Constants.prefUserData, new Gson().toJson(user));
    }
}
