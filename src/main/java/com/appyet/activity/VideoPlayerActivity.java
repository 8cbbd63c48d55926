/*
 * Plays the URL extra in a full-screen VideoView. The error listener gets this activity, and the
 * static accessors expose the URL, the started flag and the app context.
 */
package com.appyet.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.appyet.context.ApplicationContext;
import app.ui.BaseActivity;
import app.ui.VideoErrorListener;

/**
 * Plays the video in the extra URL; playback counts as started once the player is prepared.
 */
public class VideoPlayerActivity extends BaseActivity {
    public String videoUrl;
    /**
     * Set true only in the prepared callback and never reset.
     */
    public boolean playbackStarted = false;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoUrl = getIntent().getStringExtra("URL");
        videoView = new VideoView(this);
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setOnPreparedListener(mediaPlayer -> {
            playbackStarted = true;
            videoView.start();
        });
        setContentView(videoView);
        // The URI is set last, once both listeners and the content view are in place, so no
        // callback can come before its listener.
        videoView.setVideoURI(Uri.parse(videoUrl));
    }

    public static boolean isPlaybackStarted(VideoPlayerActivity activity) {
        return activity.playbackStarted;
    }

    public static String getVideoUrl(VideoPlayerActivity activity) {
        return activity.videoUrl;
    }

    public static ApplicationContext getAppContext(VideoPlayerActivity activity) {
        return activity.appContext;
    }
}
