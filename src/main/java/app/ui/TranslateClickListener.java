/*
 * Click handler that sends the activity's page through the Google Translate web service. It builds
 * a translate URL from the chosen target language and the URL-encoded page address, opens it
 * through the app context, sets result 1 and finishes. Any failure is logged, a toast appears, and
 * the activity stays open.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.appyet.activity.TranslateActivity;
import com.ubicar.track.R;
import app.core.log.ErrorLogger;

import java.net.URLEncoder;

public class TranslateClickListener implements View.OnClickListener {
    public final TranslateActivity activity;

    public TranslateClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // translate url
        try {
            // The page URL is encoded so that its own query characters stay inside the u
            // parameter; for example "a?b=c" becomes "a%3Fb%3Dc". The language value is inserted
            // as is.
            String translateUrl = "http://translate.google.com/translate?sl=auto&tl=" + TranslateActivity.getLanguage(activity) + "&u=" + URLEncoder.encode(TranslateActivity.getUrl(activity), "UTF-8");
            TranslateActivity.getAppContext(activity).openUrl(translateUrl);
            activity.setResult(1);
            activity.finish();
        } catch (Exception ex) {
            ErrorLogger.log(ex);
            Toast.makeText(TranslateActivity.getAppContext(activity), R.string.standard_error_message, Toast.LENGTH_LONG).show();
        }
    }
}
