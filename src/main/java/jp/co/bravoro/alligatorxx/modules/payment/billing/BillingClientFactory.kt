/*
 * Creates a Play BillingClient that sends purchase updates to the given listener and accepts
 * pending purchases.
 */
package jp.co.bravoro.alligatorxx.modules.payment.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Builds the Play BillingClient that BillingManager connects; purchase updates go to listener.
 */
object BillingClientFactory {
    /**
     * Each call makes a new client that is not yet connected, so the caller must start its
     * connection.
     */
    fun create(context: Context, listener: PurchasesUpdatedListener): BillingClient {
        return BillingClient.newBuilder(context)
            .setListener(listener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()
    }
}
