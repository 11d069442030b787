package jp.co.bravoro.alligatorxx.activity;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.billing.BillingListener;
import jp.co.bravoro.alligatorxx.billing.BillingResult;
import jp.co.bravoro.alligatorxx.billing.Product;

/**
 * The breeding slot screen's billing went well: once connected, purchases go to the screen's
 * billing listener; once the product is loaded, the button gets its sku and item type and the
 * cover goes.
 */
final class BillingConnectedListener implements BillingListener {
    private final PurchaseBreedingSlotActivity activity;

    BillingConnectedListener(PurchaseBreedingSlotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BillingResult result) {
        if (result.getProducts() == null) {
            activity.billingHelper.setPurchaseListener(activity.billingListener);
        } else {
            for (Product product : result.getProducts()) {
                activity.breedingSlotButton.setTag(R.id.sku, product.sku);
                activity.breedingSlotButton.setTag(R.id.item_type, product.type);
            }
            activity.setCoverVisible(false);
        }
    }
}
