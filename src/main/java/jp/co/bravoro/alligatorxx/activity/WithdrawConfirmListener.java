/*
 * Starts the withdrawal request when the user agrees. ApiLoader.load gets the activity alone, with
 * no request type, unlike the typed calls of the other confirm listeners.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * "Yes" of the withdrawal confirmation: sends the withdrawal of WithdrawalActivity.
 */
class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    private final WithdrawalActivity activity;

    WithdrawConfirmListener(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiLoader.load(activity);
    }
}
