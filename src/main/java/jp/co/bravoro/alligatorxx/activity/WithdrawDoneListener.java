package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;

/**
 * Closing the "withdrawn" message: the user's data is gone, so the app starts over from its main
 * screen with a new task.
 */
class WithdrawDoneListener implements DialogInterface.OnClickListener {
    private final WithdrawalActivity activity;

    WithdrawDoneListener(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityLauncher.startMain(activity);
        activity.finish();
    }
}
