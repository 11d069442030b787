package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

/**
 * Closing the "address changed" message closes AccountChangeActivity (its result is already set).
 */
class AccountChangeCloseListener implements DialogInterface.OnClickListener {
    private final AccountChangeActivity activity;

    AccountChangeCloseListener(AccountChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
