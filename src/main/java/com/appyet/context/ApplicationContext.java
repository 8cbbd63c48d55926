package com.appyet.context;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.appyet.data.WidgetRepository;
import com.appyet.manager.FileManager;
import com.appyet.manager.PreferencesManager;

/**
 * The application: holds the app-wide settings, files and data that the screens share.
 */
public class ApplicationContext extends Application {
    public PreferencesManager preferences;
    public FileManager fileManager;
    public WidgetRepository widgetRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once, before any activity starts, so every screen can reach them. The repository
        // opens its database only on first read or write.
        preferences = new PreferencesManager(this);
        fileManager = new FileManager(this);
        widgetRepository = new WidgetRepository(this);
    }

    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Started from the application context, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
