package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

/**
 * "Close" of EventOtherActivity's request failure dialog: the profile can't be shown, so the screen closes.
 */
class RequestFailedListener implements DialogInterface.OnClickListener {
    private final EventOtherActivity activity;

    RequestFailedListener(EventOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
