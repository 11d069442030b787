/*
 * Backs a screen for creating and editing a coupon. Compose state holds the stored coupon and an
 * edited draft, and each setter rebuilds the draft and works out again whether saving is allowed.
 * saveCoupon creates or updates through the model. For a coupon not yet stored, it then starts
 * following the stored copy. Save and delete outcomes go out as one-shot events on shared flows,
 * not in the state.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.create

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.database.DateData
import jp.co.bravoro.alligatorxx.modules.shops.database.coupon.ShopCoupon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateShopCouponViewModel @Inject constructor(
    private val model: CreateShopCouponModel
) : ViewModel() {
    private var _uiState: CreateShopCouponUiState by mutableStateOf(CreateShopCouponUiState())
    val uiState: CreateShopCouponUiState get() = _uiState

    /**
     * These flows have no replay or buffer, so an event emitted while nothing collects is lost
     * rather than delivered later.
     */
    private val _successfulSavedCoupon = MutableSharedFlow<Boolean>()
    val successfulSavedCoupon = _successfulSavedCoupon.asSharedFlow()

    private val _successfulDeleteCoupon = MutableSharedFlow<Boolean>()
    val successfulDeleteCoupon = _successfulDeleteCoupon.asSharedFlow()

    private val _displayMessage = MutableSharedFlow<Int>()
    val displayMessage = _displayMessage.asSharedFlow()

    /**
     * Each non-null emission replaces both the stored coupon and the draft, dropping unsaved edits
     * and turning save off until the next change.
     */
    private fun collectCoupon(shopCouponId: Int) = viewModelScope.launch(Dispatchers.Main) {
        model
            .getCoupon(shopCouponId)
            .filterNotNull()
            .collect { coupon ->
                _uiState = _uiState.copy(coupon = coupon, draftCoupon = coupon, isSavable = false)
            }
    }

    fun deleteCoupon(shopId: Int, shopCouponId: Int) = viewModelScope.launch(Dispatchers.IO) {
        val successful = model.deleteShopCoupon(
            shopId = shopId,
            shopCouponId = shopCouponId
        )
        withContext(Dispatchers.Main) {
            // A failed delete emits nothing, so the screen gets no failure event.
            if (successful)
                _successfulDeleteCoupon.emit(true)
        }
    }

    fun saveCoupon(coupon: ShopCoupon) = viewModelScope.launch(Dispatchers.IO) {
        // An id of -1 marks a coupon that is not stored yet
        val shopCouponId = when (coupon.id) {
            -1 -> {
                model.createShopCoupon(coupon)
            }
            else -> {
                model.updateShopCoupon(coupon)
            }
        }
        // -1 is returned when saving failed
        if (shopCouponId == -1)
            return@launch

        // A first save leaves the stored coupon at id -1. Collecting the returned id, say 5,
        // replaces both coupons with the stored row, so the draft then carries id 5 and the next
        // save updates it.
        if (_uiState.coupon.id == -1)
            collectCoupon(shopCouponId = shopCouponId)

        withContext(Dispatchers.Main) {
            _successfulSavedCoupon.emit(true)
        }
    }

    fun setName(name: String) {
        val newCoupon = _uiState.draftCoupon.copy(name = name)
        val isCouponModified = isCouponModified(coupon = newCoupon)
        _uiState = _uiState.copy(
            coupon = _uiState.coupon,
            draftCoupon = newCoupon,
            isSavable = isCouponModified
        )
    }

    fun setTermsOfUse(termsOfUse: String) {
        val newCoupon = _uiState.draftCoupon.copy(termsOfUse = termsOfUse)
        val isCouponModified = isCouponModified(coupon = newCoupon)
        _uiState = _uiState.copy(
            coupon = _uiState.coupon,
            draftCoupon = newCoupon,
            isSavable = isCouponModified
        )
    }

    fun setExpiresDate(expiresDate: String) {
        // The date text goes into a new DateData, so the draft does not share its date object with
        // the stored coupon.
        val newCoupon = _uiState.draftCoupon.copy(expiresAt = DateData().also { it.date = expiresDate })
        val isCouponModified = isCouponModified(coupon = newCoupon)
        _uiState = _uiState.copy(
            coupon = _uiState.coupon,
            draftCoupon = newCoupon,
            isSavable = isCouponModified
        )
    }

    fun setShopId(shopId: Int) {
        _uiState = _uiState.copy(
            coupon = _uiState.coupon.apply { _uiState.coupon.shopId = shopId },
            draftCoupon = _uiState.draftCoupon.apply { _uiState.draftCoupon.shopId = shopId },
            isSavable = false
        )
    }

    /**
     * Save stays off unless the draft differs from the stored coupon and has a non-empty name and
     * expiry date. For example, a changed draft with an empty name gives false.
     */
    private fun isCouponModified(coupon: ShopCoupon) = coupon != _uiState.coupon
            && coupon.name.isNotEmpty()
            && coupon.expiresAt?.date?.isNotEmpty() == true
}
