/*
 * Implements every BillingUpdateListener callback with an empty body, so a subclass of this open
 * class overrides only the events it needs.
 */
package jp.co.bravoro.alligatorxx.modules.payment

import com.android.billingclient.api.Purchase

/**
 * BillingUpdateListenerの実装例
 */
open class SimpleBillingUpdateListener: BillingUpdateListener {
    override fun onLoadEnd() {

    }

    override fun onPurchasesUpdated(purchases: List<Purchase>) {
    }

    override fun onAcknowledgeFinished(result: Int, purchaseData: PurchaseData) {
    }

    override fun onConsumeFinished(result: Int, purchaseData: PurchaseData) {
    }

}
