/*
 * Download callback for the what's-new WebView. It follows the browser screen's flow. A check call
 * with the storage permission list gates everything. After that the folder is prepared, the file
 * name is guessed from the URL and MIME type, the request goes to the file manager's download URI
 * with network limits from the preferences, and it is queued and announced in a toast.
 */
package app.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.appyet.activity.WhatsNewActivity;
import com.ubicar.track.R;

public class WhatsNewDownloadListener implements DownloadListener {
    public final WhatsNewActivity activity;

    public WhatsNewDownloadListener(WhatsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLenght) {
        String[] permissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // On a false result the second call runs with request code 123 and returns. The download
        // request is discarded, so this link has to be triggered again.
        if (!f.f.c.f.c.d_2.a(activity, permissionList)) {
            f.f.c.f.c.d_2.a(activity, null, 123, permissionList);
            return;
        }

        // Preparing the folder comes first because the destination URI below points into it.
        WhatsNewActivity.getAppContext(activity).fileManager.prepareDownloadFolder();
        DownloadManager downloadManager = (DownloadManager) WhatsNewActivity.getAppContext(activity).getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The name is guessed with null as the first argument, from the URL and the MIME type
        // reported by the WebView.
        String fileName = WhatsNewActivity.getAppContext(activity).fileManager.guessFileName(null, url, mimeType);
        request.setDestinationUri(WhatsNewActivity.getAppContext(activity).fileManager.getDownloadUri(fileName));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Wi-Fi only when the preference is set, otherwise mobile or Wi-Fi. Roaming is never
        // allowed for these downloads.
        if (WhatsNewActivity.getAppContext(activity).preferences.isDownloadWifiOnly()) {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        } else {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        }
        request.setAllowedOverRoaming(false);
        request.setTitle(fileName);
        request.setDescription(url);
        request.setMimeType(mimeType);
        downloadManager.enqueue(request);

        // The toast shows the downloading text, a colon and the file name, for example "…:
        // notes.pdf".
        Toast.makeText(WhatsNewActivity.getAppContext(activity), activity.getString(R.string.downloading) + ": " + fileName, Toast.LENGTH_LONG).show();
    }
}
