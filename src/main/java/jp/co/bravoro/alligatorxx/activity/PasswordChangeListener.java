package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;

/**
 * "Reset password" of EntryActivity's "already registered" message: opens PasswordChangeActivity
 * in place of the entry screen.
 */
class PasswordChangeListener implements DialogInterface.OnClickListener {
    private final EntryActivity activity;

    PasswordChangeListener(EntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityLauncher.start(activity, PasswordChangeActivity.class);
        activity.finish();
    }
}
