/*
 * Names downloads with URLUtil.guessFileName and places them in the app-specific external
 * Downloads folder. prepareDownloadFolder creates the folder, and getDownloadUri gives a file URI
 * for a name in it.
 */
package com.appyet.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import java.io.File;

/**
 * Names downloaded files and places them in the app's download folder on external storage.
 */
public class FileManager {
    public final Context context;

    public FileManager(Context context) {
        this.context = context;
    }

    public File getDownloadFolder() {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    public void prepareDownloadFolder() {
        getDownloadFolder().mkdirs();
    }

    public Uri getDownloadUri(String fileName) {
        return Uri.fromFile(new File(getDownloadFolder(), fileName));
    }

    public String guessFileName(String contentDisposition, String url, String mimeType) {
        // URLUtil takes the URL first; for example, .../files/report with application/pdf gives
        // report.pdf.
        return URLUtil.guessFileName(url, contentDisposition, mimeType);
    }

    public String getFileName(String url) {
        return URLUtil.guessFileName(url, null, null);
    }
}
