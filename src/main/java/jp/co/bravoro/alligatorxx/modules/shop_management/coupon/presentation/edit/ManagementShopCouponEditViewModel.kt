/*
 * Backs a screen that edits or deletes one shop coupon, named by the shop and coupon ids in the
 * saved state. On creation it fills the UI state from the repository's stream for that coupon. The
 * setters change that state on the main thread, and save() checks it before passing the coupon to
 * the update use case. A save or delete emits a one-shot event on saved or deleted only when the
 * use case reports success.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCouponRepository
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain.DeleteManagementShopCouponUseCase
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain.UpdateManagementShopCouponUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ManagementShopCouponEditViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val managementShopCouponRepository: ManagementShopCouponRepository,
    private val updateCoupon: UpdateManagementShopCouponUseCase,
    private val deleteCoupon: DeleteManagementShopCouponUseCase,
    ) : ViewModel() {
    /**
     * Both ids are required navigation arguments, so a missing key throws during construction,
     * before any state exists.
     */
    private val shopId = savedStateHandle.get<Int>("shop_id") ?: throw IllegalArgumentException()
    private val couponId = savedStateHandle.get<Int>("shop_coupon_id") ?: throw IllegalArgumentException()

    private val _uiState = MutableStateFlow(ManagementShopCouponEditUiState())
    val uiState: StateFlow<ManagementShopCouponEditUiState> = _uiState.asStateFlow()
    /**
     * These flows have no replay, so an event emitted while nothing is collecting is dropped
     * rather than delivered later.
     */
    private val _saved = MutableSharedFlow<Unit>()
    val saved = _saved.asSharedFlow()
    private val _deleted = MutableSharedFlow<Unit>()
    val deleted = _deleted.asSharedFlow()

    init{
        viewModelScope.launch(Dispatchers.Main){
            // Writes the ids into the default coupon first, so the state names the right shop and
            // coupon even before the repository returns data.
            _uiState.value = _uiState.value.copy(
                coupon = _uiState.value.coupon.copy(
                    id = couponId,
                    shopId = shopId
                )
            )

            withContext(Dispatchers.IO){
                // Null emissions are skipped, and each non-null coupon replaces the whole coupon
                // in the state, including fields the user has already edited.
                managementShopCouponRepository.get(couponId).filterNotNull().collect{
                    withContext(Dispatchers.Main){
                        _uiState.value = _uiState.value.copy(
                            coupon = it
                        )
                    }
                }
            }
        }
    }

    fun setName(newName:String) = viewModelScope.launch(Dispatchers.Main){
        // Input over 100 characters is ignored, so the field keeps its previous value instead of
        // being cut short.
        if(newName.length > 100) return@launch
        // An empty name only clears nothing here; the empty-name error is raised by save().
        if(newName.isNotEmpty()) _uiState.value = _uiState.value.copy(isNameEmptyErrorVisible = false)
        _uiState.value = _uiState.value.copy(coupon = _uiState.value.coupon.copy(
            name = newName
        ))
    }

    fun setTermsOfUse(newTermsOfUse:String) = viewModelScope.launch(Dispatchers.Main){
        // Same rule as the name, with a 200-character cap.
        if(newTermsOfUse.length > 200) return@launch
        _uiState.value = _uiState.value.copy(
            coupon = _uiState.value.coupon.copy(
                termsOfUse = newTermsOfUse
        ))
    }

    fun showDateTimePicker() = viewModelScope.launch(Dispatchers.Main){
        _uiState.value = _uiState.value.copy(isDateTimePickerVisible = true)
    }

    fun hideDateTimePicker() = viewModelScope.launch(Dispatchers.Main){
        _uiState.value = _uiState.value.copy(isDateTimePickerVisible = false)
    }

    fun setExpiresDate(utcEpochMilli: Long) = viewModelScope.launch(Dispatchers.Main) {
        // The picker value is read as a UTC instant, so no local offset is applied; for example, 0
        // becomes "1970-01-01 00:00:00.0".
        val zdt: ZonedDateTime =
            Instant.ofEpochMilli(utcEpochMilli)
                .atZone(ZoneId.of("UTC"))

        val formatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")
        val datestring: String = zdt.format(formatter)
        if(datestring.isNotEmpty()) _uiState.value = _uiState.value.copy(isExpiresAtEmptyErrorVisible = false)
        _uiState.value = _uiState.value.copy(
            coupon = _uiState.value.coupon.copy(expiresAt = DateObject(datestring))
        )
    }

    fun save() = viewModelScope.launch(Dispatchers.Main){
        val isNameEmpty = _uiState.value.coupon.name.isEmpty()
        val isExpiresAtEmpty = _uiState.value.coupon.expiresAt == null

        // Both flags are set from the current values, which also hides errors that have since been
        // resolved.
        _uiState.value = _uiState.value.copy(isNameEmptyErrorVisible = isNameEmpty, isExpiresAtEmptyErrorVisible = isExpiresAtEmpty)

        if(isNameEmpty || isExpiresAtEmpty) return@launch

        // The update runs off the main thread, and a null result is treated as failure, so no
        // saved event is emitted.
        val result = withContext(Dispatchers.IO){
            updateCoupon(_uiState.value.coupon)
        }

        if(result != null){
            withContext(Dispatchers.Main){
                _saved.emit(Unit)
            }
        }
    }

    fun showDeleteConfirm() = viewModelScope.launch(Dispatchers.Main){
        _uiState.value = _uiState.value.copy(isDeleteConfirmVisible = true)
    }

    fun hideDeleteConfirm() = viewModelScope.launch(Dispatchers.Main){
        _uiState.value = _uiState.value.copy(isDeleteConfirmVisible = false)
    }

    /**
     * Unlike the other actions, this starts on IO; only the event emission switches back to main.
     */
    fun delete() = viewModelScope.launch(Dispatchers.IO){
        val result = deleteCoupon(shopId, couponId)

        if(result){
            withContext(Dispatchers.Main){
                _deleted.emit(Unit)
            }
        }
    }
}
