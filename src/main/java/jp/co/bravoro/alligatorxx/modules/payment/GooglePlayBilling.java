/*
 * Wraps the Play Billing client in a process-wide singleton that connects on demand and forwards
 * requests. Every request goes through connect, which runs it at once if the client is ready.
 * Otherwise connect builds a new client, starts the connection and runs the request once setup
 * reports OK. Purchase updates from the client, including results of launchBillingFlow, fan out to
 * every listener added with addPurchasesUpdateListener. Setup codes meaning billing cannot work
 * are posted as an event on billingUnavailable.
 */
package jp.co.bravoro.alligatorxx.modules.payment;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;

public class GooglePlayBilling implements LifecycleObserver {
    /**
     * Each sub-interface adds no methods and only renames a library listener type.
     */
    public interface PurchasesUpdateListener extends PurchasesUpdatedListener {}
    public interface ProductDetailsListener extends ProductDetailsResponseListener {}
    public interface QueryPurchasesListener extends PurchasesResponseListener {}
    public interface ConsumeListener extends ConsumeResponseListener {}

    /**
     * Created on the first getInstance call.
     */
    private static GooglePlayBilling instance = null;

    private final static String TAG = "GooglePlayBilling";

    /**
     * Lives as long as the singleton and is captured by the listener of every client built in
     * startConnection, so listeners added before a reconnect still receive updates.
     */
    private final List<PurchasesUpdateListener> purchasesUpdateListeners = new ArrayList<>();
    /**
     * Filled with postValue from the setup callback, which can run off the main thread.
     */
    private final MutableLiveData<LiveDataEvent<Boolean>> billingUnavailable = new MutableLiveData<>();

    /**
     * Null until the first connection attempt; replaced by each startConnection.
     */
    private BillingClient billingClient;

    private GooglePlayBilling() {}

    public static GooglePlayBilling getInstance() {
        if (null == instance) {
            instance = new GooglePlayBilling();
        }

        return instance;
    }

    /**
     * Google Play Billingで発生したイベントを受け取るリスナーを追加します。
     * @param listener リスナー
     */
    public void addPurchasesUpdateListener(PurchasesUpdateListener listener) {
        purchasesUpdateListeners.add(listener);
    }

    private void connect(Runnable executeOnSuccess) {
        // A missing client and one that is not ready both lead to a fresh client and connection.
        if (this.billingClient == null || !this.billingClient.isReady()) {
            startConnection(executeOnSuccess);
        } else {
            // A null task with a ready client does nothing.
            if (executeOnSuccess == null) {
                return;
            }

            executeOnSuccess.run();
        }
    }

    /**
     * Takes a null task, so callers can connect ahead of any request.
     */
    public void startConnection(final Runnable executeOnSuccess) {
        // Builds the client with the application context rather than an activity.
        this.billingClient = BillingClient.newBuilder(App.Companion.getInstance().getApplicationContext())
            .enablePendingPurchases()
            .setListener((result, purchases) -> {
                // Every registered listener gets the same result and purchase list, in
                // registration order.
                purchasesUpdateListeners.stream().forEach(listener -> listener.onPurchasesUpdated(result, purchases));
            })
            .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                Log.d(TAG, "Set up finished. Response code:" + responseCode);
                // Any other code neither runs the task nor posts to billingUnavailable, and the
                // request is not retried here.
                switch (responseCode) {
                    case BillingClient.BillingResponseCode.OK:
                        Log.d(TAG, "Connected to Google Play");
                        if (executeOnSuccess != null) {
                            executeOnSuccess.run();
                        }

                        break;

                    case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                    case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                    case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                        // Only true is ever posted.
                        billingUnavailable.postValue(new LiveDataEvent<>(true));
                        break;
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Builds one product entry per id, all with the same productType, and queries their details
     * once connected; the result reaches the given listener.
     */
    public void getProductDetails(
        final String productType,
        List<String> productIdList,
        ProductDetailsListener productDetailsResponseListener
    ) {
        connect(() -> {
            QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();

            ArrayList<QueryProductDetailsParams.Product> builtProductIdList = new ArrayList<>();
            // An empty id list still builds a query with an empty product list.
            for (String productId : productIdList) {
                builtProductIdList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()
                );
            }

            builder.setProductList(builtProductIdList);

            QueryProductDetailsParams queryProductDetailsParams = builder.build();

            // billingClient is read when the task runs, which is the client whose setup just
            // succeeded.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener);
        });
    }

    /**
     * 購入情報の取得を行います。
     * @param queryPurchasesListener 取得した情報を渡すリスナー
     */
    public void getPurchases(
        final String productType,
        QueryPurchasesListener queryPurchasesListener
    ) {
        // Queries the purchases owned for the given product type once connected.
        this.connect(() -> billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(productType).build(),
            queryPurchasesListener
        ));
    }

    /**
     * 商品購入のフローを開始します。
     * @param activity                   Billing Library用フローを呼び出すためのアクティビティ
     * @param billingFlowParams          Billing Library用フローのためのビルドパラメーター
     */
    public void launchBillingFlow(
        Activity activity,
        BillingFlowParams billingFlowParams
    ) {
        // addPurchasesUpdateListenerを通してlistenerに渡される
        this.connect(() -> billingClient.launchBillingFlow(activity, billingFlowParams));
    }

    /**
     * Consumes the purchase identified by the token once connected; the result goes to listener.
     */
    public void consume(String purchaseToken, ConsumeListener listener) {
        connect(() -> {
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
            billingClient.consumeAsync(consumeParams, listener);
        });
    }

    /**
     * Exposed as read-only LiveData so only this class can post to it.
     */
    public LiveData<LiveDataEvent<Boolean>> getBillingUnavailable() {
        return billingUnavailable;
    }
}
