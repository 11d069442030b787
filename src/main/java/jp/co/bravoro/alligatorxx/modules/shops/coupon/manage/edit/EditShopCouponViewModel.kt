/*
 * Holds the state of the coupon edit screen and turns user actions into calls on
 * EditShopCouponModel, reporting outcomes through LiveData. Save and delete run in viewModelScope.
 * On a non-null result both post a toast event. Save also rebuilds a ShopCouponData from the
 * server's answer and publishes it. Delete posts a close event one second later. The three field
 * editors change the current shopCouponLiveData value in place and repost it. shopStatus reads
 * through to the model on each access.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit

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

class EditShopCouponViewModel : ViewModel(), DateInterface {
    private var savedShopCouponData: ShopCouponData? = null

    fun getSavedShopCouponData(): ShopCouponData? = savedShopCouponData
    /**
     * Keeps the object itself but posts data.copy(). The update methods below mutate the live
     * value in place, so they leave this saved object unchanged, assuming copy() yields a separate
     * instance. A null argument is stored but nothing is posted, so observers keep the last
     * coupon.
     */
    fun setSavedShopCouponData(data: ShopCouponData?) {
        savedShopCouponData = data
        data?.copy()?.let { _shopCouponLiveData.postValue(it) }
    }


    @Inject
    lateinit var editShopCouponModel: EditShopCouponModel

    private val _shopCouponLiveData: MutableLiveData<ShopCouponData> = MutableLiveData()
    val shopCouponLiveData: LiveData<ShopCouponData> = _shopCouponLiveData

    private var _shouldShowSelectDateTimePicker = MutableLiveData<LiveDataEvent<Boolean>>();
    var shouldShowSelectDateTimePicker: LiveData<LiveDataEvent<Boolean>> = _shouldShowSelectDateTimePicker;

    private var _toastMessage = MutableLiveData<LiveDataEvent<String>>();
    var toastMessage: LiveData<LiveDataEvent<String>> = _toastMessage;

    private var _shouldClose = MutableLiveData<LiveDataEvent<Boolean>>();
    var shouldClose: LiveData<LiveDataEvent<Boolean>> = _shouldClose;
    init {
        DaggerShopComponent.create().inject(this)
    }

    val shopStatus: LiveData<LiveDataEvent<ShopStatus>>
        get() = editShopCouponModel.getShopStatus()

    fun showSelectDateTimePicker() {
        _shouldShowSelectDateTimePicker.postValue(LiveDataEvent(true))
    }

    /**
     * A null result from the model ends the coroutine silently, with no toast and no state change.
     */
    fun saveShopCoupon(shopCouponId: Int, shopId: Int, name: String, termsOfUse: String, expiresDate: String) {
        viewModelScope.launch {
            val shopCoupon = editShopCouponModel.updateShopCoupon(
                shopCouponId, shopId, name, termsOfUse, expiresDate
            )
            if (shopCoupon == null) {
                return@launch
            }
            val shopCouponData = ShopCouponData()
            shopCouponData.shopId = shopCoupon.shopId
            shopCouponData.shopCouponId = shopCoupon.id
            shopCouponData.name = shopCoupon.name
            shopCouponData.termsOfUse = shopCoupon.termsOfUse
            val expTime = shopCoupon.expiresDate
            // A null expiry from the server falls back to new Date(), the current moment.
            val expirationDate = expTime?.convertDate() ?: Date()
            shopCouponData.expiresDate = expirationDate
            setSavedShopCouponData(shopCouponData)

            _toastMessage.postValue(
                LiveDataEvent(App.getInstance().getString(R.string.shop_coupon_setting_save_shop_coupon_success_message))
            )
        }
    }

    fun deleteShopCoupon(shopCouponId: Int, shopId: Int) {
        viewModelScope.launch {
            // A null result posts nothing: no toast and no close.
            editShopCouponModel.deleteShopCoupon(shopId, shopCouponId) ?: return@launch
            _toastMessage.postValue(
                LiveDataEvent(App.getInstance().getString(R.string.shop_coupon_setting_delete_shop_coupon_success_message))
            )

            // The Handler runs on the main looper and is not tied to viewModelScope. The close
            // event is therefore posted 1000 ms after the toast even if the ViewModel is cleared
            // in between.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                _shouldClose.postValue(LiveDataEvent(true))
            }, 1000)
        }
    }

    /**
     * Reads value, which holds only the last value actually set; a postValue still pending is not
     * seen. With no current value, a blank ShopCouponData is posted and the given name is dropped.
     * For example, a first call with "Sale" publishes an empty coupon.
     */
    fun updateShopCouponName(name: String) {
        var shopCoupon = _shopCouponLiveData.value
        if (shopCoupon != null) {
            shopCoupon.name = name
        } else {
            shopCoupon = ShopCouponData()
        }
        _shopCouponLiveData.postValue(shopCoupon)
    }

    /**
     * Same read-mutate-repost pattern as updateShopCouponName, including dropping termsOfUse when
     * no value has been set yet.
     */
    fun updateShopCouponTermsOfUse(termsOfUse: String) {
        var shopCoupon = _shopCouponLiveData.value
        if (shopCoupon != null) {
            shopCoupon.termsOfUse = termsOfUse
        } else {
            shopCoupon = ShopCouponData()
        }
        _shopCouponLiveData.postValue(shopCoupon)
    }

    /**
     * Same pattern again: the date is applied only when a coupon is already present; otherwise a
     * blank ShopCouponData is posted.
     */
    fun updateShopCouponExpiredDate(expiresDate: Date) {
        var shopCoupon = _shopCouponLiveData.value
        if (shopCoupon != null) {
            shopCoupon.expiresDate = expiresDate
        } else {
            shopCoupon = ShopCouponData()
        }
        _shopCouponLiveData.postValue(shopCoupon)
    }
}
