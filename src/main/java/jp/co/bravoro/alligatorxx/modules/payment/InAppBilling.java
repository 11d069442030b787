/*
 * Contract for an in-app billing flow: building PurchaseData from store purchases, fetching,
 * accepting, completing and restoring them. Fetched purchases arrive through GetPurchasesListener
 * rather than as a return value.
 */
package jp.co.bravoro.alligatorxx.modules.payment;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface InAppBilling {
    PurchaseData buildPurchaseData(String productId, Purchase purchase);
    void getPurchases(GetPurchasesListener listener);
    void acceptPurchase(List<PurchaseData> purchaseDataList);
    void completePurchases(List<PurchaseData> purchaseDataList);
    void restore();

    interface GetPurchasesListener {
        void onResponse(List<PurchaseData> purchaseDataList);
    }
}
