/*
 * Builds the extras ImageViewerActivity needs from the tapped view's tag and the activity's
 * profile, then starts the viewer through ActivityLauncher.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.Intent;
import android.view.View;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;

/**
 * A tapped profile image of EventOtherActivity: opens the image viewer at that image.
 */
class ProfileImageListener implements View.OnClickListener {
    private final EventOtherActivity activity;

    ProfileImageListener(EventOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag is read as a plain Object, so a view with no Integer tag under R.id.image_number
        // opens the viewer at image 1.
        Object imageNumber = view.getTag(R.id.image_number);
        // image_updated_date is read with 0L as its default.
        Intent extras = new Intent()
                .putExtra("image_number", imageNumber instanceof Integer ? (Integer) imageNumber : 1)
                .putExtra("public_key", activity.profile.getString("public_key"))
                .putExtra("image_updated_date", activity.profile.getLong("image_updated_date", 0L))
                .putExtra("target_lock", activity.profile.getBoolean("target_lock"));
        ActivityLauncher.start(activity, ImageViewerActivity.class, extras);
    }
}
