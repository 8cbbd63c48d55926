/*
 * Robolectric tests that start each screen with its intent extra and drive it through its views
 * and listeners. They check theme colours and language, the translation link, video errors,
 * downloads with their permission and network rules, the profile cover and widget setup. State is
 * shared through the application object, its default preferences, the shadowed DownloadManager and
 * the static record map.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.appyet.activity.*;
import com.appyet.context.ApplicationContext;
import com.appyet.provider.WidgetProvider;
import com.ubicar.track.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Downloads are queued only after this permission is granted.
     */
    private static final String STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The cast holds only while Robolectric builds the manifest's ApplicationContext, whose
     * widgetRepository the widget test reads.
     */
    private final ApplicationContext app = (ApplicationContext) RuntimeEnvironment.getApplication();
    /**
     * Shadow of the system DownloadManager; it records queued requests for inspection.
     */
    private final ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));

    /**
     * setup() takes the activity through create, start and resume; idling the main looper
     * afterwards runs callbacks posted meanwhile, before any assertion.
     */
    private <T extends Activity> T start(Class<T> screen, String extra, String value) {
        T activity = Robolectric.buildActivity(screen, new Intent(app, screen).putExtra(extra, value)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void assertToast(int text) {
        assertEquals(app.getString(text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenBase() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("SETTINGS_LANGUAGE", "fr").commit();
        WebActionActivity activity = start(WebActionActivity.class, "URL", null);
        // Each channel is multiplied by 0.8 and cut to an int: 63 to 50 (0x32), 81 to 64 (0x40),
        // 181 to 144 (0x90); alpha 0xFF is kept.
        assertEquals(0xFF324090, activity.getWindow().getStatusBarColor()); // #3F51B5 darkened by 0.2
        // The saved language "fr" must reach the activity's resources.
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // The container keeps its background in a private field, so reflection reads the installed
        // drawable.
        Field background = Class.forName("androidx.appcompat.widget.ActionBarContainer").getDeclaredField("mBackground");
        background.setAccessible(true);
        Object bar = activity.findViewById(R.id.action_bar_container);
        activity.setActionBarColor(0xFF112233);
        assertEquals(0xFF112233, ((ColorDrawable) background.get(bar)).getColor());
        activity.setActionBarColor(0xFF445566);
        // A second colour change installs a TransitionDrawable rather than a plain ColorDrawable.
        assertTrue(background.get(bar) instanceof TransitionDrawable);
        // Text that is not a colour is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> activity.setStatusBarColorHex("dark blue"));
    }

    @Test
    public void translate() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("SETTINGS_TRANSLATE_LANGUAGEV3", "2").commit();
        TranslateActivity activity = start(TranslateActivity.class, "URL", "https://example.com/a?b=1&c=2");
        ViewGroup content = (ViewGroup) shadowOf(activity).getContentView();
        Spinner spinner = (Spinner) content.getChildAt(0);
        assertEquals(2, spinner.getSelectedItemPosition());
        // Idling lets the selection listener run; it must save the new index back as the string
        // "1".
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(app).getString("SETTINGS_TRANSLATE_LANGUAGEV3", null));
        content.getChildAt(1).performClick();
        // Index 1 maps to tl=es, and the page URL is percent-encoded into u, so :, /, ?, = and &
        // become %3A, %2F, %3F, %3D and %26.
        assertEquals("http://translate.google.com/translate?sl=auto&tl=es&u=https%3A%2F%2Fexample.com%2Fa%3Fb%3D1%26c%3D2",
                shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // The URL sits under another key, so getStringExtra("URL") is null, and the click must
        // show the error toast without finishing.
        TranslateActivity noUrl = start(TranslateActivity.class, "NONE", null);
        ((ViewGroup) shadowOf(noUrl).getContentView()).getChildAt(1).performClick();
        assertToast(R.string.standard_error_message);
        assertFalse(noUrl.isFinishing());
    }

    @Test
    public void videoErrors() {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        VideoPlayerActivity opening = start(VideoPlayerActivity.class, "URL", "https://example.com/clip.mp4");
        // An error before the prepared callback counts as failing to open: the open-error toast,
        // an outgoing intent for the same URL and type, and finishing.
        shadowOf(opening.videoView).getOnErrorListener().onError(null, 1, 0);
        assertToast(R.string.error_media_open);
        Intent external = shadowOf(opening).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/clip.mp4"), external.getData());
        assertEquals("video/mp4", external.getType());
        assertTrue(opening.isFinishing());

        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The screen must still finish, and then checking is switched
        // off again.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        VideoPlayerActivity unhandled = start(VideoPlayerActivity.class, "URL", "https://example.com/clip.mp4");
        shadowOf(unhandled.videoView).getOnErrorListener().onError(null, 1, 0);
        assertTrue(unhandled.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        VideoPlayerActivity playing = start(VideoPlayerActivity.class, "URL", "https://example.com/clip.mp4");
        // The prepared callback sets playbackStarted, so the next error is a playback failure with
        // its own toast, and the screen stays open.
        shadowOf(playing.videoView).getOnPreparedListener().onPrepared(null);
        shadowOf(playing.videoView).getOnErrorListener().onError(null, 1, 0);
        assertToast(R.string.error_media_playback);
        assertFalse(playing.isFinishing());
    }

    /**
     * Fires the WebView download callback with an extension-less URL, no content disposition, type
     * application/pdf and length 10.
     */
    private void download(Activity activity) {
        shadowOf((WebView) shadowOf(activity).getContentView()).getDownloadListener()
                .onDownloadStart("https://example.com/files/report", "agent", null, "application/pdf", 10);
    }

    private ShadowDownloadManager.ShadowRequest queued() {
        assertEquals(1, downloads.getRequestCount());
        return shadowOf(downloads.getRequest(0));
    }

    @Test
    public void browserDownload() {
        WebBrowserActivity activity = start(WebBrowserActivity.class, "URL", "https://example.com/");
        download(activity);
        // Without the storage permission nothing is queued; the permission is requested instead.
        assertEquals(0, downloads.getRequestCount());
        assertEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(STORAGE);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SETTINGS_DOWNLOAD_WIFI_ONLY", true).commit();
        download(activity);
        // The URL's last segment, report, has no extension, so application/pdf adds .pdf.
        assertEquals("report.pdf", queued().getTitle());
        assertEquals(Uri.fromFile(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "report.pdf")), queued().getDestination());
        // The Wi-Fi-only setting limits the request to NETWORK_WIFI.
        assertEquals(DownloadManager.Request.NETWORK_WIFI, queued().getAllowedNetworkTypes());
        assertEquals(app.getString(R.string.downloading) + ": report.pdf", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void whatsNewDownload() {
        shadowOf(app).grantPermissions(STORAGE);
        download(start(WhatsNewActivity.class, "URL", "https://example.com/new"));
        // With Wi-Fi-only unset, both mobile and Wi-Fi networks are allowed.
        assertEquals(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI, queued().getAllowedNetworkTypes());
    }

    @Test
    public void pageDownloadAction() {
        shadowOf(app).grantPermissions(STORAGE);
        WebActionActivity activity = start(WebActionActivity.class, "URL", "https://example.com/files/manual.pdf");
        // The content view is the button; its click queues manual.pdf and finishes the screen.
        shadowOf(activity).getContentView().performClick();
        assertEquals("manual.pdf", queued().getTitle());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void profileCover() {
        // Records go into the static map before the screens start; bob's record lacks coverUri.
        f.f.c.f.g_2.records.put("users/ann", Map.of("coverUri", "https://example.com/ann.jpg"));
        f.f.c.f.g_2.records.put("users/bob", Map.of());
        ProfileActivity ann = start(ProfileActivity.class, "USER_ID", "ann");
        assertEquals("https://example.com/ann.jpg", ann.coverView.imageUri);
        assertEquals(ImageView.ScaleType.CENTER_CROP, ann.coverView.getScaleType());
        // A record without coverUri and a missing record, whose snapshot maps to null, both fall
        // back to the camera icon.
        for (String user : new String[]{"bob", "nobody"}) {
            ProfileActivity profile = start(ProfileActivity.class, "USER_ID", user);
            assertEquals(R.drawable.ic_photo_camera_white_24dp, shadowOf(profile.coverView.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void widgetConfigure() {
        int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetProvider.class, R.layout.widget);
        WidgetConfigureActivity activity = Robolectric.buildActivity(WidgetConfigureActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
        ListView list = (ListView) shadowOf(activity).getContentView();
        // Position 9 lies past the module list, which gives the error toast, and the screen stays
        // open.
        list.performItemClick(null, 9, 9);
        assertToast(R.string.standard_error_message);
        assertFalse(activity.isFinishing());

        list.performItemClick(null, 1, 1);
        // Position 1 saves module id 2, as ids start at 1.
        assertEquals(Long.valueOf(2), app.widgetRepository.getModuleId(widgetId));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // RESULT_OK with the widget id in the result intent tells the host that the setup
        // succeeded.
        assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        TextView title = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId).findViewById(R.id.widget_title);
        // The widget is updated at once with the name of module 2, Videos.
        assertEquals("Videos", title.getText().toString());
        assertTrue(activity.isFinishing());
    }
}
