/*
 * Wraps the Google Play BillingClient built in the constructor, with this object registered as its
 * purchase-update listener. A boolean flag tracks the connection: it becomes true only when setup
 * finishes with OK, and false on service disconnect or disconnect(). Each purchase, query, consume
 * and acknowledge request goes through executeServiceRequest. That method runs the work at once
 * when connected, or connects first and runs it only after a successful setup. Results reach
 * callers either through per-call listeners or through the single BillingUpdateListener. When that
 * listener is null, purchase-update, consume and acknowledge callbacks disconnect instead.
 */
package jp.co.bravoro.alligatorxx.billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.App;

public class GooglePlayBillingClient implements PurchasesUpdatedListener {
    private static final String TAG = GooglePlayBillingClient.class.getName();

    /**
     * Receives the outcome of launchBillingFlow. OK with at least one purchase forwards the list.
     * OK with a null or empty list, user cancellation and every other code all map to onAbort.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<com.android.billingclient.api.Purchase> purchases) {
        // With no listener set, the result is discarded and the connection closed.
        if (billingUpdateListener == null) {
            disconnect();
            return;
        }

        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                if (purchases == null || purchases.isEmpty()) {
                    billingUpdateListener.onAbort();
                    return;
                }

                billingUpdateListener.onPurchasesUpdated(purchases);
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                logDebug("onPurchasesUpdated() - user canceled the purchase flow - skipping");
                billingUpdateListener.onAbort();
                break;
            default:
                logDebug("onPurchasesUpdated() got unknown resultCode:" + responseCode);
                billingUpdateListener.onAbort();
                break;
        }
    }

    public interface SkuDetailsListener {
        void onResponse(List<SkuDetails> skuDetailsList);
        void onFailure(BillingResult billingResult);
    }

    public interface PurchasesListener {
        void onResponse(BillingResult billingResult, List<com.android.billingclient.api.Purchase> purchases);
    }

    /**
     * Shared listener for results not tied to a per-call listener. Consume and acknowledge report
     * the raw Play response code together with the app's own Purchase wrapper, not the library
     * Purchase.
     */
    public interface BillingUpdateListener {
        void onPurchasesUpdated(List<com.android.billingclient.api.Purchase> purchases);
        void onConsumeFinished(int resultCode, jp.co.bravoro.alligatorxx.billing.Purchase purchase);
        void onAcknowledgeFinished(int resultCode, jp.co.bravoro.alligatorxx.billing.Purchase purchase);
        void onAbort();
    }

    private BillingClient billingClient;
    private BillingUpdateListener billingUpdateListener;
    /**
     * Set true only in onBillingSetupFinished with an OK code. Cleared by
     * onBillingServiceDisconnected and by disconnect().
     */
    private boolean isServiceConnected;

    public GooglePlayBillingClient() {
        logDebug("Creating Billing client.");
        // setListener(this) routes purchase flow results to onPurchasesUpdated, and pending
        // purchases are enabled on the builder.
        billingClient = BillingClient
                .newBuilder(App.Companion.getInstance().getApplicationContext())
                .enablePendingPurchases()
                .setListener(this)
                .build();
    }

    /**
     * A null executeOnSuccess is allowed. If the client is already connected, the runnable runs
     * synchronously on the calling thread.
     */
    public void connect(Runnable executeOnSuccess) {
        if (isServiceConnected() == false ) {
            startServiceConnection(executeOnSuccess);
        }
        else if (executeOnSuccess != null) {
            executeOnSuccess.run();
        }
    }

    /**
     * Starts a connection regardless of the flag. A non-OK setup code leaves the flag false, the
     * runnable does not run and no failure callback is raised.
     */
    public void startServiceConnection(final Runnable executeOnSuccess) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                logDebug("Set up finished. Response code:" + responseCode);

                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    isServiceConnected = true;

                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Try to restart the connection on the next request to
                // Google Play by calling the startConnection() method.
                isServiceConnected = false;
            }
        });
    }

    /**
     * The flag is cleared before endConnection, so a later request sees the client as disconnected
     * and reconnects through startServiceConnection.
     */
    public void disconnect() {
        if (isServiceConnected() == false ) {
            return;
        }
        isServiceConnected = false;
        billingClient.endConnection();
    }

    /**
     * Same decision as connect, used by every request method: run now if the flag is set,
     * otherwise hand the work to a new connection attempt.
     */
    private void executeServiceRequest(Runnable runnable) {
        if (isServiceConnected) {
            if (runnable == null) return;
            runnable.run();
        }
        else {
            startServiceConnection(runnable);
        }
    }

    /**
     * Only launches the flow. The purchase result comes back asynchronously through
     * onPurchasesUpdated, not to the caller.
     */
    public void purchase(final Activity activity, final SkuDetails skuDetails) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                billingClient.launchBillingFlow(activity, billingFlowParams);
            }
        });
    }

    /**
     * The caller's listener is called only when both queries return OK and together hold at least
     * one purchase. In every other case, onAbort is called on the shared listener if one is set,
     * the connection is closed, and the per-call listener hears nothing.
     */
    public void queryPurchases(final PurchasesListener listener) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                // Play Billing 7 answers purchase queries only asynchronously, so the subscription
                // query runs once the in-app result has arrived.
                queryConsumptionPurchases(inappResult -> querySubscriptionPurchases(subsResult -> {
                List<com.android.billingclient.api.Purchase> purchasesList = new ArrayList<>();

                // A null in-app result stops here, before subscriptions are examined.
                if (inappResult == null) {
                    if  (billingUpdateListener != null) {
                        billingUpdateListener.onAbort();
                    }
                    disconnect();
                    return;
                }

                List<com.android.billingclient.api.Purchase> inappPurchases = inappResult.getPurchasesList();
                if (inappPurchases != null) {
                    purchasesList.addAll(inappPurchases);
                }

                // A null subscription result, which querySubscriptionPurchases gives when
                // subscriptions are unsupported, aborts the whole query even if in-app purchases
                // were found.
                if (subsResult == null) {
                    if  (billingUpdateListener != null) {
                        billingUpdateListener.onAbort();
                    }
                    disconnect();
                    return;
                }

                List<com.android.billingclient.api.Purchase> subsPurchases = subsResult.getPurchasesList();
                if (subsPurchases != null) {
                    purchasesList.addAll(subsPurchases);
                }

                // Example: in-app OK with one purchase and subscriptions OK with none gives a
                // one-element list, and onResponse receives the in-app BillingResult. Both OK with
                // no purchases takes the abort path.
                if ((inappResult.getBillingResult().getResponseCode() == BillingClient.BillingResponseCode.OK) &&
                        (subsResult.getBillingResult().getResponseCode() == BillingClient.BillingResponseCode.OK) &&
                        (!purchasesList.isEmpty()))
                {
                    // Succeed to download from Google Play
                    listener.onResponse(inappResult.getBillingResult(), purchasesList);
                }
                else {
                    if  (billingUpdateListener != null) {
                        billingUpdateListener.onAbort();
                    }
                    disconnect();
                }
                }));
            }
        });
    }

    private interface PurchasesResultCallback {
        void onResult(PurchasesResult result);
    }

    /**
     * A non-OK result is still passed on; the caller checks its code.
     */
    private void queryConsumptionPurchases(final PurchasesResultCallback callback) {
        // Wraps the callback's result and list in a PurchasesResult so queryPurchases can handle
        // both purchase types the same way.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchases) -> {
            int responseCode = billingResult.getResponseCode();
            if (responseCode != BillingClient.BillingResponseCode.OK) {
                logDebug("Got an error response trying to query in-app purchases." +
                                "responseCode:" + responseCode);
            }
            callback.onResult(new PurchasesResult(billingResult, purchases));
        });
    }

    private void querySubscriptionPurchases(final PurchasesResultCallback callback) {
        // The feature check is synchronous and runs before any asynchronous subscription query is
        // issued.
        if (areSubscriptionSupported() == false) {
            // Unsupported subscriptions give null, which queryPurchases treats like a missing
            // response.
            callback.onResult(null); // Subscriptions are not supported.
            return;
        }

        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, purchases) -> {
            int responseCode = billingResult.getResponseCode();
            if (responseCode != BillingClient.BillingResponseCode.OK) {
                logDebug("Got an error response trying to query subscription purchases." +
                                "responseCode:" + responseCode);
            }
            callback.onResult(new PurchasesResult(billingResult, purchases));
        });
    }

    /**
     * Runs once connected. A non-OK code goes to onFailure with the full BillingResult; otherwise
     * the details list goes unchanged to onResponse.
     */
    public void querySkuDetailsAsync(final @BillingClient.SkuType String itemType, final List<String> skuList, final SkuDetailsListener listener) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setSkusList(skuList)
                        .setType(itemType)
                        .build();
                billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        int responseCode = billingResult.getResponseCode();
                        if (responseCode != BillingClient.BillingResponseCode.OK) {
                            listener.onFailure(billingResult);
                            return;
                        }

                        listener.onResponse(skuDetailsList);
                    }
                });
            }
        });
    }

    /**
     * Consumes by the wrapper's token. Every outcome, success or not, goes to onConsumeFinished
     * with the response code, so the listener has to check the code itself.
     */
    public void consumeAsync(final Purchase purchase) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                ConsumeParams consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getToken())
                        .build();
                billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                        if  (billingUpdateListener == null) {
                            disconnect();
                            return;
                        }

                        billingUpdateListener.onConsumeFinished(
                                billingResult.getResponseCode(),
                                purchase
                        );
                    }
                });
            }
        });
    }

    /**
     * Works the same way as consumeAsync, but reports through onAcknowledgeFinished.
     */
    public void acknowledge(final Purchase purchase) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getToken())
                                .build();
                billingClient.acknowledgePurchase(
                        acknowledgePurchaseParams,
                        new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                if  (billingUpdateListener == null) {
                                    disconnect();
                                    return;
                                }

                                billingUpdateListener.onAcknowledgeFinished(
                                        billingResult.getResponseCode(),
                                        purchase
                                );
                            }
                        }
                );
            }
        });
    }

    /**
     * Returns true only for an OK code from the feature check. Any other code is logged and counts
     * as unsupported.
     */
    private boolean areSubscriptionSupported() {
        int responseCode = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            logDebug("areSubscriptionSupported() got an error response: " + responseCode);
        }
        return responseCode == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Setting null makes later purchase-update, consume and acknowledge callbacks disconnect
     * rather than report.
     */
    public void setBillingUpdateListener(BillingUpdateListener billingUpdateListener) {
        this.billingUpdateListener = billingUpdateListener;
    }

    public BillingUpdateListener getBillingUpdateListener() {
        return billingUpdateListener;
    }

    public boolean isServiceConnected() {
        return isServiceConnected;
    }

    /**
     * The body is empty, so every debug message in this class is dropped.
     */
    private void logDebug(String message) {
    }
}
