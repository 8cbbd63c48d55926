package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;

import app.core.log.ErrorLogger;
import com.appyet.activity.VideoPlayerActivity;
import com.ubicar.track.R;
import base.common.util.AppUtils;

/**
 * Handles playback errors: before playback starts it hands the video to an external player; once
 * playing it only shows a message.
 */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoPlayerActivity activity;

    public VideoErrorListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (!VideoPlayerActivity.isPlaybackStarted(activity)) {
            //not in playback state and fall back to external player
            Toast.makeText(VideoPlayerActivity.getAppContext(activity), R.string.error_media_open, Toast.LENGTH_LONG).show();
            // The MIME type is derived from the URL so an external app can claim the intent.
            String mimeType = AppUtils.getMimeType(VideoPlayerActivity.getVideoUrl(activity));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(VideoPlayerActivity.getVideoUrl(activity));
            intent.setDataAndType(uri, mimeType);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // No installed app plays this type; the toast above already told the user.
                ErrorLogger.log(ex);
            }
            activity.finish();
            // True marks the error handled, so the player raises no completion callback.
            return true;
        } else {
            //in playback state, just toast the error but stuck in player
            Toast.makeText(VideoPlayerActivity.getAppContext(activity), R.string.error_media_playback, Toast.LENGTH_LONG).show();
        }
        // Returning false lets the player go on to its completion callback.
        return false;
    }
}
