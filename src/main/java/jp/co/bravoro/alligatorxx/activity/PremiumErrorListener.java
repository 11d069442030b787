package jp.co.bravoro.alligatorxx.activity;

import jp.co.bravoro.alligatorxx.billing.BillingListener;
import jp.co.bravoro.alligatorxx.billing.BillingResult;

/**
 * The premium screen's billing failed: the cover goes and the reason shows.
 */
final class PremiumErrorListener implements BillingListener {
    private final PremiumActivity activity;

    PremiumErrorListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BillingResult result) {
        activity.setCoverVisible(false);
        activity.showBillingError(result);
    }
}
