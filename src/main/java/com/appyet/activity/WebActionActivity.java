/*
 * Shows a single download button whose click listener receives this activity. getUrl reads the URL
 * extra from the intent on each call instead of storing it, so it gives null when the extra is
 * missing.
 */
package com.appyet.activity;

import android.os.Bundle;
import android.widget.Button;

import com.appyet.context.ApplicationContext;
import com.ubicar.track.R;
import app.ui.BaseActivity;
import app.ui.WebDownloadClickListener;

/**
 * Offers to download the file at the extra URL.
 */
public class WebActionActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText(R.string.download);
        button.setOnClickListener(new WebDownloadClickListener(this));
        setContentView(button);
    }

    public static String getUrl(WebActionActivity activity) {
        return activity.getIntent().getStringExtra("URL");
    }

    public static ApplicationContext getAppContext(WebActionActivity activity) {
        return activity.appContext;
    }
}
