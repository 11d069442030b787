/*
 * Backs a coupon edit screen by keeping the stored coupon and an edited draft in one
 * Compose-observable state. setCouponId starts collecting the stored coupon from the model, and
 * each emission overwrites both coupon and draftCoupon, so any emission discards unsaved edits.
 * The field setters change only draftCoupon and recompute isUpdatable. Saving and deleting run on
 * the IO dispatcher and report success only by emitting true on their shared flows.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.management.edit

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

class EditShopCouponViewModel @Inject constructor(
    private val model: EditShopCouponModel
) : ViewModel() {
    var uiState by mutableStateOf(EditShopCouponUiState())
        private set

    /**
     * With no replay, an emit made while nothing is collecting is lost.
     */
    private val _successfulSavedCoupon = MutableSharedFlow<Boolean>()
    val successfulSavedCoupon: SharedFlow<Boolean> = _successfulSavedCoupon.asSharedFlow()

    private val _successfulDeleteCoupon = MutableSharedFlow<Boolean>()
    val successfulDeleteCoupon: SharedFlow<Boolean> = _successfulDeleteCoupon.asSharedFlow()

    /**
     * A false result from the model emits nothing, so a failed delete is silent.
     */
    fun deleteCoupon(shopId: Int, shopCouponId: Int): Job = viewModelScope.launch(Dispatchers.IO) {
        if (model.deleteShopCoupon(shopId, shopCouponId)) {
            _successfulDeleteCoupon.emit(true)
        }
    }

    fun updateCoupon(coupon: ShopCoupon): Job = viewModelScope.launch(Dispatchers.IO) {
        // The model signals a failed update with -1; any other value counts as saved.
        if (model.updateShopCoupon(coupon) != -1) _successfulSavedCoupon.emit(true)
    }

    /**
     * Runs on Main so uiState is written on the main thread; filterNotNull skips null emissions,
     * leaving the state unchanged.
     */
    private fun collectCoupon(shopCouponId: Int): Job = viewModelScope.launch(Dispatchers.Main) {
        model.getCoupon(shopCouponId).filterNotNull().collect { coupon ->
            uiState = uiState.copy(coupon = coupon, draftCoupon = coupon)
        }
    }

    fun setName(name: String) {
        val coupon = uiState.draftCoupon.copy(name = name)
        // Saving is allowed only if the draft differs from the stored coupon, its name is
        // non-empty and its expiry date is non-empty; clearing the name to "" gives false even
        // though the draft changed.
        uiState = uiState.copy(
            draftCoupon = coupon,
            isUpdatable = coupon != uiState.coupon
                    && coupon.run { !this.name.isNullOrEmpty() }
                    && coupon.run { !this.expiresAt?.date.isNullOrEmpty() }
        )
    }

    fun setTermsOfUse(termsOfUse: String) {
        val coupon = uiState.draftCoupon.copy(termsOfUse = termsOfUse)
        uiState = uiState.copy(
            draftCoupon = coupon,
            isUpdatable = coupon != uiState.coupon
                    && coupon.run { !this.name.isNullOrEmpty() }
                    && coupon.run { !this.expiresAt?.date.isNullOrEmpty() }
        )
    }

    fun setExpiresDate(expiresDate: String) {
        // Builds a new DateData holding only the given date string rather than editing the
        // existing expiresAt.
        val coupon = uiState.draftCoupon.copy(expiresAt = DateData().apply {
            this.date = expiresDate
        })
        uiState = uiState.copy(
            draftCoupon = coupon,
            isUpdatable = coupon != uiState.coupon
                    && coupon.run { !this.name.isNullOrEmpty() }
                    && coupon.run { !this.expiresAt?.date.isNullOrEmpty() }
        )
    }

    fun setShopId(shopId: Int) {
        // apply mutates the existing ShopCoupon objects in place rather than copying them, and
        // isUpdatable is reset to false.
        uiState = uiState.copy(
            coupon = uiState.coupon.apply { this.shopId = shopId },
            draftCoupon = uiState.draftCoupon.apply { this.shopId = shopId },
            isUpdatable = false
        )
    }

    fun setCouponId(shopCouponId: Int) {
        uiState = uiState.copy(
            coupon = uiState.coupon.apply { id = shopCouponId },
            draftCoupon = uiState.draftCoupon.apply { id = shopCouponId },
            isUpdatable = false
        )
        // Collection starts after the id is stored, so the first loaded coupon replaces both
        // objects set here.
        collectCoupon(shopCouponId)
    }
}
