/*
 * Holds the coupon for the dialog and reports when it should close. useShopCoupon runs the model's
 * request in viewModelScope and then posts a one-shot dismiss event. The fragment observes that
 * event. The Factory exists because this view model needs the coupon as a constructor argument.
 * Dagger fills in the model during init.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.use

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon

import kotlinx.coroutines.launch

class ShopCouponUseDialogViewModel(val shopCoupon: ShopCoupon) : ViewModel() {

    /**
     * Ignores modelClass and always builds this view model, so it must only be used for this
     * class.
     */
    class Factory(private val shopCoupon: ShopCoupon) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ShopCouponUseDialogViewModel(shopCoupon) as T
        }
    }

    @Inject
    lateinit var shopCouponUseDialogModel: ShopCouponUseDialogModel

    /**
     * Each value is wrapped in LiveDataEvent, so the fragment acts on it once, even if the view is
     * re-created and observes again.
     */
    private val _shouldDismiss: MutableLiveData<LiveDataEvent<Boolean>> = MutableLiveData<LiveDataEvent<Boolean>>()
    val shouldDismiss: LiveData<LiveDataEvent<Boolean>>
        get() = _shouldDismiss

    init {
        DaggerShopComponent.create().inject(this)
    }

    /**
     * クーポンを使用する
     */
    fun useShopCoupon() {
        // The work is cancelled if the view model is cleared. Otherwise it runs on, even if the
        // dialog's view is gone.
        viewModelScope.launch {
            try {
                // クーポンを使用する
                shopCouponUseDialogModel.useShopCoupon(shopCoupon.id)
                // Posted whenever the model returns normally, including when it skipped the
                // request for -1 or got no coupon back. postValue works from any thread.
                _shouldDismiss.postValue(LiveDataEvent(true))
            } catch (e: Exception) {
                // The dialog stays open when the call fails.
            }
        }
    }
}
