package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

/**
 * "Close" of OtherActivity's user not found dialog: the profile can't be shown, so the screen closes.
 */
class OtherUserNotFoundCloseListener implements DialogInterface.OnClickListener {
    private final OtherActivity activity;

    OtherUserNotFoundCloseListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
