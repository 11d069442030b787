/*
 * Keeps the premium screen's state on top of the billing and payment layers: a loading flag, the
 * sorted product list, the cheapest price, an error event stream and the payment status.
 * loadPremiumProducts asks PremiumBilling for products. Its callback then writes the list, the
 * Premium flags and the repository's enabled state in one pass. The loading flag both drives the
 * UI and guards against overlapping loads, so each product-load callback path ends by clearing it.
 */
package jp.co.bravoro.alligatorxx.modules.payment.premium

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingResult
import jp.co.bravoro.alligatorxx.common.Premium
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.payment.CompletePurchasesListener
import jp.co.bravoro.alligatorxx.modules.payment.SimpleBillingUpdateListener
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentApiService
import jp.co.bravoro.alligatorxx.modules.payment.api.PaymentStatus
import jp.co.bravoro.alligatorxx.modules.payment.api.response.subscription.AndroidSubscriptionNotification
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

class PremiumModel @Inject constructor(
    private val premiumBilling: PremiumBilling,
    private val premiumRepository: PremiumRepository,
    private val paymentApiService: PaymentApiService
) {

    /**
     * Null until the first post; isLoadingNow treats null as not loading.
     */
    private val loadingData: MutableLiveData<Boolean> = MutableLiveData()
    private val productsData: MutableLiveData<List<PremiumProduct>> = MutableLiveData()
    @JvmField
    val errorMessage = MutableLiveData<LiveDataEvent<String>>()
    /**
     * Starts at Int.MAX_VALUE and only changes when a non-empty product list arrives, so an empty
     * response leaves the previous value in place.
     */
    var minPrice: Long = Int.MAX_VALUE.toLong()
        private set


    init {
        // Both listeners are installed once at construction, so later billing events reach this
        // model without further setup.
        premiumBilling.billingUpdateListener = object : SimpleBillingUpdateListener() {
            override fun onLoadEnd() {
                super.onLoadEnd()
                loadingData.postValue(false)
            }
        }
        premiumBilling.completePurchasesListener = object : CompletePurchasesListener {
            override fun onCompletePurchases() {
                // Set synchronously rather than posted so that the isLoadingNow check in
                // loadPremiumProducts sees false and the reload below is not skipped.
                loadingData.value = false
                loadPremiumProducts()
            }
        }
    }


    fun setEnabled(enabled: Boolean) {
        premiumRepository.setEnabled(enabled)
    }


    val isEnabled: StateFlow<Boolean> = premiumRepository.isEnabled


    fun init() {
        loadingData.postValue(false)
    }

    fun getPaymentStatus(): LiveData<LiveDataEvent<PaymentStatus>> {
        return paymentApiService.paymentStatus
    }

    val premiumProducts: LiveData<List<PremiumProduct>>
        get() = productsData

    fun getIsLoading(): LiveData<Boolean> {
        return loadingData
    }

    private val isLoadingNow: Boolean
        get() = loadingData.value != null && loadingData.value!!

    @Suppress("NAME_SHADOWING")
    fun loadPremiumProducts() {
        // Skips a new request while one is in flight, judged from the current value of
        // loadingData.
        if (isLoadingNow) {
            return
        }
        loadingData.postValue(true)
        premiumBilling.loadPremiumProducts(object : PremiumBilling.LoadPremiumProductsListener {
            override fun onResponse(
                premiumProducts: MutableList<PremiumProduct>,
                premium: Int,
                premiumLimitAt: Long,
                androidSubscriptionNotification: AndroidSubscriptionNotification?
            ) {
                // Taken before sorting and in whole currency units; for prices 480, 980 and 4800
                // the minimum is 480.
                premiumProducts.minByOrNull { it.getPrice() }?.let {
                    minPrice = it.getPrice()
                }
                // Sorts by whole-unit price, highest first, so 480, 980, 4800 becomes 4800, 980,
                // 480.
                premiumProducts.sortWith { o1: PremiumProduct, o2: PremiumProduct ->
                    o2.getPrice().compareTo(o1.getPrice())
                }
                productsData.postValue(premiumProducts)
                Premium.setPurchasable(isPurchasable(androidSubscriptionNotification))
                // The server reports premium as an integer; only 1 counts as enabled, and any
                // other value counts as disabled.
                Premium.setEnable(premium == 1)
                Premium.setLimit(premiumLimitAt)
                premiumRepository.setEnabled(premium == 1)
                loadingData.postValue(false)
            }

            override fun onFailure(billingResult: BillingResult) {
                loadingData.postValue(false)
            }

            override fun onError() {
                loadingData.postValue(false)
            }
        })
    }

    /**
     * Returns false when Premium is already enabled. Otherwise it returns true unless the
     * notification carries a type whose key is exactly "SUBSCRIPTION_ON_HOLD". A missing
     * notification, a missing type or an empty key all count as purchasable.
     */
    private fun isPurchasable(androidSubscriptionNotification: AndroidSubscriptionNotification?): Boolean {
        if (Premium.isEnabled()) {
            return false
        }
        if (androidSubscriptionNotification == null) {
            return true
        }

        if (androidSubscriptionNotification.type == null) {
            return true
        }
        val type = androidSubscriptionNotification.type!!.key
        if (TextUtils.isEmpty(type)) {
            return true
        }
        return !TextUtils.equals(type, "SUBSCRIPTION_ON_HOLD")
    }

    fun restore() {
        // Marks loading before handing off, so loadPremiumProducts calls made during a restore are
        // ignored until the flag is cleared.
        loadingData.postValue(true)
        premiumBilling.restore()
    }
}
