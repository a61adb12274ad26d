package com.elvelio.jj;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalrivio.publik.VideoPreviewActivity;
import com.elvelio.jj.adapter.ViewPagerAdapter;
import com.elvelio.jj.tools.ToolFragment;
import com.elvelio.jj.home.HomeFragment;
import com.elvelio.jj.weight.AgreementDialog;

import app.base.editor.utils.EditResultUtils;
import app.recorder.FloatWindowManager;
import app.recorder.MediaUtils;
import app.session.Constants;
import app.session.store.CachingDataSource;

/**
 * The launcher: the app's tabs in a ViewPager, and the agreement on first start.
 */
public class MainActivity extends AppCompatActivity {
    private static final int REQUEST_RECORDER_OVERLAY = 1101;
    /** The template detail of a category grid (AEPagesFragment.onSelectedImp). */
    private static final int REQUEST_TEMPLATE = 700;
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.main_pager);
        Fragment[] pages = {HomeFragment.newInstance(), ToolFragment.newInstance()};
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), pages));
        findViewById(R.id.tab_home).setOnClickListener(v -> viewPager.setCurrentItem(0));
        findViewById(R.id.main_tab_tools).setOnClickListener(v -> viewPager.setCurrentItem(1));
        // the screen recorder: its floating controls once the overlay permission has been asked for
        findViewById(R.id.main_tab_recorder).setOnClickListener(v -> MediaUtils.openOverlayPermission(this, REQUEST_RECORDER_OVERLAY));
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
                CachingDataSource.getDefault().putBoolean(Constants.agreementKey, true);
            }

            @Override
            public void onCancel() {
                finish();
            }
        }).show();
    }

    /**
     * The SDK screens are started from this activity, so their results arrive here: the tab shown
     * (the one that started them) gets them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORDER_OVERLAY) {
            FloatWindowManager.getInstance().initialize(this);
        }
        // a template used from a category grid: its render is shown, as SearchActivity does
        if (requestCode == REQUEST_TEMPLATE && resultCode == RESULT_OK) {
            EditResultUtils.handleEditResult(this, data.getStringExtra("edit_result"),
                    action -> startActivity(new Intent(this, VideoPreviewActivity.class).putExtra("action_path", action)));
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
