package jp.co.bravoro.alligatorxx.activity;

import android.content.DialogInterface;

import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;

/**
 * "Confirm" of FavoriteActivity's payment prompt (the follower tab is for paying users): opens the
 * premium screen.
 */
class PaymentInductionListener implements DialogInterface.OnClickListener {
    private final FavoriteActivity activity;

    PaymentInductionListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityLauncher.start(activity, PremiumActivity.class);
    }
}
