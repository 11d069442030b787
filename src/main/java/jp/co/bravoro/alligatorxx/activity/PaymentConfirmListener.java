package jp.co.bravoro.alligatorxx.activity;

import android.app.Activity;
import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;

/**
 * "Confirming" of a premium notice: opens the premium screen (PremiumActivity), where the purchase
 * is made.
 */
class PaymentConfirmListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    PaymentConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityLauncher.start(activity, PremiumActivity.class);
    }
}
