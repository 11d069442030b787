package jp.co.bravoro.alligatorxx.activity;

import jp.co.bravoro.alligatorxx.billing.BillingListener;
import jp.co.bravoro.alligatorxx.billing.BillingResult;

/**
 * Billing set up for the popular user ticket: its purchases go to the screen's purchase listener;
 * a failed setup takes the cover away and shows why.
 */
final class BillingSetupListener implements BillingListener {
    private final PopularTicketActivity activity;

    BillingSetupListener(PopularTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BillingResult result) {
        if (result.isSuccess()) {
            activity.billing.setPurchaseListener(activity.purchaseListener);
        } else {
            activity.setCoverVisible(false);
            activity.showBillingError(result);
        }
    }
}
