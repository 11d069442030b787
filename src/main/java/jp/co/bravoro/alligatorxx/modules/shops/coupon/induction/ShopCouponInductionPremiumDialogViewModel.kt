/*
 * View model that holds the coupon and exposes two LiveData event streams that the dialog
 * observes. openPayment posts the payment event, and Factory passes the coupon into the
 * constructor.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.induction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon

class ShopCouponInductionPremiumDialogViewModel(
    val shopCoupon: ShopCoupon
) : ViewModel() {

    private val _shouldDismiss = MutableLiveData<LiveDataEvent<Boolean>>()
    val shouldDismiss: LiveData<LiveDataEvent<Boolean>> = _shouldDismiss

    private val _shouldOpenPayment = MutableLiveData<LiveDataEvent<Boolean>>()
    val shouldOpenPayment: LiveData<LiveDataEvent<Boolean>> = _shouldOpenPayment

    fun openPayment() {
        // postValue may be called from any thread and delivers on the main thread; when several
        // posts arrive before delivery, only the last one is kept.
        _shouldOpenPayment.postValue(LiveDataEvent(true))
    }

    class Factory(
        private val shopCoupon: ShopCoupon,
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Returns this model whatever modelClass is asked for; the cast is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ShopCouponInductionPremiumDialogViewModel(shopCoupon) as T
        }
    }
}
