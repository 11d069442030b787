package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.common.Dialogs;

/**
 * "Confirm" of OtherActivity's payment prompt (an audition needs payment): shows the premium
 * induction.
 */
class OtherPaymentConfirmListener implements DialogInterface.OnClickListener {
    private final OtherActivity activity;

    OtherPaymentConfirmListener(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Dialogs.showInductionPremiumDialog(activity.getSupportFragmentManager());
    }
}
