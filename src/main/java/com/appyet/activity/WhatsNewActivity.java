package com.appyet.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.appyet.context.ApplicationContext;
import app.ui.BaseActivity;
import app.ui.WhatsNewDownloadListener;

/**
 * Shows the what's new page in the extra URL; files that it links to are downloaded.
 */
public class WhatsNewActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Set before loading, so a download started by the first page is also caught.
        webView.setDownloadListener(new WhatsNewDownloadListener(this));
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    public static ApplicationContext getAppContext(WhatsNewActivity activity) {
        return activity.appContext;
    }
}
