/*
 * Runs Google Play in-app billing by combining the Play client wrapper with a server client
 * (BillingApiClient). restore loads SKU ids from the server if needed, connects, and fetches SKU
 * details for both item types; once both product lists are set, it queries owned purchases and
 * hands them to the wrapper's onPurchasesUpdated. Purchases that match a known product are sent to
 * the server, and those whose order ids come back are acknowledged (subscriptions) or consumed
 * (in-app items). Progress goes to an optional IChangeBillingStatusListener, and the Play
 * connection is closed on abort, on completion, and after queryProducts.
 */
package jp.co.bravoro.alligatorxx.helper;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.billing.BillingApiClient;
import jp.co.bravoro.alligatorxx.billing.GooglePlayBillingClient;
import jp.co.bravoro.alligatorxx.billing.IChangeBillingStatusListener;
import jp.co.bravoro.alligatorxx.billing.Product;
import jp.co.bravoro.alligatorxx.billing.Purchase;
import jp.co.bravoro.alligatorxx.billing.product.creator.ConsumptionProductsCreator;
import jp.co.bravoro.alligatorxx.billing.product.creator.SubscriptionProductsCreator;

import org.json.JSONException;

public class InAppBillingHelper implements GooglePlayBillingClient.BillingUpdateListener {
    private static final String TAG = InAppBillingHelper.class.getName();
    /**
     * Purchases that matched a known product, rebuilt from scratch by addManagePurchase on every
     * update; completePurchases works from this list and then prunes it.
     */
    private final List<Purchase> purchases = new ArrayList<>();
    /**
     * Filled by the consume and acknowledge callbacks whatever their response code, and emptied in
     * completePurchases after its entries are removed from purchases.
     */
    private List<Purchase> completedPurchases = new ArrayList<>();
    /**
     * Null until the matching SKU-details response arrives; queryPurchases does nothing while
     * either one is still null.
     */
    private List<Product> consumptionProducts, subscriptionProducts;
    private BillingApiClient billingApiClient = new BillingApiClient();

    private GooglePlayBillingClient googlePlayBillingClient = new GooglePlayBillingClient();
    private IChangeBillingStatusListener listener;

    /**
     * Registers this instance with the wrapper, so purchase, consume, acknowledge and abort
     * results come back to the overrides below.
     */
    private InAppBillingHelper() {
        googlePlayBillingClient.setBillingUpdateListener(this);
    }

    @Override
    public void onConsumeFinished(int responseCode, Purchase purchase) {
        if (listener != null) {
            listener.onConsume(responseCode);
        }
        completedPurchases.add(purchase);
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "Error while consuming: " + responseCode);
        }
    }

    @Override
    public void onAcknowledgeFinished(int responseCode, Purchase purchase) {
        if (listener != null) {
            listener.onAcknowledge(responseCode);
        }
        completedPurchases.add(purchase);
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "Error while consuming: " + responseCode);
        }
    }

    @Override
    public void onPurchasesUpdated(List<com.android.billingclient.api.Purchase> purchases) {
        if (listener != null) {
            listener.onPurchaseUpdated();
        }
        addManagePurchase(purchases);
        acceptPurchase(this.purchases, new AcceptPurchaseListener() {
            @Override
            public void onCompleted(final List<String> orderIds) {
                completePurchases(orderIds);
            }

            @Override
            public void onFailed() {
                if (listener == null) {
                    disconnect();
                    return;
                }
                listener.onAbort();
            }
        });
    }

    @Override
    public void onAbort() {
        if (listener != null) {
            listener.onAbort();
        }
        disconnect();
    }

    public static InAppBillingHelper getInstance() {
        // App (App.kt) keeps no helper, so each call builds a new one.
        return new InAppBillingHelper();
    }

    private void connect(final Runnable onSetupFinished) {
        googlePlayBillingClient.connect(onSetupFinished);
    }

    private void disconnect() {
        googlePlayBillingClient.disconnect();
    }

    /**
     * The Play purchase flow is launched only from the setup callback, so the client is connected
     * before it starts.
     */
    public void purchase(final Activity activity, final SkuDetails skuDetails) {
        connect(new Runnable() {
            @Override
            public void run() {
                googlePlayBillingClient.purchase(activity, skuDetails);
            }
        });
    }

    private void queryPurchases() {
        // Each SKU-details response calls this method. With the two queries running in parallel,
        // the first response normally stops here and the second one goes on.
        if (getConsumptionProducts() == null || getSubscriptionProducts() == null) {
            return;
        }

        googlePlayBillingClient.queryPurchases(new GooglePlayBillingClient.PurchasesListener() {
            @Override
            public void onResponse(BillingResult billingResult, List<com.android.billingclient.api.Purchase> purchases) {
                // Feeds the owned purchases into the same update path as a fresh purchase, which
                // leads to addManagePurchase and server acceptance.
                googlePlayBillingClient.onPurchasesUpdated(billingResult, purchases);
            }
        });
    }

    public void restore() {
        List<Product> consumptionProducts = getConsumptionProducts();
        List<Product> subscriptionProducts = getSubscriptionProducts();

        // An empty list counts as not loaded. For example, if subscriptionProducts is empty, SKU
        // ids are fetched again and both detail queries are repeated.
        if (consumptionProducts == null || consumptionProducts.isEmpty() || subscriptionProducts == null || subscriptionProducts.isEmpty()) {
            billingApiClient.querySku(new BillingApiClient.QuerySkuListener() {
                @Override
                public void onResponse(List<String> consumptionSkuList, List<String> subscriptionSkuList) {
                    connect(new Runnable() {
                        @Override
                        public void run() {
                            queryConsumptionSkuDetails(consumptionSkuList);
                            querySubscriptionSkuDetails(subscriptionSkuList);
                        }
                    });
                }

                @Override
                public void onFailed() {
                    // No connection has been opened yet on this path, so there is nothing to
                    // disconnect.
                    if (listener == null) {
                        return;
                    }
                    listener.onAbort();
                }
            });
            return;
        }

        queryPurchases();
    }

    private void queryConsumptionSkuDetails(final List<String> consumptionSkuList) {
        googlePlayBillingClient.querySkuDetailsAsync(BillingClient.SkuType.INAPP, consumptionSkuList, new GooglePlayBillingClient.SkuDetailsListener() {
            @Override
            public void onResponse(List<SkuDetails> skuDetailsList) {
                // The SKU ids come from the server list; the Play details fill in each product.
                setConsumptionProducts(new ConsumptionProductsCreator().createProducts(consumptionSkuList, skuDetailsList));
                queryPurchases();
            }

            @Override
            public void onFailure(BillingResult billingResult) {
                abort();
            }
        });
    }

    private void querySubscriptionSkuDetails(final List<String> subscriptionSkuList) {
        googlePlayBillingClient.querySkuDetailsAsync(BillingClient.SkuType.SUBS, subscriptionSkuList, new GooglePlayBillingClient.SkuDetailsListener() {
            @Override
            public void onResponse(List<SkuDetails> skuDetailsList) {
                setSubscriptionProducts(new SubscriptionProductsCreator().createProducts(subscriptionSkuList, skuDetailsList));
                queryPurchases();
            }

            @Override
            public void onFailure(BillingResult billingResult) {
                abort();
            }
        });
    }

    private void abort() {
        // The wrapper's registered listener is this helper (set in the constructor), so this
        // normally runs onAbort above, and the connection is then closed a second time below.
        GooglePlayBillingClient.BillingUpdateListener billingUpdateListener = googlePlayBillingClient.getBillingUpdateListener();

        if (billingUpdateListener != null) {
            billingUpdateListener.onAbort();
        }

        disconnect();
    }

    /**
     * A standalone query with its own connect and disconnect. It does not touch the stored product
     * lists. Any itemType other than INAPP is built as a subscription.
     */
    public void queryProducts(final String itemType, final List<String> skuList, final QueryProductsListener listener) {
        connect(new Runnable() {
            @Override
            public void run() {
                googlePlayBillingClient.querySkuDetailsAsync(itemType, skuList, new GooglePlayBillingClient.SkuDetailsListener() {
                    @Override
                    public void onResponse(List<SkuDetails> skuDetailsList) {
                        List<Product> products;
                        if (itemType.equals(BillingClient.SkuType.INAPP)) {
                            products = new ConsumptionProductsCreator().createProducts(skuList, skuDetailsList);
                        } else {
                            products = new SubscriptionProductsCreator().createProducts(skuList, skuDetailsList);
                        }

                        // Disconnects before notifying, so the caller gets the products after the
                        // connection is already closed.
                        disconnect();

                        if (listener == null) {
                            return;
                        }

                        listener.onResponse(products);
                    }

                    @Override
                    public void onFailure(BillingResult billingResult) {
                        disconnect();

                        if (listener == null) {
                            return;
                        }

                        listener.onFailure(billingResult);
                    }
                });
            }
        });
    }

    private void completePurchases(List<String> orderIds) {
        // A null or empty id list means the server accepted nothing, which ends the flow as an
        // abort.
        if (orderIds == null || orderIds.isEmpty()) {
            abort();
            return;
        }

        int completePurchaseCount = 0;

        // For example, with A (INAPP, order 1) and B (SUBS, order 2, already acknowledged), and
        // orderIds [1, 2], A is consumed and B is skipped, so the count is 1.
        for (Purchase purchase : this.purchases) {
            if (!orderIds.contains(purchase.getOrderId())) {
                continue;
            }

            if (purchase.isAcknowledged()) {
                continue;
            }

            if (purchase.getItemType().equals(BillingClient.SkuType.SUBS)) {
                completePurchaseCount++;
                googlePlayBillingClient.acknowledge(purchase);
                continue;
            }

            if (purchase.getItemType().equals(BillingClient.SkuType.INAPP)) {
                completePurchaseCount++;
                googlePlayBillingClient.consumeAsync(purchase);
            }
        }

        // Removes only purchases whose consume or acknowledge callback has already arrived. Ones
        // still pending stay in purchases until a later pass.
        for (Purchase purchase : this.completedPurchases) {
            this.purchases.remove(purchase);
        }

        this.completedPurchases.clear();

        // Nothing was sent to Play for completion, so the flow is aborted instead of reported as
        // complete.
        if (completePurchaseCount == 0) {
            abort();
            return;
        }

        onCompletePurchases();
    }

    /**
     * Called right after the acknowledge and consume calls are issued, not after their callbacks
     * return.
     */
    private void onCompletePurchases() {
        if (listener != null) {
            listener.onCompletePurchases();
        }
        disconnect();
    }

    private void setConsumptionProducts(List<Product> consumptionProducts) {
        this.consumptionProducts = consumptionProducts;
    }

    private List<Product> getConsumptionProducts() {
        return consumptionProducts;
    }

    private void setSubscriptionProducts(List<Product> subscriptionProducts) {
        this.subscriptionProducts = subscriptionProducts;
    }

    private List<Product> getSubscriptionProducts() {
        return subscriptionProducts;
    }

    /**
     * Adapts the server client's callback to this class's listener and ignores results when no
     * listener was given.
     */
    private void acceptPurchase(final List<Purchase> purchases, final AcceptPurchaseListener listener) {
        billingApiClient.acceptPurchase(purchases, new BillingApiClient.AcceptPurchaseListener() {
            @Override
            public void onCompleted(List<String> orderIds) {
                if (listener == null) {
                    return;
                }

                listener.onCompleted(orderIds);
            }

            @Override
            public void onFailed() {
                if (listener == null) {
                    return;
                }

                listener.onFailed();
            }
        });
    }

    /**
     * Replaces the stored list. Each Play purchase gets its type from a stored product whose SKU
     * it contains, and if several match, the last one checked wins.
     */
    private void addManagePurchase(List<com.android.billingclient.api.Purchase> purchases) {
        this.purchases.clear();

        for (com.android.billingclient.api.Purchase temp : purchases) {
            List<Product> products = new ArrayList<>();

            if (consumptionProducts != null && !consumptionProducts.isEmpty()) {
                products.addAll(consumptionProducts);
            }

            if (subscriptionProducts != null && !subscriptionProducts.isEmpty()) {
                products.addAll(subscriptionProducts);
            }

            String itemType = null;

            for (Product product : products) {
                if (temp.getSkus().contains(product.sku)) {
                    itemType = product.type;
                }
            }

            // Purchases for SKUs not in either product list are dropped.
            if (itemType == null) {
                continue;
            }

            // Acknowledged in-app items are skipped, but acknowledged subscriptions are kept;
            // completePurchases later skips those because they are acknowledged.
            if (itemType.equals(BillingClient.SkuType.INAPP) && temp.isAcknowledged()) {
                continue;
            }

            this.purchases.add(new Purchase(itemType, temp.getOriginalJson(), temp.getSignature()));
        }
    }

    /**
     * Receives the server's decision: the accepted order ids, or a failure.
     */
    public interface AcceptPurchaseListener {
        void onCompleted(List<String> orderIds);

        void onFailed();
    }

    /**
     * Receives the products built by queryProducts, or the Play error result.
     */
    public interface QueryProductsListener {
        void onResponse(List<Product> products);

        void onFailure(BillingResult result);
    }

    /**
     * Optional, because every callback checks it for null. Setting it to null silences
     * notifications.
     */
    public void setListener(IChangeBillingStatusListener listener) {
        this.listener = listener;
    }
}
