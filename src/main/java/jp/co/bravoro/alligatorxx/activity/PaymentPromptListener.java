package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.common.Dialogs;

/**
 * "Confirm" of FilterSettingActivity's payment prompt (a filter that needs payment): shows the
 * premium induction.
 */
class PaymentPromptListener implements DialogInterface.OnClickListener {
    private final FilterSettingActivity activity;

    PaymentPromptListener(FilterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Dialogs.showInductionPremiumDialog(activity.getSupportFragmentManager());
    }
}
