/*
 * Reads settings from the default shared preferences of the given context; isDownloadWifiOnly
 * gives false while the key has never been saved.
 */
package com.appyet.manager;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the user's settings from the default shared preferences.
 */
public class PreferencesManager {
    public static final String SETTINGS_DOWNLOAD_WIFI_ONLY = "SETTINGS_DOWNLOAD_WIFI_ONLY";
    public final Context context;

    public PreferencesManager(Context context) {
        this.context = context;
    }

    public boolean isDownloadWifiOnly() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SETTINGS_DOWNLOAD_WIFI_ONLY, false);
    }
}
