/*
 * Backs a shop-coupon create/edit screen: it holds the coupon being edited in a LiveData and
 * reports outcomes through one-shot LiveDataEvent streams. saveShopCoupon creates or updates
 * through the injected model and copies the result into savedShopCouponData, whose setter
 * republishes it. deleteShopCoupon posts a toast and then, a second later, a close event. The
 * update methods edit the current coupon in place and repost it. Dagger injection in init must
 * finish before any model call.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.Date

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.extension.DateInterface
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ShopCouponData

import kotlinx.coroutines.launch

class CreateShopCouponViewModel : ViewModel(),
    DateInterface {
    @Inject
    lateinit var createShopCouponModel: CreateShopCouponModel

    private val _shopCouponLiveData = MutableLiveData<ShopCouponData>()
    val shopCouponLiveData: LiveData<ShopCouponData> = _shopCouponLiveData

    /**
     * The setter posts every assigned value, so assigning here is how a saved coupon reaches
     * observers. postValue is asynchronous, so shopCouponLiveData.value may still be the old
     * object right after assignment.
     */
    var savedShopCouponData = ShopCouponData()
        set(value) {
            field = value
            _shopCouponLiveData.postValue(value)
        }

    private var _shouldShowSelectDateTimePicker = MutableLiveData<LiveDataEvent<Boolean>>()
    var shouldShowSelectDateTimePicker: LiveData<LiveDataEvent<Boolean>> =
        _shouldShowSelectDateTimePicker

    /**
     * Internal rather than private, so code in the same module can post to these streams directly.
     */
    internal var _toastMessage = MutableLiveData<LiveDataEvent<String>>()
    var toastMessage: LiveData<LiveDataEvent<String>> = _toastMessage

    private var _shouldClose = MutableLiveData<LiveDataEvent<Boolean>>()
    var shouldClose: LiveData<LiveDataEvent<Boolean>> = _shouldClose

    internal var _shouldInvalidateOptionsMenu = MutableLiveData<LiveDataEvent<Boolean>>()
    var shouldInvalidateOptionsMenu: LiveData<LiveDataEvent<Boolean>> =
        _shouldInvalidateOptionsMenu

    /**
     * Fills the lateinit createShopCouponModel; any access before this would throw
     * UninitializedPropertyAccessException.
     */
    init {
        DaggerShopComponent
            .create()
            .inject(this)
    }

    /**
     * Hands back the model's own stream rather than a copy held here.
     */
    fun getShopStatus(): LiveData<LiveDataEvent<ShopStatus>> {
        return createShopCouponModel.shopStatus
    }

    fun showSelectDateTimePicker() {
        _shouldShowSelectDateTimePicker.postValue(LiveDataEvent(true))
    }

    fun saveShopCoupon(
        shopCouponId: Int?,
        shopId: Int,
        name: String,
        termsOfUse: String,
        expiresDate: String
    ) {
        viewModelScope.launch {
            // A non-null shopCouponId means the coupon exists and is updated; null means a new one
            // is created.
            val shopCoupon = if (shopCouponId != null) {
                createShopCouponModel.updateShopCoupon(
                    shopCouponId,
                    shopId,
                    name,
                    termsOfUse,
                    expiresDate
                )
            } else {
                createShopCouponModel.saveShopCoupon(
                    shopId,
                    name,
                    termsOfUse,
                    expiresDate
                )
            }
            // A null result from the model posts nothing, so the screen gets no toast and no menu
            // change.
            if (shopCoupon != null) {
                val shopCouponData = ShopCouponData()
                shopCouponData.shopId = shopCoupon.shopId
                shopCouponData.shopCouponId = shopCoupon.id
                shopCouponData.name = shopCoupon.name
                shopCouponData.termsOfUse = shopCoupon.termsOfUse
                // A null expiresDate from the server falls back to the current time.
                shopCouponData.expiresDate = shopCoupon.expiresDate?.convertDate() ?: Date()
                savedShopCouponData = shopCouponData

                // Posted only after a create, not after an update.
                if (shopCouponId == null) {
                    _shouldInvalidateOptionsMenu.postValue(LiveDataEvent(true))
                }
                _toastMessage.postValue(
                    LiveDataEvent(
                        App
                            .getInstance()
                            .getString(R.string.shop_coupon_setting_save_shop_coupon_success_message)
                    )
                )
            }
        }
    }

    fun deleteShopCoupon(shopCouponId: Int, shopId: Int) {
        viewModelScope.launch {
            val deleted = createShopCouponModel.deleteShopCoupon(shopId, shopCouponId)
            // A null result posts nothing: no toast and no close.
            if (deleted != null) {
                _toastMessage.postValue(
                    LiveDataEvent(
                        App
                            .getInstance()
                            .getString(R.string.shop_coupon_setting_delete_shop_coupon_success_message)
                    )
                )
                // Posting through the main looper with a 1000 ms delay makes the close event
                // arrive one second after the success toast.
                Handler(Looper.getMainLooper()).postDelayed({
                    _shouldClose.postValue(LiveDataEvent(true))
                }, 1000)
            }
        }
    }

    fun updateShopCouponName(name: String) {
        // apply mutates the current object in place. Once a post has been delivered, that object
        // is the same instance as savedShopCouponData, so the edit changes it too. If no value is
        // set yet, a blank ShopCouponData is posted and the new name is lost.
        val shopCouponData = _shopCouponLiveData.value?.apply {
            this.name = name
        } ?: ShopCouponData()
        _shopCouponLiveData.postValue(shopCouponData)
    }

    fun updateShopCouponTermsOfUse(termsOfUse: String) {
        // Same in-place pattern as updateShopCouponName, and a null value likewise drops
        // termsOfUse.
        val shopCouponData = _shopCouponLiveData.value?.apply {
            this.termsOfUse = termsOfUse
        } ?: ShopCouponData()
        _shopCouponLiveData.postValue(shopCouponData)
    }

    fun updateShopCouponExpiredDate(expiresDate: Date) {
        // Same pattern; with no current value the chosen date is discarded.
        val shopCouponData = _shopCouponLiveData.value?.apply {
            this.expiresDate = expiresDate
        } ?: ShopCouponData()
        _shopCouponLiveData.postValue(shopCouponData)
    }
}
