/*
 * Success callback for loading a profile's user record. It turns the result object into a User
 * through the cast type's a method. If the user has a cover URI, it adjusts the cover view's
 * hierarchy, sets it back, then loads that URI. A missing user or cover URI shows the camera icon
 * resource instead.
 */
package app.ui;

import com.appyet.activity.ProfileActivity;
import com.appyet.entity.firebase.User;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ubicar.track.R;

public class ProfileCoverListener implements OnSuccessListener {

    public final ProfileActivity activity;

    public ProfileCoverListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object snapshot) {
        User user = ((f.f.c.f.g_2) snapshot).a(User.class);
        if (user != null && user.getCoverUri() != null) {
            // The hierarchy is changed and set back on the view before setImageURI, so the loaded
            // image uses the updated hierarchy.
            com.facebook.i.f.a_2 hierarchy = ProfileActivity.getCoverView(activity).getHierarchy();
            hierarchy.a(com.facebook.i.e.t.g);
            ProfileActivity.getCoverView(activity).setHierarchy(hierarchy);
            ProfileActivity.getCoverView(activity).setImageURI(user.getCoverUri());
        } else {
            ProfileActivity.getCoverView(activity).setActualImageResource(R.drawable.ic_photo_camera_white_24dp);
        }

    }
}
