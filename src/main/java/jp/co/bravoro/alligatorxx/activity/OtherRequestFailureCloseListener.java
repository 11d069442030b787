package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

/**
 * "Close" of OtherActivity's request failure dialog: the profile can't be shown, so the screen closes.
 */
class OtherRequestFailureCloseListener implements DialogInterface.OnClickListener {
    private final OtherActivity activity;

    OtherRequestFailureCloseListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
