/*
 * Shows a web page in a WebView under a title bar. start packs a title and a URL into the
 * launching Intent, and onCreate binds the views and reads both extras back. initView then fills
 * the title, enables JavaScript and loads the URL. The page closes only through the back icon,
 * which calls finish.
 */
package com.elvelio.jj.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.publik.base.BaseActivity;

public class WebActivity extends BaseActivity {
    public String title = "";
    public String url;
    @BindView(2131298367)
    public TextView webTitle;
    @BindView(2131296952)
    public ImageView ivBack;
    @BindView(2131298368)
    public WebView webView;

    @Override
    public void onBackPressed() {
        // The back key is ignored; the back icon closes the page.
    }

    /**
     * Callers open the page through this method so the extra keys match the ones initData reads; a
     * missing extra reaches initView as null.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("EXTRA_KEY_TITLE", title);
        intent.putExtra("EXTRA_KEY_URL", url);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return 2131492935;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView touches them, and initData runs first so title and
        // url are set when initView reads them.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initData() {
        title = getIntent().getStringExtra("EXTRA_KEY_TITLE");
        url = getIntent().getStringExtra("EXTRA_KEY_URL");
    }

    public void initView() {
        webTitle.setText(title);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(url);
        ivBack.setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        finish();
    }
}
