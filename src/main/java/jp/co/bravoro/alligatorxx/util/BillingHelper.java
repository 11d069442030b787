package jp.co.bravoro.alligatorxx.util;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.billing.BillingListener;
import jp.co.bravoro.alligatorxx.billing.BillingResult;
import jp.co.bravoro.alligatorxx.billing.GooglePlayBillingClient;
import jp.co.bravoro.alligatorxx.billing.Product;
import jp.co.bravoro.alligatorxx.billing.Purchase;
import jp.co.bravoro.alligatorxx.billing.product.creator.ConsumptionProductsCreator;
import jp.co.bravoro.alligatorxx.billing.product.creator.SubscriptionProductsCreator;

/**
 * Google Play billing for the older billing screens, through the app's GooglePlayBillingClient.
 * setProducts connects; once connected the setup listener hears it, and the products' details are
 * loaded (as in-app products, then as subscriptions) for the product load listener. A purchase
 * started with launchPurchase ends at the purchase listener. A step without its own listener reports
 * to the success or the error listener. A connection that Google Play refuses is never reported (the client
 * reports none), so nothing can be bought then.
 */
public class BillingHelper implements GooglePlayBillingClient.BillingUpdateListener {
    private static final int RESPONSE_ERROR = 6;

    private final Activity activity;
    private GooglePlayBillingClient client = new GooglePlayBillingClient();
    private final List<Product> products = new ArrayList<>();
    private BillingListener setupListener, productLoadListener, purchaseListener, successListener, errorListener;
    private String billingKey = "";

    public BillingHelper(Activity activity) {
        this.activity = activity;
        client.setBillingUpdateListener(this);
    }

    /**
     * Connects and loads the details of these products.
     */
    public void setProducts(List<ProductQuery> queries) {
        final List<String> skus = new ArrayList<>();
        for (ProductQuery query : queries) {
            skus.add(query.getSku());
        }
        client.connect(new Runnable() {
            @Override
            public void run() {
                report(setupListener, new BillingResult(BillingResult.OK, null, null, billingKey));
                loadProducts(skus);
            }
        });
    }

    private void loadProducts(final List<String> skus) {
        client.querySkuDetailsAsync(BillingClient.SkuType.INAPP, skus, new GooglePlayBillingClient.SkuDetailsListener() {
            @Override
            public void onResponse(List<SkuDetails> skuDetailsList) {
                final List<Product> found = new ArrayList<>(new ConsumptionProductsCreator().createProducts(skus, skuDetailsList));
                client.querySkuDetailsAsync(BillingClient.SkuType.SUBS, skus, new GooglePlayBillingClient.SkuDetailsListener() {
                    @Override
                    public void onResponse(List<SkuDetails> skuDetailsList) {
                        found.addAll(new SubscriptionProductsCreator().createProducts(skus, skuDetailsList));
                        onProductsLoaded(found);
                    }

                    @Override
                    public void onFailure(com.android.billingclient.api.BillingResult billingResult) {
                        // subscriptions may be unsupported; the in-app products still count
                        onProductsLoaded(found);
                    }
                });
            }

            @Override
            public void onFailure(com.android.billingclient.api.BillingResult billingResult) {
                report(productLoadListener, new BillingResult(billingResult.getResponseCode(), null, null, billingKey));
            }
        });
    }

    private void onProductsLoaded(List<Product> found) {
        products.clear();
        products.addAll(found);
        report(productLoadListener, new BillingResult(BillingResult.OK, new ArrayList<>(products), null, billingKey));
    }

    /**
     * Opens Google Play's purchase of a loaded product; false when the product (of this item type)
     * is not loaded, so there is nothing to buy. billingKey comes back with the purchase's result.
     */
    public boolean launchPurchase(String sku, String itemType, String billingKey) {
        for (Product product : products) {
            if (product.sku.equals(sku) && product.type.equals(itemType) && product.skuDetails != null) {
                this.billingKey = billingKey;
                client.purchase(activity, product.skuDetails);
                return true;
            }
        }
        return false;
    }

    /**
     * Google Play billing reports purchases through the client, never through onActivityResult:
     * true, the result is the activity's own.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return true;
    }

    public void dispose() {
        client.setBillingUpdateListener(null);
        client.disconnect();
        setupListener = productLoadListener = purchaseListener = successListener = errorListener = null;
    }

    @Override
    public void onPurchasesUpdated(List<com.android.billingclient.api.Purchase> purchases) {
        for (com.android.billingclient.api.Purchase purchase : purchases) {
            for (Product product : products) {
                if (purchase.getProducts().contains(product.sku)) {
                    report(purchaseListener, new BillingResult(BillingResult.OK, null,
                            new Purchase(product.type, purchase.getOriginalJson(), purchase.getSignature()), billingKey));
                    break;
                }
            }
        }
    }

    @Override
    public void onConsumeFinished(int resultCode, Purchase purchase) {
    }

    @Override
    public void onAcknowledgeFinished(int resultCode, Purchase purchase) {
    }

    /**
     * The client tells a cancel from a failure by no code.
     */
    @Override
    public void onAbort() {
        report(purchaseListener, new BillingResult(RESPONSE_ERROR, null, null, billingKey));
    }

    /**
     * To the step's own listener, or, when it has none, to the success or the error listener.
     */
    private void report(BillingListener listener, BillingResult result) {
        if (listener == null) {
            listener = result.isSuccess() ? successListener : errorListener;
        }
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public void setSetupListener(BillingListener setupListener) {
        this.setupListener = setupListener;
    }

    public void setProductLoadListener(BillingListener productLoadListener) {
        this.productLoadListener = productLoadListener;
    }

    public void setPurchaseListener(BillingListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    public void setSuccessListener(BillingListener successListener) {
        this.successListener = successListener;
    }

    public void setErrorListener(BillingListener errorListener) {
        this.errorListener = errorListener;
    }
}
