package jp.co.bravoro.alligatorxx.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * "Confirming" of a premium notice: opens the premium screen (PremiumActivity), where the purchase
 * is made.
 */
class PaymentConfirmListener implements DialogInterface.OnClickListener {
    private static final String PREMIUM_ACTIVITY = "jp.co.bravoro.alligatorxx.activity.PremiumActivity";

    private final Activity activity;

    PaymentConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent().setClassName(activity, PREMIUM_ACTIVITY));
    }
}
