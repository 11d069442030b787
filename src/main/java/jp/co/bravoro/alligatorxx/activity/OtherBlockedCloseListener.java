package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

/**
 * "Close" of OtherActivity's blocked dialog: the profile can't be shown, so the screen closes.
 */
class OtherBlockedCloseListener implements DialogInterface.OnClickListener {
    private final OtherActivity activity;

    OtherBlockedCloseListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
