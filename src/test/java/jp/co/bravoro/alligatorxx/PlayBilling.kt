package jp.co.bravoro.alligatorxx

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import java.util.WeakHashMap
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import stubserver.PAYMENTS_FILE

/**
 * Play billing, which the test host lacks (no Play Store: a real BillingClient answers BILLING_UNAVAILABLE): a shadow
 * of BillingClient.Builder whose build() gives a small client with the members that the app calls (startConnection,
 * queryProductDetailsAsync, launchBillingFlow, queryPurchasesAsync, acknowledgePurchase, consumeAsync, endConnection),
 * in force for every test (robolectric.properties). Its products are the stub server's catalog
 * (stubs/stubserver/payments.json), so the ids match. It holds no purchases at first, and a billing flow ends as the
 * user's cancel (USER_CANCELED) unless the test itself called [PlayBilling.letNextPurchaseSucceed]: then the app's
 * purchases listener gets one PURCHASED purchase of the product (an order id, a token and a signature token; no key is
 * made), which the client holds until it is consumed. Its answers come on the main looper, as Play's do. Only the
 * builder is instrumented (Robolectric instruments a shadowed class); the billing package as a whole can't be, as
 * Robolectric's instrumenter fails on BillingClientImpl's bytecode.
 */
@Implements(value = BillingClient.Builder::class, isInAndroidSdk = false)
class ShadowBillingClientBuilder {
    @RealObject
    private lateinit var builder: BillingClient.Builder

    private var listener: PurchasesUpdatedListener? = null

    @Implementation
    fun setListener(listener: PurchasesUpdatedListener): BillingClient.Builder {
        this.listener = listener
        return builder
    }

    @Implementation
    fun build(): BillingClient = HostBillingClient(listener)
}

/** What the test host's Play Store holds for the app under test (one app start). */
object PlayBilling {
    private class Store {
        var succeedNext = false
        var orders = 0
        /** The products of the billing flows launched, in order. */
        val flows = mutableListOf<String>()
        /** The purchases held (bought, not consumed), each with its product type. */
        val held = mutableListOf<Pair<String, Purchase>>()
    }

    private val stores = WeakHashMap<Application, Store>()

    private val store: Store get() = synchronized(stores) { stores.getOrPut(RuntimeEnvironment.getApplication()) { Store() } }

    /** A test's own call: the next billing flow is paid and succeeds. */
    fun letNextPurchaseSucceed() = synchronized(stores) { store.succeedNext = true }

    /** The purchases that the store holds now. */
    val purchases: List<Purchase> get() = synchronized(stores) { store.held.map { it.second } }

    /** The products of the billing flows that the app launched. */
    val flows: List<String> get() = synchronized(stores) { store.flows.toList() }
    /** The catalog's products (payments.json "products"). */
    internal fun catalog(): List<JSONObject> = JSONObject(PAYMENTS_FILE.readText()).getJSONArray("products")
        .let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    /** Ends a billing flow: a purchase of [product] if the test let it succeed, else null (the user cancelled). */
    internal fun flow(product: ProductDetails): Purchase? = synchronized(stores) {
        val store = store
        store.flows += product.productId
        if (!store.succeedNext) return null
        store.succeedNext = false
        store.orders++
        val token = "host-token-${store.orders}-${product.productId}"
        val purchase = Purchase(JSONObject().put("orderId", "GPA.0000-0000-0000-%05d".format(store.orders))
            .put("packageName", RuntimeEnvironment.getApplication().packageName).put("productId", product.productId)
            .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0).put("purchaseToken", token)
            .put("quantity", 1).put("autoRenewing", product.productType == BillingClient.ProductType.SUBS)
            .put("acknowledged", false).toString(), "host-signature-$token")
        store.held += product.productType to purchase
        purchase
    }

    internal fun held(type: String): List<Purchase> = synchronized(stores) { store.held.filter { it.first == type }.map { it.second } }

    /** Acknowledges (keeps it, acknowledged) or consumes (drops it) the held purchase of [token]; false if none. */
    internal fun finish(token: String, consume: Boolean): Boolean = synchronized(stores) {
        val held = store.held
        val index = held.indexOfFirst { it.second.purchaseToken == token }
        if (index < 0) return false
        val (type, purchase) = held.removeAt(index)
        if (!consume) held.add(index, type to Purchase(JSONObject(purchase.originalJson).put("acknowledged", true).toString(), purchase.signature))
        true
    }
}

private class HostBillingClient(private val purchasesListener: PurchasesUpdatedListener?) : BillingClient() {
    private var connected = false

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    private fun answer(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        answer { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    override fun endConnection() {
        connected = false
    }

    override fun isReady() = connected

    override fun getConnectionState() = if (connected) BillingClient.ConnectionState.CONNECTED else BillingClient.ConnectionState.CLOSED

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // Each asked product: its id and type (QueryProductDetailsParams.Product's zza and zzb).
        val asked = (params.zza() as List<*>).map { (it as QueryProductDetailsParams.Product).let { p -> p.zza() to p.zzb() } }
        val details = PlayBilling.catalog().filter { (it.getString("product_id") to it.getString("type")) in asked }.map(::productDetails)
        answer { listener.onProductDetailsResponse(result(BillingResponseCode.OK), details) }
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val product = (params.zzh().first() as BillingFlowParams.ProductDetailsParams).zza()
        val purchase = PlayBilling.flow(product)
        answer {
            if (purchase != null) purchasesListener?.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase))
            else purchasesListener?.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        }
        return result(BillingResponseCode.OK)
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val held = PlayBilling.held(params.zza())
        answer { listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), held) }
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val done = PlayBilling.finish(params.purchaseToken, consume = false)
        answer { listener.onAcknowledgePurchaseResponse(result(if (done) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED)) }
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val done = PlayBilling.finish(params.purchaseToken, consume = true)
        answer { listener.onConsumeResponse(result(if (done) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken) }
    }

    /** A catalog product as Play's product details: a subscription's one base plan with one phase, or a one-time offer. */
    private fun productDetails(product: JSONObject): ProductDetails {
        val id = product.getString("product_id")
        val price = JSONObject().put("priceAmountMicros", product.getLong("price_micros")).put("priceCurrencyCode", product.getString("currency"))
            .put("formattedPrice", product.getString("formatted_price"))
        val json = JSONObject().put("productId", id).put("type", product.getString("type")).put("title", product.getString("title"))
            .put("name", product.getString("title")).put("description", product.getString("description"))
        if (product.getString("type") == BillingClient.ProductType.SUBS) {
            json.put("subscriptionOfferDetails", JSONArray().put(JSONObject().put("basePlanId", "base-$id").put("offerIdToken", "offer-$id")
                .put("offerTags", JSONArray()).put("pricingPhases", JSONArray().put(price.put("billingPeriod", product.getString("billing_period"))
                    .put("recurrenceMode", ProductDetails.RecurrenceMode.INFINITE_RECURRING).put("billingCycleCount", 0)))))
        } else {
            json.put("oneTimePurchaseOfferDetails", price.put("offerIdToken", "offer-$id"))
        }
        return ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json.toString())
    }

    // Members the app never calls.
    private fun notCalled(): Nothing = throw UnsupportedOperationException("not called by the app")
    override fun isFeatureSupported(feature: String): BillingResult = notCalled()
    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener): BillingResult = notCalled()
    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener): BillingResult = notCalled()
    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult = notCalled()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) = notCalled()
    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) = notCalled()
    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) = notCalled()
    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) = notCalled()
    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = notCalled()
    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) = notCalled()
    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) = notCalled()
    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) = notCalled()
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = notCalled()
}
