/*
 * Single shared bridge between Google Play Billing and the app server for popular-ticket in-app
 * products. loadPopularTicketProducts fetches the ticket catalog from the server, stores it, and
 * asks Play for matching product details. Purchase updates from Play are filtered against that
 * stored catalog and sent to acceptPurchase. There the server reports which order ids it
 * completed, and completePurchases consumes the in-app ones. restore uses the same accept path but
 * feeds it every owned in-app and subscription purchase. Every path that stops early calls
 * loadEnd, so the optional update listener learns that work has finished.
 */
package jp.co.bravoro.alligatorxx.modules.payment.popular_ticket;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.payment.BillingUpdateListener;
import jp.co.bravoro.alligatorxx.modules.payment.CompletePurchasesListener;
import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling;
import jp.co.bravoro.alligatorxx.modules.payment.InAppBilling;
import jp.co.bravoro.alligatorxx.modules.payment.PurchaseData;
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.billing.billingsOk.Payment;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.one_time_purchase.ConsumeptionProduct;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket.PopularTicketData;
import jp.co.bravoro.alligatorxx.modules.payment.premium.DaggerPaymentComponent;

import org.json.JSONException;

public class PopularTicketBilling implements InAppBilling {
    private static final String TAG = PopularTicketBilling.class.getSimpleName();
    @Inject GooglePlayBilling googlePlayBilling;
    @Inject
    PaymentApiService paymentApiService;
    /**
     * Both listeners stay null until their setters are called; each use is null-checked.
     */
    BillingUpdateListener billingUpdateListener;
    CompletePurchasesListener completePurchasesListener;
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static PopularTicketBilling instance;
    /**
     * Catalog from the latest server load; while it is empty, isManageProduct matches nothing.
     */
    List<PopularTicketData> popularTicketDataList = new ArrayList<>();
    private PopularTicketBilling() {
        DaggerPaymentComponent.create().inject(this);

        // Needs googlePlayBilling from the inject call above; the listener field is already set
        // because field initializers run before the constructor body.
        googlePlayBilling.addPurchasesUpdateListener(purchasesUpdateListener);
    }
    /**
     * Signals the end of a load or purchase flow; it does nothing when no update listener is set.
     */
    private void loadEnd() {
        if (billingUpdateListener == null) return;

        billingUpdateListener.onLoadEnd();
    }
    public static PopularTicketBilling getInstance() {
        if (instance == null) {
            instance = new PopularTicketBilling();
        }

        return instance;
    }
    GooglePlayBilling.PurchasesUpdateListener purchasesUpdateListener = new GooglePlayBilling.PurchasesUpdateListener() {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
            // A null list ends loading without notifying the update listener of any purchases.
            if (purchases == null) {
                loadEnd();
                return;
            }

            if (billingUpdateListener != null) {
                // Forwarded before the response code is checked, so the listener also sees
                // purchases that arrive with cancel or error codes.
                billingUpdateListener.onPurchasesUpdated(purchases);
            }

            int resultCode = billingResult.getResponseCode();

            switch (resultCode) {
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    Log.d(TAG, "onPurchasesUpdated() - user canceled the purchase flow - skipping");
                    loadEnd();
                    break;
                case BillingClient.BillingResponseCode.OK:
                    // Keeps only purchases of catalog products. For example, with catalog ids A
                    // and B, a purchase of A is kept and a purchase of C is dropped; if nothing is
                    // left, loading just ends.
                    List<PurchaseData> purchaseDataList =
                            purchases.stream()
                                    .filter(purchase -> isManageProduct(purchase))
                                    .map(purchase -> buildPurchaseData("inapp", purchase))
                                    .collect(Collectors.toList());
                    if (purchaseDataList.isEmpty()) {
                        loadEnd();
                    } else {
                        acceptPurchase(purchaseDataList);
                    }

                    break;
                default:
                    Log.d(TAG, "onPurchasesUpdated() got unknown resultCode:" + resultCode);
                    loadEnd();
                    break;
            }

        }
    };
    private boolean isManageProduct(Purchase purchase) {
        // True when any product id in the purchase equals the product id of any loaded catalog
        // entry.
        return popularTicketDataList.stream()
                .anyMatch(v -> purchase.getProducts().contains(v.getProductId()));
    }
    @Override
    public void restore() {
        // Unlike the update path, restored purchases are not filtered against the catalog before
        // they go to the server.
        getPurchases(purchaseDataList -> {
            if (purchaseDataList.isEmpty()) {
                loadEnd();
                return;
            }

            acceptPurchase(purchaseDataList);
        });
    }
    @Override
    public void getPurchases(InAppBilling.GetPurchasesListener getPurchasesListener) {
        // Shared by both nested callbacks, so in-app and subscription purchases end up in one
        // list.
        List<PurchaseData> purchaseDataList = new ArrayList<>();

        googlePlayBilling.getPurchases(BillingClient.ProductType.INAPP,
                (billingResult, purchases) -> {
                    // On a failed in-app query, loading ends and getPurchasesListener is never
                    // called.
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        loadEnd();
                        return;
                    }

                    purchases.stream().map(purchase -> buildPurchaseData("inapp", purchase))
                            .forEach(purchaseDataList::add);

                    // The subscription query starts only after the in-app one succeeds, so the
                    // listener is called at most once, with both sets combined.
                    googlePlayBilling.getPurchases(BillingClient.ProductType.SUBS,
                            (billingResult1, purchases1) -> {
                                if (billingResult1.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                                    loadEnd();
                                    return;
                                }

                                purchases1.stream().map(purchase -> buildPurchaseData("subs", purchase))
                                        .forEach(purchaseDataList::add);

                                getPurchasesListener.onResponse(purchaseDataList);
                            });
                });
    }
    @Override
    public PurchaseData buildPurchaseData(String productType, Purchase purchase) {
        // Stays null when the purchase JSON cannot be parsed; the exception is only logged.
        PurchaseData purchaseData = null;
        try {
            purchaseData = new PurchaseData(productType, purchase.getOriginalJson(), purchase.getSignature());
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage());
        }

        return purchaseData;
    }
    @Override
    public void acceptPurchase(List<PurchaseData> purchaseDataList) {
        // An empty list ends loading without contacting the server.
        if (purchaseDataList.isEmpty()) {
            loadEnd();
            return;
        }

        paymentApiService.acceptPurchase(purchaseDataList, new PaymentApiService.AcceptPurchaseListener() {
            @Override
            public void onCompleted(List<String> completeOrderIdList, Payment response) {
                if (CollectionUtils.isEmpty(completeOrderIdList)) {
                    loadEnd();
                    return;
                }

                // Keeps only local purchases whose order id the server confirmed. For example, if
                // orders X and Y are sent and the server returns [Y], only Y is completed; a reply
                // of [Z] matches nothing and loading ends.
                List<PurchaseData> completedPurchaseList = purchaseDataList.stream()
                        .filter(purchaseData -> (completeOrderIdList.contains(purchaseData.getOrderId())))
                        .collect(Collectors.toList());

                if (CollectionUtils.isEmpty(completedPurchaseList)) {
                    loadEnd();
                    return;
                }

                completePurchases(completedPurchaseList);
            }

            @Override
            public void onError() {
                loadEnd();
            }
        });
    }
    @Override
    public void completePurchases(List<PurchaseData> completePurchaseDataList) {
        // Only items whose type equals INAPP are consumed; others are passed over.
        completePurchaseDataList.stream()
                .filter(purchase -> (purchase.getItemType().equals(BillingClient.ProductType.INAPP)))
                .forEach(purchase -> googlePlayBilling.consume(purchase.getToken(),
                        (billingResult, purchaseToken) -> {
                            if (billingUpdateListener != null) {
                                // Reported once for each consume, with Play's response code for
                                // that purchase.
                                billingUpdateListener.onConsumeFinished(billingResult.getResponseCode(), purchase);
                            }
                        }));

        // Runs as soon as the consume requests are issued, before their asynchronous results
        // arrive.
        if (completePurchasesListener != null) {
            completePurchasesListener.onCompletePurchases();
        }
    }
    public void loadPopularTicketProducts(LoadPopularTicketProductsListener loadPopularTicketProductsListener) {
        paymentApiService.loadPopularTicketProducts(new PaymentApiService.LoadPopularTicketProductsCallback() {
            @Override
            public void onLoaded(ArrayList<PopularTicketData> newPopularTicketDataList, int ticketCount, int appearedCount, boolean isEntry, boolean isReachedRequiredLevel, boolean isWithinTheMaximumDisplayCount,
                          boolean notDuringCooldown, int remainingLevel, long remainingDate, long entryDate, long reservedDate) {
                // Replaced before the empty check, so an empty server reply also clears the
                // catalog that purchase filtering uses.
                popularTicketDataList = newPopularTicketDataList;
                List<String> productIdList = newPopularTicketDataList.stream()
                        .map(ConsumeptionProduct::getProductId)
                        .collect(Collectors.toList());

                // No product ids to query is treated like a server error.
                if (CollectionUtils.isEmpty(productIdList)) {
                    loadPopularTicketProductsListener.onError();
                    return;
                }

                googlePlayBilling.getProductDetails(BillingClient.ProductType.INAPP,
                        productIdList, (billingResult, productDetailsList) -> {
                            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                                // A Play failure is reported through onFailure, which is separate
                                // from server errors.
                                loadPopularTicketProductsListener.onFailure(billingResult);
                                return;
                            }

                            // The server status values are passed through unchanged, alongside the
                            // merged products.
                            loadPopularTicketProductsListener.onResponse(
                                    mergePopularTicketProducts(productIdList, productDetailsList), ticketCount, appearedCount, isEntry, isReachedRequiredLevel, isWithinTheMaximumDisplayCount,
                                    notDuringCooldown, remainingLevel, remainingDate, entryDate, reservedDate);
                        });
            }
            @Override
            public void onError() {
                loadPopularTicketProductsListener.onError();
            }
        });
    }
    @VisibleForTesting
    final List<PopularTicketProduct> mergePopularTicketProducts(List<String> productIdList,
                                                          List<ProductDetails> productDetailsList) {
        // Drops details for ids that were not requested. The result follows Play's order, and
        // requested ids that Play did not return are simply absent. For example, requesting [A, B,
        // C] and getting back [B, A] yields products for B then A.
        List<ProductDetails> filteredProductDetailsList =
                productDetailsList.stream()
                        .filter(productDetails -> productIdList.contains(productDetails.getProductId()))
                        .collect(Collectors.toList());

        List<PopularTicketProduct> popularTicketProducts = new ArrayList<>();
        for (ProductDetails productDetails : filteredProductDetailsList) {
            popularTicketProducts.add(new PopularTicketProduct(productDetails));
        }
        return popularTicketProducts;
    }
    /**
     * Replaces any earlier listener; passing null detaches it.
     */
    public void setBillingUpdateListener(BillingUpdateListener billingUpdateListener) {
        this.billingUpdateListener = billingUpdateListener;
    }
    public void setCompletePurchasesListener(CompletePurchasesListener completePurchasesListener) {
        this.completePurchasesListener = completePurchasesListener;
    }

    /**
     * onError covers server failure or an empty catalog; onFailure carries a non-OK Play result.
     */
    public interface LoadPopularTicketProductsListener {
        void onResponse(List<PopularTicketProduct> popularTicketProductList, int ticketCount, int appearedCount, boolean isEntry, boolean isReachedRequiredLevel, boolean isWithinTheMaximumDisplayCount,
                        boolean notDuringCooldown, int remainingLevel, long remainingDate, long entryDate, long reservedDate);

        void onError();
        void onFailure(@NonNull BillingResult billingResult);
    }
}
