/*
 * Loads the URL extra in a full-screen WebView. When the page starts a download, the WebView
 * passes the URL, user agent, content disposition, MIME type and length to the listener, which
 * gets this activity.
 */
package com.appyet.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.appyet.context.ApplicationContext;
import app.ui.BaseActivity;
import app.ui.WebBrowserDownloadListener;

/**
 * Shows the page in the extra URL; files that it links to are downloaded.
 */
public class WebBrowserActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setDownloadListener(new WebBrowserDownloadListener(this));
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    public static ApplicationContext getAppContext(WebBrowserActivity activity) {
        return activity.appContext;
    }
}
