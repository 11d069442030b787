/*
 * Sends Play Billing purchases to the server and loads payment product data, in two styles. The
 * suspend purchased call encodes purchases with Moshi, sends them through the injected PaymentApi
 * and returns the parsed body or null. The callback methods fetch an IPaymentApi lazily from
 * DaggerPaymentComponent and route each Retrofit call through enqueue, which records the server
 * state in appStatus before calling the listener's success or error method. Only acceptPurchase
 * posts to the paymentStatus LiveData, which every instance shares.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.util.CollectionUtils
import com.google.gson.JsonElement
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.common.AppState
import jp.co.bravoro.alligatorxx.modules.common.AppStatus
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.payment.PurchaseData
import jp.co.bravoro.alligatorxx.modules.payment.api.response.billing.billingsOk.BillingsOkResponse
import jp.co.bravoro.alligatorxx.modules.payment.api.response.billing.billingsOk.Payment
import jp.co.bravoro.alligatorxx.modules.payment.api.response.breeding_slot.BreedingSlotData
import jp.co.bravoro.alligatorxx.modules.payment.api.response.breeding_slot.BreedingSlotProductResponse
import jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket.PopularTicketData
import jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket.PopularTicketProductResponse
import jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket.join_popular_user.JoinPopularUserResponse
import jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket.use.UsePopularTicketResponse
import jp.co.bravoro.alligatorxx.modules.payment.api.response.premium.PremiumData
import jp.co.bravoro.alligatorxx.modules.payment.api.response.premium.PremiumProductResponse
import jp.co.bravoro.alligatorxx.modules.payment.api.response.shadow.Shadow
import jp.co.bravoro.alligatorxx.modules.payment.api.response.shadow.ShadowData
import jp.co.bravoro.alligatorxx.modules.payment.api.response.shadow.ShadowProductResponse
import jp.co.bravoro.alligatorxx.modules.payment.api.response.subscription.AndroidSubscriptionNotification
import jp.co.bravoro.alligatorxx.modules.payment.premium.DaggerPaymentComponent
import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentApi
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentApiService @Inject constructor(
    private val api: PaymentApi
){
    /**
     * Purchases with a null order ID are dropped from all three arguments. For example, with two
     * purchases where one has no order ID, the list holds one JSON string and each map holds one
     * entry. Duplicate order IDs keep the last purchase in each map.
     */
    suspend fun purchased(purchases: List<Purchase>): ProductPurchasedResponse? {
        return try {
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            // The raw List adapter writes each originalJson String as a JSON string value, so the
            // server receives an array of escaped JSON texts rather than nested objects.
            val listAdapter = moshi.adapter(List::class.java)
            val mapAdapter = moshi.adapter(Map::class.java)
            val response = api.purchased(
                listAdapter.toJson(purchases.filter { it.orderId != null }.map { purchase -> purchase.originalJson }),
                mapAdapter.toJson(purchases.filter { it.orderId != null }.associate { purchase -> purchase.orderId to purchase.originalJson }),
                mapAdapter.toJson(purchases.filter { it.orderId != null }.associate { purchase -> purchase.orderId to purchase.signature })
            )
            // A 2xx status can still yield a null body, which is returned unchanged.
            if (response.isSuccessful) {
                response.body()
            } else null
        } catch (e: ApiException) {
            // Only ApiException is turned into null; any other exception propagates to the caller.
            null
        }
    }

    // ------- Older callback API (the pre-Hilt payment pages: premium, shadow, popular ticket,
    // breeding slot). Its IPaymentApi and AppStatus are set by the older PaymentComponent
    // (PaymentApiService_MembersInjector). -------

    @JvmField
    var paymentApi: IPaymentApi? = null

    /**
     * Stays null until DaggerPaymentComponent injects this instance. isSuccess uses safe calls, so
     * nothing is recorded while it is null.
     */
    @JvmField
    var appStatus: AppStatus? = null

    /**
     * An instance that Hilt made has neither set yet: it takes them from the older component on
     * its first older call, as the older service did when it was made.
     */
    private fun olderPaymentApi(): IPaymentApi {
        if (paymentApi == null) {
            // Runs only while paymentApi is null, so later calls reuse the injected values.
            DaggerPaymentComponent.create().inject(this)
        }
        // If injection leaves paymentApi null, this throws NullPointerException.
        return paymentApi!!
    }

    // One for the process, as the older service was one: the pages read it through whichever
    // instance they hold.
    val paymentStatus: LiveData<LiveDataEvent<PaymentStatus>>
        get() = _paymentStatus

    private companion object {
        /**
         * postValue lets the Retrofit callbacks set it from any thread.
         */
        private val _paymentStatus = MutableLiveData<LiveDataEvent<PaymentStatus>>()
    }

    /**
     * onCompleted never gets a null list, because acceptPurchase substitutes an empty one.
     */
    interface AcceptPurchaseListener {
        fun onCompleted(completeOrderIdList: List<String>, payment: Payment)
        fun onError()
    }

    interface LoadPremiumProductsCallback {
        fun onLoaded(premiumDataList: ArrayList<PremiumData>, premium: Int, premiumLimitAt: Long, androidSubscriptionNotification: AndroidSubscriptionNotification?)
        fun onError()
    }

    interface LoadShadowProductsCallback {
        fun onLoaded(shadowDataList: ArrayList<ShadowData>, shadows: ArrayList<Shadow>, androidSubscriptionNotifications: JsonElement?)
        fun onError()
    }

    interface LoadPopularTicketProductsCallback {
        fun onLoaded(popularTicketDataList: ArrayList<PopularTicketData>, ticketCount: Int, appearedCount: Int, isEntry: Boolean, isReachedRequiredLevel: Boolean, isWithinTheMaximumDisplayCount: Boolean,
                     notDuringCooldown: Boolean, remainingLevel: Int, remainingDate: Long, entryDate: Long, reservedDate: Long)
        fun onError()
    }

    interface LoadBreedingSlotProductsCallback {
        fun onLoaded(breedingSlotData: ArrayList<BreedingSlotData>, maxBreedingSlot: Int)
        fun onError()
    }

    interface PublishCallback {
        fun onLoaded()
        fun onError()
    }

    interface UsePopularTicketListener {
        fun onUsed()
        fun onError()
    }

    /**
     * Records the HTTP status code and, for INDUCTION, the induction URL, then the state, and gives
     * whether the server answered SUCCESS.
     */
    private fun isSuccess(result: Int, statusCode: Int, url: String?): Boolean {
        val state = AppState.get(result)
        appStatus?.setStatusCode(statusCode)
        // Other states leave any earlier inductionUrl in place.
        if (state == AppState.INDUCTION) {
            appStatus?.inductionUrl = url
        }
        appStatus?.setAppStatus(state)
        // Every state other than SUCCESS, INDUCTION included, returns false, so enqueue sends the
        // call to onError.
        return state == AppState.SUCCESS
    }

    /**
     * Hands a body with a SUCCESS result to onSuccess; a missing body, any other result or a
     * failed call goes to onError.
     */
    private fun <T : jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse> enqueue(
        call: Call<T>, onError: () -> Unit, onSuccess: (T) -> Unit
    ) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                // Short-circuits on a null body, so isSuccess is not called and appStatus is left
                // unchanged. For example, an HTTP error with no parsed body reaches onError
                // without recording its status code.
                if (body == null || !isSuccess(body.result, response.code(), body.url)) {
                    onError()
                    return
                }
                onSuccess(body)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // A transport failure also skips appStatus and goes straight to onError.
                onError()
            }
        })
    }

    /**
     * Sends the purchases to the server (billings/ok) as two JSON objects keyed by order ID: the
     * purchase JSON and its signature. The payment status reports the outcome.
     */
    fun acceptPurchase(purchaseDataList: List<PurchaseData>, listener: AcceptPurchaseListener) {
        // JSONObject.put replaces an existing key, so a repeated order ID keeps only its last
        // purchase and signature. Unlike purchased, this method does not filter out order IDs.
        val purchases = JSONObject()
        val signatures = JSONObject()
        purchaseDataList.forEach {
            // originalJson is stored as a string value, so it is escaped inside the outer object.
            purchases.put(it.orderId, it.originalJson)
            signatures.put(it.orderId, it.signature)
        }
        // The error lambda covers a transport failure, a missing body and any non-SUCCESS result.
        // Each of these posts FAILURE before calling the listener.
        enqueue(olderPaymentApi().acceptPurchase(purchases.toString(), signatures.toString()), {
            _paymentStatus.postValue(LiveDataEvent(PaymentStatus.FAILURE))
            listener.onError()
        }) { response: BillingsOkResponse ->
            val payment = response.payment
            // A SUCCESS answer without a payment object is still reported as a failure.
            if (payment == null) {
                _paymentStatus.postValue(LiveDataEvent(PaymentStatus.FAILURE))
                listener.onError()
                return@enqueue
            }
            // The status is posted before the listener runs, so observers and the listener both
            // learn the outcome.
            _paymentStatus.postValue(LiveDataEvent(PaymentStatus.SUCCESS))
            // CollectionUtils.isEmpty is true for both null and empty, so either case yields a new
            // empty ArrayList.
            listener.onCompleted(if (CollectionUtils.isEmpty(payment.completePayments)) ArrayList() else payment.completePayments, payment)
        }
    }

    /**
     * Like the other load methods, this leaves paymentStatus untouched. A null product list
     * becomes an empty ArrayList, while the subscription notification may be passed as null.
     */
    fun loadPremiumProducts(callback: LoadPremiumProductsCallback) {
        enqueue(olderPaymentApi().premiumProducts, callback::onError) { response: PremiumProductResponse ->
            callback.onLoaded(response.premiumProducts ?: ArrayList(), response.premium, response.premiumLimitAt, response.androidSubscriptionNotification)
        }
    }

    fun loadShadowProducts(callback: LoadShadowProductsCallback) {
        // Missing lists become empty ArrayLists, and the raw JsonElement is passed on, possibly
        // null.
        enqueue(olderPaymentApi().shadowProducts, callback::onError) { response: ShadowProductResponse ->
            callback.onLoaded(response.shadowProducts ?: ArrayList(), response.shadows ?: ArrayList(), response.androidSubscriptionNotifications)
        }
    }

    fun loadPopularTicketProducts(callback: LoadPopularTicketProductsCallback) {
        // Every count, flag and date is forwarded unchanged. isNotDuringCooldown fills the
        // notDuringCooldown parameter.
        enqueue(olderPaymentApi().popularTicketProducts, callback::onError) { response: PopularTicketProductResponse ->
            callback.onLoaded(response.popularTicketProducts ?: ArrayList(), response.ticketCount, response.appearedCount, response.isEntry, response.isReachedRequiredLevel,
                response.isWithinTheMaximumDisplayCount, response.isNotDuringCooldown, response.remainingLevel, response.remainigDate, response.entryDate, response.reservedDate)
        }
    }

    fun loadBreedingSlotProducts(callback: LoadBreedingSlotProductsCallback) {
        // maxBreedingSlot is passed through as received.
        enqueue(olderPaymentApi().breedingSlotProducts, callback::onError) { response: BreedingSlotProductResponse ->
            callback.onLoaded(response.breedingSlotProducts ?: ArrayList(), response.maxBreedingSlot)
        }
    }

    /**
     * Makes the profile public for the popular users (setting/update with popular=1).
     */
    fun joinPopularUser(callback: PublishCallback) {
        // Serialized as the text {"popular":1}.
        val setting = JSONObject().put("popular", 1)
        enqueue(olderPaymentApi().joinPopularUser(setting.toString()), callback::onError) { _: JoinPopularUserResponse ->
            callback.onLoaded()
        }
    }

    fun usePopularTicket(entryDate: Long, listener: UsePopularTicketListener) {
        // The response body is ignored beyond the SUCCESS check done in enqueue.
        enqueue(olderPaymentApi().usePopularTicket(entryDate), listener::onError) { _: UsePopularTicketResponse ->
            listener.onUsed()
        }
    }
}
