package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

/**
 * "Close" of EventOtherActivity's blocked dialog: the profile can't be shown, so the screen closes.
 */
class BlockedDismissListener implements DialogInterface.OnClickListener {
    private final EventOtherActivity activity;

    BlockedDismissListener(EventOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
