package com.elvelio.jj.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvelio.jj.R;

/**
 * Stand-in for the VIP purchase screen (billing is not rebuilt here). Buying always answers
 * unpaid: no VIP is stored and the screen closes with RESULT_CANCELED.
 */
public class VipActivity extends Activity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VipActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText(R.string.standin_vip_title);
        Button buy = new Button(this);
        buy.setId(R.id.standin_vip_buy);
        buy.setText(R.string.standin_vip_buy);
        buy.setOnClickListener(v -> {
            Toast.makeText(this, R.string.standin_vip_unpaid, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        });
        layout.addView(title);
        layout.addView(buy);
        setContentView(layout);
    }
}
