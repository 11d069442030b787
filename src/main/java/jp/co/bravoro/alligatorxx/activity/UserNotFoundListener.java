package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

/**
 * "Close" of EventOtherActivity's user not found dialog: the profile can't be shown, so the screen closes.
 */
class UserNotFoundListener implements DialogInterface.OnClickListener {
    private final EventOtherActivity activity;

    UserNotFoundListener(EventOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
