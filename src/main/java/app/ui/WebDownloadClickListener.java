/*
 * Click handler on the web action screen that downloads the activity's current URL. It first makes
 * a check call with the storage permission list, then prepares the folder and names the file from
 * the URL alone. It queues a DownloadManager request with the same notification, network and
 * roaming settings as the WebView download listeners, shows a toast and closes the activity.
 */
package app.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.appyet.activity.WebActionActivity;
import com.ubicar.track.R;

public class WebDownloadClickListener implements View.OnClickListener {
    public final WebActionActivity activity;

    public WebDownloadClickListener(WebActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String[] permissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If this returns false, the second call runs with request code 123 and the method returns
        // before finish, so the activity stays open and the click can be repeated.
        if (!f.f.c.f.c.d_2.a(activity, permissionList)) {
            f.f.c.f.c.d_2.a(activity, null, 123, permissionList);
            return;
        }

        WebActionActivity.getAppContext(activity).fileManager.prepareDownloadFolder();
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(WebActionActivity.getUrl(activity)));
        // getFileName gets only the URL. No MIME type is passed here or set on the request below.
        String fileName = WebActionActivity.getAppContext(activity).fileManager.getFileName(WebActionActivity.getUrl(activity));
        request.setDestinationUri(WebActionActivity.getAppContext(activity).fileManager.getDownloadUri(fileName));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The Wi-Fi-only preference picks between Wi-Fi alone and the mobile plus Wi-Fi bitmask;
        // roaming is refused either way.
        if (WebActionActivity.getAppContext(activity).preferences.isDownloadWifiOnly()) {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        } else {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        }
        request.setAllowedOverRoaming(false);
        request.setTitle(fileName);
        request.setDescription(WebActionActivity.getUrl(activity));
        downloadManager.enqueue(request);

        Toast.makeText(WebActionActivity.getAppContext(activity), activity.getString(R.string.downloading) + ": " + fileName, Toast.LENGTH_LONG).show();
        // The activity closes only after the request is queued and the toast is shown.
        activity.finish();
    }
}
