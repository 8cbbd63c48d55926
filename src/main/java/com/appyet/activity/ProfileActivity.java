/*
 * Shows one user's cover: the cover view becomes the content first, then the record at "users/"
 * plus the USER_ID extra is read and the snapshot goes to a success listener tied to this
 * activity's lifecycle.
 */
package com.appyet.activity;

import android.os.Bundle;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ubicar.track.R;
import app.ui.BaseActivity;
import app.ui.ProfileCoverListener;

/**
 * Shows the cover of the user in the extra USER_ID, read from the user database.
 */
public class ProfileActivity extends BaseActivity {
    public SimpleDraweeView coverView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        coverView = new SimpleDraweeView(this);
        coverView.setBackgroundResource(R.color.cover_background);
        setContentView(coverView);
        // A missing extra makes the path "users/null".
        f.f.c.f.g_2.read("users/" + getIntent().getStringExtra("USER_ID")).addOnSuccessListener(this, new ProfileCoverListener(this));
    }

    public static SimpleDraweeView getCoverView(ProfileActivity activity) {
        return activity.coverView;
    }
}
