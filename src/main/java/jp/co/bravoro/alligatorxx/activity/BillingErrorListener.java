package jp.co.bravoro.alligatorxx.activity;

import jp.co.bravoro.alligatorxx.billing.BillingListener;
import jp.co.bravoro.alligatorxx.billing.BillingResult;

/**
 * The breeding slot screen's billing failed: the cover goes and the reason shows.
 */
final class BillingErrorListener implements BillingListener {
    private final PurchaseBreedingSlotActivity activity;

    BillingErrorListener(PurchaseBreedingSlotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BillingResult result) {
        activity.setCoverVisible(false);
        activity.showBillingError(result);
    }
}
