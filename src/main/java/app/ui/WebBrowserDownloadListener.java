/*
 * WebView download callback for the browser screen. It first makes a check call with the storage
 * permission list and stops if that returns false. Otherwise it prepares the download folder,
 * names the file from the URL and MIME type, and builds a DownloadManager request aimed at the
 * file manager's URI. It limits networks according to the preferences, queues the request and
 * shows a toast with the file name.
 */
package app.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.appyet.activity.WebBrowserActivity;
import com.ubicar.track.R;

public class WebBrowserDownloadListener implements DownloadListener {
    public final WebBrowserActivity activity;

    public WebBrowserDownloadListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLenght) {
        String[] permissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // When this returns false, the second call runs with request code 123 and the method
        // returns. Nothing is queued or saved, so the file downloads only if onDownloadStart is
        // called again.
        if (!f.f.c.f.c.d_2.a(activity, permissionList)) {
            f.f.c.f.c.d_2.a(activity, null, 123, permissionList);
            return;
        }

        // The folder is prepared before getDownloadUri builds the destination inside it.
        WebBrowserActivity.getAppContext(activity).fileManager.prepareDownloadFolder();
        DownloadManager downloadManager = (DownloadManager) WebBrowserActivity.getAppContext(activity).getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        String fileName = WebBrowserActivity.getAppContext(activity).fileManager.guessFileName(null, url, mimeType);
        request.setDestinationUri(WebBrowserActivity.getAppContext(activity).fileManager.getDownloadUri(fileName));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // With the Wi-Fi-only preference on, only Wi-Fi is allowed; otherwise mobile and Wi-Fi are
        // OR-ed into one bitmask. Roaming is refused in both cases.
        if (WebBrowserActivity.getAppContext(activity).preferences.isDownloadWifiOnly()) {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        } else {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        }
        request.setAllowedOverRoaming(false);
        request.setTitle(fileName);
        request.setDescription(url);
        // The server's MIME type is stored with the download so the finished file carries that
        // type.
        request.setMimeType(mimeType);
        // After enqueue the system download service does the transfer; the toast below only
        // confirms queuing, not completion.
        downloadManager.enqueue(request);

        Toast.makeText(WebBrowserActivity.getAppContext(activity), activity.getString(R.string.downloading) + ": " + fileName, Toast.LENGTH_LONG).show();
    }
}
