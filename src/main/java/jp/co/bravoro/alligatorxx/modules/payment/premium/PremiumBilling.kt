/*
 * Connects Google Play purchases of premium subscriptions to the app's payment server. Purchase
 * updates from the shared GooglePlayBilling arrive through a listener registered at construction.
 * They are filtered against premiumDataList, turned into PurchaseData and sent to the server by
 * acceptPurchase. Orders the server confirms set the premium flag in premiumRepository and go to
 * completePurchases, which consumes one-time items. restore and getPurchases send everything Play
 * already owns down the same server path, while loadPremiumProducts fills premiumDataList and
 * merges server products with Play pricing. Empty or failing branches call loadEnd so the
 * listener's loading state is closed.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium

import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.util.CollectionUtils

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.payment.BillingUpdateListener
import jp.co.bravoro.alligatorxx.modules.payment.CompletePurchasesListener
import jp.co.bravoro.alligatorxx.modules.payment.GooglePlayBilling
import jp.co.bravoro.alligatorxx.modules.payment.InAppBilling
import jp.co.bravoro.alligatorxx.modules.payment.PurchaseData
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService
import jp.co.bravoro.alligatorxx.modules.payment.api.response.billing.billingsOk.Payment
import jp.co.bravoro.alligatorxx.modules.payment.api.response.premium.PremiumData
import jp.co.bravoro.alligatorxx.modules.payment.api.response.subscription.AndroidSubscriptionNotification

import org.json.JSONException

class PremiumBilling @Inject constructor(
    private val premiumRepository: PremiumRepository,
    private val paymentApiService: PaymentApiService,
    private val googlePlayBilling: GooglePlayBilling
) : InAppBilling {
    companion object {
        private val TAG = PremiumBilling::class.java.simpleName
    }

    var billingUpdateListener: BillingUpdateListener? = null
    var completePurchasesListener: CompletePurchasesListener? = null
    
    /**
     * Filled only by loadPremiumProducts. While it is empty, isManageProduct is false for every
     * purchase, so the update listener accepts nothing and only calls loadEnd.
     */
    var premiumDataList: List<PremiumData> = ArrayList()

    private var purchasesUpdateListener: GooglePlayBilling.PurchasesUpdateListener

    init {
        // billingUpdateListener receives the raw purchases before the response code is checked, so
        // it sees them even on cancel or error. Null purchases end loading without that
        // notification.
        purchasesUpdateListener = GooglePlayBilling.PurchasesUpdateListener { billingResult, purchases ->
            if (purchases == null) {
                loadEnd()
                return@PurchasesUpdateListener
            }
            billingUpdateListener?.onPurchasesUpdated(purchases)
            when (billingResult.responseCode) {
                BillingResponseCode.OK -> {
                    // Everything arriving here is tagged SUBS, so completePurchases never consumes
                    // purchases that come through this path.
                    val purchaseDataList = purchases
                        .filter { isManageProduct(it) }
                        .map { buildPurchaseData(BillingClient.ProductType.SUBS, it) }
                    if (purchaseDataList.isEmpty()) {
                        loadEnd()
                        return@PurchasesUpdateListener
                    }
                    acceptPurchase(purchaseDataList)
                }
                BillingResponseCode.USER_CANCELED -> {
                    Log.d(
                        TAG,
                        "onPurchasesUpdated() - user canceled the purchase flow - skipping"
                    )
                    loadEnd()
                }
                else -> {
                    Log.d(TAG, "onPurchasesUpdated() got unknown resultCode:${billingResult.responseCode}")
                    loadEnd()
                }
            }
        }
        // Registration happens in the constructor, so updates can arrive as soon as the instance
        // exists, possibly before premiumDataList is loaded.
        googlePlayBilling.addPurchasesUpdateListener(purchasesUpdateListener)
    }

    private fun loadEnd() {
        // With no listener set, the end of loading is dropped silently.
        if (billingUpdateListener == null) return
        billingUpdateListener!!.onLoadEnd()
    }

    private fun isManageProduct(purchase: Purchase): Boolean {
        // A purchase matches when any of its product ids equals any productId in the list. For
        // example, products ["a","b"] match a list holding "b".
        return premiumDataList.any { purchase.products.contains(it.productId) }
    }

    /**
     * Unlike the update path, restore sends every owned purchase, INAPP and SUBS alike, without
     * the isManageProduct filter.
     */
    override fun restore() {
        getPurchases(object : InAppBilling.GetPurchasesListener {
            override fun onResponse(purchaseDataList: List<PurchaseData>) {
                if (purchaseDataList.isEmpty()) {
                    loadEnd()
                    return
                }
                acceptPurchase(purchaseDataList)
            }
        })
    }

    /**
     * INAPP is queried first, and SUBS only after it succeeds; both results go into one list. If
     * either query fails, loadEnd is called and the caller's listener is never invoked.
     */
    override fun getPurchases(getPurchasesListener: InAppBilling.GetPurchasesListener) {
        val purchaseDataList = ArrayList<PurchaseData>()
        googlePlayBilling.getPurchases(BillingClient.ProductType.INAPP) { billingResult, purchases ->
            if (billingResult.responseCode != BillingResponseCode.OK) {
                loadEnd()
                return@getPurchases
            }
            purchases
                .map { buildPurchaseData(BillingClient.ProductType.INAPP, it) }
                .forEach { purchaseDataList.add(it) }
            googlePlayBilling.getPurchases(BillingClient.ProductType.SUBS) { billingResult2, purchases2 ->
                if (billingResult2.responseCode != BillingResponseCode.OK) {
                    loadEnd()
                    return@getPurchases
                }
                purchases2
                    .map { buildPurchaseData(BillingClient.ProductType.SUBS, it) }
                    .forEach { purchaseDataList.add(it) }
                // For example, 1 INAPP and 2 SUBS purchases give a list of 3 with the INAPP entry
                // first.
                getPurchasesListener.onResponse(purchaseDataList)
            }
        }
    }

    /**
     * Wraps the purchase's original JSON and signature with the given item type. That type later
     * decides whether completePurchases consumes it.
     */
    override fun buildPurchaseData(productType: String, _purchase: Purchase): PurchaseData {
        var data: PurchaseData? = null
        try {
            data = PurchaseData(productType, _purchase.originalJson, _purchase.signature)
        } catch (e: JSONException) {
            Log.d(TAG, e.message!!)
        }
        return data!!
    }

    override fun acceptPurchase(purchaseDataList: List<PurchaseData>) {
        if (purchaseDataList.isEmpty()) {
            loadEnd()
            return
        }
        // The server answers with the ids of the orders it completed, together with a Payment.
        paymentApiService.acceptPurchase(
            purchaseDataList,
            object : PaymentApiService.AcceptPurchaseListener {
                override fun onCompleted(completeOrderIdList: List<String>, payment: Payment) {
                    if (CollectionUtils.isEmpty(completeOrderIdList)) {
                        loadEnd()
                        return
                    }
                    // Only purchases whose orderId the server returned go on. For example, sending
                    // orders A and B and getting back [B] completes only B. The premium flag is
                    // updated only when at least one order matches.
                    val completePurchaseDataList = purchaseDataList.filter { completeOrderIdList.contains(it.orderId) }
                    if (CollectionUtils.isEmpty(completePurchaseDataList)) {
                        loadEnd()
                        return
                    }
                    // A premium value of 1 enables premium; any other value disables it.
                    premiumRepository.setEnabled(payment.premium == 1)
                    completePurchases(completePurchaseDataList)
                }

                override fun onError() {
                    loadEnd()
                }
            })
    }

    /**
     * Subscriptions are left as they are. Each consume result is reported separately through
     * onConsumeFinished.
     */
    override fun completePurchases(completePurchaseDataList: List<PurchaseData>) {
        completePurchaseDataList
            .filter { it.itemType == BillingClient.ProductType.INAPP }
            .forEach { purchase ->
                googlePlayBilling.consume(purchase.token) { billingResult, _ ->
                    billingUpdateListener?.onConsumeFinished(billingResult.responseCode, purchase)
                }
            }
        // This fires right away, without waiting for the consume callbacks, and no loadEnd is
        // called on this path.
        completePurchasesListener?.onCompletePurchases()
    }

    fun loadPremiumProducts(loadPremiumProductsListener: LoadPremiumProductsListener) {
        paymentApiService.loadPremiumProducts(object : PaymentApiService.LoadPremiumProductsCallback {
            override fun onLoaded(premiumDataList: ArrayList<PremiumData>, premium: Int, premiumLimitAt: Long, androidSubscriptionNotification: AndroidSubscriptionNotification?) {
                // The list is stored before the empty check, so an empty server list also clears
                // previously known products.
                this@PremiumBilling.premiumDataList = premiumDataList
                val productIdList = premiumDataList.map { it.productId }
                if (CollectionUtils.isEmpty(productIdList)) {
                    loadPremiumProductsListener.onError()
                    return
                }
                // premium, premiumLimitAt and the notification pass through unchanged to
                // onResponse once Play returns details.
                googlePlayBilling.getProductDetails(BillingClient.ProductType.SUBS, productIdList) { billingResult, productDetailsList ->
                    if (billingResult.responseCode != BillingResponseCode.OK) {
                        loadPremiumProductsListener.onFailure(billingResult)
                        return@getProductDetails
                    }
                    loadPremiumProductsListener.onResponse(mergePremiumProducts(productIdList, premiumDataList, productDetailsList), premium, premiumLimitAt, androidSubscriptionNotification)
                }
            }

            override fun onError() {
                loadPremiumProductsListener.onError()
            }
        })
    }

    /**
     * onError covers a server failure or an empty product list; onFailure carries the Play
     * BillingResult when the details query fails.
     */
    interface LoadPremiumProductsListener {
        fun onResponse(premiumProducts: MutableList<PremiumProduct>, premium: Int, premiumLimitAt: Long, androidSubscriptionNotification: AndroidSubscriptionNotification?)
        fun onError()
        fun onFailure(billingResult: BillingResult)
    }

    /**
     * Produces one PremiumProduct per pricing phase of each offer. For example, a product with two
     * offers of 1 and 2 phases gives 3 entries. Details for ids that were not requested are
     * dropped.
     */
    private fun mergePremiumProducts(productIds: List<String>, premiumDataList: List<PremiumData>, productDetailsList: List<ProductDetails>): MutableList<PremiumProduct> {
        val filteredProductDetailsList = productDetailsList.filter { productIds.contains(it.productId) }
        val premiumProducts = mutableListOf<PremiumProduct>()
        // If a productId appears more than once, associate keeps the interval of the last entry.
        val intervalMap = premiumDataList.associate { it.productId to it.interval }

        for (productDetails in filteredProductDetailsList) {
            // Products without subscription offers add nothing.
            val subscriptionOfferDetailsList = productDetails.subscriptionOfferDetails ?: continue
            for (offer in subscriptionOfferDetailsList) {
                for (pricingPhase in offer.pricingPhases.pricingPhaseList) {
                    premiumProducts.add(PremiumProduct(productDetails, pricingPhase, offer, intervalMap))
                }
            }
        }
        return premiumProducts
    }
}
