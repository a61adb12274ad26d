package com.elvelio.jj;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elvelio.jj.adapter.ViewPagerAdapter;
import com.elvelio.jj.home.HomeFragment;
import com.elvelio.jj.weight.AgreementDialog;

import app.session.Constants;
import app.session.store.CachingDataSource;

/**
 * The launcher: the app's tabs in a ViewPager, and the agreement on first start.
 */
public class MainActivity extends AppCompatActivity {
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.main_pager);
        Fragment[] pages = {HomeFragment.newInstance()};
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), pages));
        findViewById(R.id.tab_home).setOnClickListener(v -> viewPager.setCurrentItem(0));
        if (!CachingDataSource.getDefault().getBoolean(Constants.agreementKey, false)) {
            showAgreement();
        }
    }

    private void showAgreement() {
        new AgreementDialog(this, R.style.AgreementDialog, new AgreementDialog.AgreementListener() {
            @Override
            public void openProtocol(int protocolId) {
                // The links inside the text open the pages themselves.
            }

            @Override
            public void confirm() {
                CachingDataSource.getDefault().putBoolean2(Constants.agreementKey, true);
            }

            @Override
            public void onCancel() {
                finish();
            }
        }).show();
    }

    /**
     * The SDK screens are started from this activity, so their results arrive here: each tab
     * gets them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
