/*
 * Runs the Google Play in-app purchase flow for breeding-slot products through a lazily created
 * singleton. Product ids come from PaymentApiService and are priced through GooglePlayBilling.
 * Purchase updates from Play, or owned purchases found by restore, are turned into PurchaseData
 * and sent to the server for acceptance. The in-app items the server confirms are then consumed.
 * breedingSlotDataList is state shared by these paths: live purchase updates count only products
 * in it, so loadBreedingSlogProducts must succeed before a purchase update can reach the server.
 */
package jp.co.bravoro.alligatorxx.modules.payment.breeding_slot;

import android.util.Log;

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
import jp.co.bravoro.alligatorxx.modules.payment.api.response.breeding_slot.BreedingSlotData;
import jp.co.bravoro.alligatorxx.modules.payment.premium.DaggerPaymentComponent;

import org.json.JSONException;

public class BreedingSlotBilling implements InAppBilling {

    private static final String TAG = BreedingSlotBilling.class.getSimpleName();

    /**
     * The single shared instance. The first getInstance call creates it, and creating it also
     * registers the purchase listener with GooglePlayBilling.
     */
    private static BreedingSlotBilling instance;

    public static BreedingSlotBilling getInstance() {
        if(instance == null) {
            instance = new BreedingSlotBilling();
        }

        return instance;
    }

    @Inject
    PaymentApiService paymentApiService;

    @Inject
    GooglePlayBilling googlePlayBilling;

    /**
     * Optional listeners; every use checks them for null, so events that happen before they are
     * set are dropped.
     */
    BillingUpdateListener billingUpdateListener;
    CompletePurchasesListener completePurchasesListener;
    /**
     * Products last loaded from the server. The list starts empty, so until
     * loadBreedingSlogProducts succeeds, isManageProduct matches nothing and Play purchase updates
     * end in loadEnd.
     */
    List<BreedingSlotData> breedingSlotDataList = new ArrayList<>();

    private BreedingSlotBilling() {
        // Injection has to come first because googlePlayBilling is null until inject sets it.
        // purchasesUpdateListener is a field initializer, so it already exists at this point.
        DaggerPaymentComponent.create().inject(this);

        googlePlayBilling.addPurchasesUpdateListener(purchasesUpdateListener);
    }

    private void loadEnd() {
        if(billingUpdateListener == null) return;
        billingUpdateListener.onLoadEnd();
    }

    /**
     * True when the purchase lists any product id found in breedingSlotDataList; a purchase that
     * holds several products needs only one match.
     */
    private boolean isManageProduct(Purchase purchase) {
        return breedingSlotDataList.stream()
                .anyMatch(consumableProduct -> purchase.getProducts().contains(consumableProduct.getProductId()));
    }

    @Override
    public void acceptPurchase(List<PurchaseData> purchaseDataList) {

        // An empty list skips the server call and only signals the end of the load.
        if(purchaseDataList.isEmpty()) {
            loadEnd();
            return;
        }

        paymentApiService.acceptPurchase(purchaseDataList, new PaymentApiService.AcceptPurchaseListener() {
            @Override
            public void onCompleted(List<String> completeOrderIdList, Payment updated) {
                if(CollectionUtils.isEmpty(completeOrderIdList)) {
                    loadEnd();
                    return;
                }

                // Keeps only the purchases whose order id the server reported as complete; e.g.
                // sending orders A and B and getting back [B] completes just B.
                List<PurchaseData> completePurchaseDataList = purchaseDataList.stream()
                        .filter(purchaseData -> completeOrderIdList.contains(purchaseData.getOrderId()))
                        .collect(Collectors.toList());

                if (CollectionUtils.isEmpty(completePurchaseDataList)) {
                    loadEnd();
                    return;
                }

                completePurchases(completePurchaseDataList);
            }

            @Override
            public void onError() {
                loadEnd();
            }
        });
    }

    @Override
    public void completePurchases(List<PurchaseData> completePurchaseDataList) {
        // Consumption is asynchronous: each consume callback reports its own response code, and
        // completePurchasesListener fires right after the requests are issued, not after they
        // finish. Entries with any other item type are not consumed.
        completePurchaseDataList.stream().filter(purchaseData -> purchaseData.getItemType().equals("inapp"))
                .forEach(purchaseData ->
                        googlePlayBilling.consume(purchaseData.getToken(), (billingResult, purchaseToken) -> {
                            if(billingUpdateListener != null) {
                                billingUpdateListener.onConsumeFinished(billingResult.getResponseCode(), purchaseData);
                            }
                        })
                );

        if(completePurchasesListener != null) {
            completePurchasesListener.onCompletePurchases();
        }
    }

    @Override
    public void getPurchases(GetPurchasesListener getPurchasesListener) {
        List<PurchaseData> purchaseDataList = new ArrayList<>();

        // Queries in-app purchases and then subscription purchases in sequence, collecting both
        // into one list. A non-OK result at either step calls loadEnd and never invokes
        // getPurchasesListener.
        googlePlayBilling.getPurchases("inapp", (inAppResult, inAppPurchases) -> {
            if(inAppResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                loadEnd();
                return;
            }

            inAppPurchases.stream().map(purchase -> buildPurchaseData(BillingClient.ProductType.INAPP, purchase))
                    .forEach(purchaseDataList::add);

            googlePlayBilling.getPurchases("subs", (subsResult, subscriptionPurchases) -> {
                if(subsResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    loadEnd();
                    return;
                }

                subscriptionPurchases.stream().map(purchase -> buildPurchaseData(BillingClient.ProductType.SUBS, purchase))
                        .forEach(purchaseDataList::add);

                getPurchasesListener.onResponse(purchaseDataList);
            });
        });
    }

    @Override
    public void restore() {
        // Restore sends every owned purchase, subscriptions included, to the server without the
        // isManageProduct check that live updates use.
        getPurchases(purchaseDataList -> {
            if(purchaseDataList.isEmpty()) {
                loadEnd();
                return;
            }

            acceptPurchase(purchaseDataList);
        });
    }

    @Override
    public PurchaseData buildPurchaseData(String productType, Purchase _purchase) {
        // Returns null when the purchase JSON cannot be parsed and logs the message. The stream
        // callers in this class pass that null along into their lists.
        PurchaseData purchaseData = null;

        try {
            purchaseData = new PurchaseData(productType, _purchase.getOriginalJson(), _purchase.getSignature());
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage());
        }

        return purchaseData;
    }

    /**
     * Fetches slot products from the server and stores them as breedingSlotDataList. It then asks
     * Play for the INAPP details of their ids and reports the merged list together with the
     * server's maxBreedingSlot.
     */
    public void loadBreedingSlogProducts(LoadBreedingSlotProductsListener loadBreedingSlotProductsListener) {

        paymentApiService.loadBreedingSlotProducts(new PaymentApiService.LoadBreedingSlotProductsCallback() {
            @Override
            public void onLoaded(ArrayList<BreedingSlotData> breedingSlotData, int maxBreedingSlot) {
                // The list is replaced before the Play query, so purchase matching uses the new
                // list even if the Play query then fails.
                breedingSlotDataList = breedingSlotData;

                List<String> productIdList = breedingSlotData.stream().map(BreedingSlotData::getProductId)
                        .collect(Collectors.toList());

                // An empty server list is reported as onError, the same as a server failure;
                // onFailure is used only for Play errors, which carry a BillingResult.
                if(CollectionUtils.isEmpty(productIdList)) {
                    loadBreedingSlotProductsListener.onError();
                    return;
                }

                googlePlayBilling.getProductDetails(BillingClient.ProductType.INAPP, productIdList, (billingResult, productDetailsList) -> {
                    if(billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        loadBreedingSlotProductsListener.onFailure(billingResult);
                        return;
                    }

                    loadBreedingSlotProductsListener.onResponse(mergeBreedingSlotProducts(productIdList, productDetailsList), maxBreedingSlot);
                });
            }

            @Override
            public void onError() {
                loadBreedingSlotProductsListener.onError();
            }
        });
    }

    /**
     * Keeps only the details whose id was requested and wraps each one in a BreedingSlotProduct,
     * in the order Play returned them rather than the server's order. Ids that Play did not return
     * are simply absent.
     */
    private List<BreedingSlotProduct> mergeBreedingSlotProducts(List<String> productIdList, List<ProductDetails> productDetailsList) {
        List<ProductDetails> filteredProductDetailsList = productDetailsList.stream().filter(productDetails -> productIdList.contains(productDetails.getProductId()))
                .collect(Collectors.toList());

        List<BreedingSlotProduct> breedingSlotProductList = new ArrayList<>();

        for(ProductDetails productDetails : filteredProductDetailsList) {
            breedingSlotProductList.add(new BreedingSlotProduct(productDetails));
        }

        return breedingSlotProductList;
    }

    /**
     * Receives Play purchase results. A null purchase list ends the load. Otherwise
     * billingUpdateListener sees the raw purchases before the response code is checked, even for
     * cancels and errors.
     */
    GooglePlayBilling.PurchasesUpdateListener purchasesUpdateListener = new GooglePlayBilling.PurchasesUpdateListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

            if (purchases == null) {
                loadEnd();
                return;
            }

            if(billingUpdateListener != null) {
                billingUpdateListener.onPurchasesUpdated(purchases);
            }

            switch (billingResult.getResponseCode()) {
                case BillingClient.BillingResponseCode.OK:
                    // Only purchases that match a loaded breeding-slot product are accepted, and
                    // each is tagged INAPP; e.g. if the list holds slot ids X and Y and Play
                    // reports a purchase of Z, the list is empty and only loadEnd runs.
                    List<PurchaseData> purchaseDataList = purchases.stream()
                            .filter(purchase -> isManageProduct(purchase))
                            .map(purchase -> buildPurchaseData(BillingClient.ProductType.INAPP, purchase))
                            .collect(Collectors.toList());

                    if(purchaseDataList.isEmpty()) {
                        loadEnd();
                        return;
                    }

                    acceptPurchase(purchaseDataList);
                    return;
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    Log.d(TAG, "onPurchasesUpdated() - user canceled the purchase flow - skipping");
                    loadEnd();
                    break;
                default:
                    Log.d(TAG, "onPurchasesUpdated() got unknown resultCode:" + billingResult.getResponseCode());
                    loadEnd();
                    return;
            }
        }
    };

    public void setBillingUpdateListener(BillingUpdateListener billingUpdateListener) {
        this.billingUpdateListener = billingUpdateListener;
    }

    public void setCompletePurchasesListener(CompletePurchasesListener completePurchasesListener) {
        this.completePurchasesListener = completePurchasesListener;
    }

    /**
     * Callback for loadBreedingSlogProducts: onError covers server errors and an empty product
     * list, onFailure carries the Play BillingResult, and onResponse delivers the merged products
     * with the slot limit.
     */
    public interface LoadBreedingSlotProductsListener {
        void onError();
        void onFailure(BillingResult billingResult);
        void onResponse(List<BreedingSlotProduct> breedingSlotProductList, int maxBreedingSlot);
    }
}
