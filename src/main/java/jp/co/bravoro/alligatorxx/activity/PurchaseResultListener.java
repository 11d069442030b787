package jp.co.bravoro.alligatorxx.activity;

import jp.co.bravoro.alligatorxx.billing.BillingListener;
import jp.co.bravoro.alligatorxx.billing.BillingResult;
import jp.co.bravoro.alligatorxx.billing.Purchase;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;

/**
 * The popular user ticket's purchase: a bought ticket is kept as an incomplete payment (by its
 * purchase token, with the billing key) and reported to the server; a failed one shows why.
 */
final class PurchaseResultListener implements BillingListener {
    private final PopularTicketActivity activity;

    PurchaseResultListener(PopularTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BillingResult result) {
        if (result.isSuccess()) {
            Purchase purchase = result.getPurchase();
            activity.saveIncompletePayment(purchase.getToken(), result.getBillingKey(), purchase.getOriginalJson());
            ApiLoader.load(activity, RequestType.PURCHASE);
        } else {
            activity.showBillingError(result);
        }
    }
}
