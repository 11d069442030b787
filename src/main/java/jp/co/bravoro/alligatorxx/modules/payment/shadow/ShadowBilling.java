/*
 * Manages server-defined subscription products on top of Google Play Billing as a process-wide
 * singleton. loadShadowProducts fetches the managed product list from PaymentApiService, stores
 * it, and combines it with Play product details into ShadowProduct entries, and purchase updates
 * from GooglePlayBilling are filtered against that stored list. Accepted purchases, and purchases
 * re-read by restore, are sent to the server through acceptPurchase, and the ones the server
 * confirms go to completePurchases, which consumes one-time products. Results go to the optional
 * BillingUpdateListener and CompletePurchasesListener, and loadEnd marks the end of a purchase
 * cycle that stops early.
 */
package jp.co.bravoro.alligatorxx.modules.payment.shadow;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.JsonElement;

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
import jp.co.bravoro.alligatorxx.modules.payment.api.response.shadow.Shadow;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.shadow.ShadowData;
import jp.co.bravoro.alligatorxx.modules.payment.api.response.subscription.SubscriptionProduct;
import jp.co.bravoro.alligatorxx.modules.payment.premium.DaggerPaymentComponent;

import org.json.JSONException;

public class ShadowBilling implements InAppBilling {
    private static final String TAG = ShadowBilling.class.getSimpleName();

    // globalに使いまわし
    private static ShadowBilling instance;

    @Inject
    GooglePlayBilling googlePlayBilling;
    @Inject
    PaymentApiService paymentApiService;

    /**
     * Receives raw purchase updates, load-end signals and consume results; every use checks it for
     * null, so it may be left unset.
     */
    BillingUpdateListener billingUpdateListener;
    CompletePurchasesListener completePurchasesListener;

    /**
     * Server-reported managed products. It starts empty and is replaced by loadShadowProducts, so
     * before a load isManageProduct rejects every purchase update.
     */
    List<ShadowData> shadowDataList = new ArrayList<>();

    /**
     * Injection must run before the listener is registered because googlePlayBilling is null until
     * then; the purchasesUpdateListener field initializer has already run before this body, so a
     * non-null listener is registered.
     */
    private ShadowBilling() {
        DaggerPaymentComponent.create().inject(this);
        this.googlePlayBilling.addPurchasesUpdateListener(this.purchasesUpdateListener);
    }

    /**
     * Creates the shared instance on the first call, which also registers it with
     * GooglePlayBilling, and returns that same object on every later call.
     */
    public static ShadowBilling getInstance() {
        if (instance == null) {
            instance = new ShadowBilling();
        }
        return instance;
    }

    /**
     * Google Play Purchases Update Listener Callback
     */
    GooglePlayBilling.PurchasesUpdateListener purchasesUpdateListener = new GooglePlayBilling.PurchasesUpdateListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // A null list ends loading at once, and billingUpdateListener.onPurchasesUpdated is
            // not called.
            if (purchases == null) {
                loadEnd();
                return;
            }

            // The listener gets the raw list before the response code is checked, so canceled or
            // failed results that carry a list also reach it.
            if (billingUpdateListener != null) {
                billingUpdateListener.onPurchasesUpdated(purchases);
            }

            switch (billingResult.getResponseCode()) {
                case BillingResponseCode.OK: // 正常（7 days、subs、inapp）
                    // Keeps only purchases whose product ids include a managed product and tags
                    // each as SUBS; for example, updates for products A and B with only B managed
                    // yield one PurchaseData, for B.
                    List<PurchaseData> purchaseDataList = purchases.stream()
                            .filter(purchase -> isManageProduct(purchase))
                            .map(purchase -> buildPurchaseData(BillingClient.ProductType.SUBS, purchase))
                            .collect(Collectors.toList());
                    // No managed purchase remains, so loading ends without a server call.
                    if (purchaseDataList.isEmpty()) {
                        loadEnd();
                        return;
                    }
                    acceptPurchase(purchaseDataList);
                    break;

                case BillingResponseCode.USER_CANCELED: // キャンセル
                    Log.d(TAG, "onPurchasesUpdated() - user canceled the purchase flow - skipping");
                    loadEnd();
                    break;
                default: // その他
                    Log.d(TAG, "onPurchasesUpdated() got unknown resultCode:" + billingResult.getResponseCode());
                    loadEnd();
            }
        }
    };

    /**
     * Ends a purchase cycle for the listener; the empty, canceled and failed paths of the purchase
     * flow finish here, and it does nothing when no listener is set.
     */
    private void loadEnd() {
        if (this.billingUpdateListener == null) return;
        this.billingUpdateListener.onLoadEnd();
    }

    /**
     * True when any of the purchase's product ids equals a ShadowData product id; an empty
     * shadowDataList always gives false.
     */
    private boolean isManageProduct(Purchase purchase) {
        return this.shadowDataList.stream()
                .anyMatch(data -> purchase.getProducts().contains(data.getProductId()));
    }

    @Override
    public void restore() {
        // Re-reads owned INAPP and SUBS purchases and sends all of them to the server; unlike
        // purchase updates, restore does not filter them through isManageProduct.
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
        // Shared accumulator: INAPP entries are added first and SUBS entries after them, so the
        // listener receives one-time items ahead of subscriptions.
        List<PurchaseData> purchaseDataList = new ArrayList<>();

        googlePlayBilling.getPurchases(BillingClient.ProductType.INAPP, (billingResult, purchaseList) -> {
            // On a failed query the flow stops with loadEnd, and getPurchasesListener is never
            // called.
            if (billingResult.getResponseCode() != BillingResponseCode.OK) {
                loadEnd();
                return;
            }

            purchaseList.stream()
                    .map(purchase -> buildPurchaseData(BillingClient.ProductType.INAPP, purchase))
                    .forEach(purchaseDataList::add);

            // INAPPの取得後にSUBSを取得する
            googlePlayBilling.getPurchases(BillingClient.ProductType.SUBS, (subsBillingResult, subsPurchaseList) -> {
                if (subsBillingResult.getResponseCode() != BillingResponseCode.OK) {
                    loadEnd();
                    return;
                }

                subsPurchaseList.stream()
                        .map(purchase -> buildPurchaseData(BillingClient.ProductType.SUBS, purchase))
                        .forEach(purchaseDataList::add);

                // Reached only when both the INAPP query and the SUBS query succeed.
                getPurchasesListener.onResponse(purchaseDataList);
            });
        });
    }

    @Override
    public PurchaseData buildPurchaseData(String productType, Purchase purchase) {
        try {
            return new PurchaseData(
                    productType,
                    purchase.getOriginalJson(),
                    purchase.getSignature()
            );
        } catch (JSONException ex) {
            // A JSONException while parsing the purchase is logged at debug level and yields null
            // instead of being thrown.
            Log.d(TAG, ex.getMessage());
            return null;
        }
    }

    @Override
    public void acceptPurchase(final List<PurchaseData> purchaseDataList) {
        // 購入可能なものがない場合は無処理
        if (purchaseDataList.isEmpty()) {
            loadEnd();
            return;
        }

        // The server answers with the order ids it accepted, and only those purchases continue to
        // completion; a server error ends loading.
        paymentApiService.acceptPurchase(purchaseDataList, new PaymentApiService.AcceptPurchaseListener() {
            @Override
            public void onCompleted(List<String> completeOrderIdList, Payment payment) {
                // 購入可能なものがない場合
                if (CollectionUtils.isEmpty(completeOrderIdList)) {
                    loadEnd();
                    return;
                }

                // Matches by order id; for example, submitting orders X and Y and getting back [Y]
                // passes only Y's PurchaseData on.
                List<PurchaseData> completedPurchaseDataList = purchaseDataList.stream()
                        .filter(purchaseData -> completeOrderIdList.contains(purchaseData.getOrderId()))
                        .collect(Collectors.toList());

                // Ends loading when the returned ids match none of the submitted orders.
                if (CollectionUtils.isEmpty(completedPurchaseDataList)) {
                    loadEnd();
                    return;
                }

                completePurchases(completedPurchaseDataList);
            }

            @Override
            public void onError() {
                loadEnd();
            }
        });
    }

    @Override
    public void completePurchases(List<PurchaseData> completePurchaseDataList) {
        // 非消費徐型（定期/月額）は必要が無いので処理しない
        completePurchaseDataList.stream()
                .filter(purchaseData -> purchaseData.getItemType().equals(BillingClient.ProductType.INAPP))
                .forEach(purchaseData -> googlePlayBilling.consume(purchaseData.getToken(), (consumeResult, consumeToken) -> {
                    if (billingUpdateListener != null) {
                        billingUpdateListener.onConsumeFinished(consumeResult.getResponseCode(), purchaseData);
                    }
                }));

        // 消費処理の完了を待たずに呼ばれる
        if (this.completePurchasesListener != null) {
            completePurchasesListener.onCompletePurchases();
        }
    }

    public void loadShadowProducts(LoadShadowProductsListener loadShadowProductsListener) {
        paymentApiService.loadShadowProducts(new PaymentApiService.LoadShadowProductsCallback() {
            @Override
            public void onLoaded(ArrayList<ShadowData> shadowDataList, ArrayList<Shadow> shadows, JsonElement androidSubscriptionNotifications) {
                // The managed list is replaced before Play is queried, so isManageProduct uses it
                // even if the details query fails afterwards.
                ShadowBilling.this.shadowDataList = shadowDataList;
                List<String> productIds = shadowDataList.stream()
                        .map(ShadowData::getProductId).collect(Collectors.toList());

                // An empty server list is reported as onError, not as an empty response.
                if (CollectionUtils.isEmpty(productIds)) {
                    loadShadowProductsListener.onError();
                    return;
                }

                // All server product ids are looked up as SUBS, and a non-OK Play result goes to
                // onFailure with that result.
                googlePlayBilling.getProductDetails(BillingClient.ProductType.SUBS, productIds, (billingResult, productDetailsList) -> {
                    if (billingResult.getResponseCode() != BillingResponseCode.OK) {
                        loadShadowProductsListener.onFailure(billingResult);
                        return;
                    }
                    loadShadowProductsListener.onResponse(mergeShadowProducts(productIds, shadowDataList, productDetailsList), shadows, androidSubscriptionNotifications);
                });
            }

            @Override
            public void onError() {
                loadShadowProductsListener.onError();
            }
        });
    }

    // 取得出来るのは、shadowProducts -> 定期(SUBS)のみとする
    private List<ShadowProduct> mergeShadowProducts(List<String> productIds, List<ShadowData> shadowDataList, List<ProductDetails> productDetailsList) {
        List<ProductDetails> filterProductDetailesList = productDetailsList.stream()
                .filter(productDetail -> productIds.contains(productDetail.getProductId()))
                .collect(Collectors.toList());

        List<ShadowProduct> shadowProducts = new ArrayList<>();

        for (var productDetail : filterProductDetailesList) {
            var subscriptionOfferDetailsList = productDetail.getSubscriptionOfferDetails();

            if (subscriptionOfferDetailsList == null) continue;

            for (var subscriptionOfferDetail : subscriptionOfferDetailsList) {
                var pricingPhases = subscriptionOfferDetail.getPricingPhases().getPricingPhaseList();

                for (var pricingPhase : pricingPhases) {
                    shadowProducts.add(
                            new ShadowProduct(productDetail, pricingPhase, subscriptionOfferDetail, shadowDataList)
                    );
                }
            }
        }
        return shadowProducts;
    }

    /**
     * Replaces any earlier listener; null turns off these notifications, since every use checks
     * for null.
     */
    public void setBillingUpdateListener(BillingUpdateListener billingUpdateListener) {
        this.billingUpdateListener = billingUpdateListener;
    }

    /**
     * Replaces any earlier listener; with null, completePurchases still consumes but notifies no
     * one.
     */
    public void setCompletePurchasesListener(CompletePurchasesListener completePurchasesListener) {
        this.completePurchasesListener = completePurchasesListener;
    }

    /**
     * onFailure carries a non-OK Play result, while onError covers a server error or an empty
     * managed product list.
     */
    public interface LoadShadowProductsListener {
        void onResponse(List<ShadowProduct> shadowProducts, List<Shadow> shadows, JsonElement androidSubscriptionNotifications);
        void onFailure(BillingResult billingResult);
        void onError();
    }
}
