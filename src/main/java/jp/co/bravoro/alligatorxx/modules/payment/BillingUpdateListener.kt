/*
 * Declares the callbacks a billing flow reports to: loading finished, the purchase list changed,
 * and the integer result of each acknowledge or consume attempt on a PurchaseData.
 */
package jp.co.bravoro.alligatorxx.modules.payment

import com.android.billingclient.api.Purchase

interface BillingUpdateListener {
    fun onLoadEnd()

    /**
     * 購入状態変更
     *
     * 購入や更新のたびに呼ばれる
     */
    fun onPurchasesUpdated(purchases: List<Purchase>)

    /**
     * Google復帰後のack　購入直後に行う
     */
    fun onAcknowledgeFinished(result: Int, purchaseData: PurchaseData)

    /**
     * 消費試行直後
     */
    fun onConsumeFinished(result: Int, purchaseData: PurchaseData)

}
