/*
 * Shows the "icon_message" field of EventOtherActivity's profile JSON in a dialog.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.view.View;

import jp.co.bravoro.alligatorxx.R;

/**
 * A tapped howling message of EventOtherActivity: shows the whole message.
 */
class IconTypeListener implements View.OnClickListener {
    private final EventOtherActivity activity;

    IconTypeListener(EventOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // profile is read at each click, so it must be set before the view can be tapped; a
        // missing key shows an empty message.
        new AlertDialog.Builder(activity).setMessage(activity.profile.optString("icon_message", ""))
                .setNeutralButton(R.string.close, null).show();
    }
}
