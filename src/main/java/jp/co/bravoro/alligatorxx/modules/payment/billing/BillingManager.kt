/*
 * Wraps a Google Play Billing client so the rest of the app can connect with retries, query
 * product details, start purchase flows, read owned purchases, and acknowledge or consume them.
 * Results are published through flows: `purchases` holds the latest purchase list, `responseCode`
 * holds the outcome of whichever billing call finished last, `isPurchasing` marks a running
 * purchase flow, and `purchaseCompleted` signals a finished purchase. `startConnection` must run
 * first, because it creates both the client and the coroutine scope the other methods rely on, and
 * `endConnection` tears them down. Purchase results come back through the listener given to
 * `BillingClientFactory` and are handled in `onPurchased`.
 */
package jp.co.bravoro.alligatorxx.modules.payment.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.payment.data.ProductType
import jp.co.bravoro.alligatorxx.modules.payment.data.QueryProduct
import jp.co.bravoro.alligatorxx.modules.payment.data.ResponseCode
import jp.co.bravoro.alligatorxx.modules.payment.data.SubscriptionProduct
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class BillingManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Replaced on every connection attempt. Every method except `startConnection` reads it, so
     * calling any of them before `startConnection` has run throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var billingClient: BillingClient

    /**
     * Null until `startConnection` runs. `onPurchased` and `endConnection` use safe calls, so they
     * skip their scope work while it is null. Each `startConnection` call replaces it with a new
     * scope.
     */
    private var coroutineScope: CoroutineScope? = null

    private fun createCoroutineScope(): CoroutineScope {
        // With a `SupervisorJob`, a failing launched child does not cancel its siblings or the
        // scope itself.
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    private val _purchases = MutableStateFlow<List<Purchase>>(emptyList())
    val purchases = _purchases.asStateFlow()

    /**
     * Has no replay or buffer, so an emission made while nothing is collecting is simply lost.
     */
    private val _purchaseCompleted = MutableSharedFlow<Unit>()
    val purchaseCompleted = _purchaseCompleted.asSharedFlow()

    /**
     * Every billing call below overwrites this, so a caller must read it straight after its own
     * call completes.
     */
    private val _responseCode = MutableStateFlow(ResponseCode.OK)
    val responseCode: StateFlow<ResponseCode> = _responseCode.asStateFlow()

    private val _isPurchasing = MutableStateFlow(false)
    val isPurchasing = _isPurchasing.asStateFlow()

    /**
     * Returns the platform response code once setup succeeds, or `BillingResponseCode.ERROR` after
     * six failed attempts. The waits between attempts are 1000, 2000, 4000, 8000 and 8000 ms,
     * which adds up to 23000 ms. No wait follows the sixth failure, because `retryCount` has
     * reached 6 and the loop breaks.
     */
    suspend fun startConnection(): Int{
        coroutineScope = createCoroutineScope()

        var currentDelay: Long = 1000L
        val maxDelay: Long = 8000L
        val maxRetries = 5
        val backoffMultiplier = 2
        var retryCount = 0

        while(retryCount <= maxRetries){
            Log.i("BillingManager", "接続試行${retryCount + 1}回目")

            // A fresh client is built for each attempt, and its purchase listener forwards every
            // update to `onPurchased`.
            billingClient = BillingClientFactory.create(context) { billingResult, purchases ->
                onPurchased(ResponseCode.from(billingResult.responseCode), purchases)
            }

            try{
                // Suspends until the listener fires. A failed setup or a disconnect cancels the
                // continuation, which surfaces as the `CancellationException` caught below and
                // leads to the next attempt.
                return suspendCancellableCoroutine { continuation ->
                    billingClient.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            Log.i("BillingManager", "onBillingSetupFinished")

                            val responseCode = ResponseCode.from(billingResult.responseCode)
                            _responseCode.value = responseCode

                            if (responseCode == ResponseCode.OK) {
                                continuation.resume(billingResult.responseCode)
                            } else {
                                // Cancelling here rather than resuming with the code is what
                                // drives the retry loop.
                                continuation.cancel()
                            }
                        }

                        // If setup has already resumed the continuation, `cancel()` has no effect,
                        // so a later disconnect only updates `responseCode`.
                        override fun onBillingServiceDisconnected() {
                            Log.i("BillingManager", "onBillingServiceDisconnected")

                            _responseCode.value = ResponseCode.SERVICE_DISCONNECTED

                            continuation.cancel()
                        }
                    })
                }
            }catch (e: CancellationException){
                Log.i("BillingManager", "接続失敗")

                retryCount++

                if(retryCount > maxRetries) break

                // 指数バックオフで遅延時間を増やす
                delay(currentDelay)
                // Doubles the wait and caps it at `maxDelay`, so the last two waits are both 8000
                // ms.
                currentDelay = (currentDelay * backoffMultiplier).coerceAtMost(maxDelay)
            }
        }

        Log.i("BillingManager", "リトライ終了")

        // At this point `responseCode` still holds the failure code from the last attempt.
        return BillingClient.BillingResponseCode.ERROR
    }

    /**
     * Returns an empty list, without calling the client, when the input is empty, and also when
     * the query reports a non-OK code. It returns null only when the query succeeds but the
     * library supplies no details list.
     */
    suspend fun getProductDetails(queryProducts: List<QueryProduct>): List<ProductDetails>?{
        if(queryProducts.isEmpty()) return emptyList()

        val request = QueryProductDetailsParams.newBuilder()
            .setProductList(queryProducts.map{
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.productId)
                    .setProductType(when(it.productType){
                        // This `when` is exhaustive, so adding a `ProductType` value requires
                        // adding a matching branch here.
                        ProductType.INAPP -> BillingClient.ProductType.INAPP
                        ProductType.SUBS -> BillingClient.ProductType.SUBS
                    })
                    .build()
            }).build()

        // This is the coroutine extension from the billing library's Kotlin artifact, so it
        // suspends rather than taking a callback.
        val queryProductDetailsResult = billingClient.queryProductDetails(request)

        _responseCode.value = ResponseCode.from(queryProductDetailsResult.billingResult.responseCode)

        if(_responseCode.value != ResponseCode.OK) return emptyList()

        queryProductDetailsResult.productDetailsList?.forEach { productDetails ->
            Log.i("BillingManager", "Title: ${productDetails.title}")
            Log.i("BillingManager", "Description: ${productDetails.description}")
            Log.i("BillingManager", "ProductId: ${productDetails.productId}")
            Log.i("BillingManager", "ProductType: ${productDetails.productType}")

            // サブスクリプション商品の場合
            productDetails.subscriptionOfferDetails?.forEachIndexed { index, offer ->
                Log.i("BillingManager", "Offer #$index:")
                Log.i("BillingManager", "  OfferId: ${offer.offerId}")
                Log.i("BillingManager", "  OfferTags: ${offer.offerTags}")

                offer.pricingPhases.pricingPhaseList.forEachIndexed { phaseIndex, pricingPhase ->
                    Log.i("BillingManager", "    Phase #$phaseIndex:")
                    // Prices are stored in micros. For example, 1_200_000_000 micros logs as
                    // 1200.0.
                    Log.i("BillingManager", "      Price: ${pricingPhase.priceCurrencyCode} ${pricingPhase.priceAmountMicros / 1_000_000.0}")
                    Log.i("BillingManager", "      BillingPeriod: ${pricingPhase.billingPeriod}")
                    Log.i("BillingManager", "      RecurrenceMode: ${pricingPhase.recurrenceMode}")
                }
            }
        }

        return queryProductDetailsResult.productDetailsList
    }

    /**
     * Used for products without an offer token. The result of the flow is not returned here; it
     * arrives later in `onPurchased` through the client's listener.
     */
    fun purchase(activity: Activity, productDetails: ProductDetails){
        _isPurchasing.value = true

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Subscription variant. It passes the offer token carried by the given `SubscriptionProduct`
     * so the chosen offer is the one bought.
     */
    fun purchase(activity: Activity, productDetails: ProductDetails, subscriptionProduct: SubscriptionProduct){
        _isPurchasing.value = true

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(subscriptionProduct.offerToken)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Any response overwrites `responseCode`. A null list keeps the previous purchases. Completion
     * is emitted only for an OK result while a flow started by `purchase` is running.
     * `isPurchasing` is cleared whatever the outcome, so an update that arrives with no flow
     * running only refreshes the list.
     */
    private fun onPurchased(responseCode: ResponseCode, purchases: List<Purchase>?){
        _responseCode.value = responseCode

        if(responseCode == ResponseCode.OK){
            purchases?.let{ _purchases.value = it }

            // The listener is not a suspend function, so the emission is launched on the scope. If
            // the scope is null, nothing is emitted.
            if(_isPurchasing.value) coroutineScope?.launch{
                _purchaseCompleted.emit(Unit)
            }
        }

        _isPurchasing.value = false
    }

    /**
     * Queries subscriptions first, then one-time products, one after the other, and concatenates
     * the results. For example, one subscription and two in-app purchases yield three entries. If
     * either query returns a non-OK code, the whole result is an empty list.
     */
    suspend fun getPurchases(): List<Purchase>{
        return try{
            val subsAsync = suspendCancellableCoroutine { continuation ->
                val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()

                billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
                    _responseCode.value = ResponseCode.from(billingResult.responseCode)

                    // Called only for its log output; its return value is discarded.
                    logging(billingResult, purchases)

                    if (_responseCode.value == ResponseCode.OK) {
                        continuation.resume(purchases)
                    } else {
                        continuation.cancel()
                    }
                }
            }

            val inappAsync = suspendCancellableCoroutine { continuation ->
                val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()

                billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
                    _responseCode.value = ResponseCode.from(billingResult.responseCode)

                    logging(billingResult, purchases)

                    if (_responseCode.value == ResponseCode.OK) {
                        continuation.resume(purchases)
                    } else {
                        continuation.cancel()
                    }
                }
            }

            subsAsync + inappAsync
        }catch(e: CancellationException){
            emptyList()
        }
    }

    /**
     * Logs each purchase's fields. It returns an empty list for a non-OK result or when there are
     * no purchases, and otherwise returns the same list it was given.
     */
    internal fun logging(billingResult: BillingResult, purchases: List<Purchase>): List<Purchase>{
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.i("BillingManager", "billingResult.responseCode: ${billingResult.responseCode}")

            return emptyList()
        }

        if(purchases.isEmpty()){
            Log.i("BillingManager", "購入無し")

            return emptyList()
        }

        purchases.forEach { purchase ->
            Log.i("BillingManager", "orderId: ${purchase.orderId}")
            Log.i("BillingManager", "packageName: ${purchase.packageName}")

            purchase.products.forEach{
                Log.i("BillingManager", "productId: $it")
            }

            // Logs the raw epoch milliseconds next to the time formatted with the app's date-time
            // pattern resource.
            Log.i("BillingManager", "purchaseTime: ${purchase.purchaseTime} ${DateObject.from(purchase.purchaseTime).format(context.getString(R.string.datetime_native_string))}")

            Log.i("BillingManager", "purchaseState: ${purchase.purchaseState}")
            Log.i("BillingManager", "purchaseState: ${when (purchase.purchaseState){
                0 -> "購入完了"
                1 -> "キャンセル済み"
                2 -> "保留中"
                else -> "不明"
            }}")

            Log.i("BillingManager", "quantity: ${purchase.quantity}")

            Log.i("BillingManager", "isAutoRenewing: ${purchase.isAutoRenewing}")
            Log.i("BillingManager", "isAcknowledged: ${purchase.isAcknowledged}")
        }

        return purchases
    }

    /**
     * Fire-and-forget: the only visible outcome is the `responseCode` update and a log line, so
     * callers must watch `responseCode` to learn whether it succeeded.
     */
    fun acknowledge(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            _responseCode.value = ResponseCode.from(billingResult.responseCode)

            Log.i("BillingManager", "acknowledgePurchase: ${billingResult.responseCode}")
        }
    }


    /**
     * Like `acknowledge`, this reports only through `responseCode` and the log. The callback's
     * token is the purchase token that was consumed.
     */
    fun consume(purchase: Purchase){
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.consumeAsync(consumeParams) { billingResult, token ->
            _responseCode.value = ResponseCode.from(billingResult.responseCode)

            Log.i("BillingManager", "consumeAsync: ${billingResult.responseCode}")

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // 消費成功時の処理
                Log.d("BillingManager", "消費完了: token=$token")
            } else {
                // 失敗時の処理
                Log.e("BillingManager", "消費失敗: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Needs `startConnection` to have run first. Cancelling the scope drops any pending completion
     * emissions. The scope field is not cleared, and the next `startConnection` builds a new one.
     */
    fun endConnection(){
        billingClient.endConnection()

        coroutineScope?.cancel()
    }
}
