package jp.co.bravoro.alligatorxx.activity;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.billing.BillingListener;
import jp.co.bravoro.alligatorxx.billing.BillingResult;
import jp.co.bravoro.alligatorxx.billing.Product;

/**
 * The popular user ticket's product loaded: the purchase button gets its sku and item type, and
 * the cover goes; a failed load shows why.
 */
final class ProductLoadListener implements BillingListener {
    private final PopularTicketActivity activity;

    ProductLoadListener(PopularTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BillingResult result) {
        activity.setCoverVisible(false);
        if (result.isSuccess()) {
            for (Product product : result.getProducts()) {
                activity.purchaseButton.setTag(R.id.sku, product.sku);
                activity.purchaseButton.setTag(R.id.item_type, product.type);
            }
        } else {
            activity.showBillingError(result);
        }
    }
}
