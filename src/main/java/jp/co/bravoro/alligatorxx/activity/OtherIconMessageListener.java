/*
 * Shows the shown user's full howling message in a dialog when its view is tapped.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.AlertDialog;
import android.view.View;

import jp.co.bravoro.alligatorxx.R;

/**
 * A tapped howling message of OtherActivity: shows the whole message.
 */
class OtherIconMessageListener implements View.OnClickListener {
    private final OtherActivity activity;

    OtherIconMessageListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A profile with no "icon_message" shows an empty message. The neutral button has no
        // listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity).setMessage(activity.profile.getString("icon_message", ""))
                .setNeutralButton(R.string.close, null).show();
    }
}
