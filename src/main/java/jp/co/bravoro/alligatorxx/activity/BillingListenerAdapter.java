package jp.co.bravoro.alligatorxx.activity;

import jp.co.bravoro.alligatorxx.billing.BillingListener;
import jp.co.bravoro.alligatorxx.billing.BillingResult;
import jp.co.bravoro.alligatorxx.billing.Purchase;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * The breeding slot's purchase: a bought slot is kept as an incomplete payment (by its product id,
 * with the billing key) and reported to the server; a failed one shows why.
 */
final class BillingListenerAdapter implements BillingListener {
    private final PurchaseBreedingSlotActivity activity;

    BillingListenerAdapter(PurchaseBreedingSlotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BillingResult result) {
        if (result.isSuccess()) {
            Purchase purchase = result.getPurchase();
            activity.saveIncompletePayment(purchase.getSku(), result.getBillingKey(), purchase.getOriginalJson());
            ApiLoader.load(activity, RequestType.PRODUCT_PURCHASE);
        } else {
            activity.showBillingError(result);
        }
    }
}
