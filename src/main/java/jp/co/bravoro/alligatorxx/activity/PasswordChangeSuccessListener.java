/*
 * Finishes PasswordChangeConfirmActivity once the "password reset" message is closed.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

/**
 * Closing the "password reset" message closes PasswordChangeConfirmActivity.
 */
class PasswordChangeSuccessListener implements DialogInterface.OnClickListener {
    private final PasswordChangeConfirmActivity activity;

    PasswordChangeSuccessListener(PasswordChangeConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button that was pressed does not matter; any click closes the screen.
        activity.finish();
    }
}
