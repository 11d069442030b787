/*
 * Keeps the coupon create/edit screen state for one shop. Field setters check their input and copy
 * it into the coupon inside an immutable ManagementShopCouponCreateUiState. Save and delete call
 * use cases on the IO dispatcher and report success through the one-shot saved and deleted flows.
 * Each state change replaces the whole StateFlow value with a copy.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.create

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
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data.ManagementShopCoupon
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain.CreateManagementShopCouponUseCase
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain.DeleteManagementShopCouponUseCase
import jp.co.bravoro.alligatorxx.modules.shop_management.coupon.domain.UpdateManagementShopCouponUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal const val NAME_MAX_LENGTH = 100

internal const val TERMS_OF_USE_MAX_LENGTH = 200

@HiltViewModel
class ManagementShopCouponCreateViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val createCoupon: CreateManagementShopCouponUseCase,
    private val updateCoupon: UpdateManagementShopCouponUseCase,
    private val deleteCoupon: DeleteManagementShopCouponUseCase
): ViewModel() {

    /**
     * The shop id must arrive as a navigation argument under "shop_id"; without it, construction
     * fails with IllegalArgumentException.
     */
    private val shopId = savedStateHandle.get<Int>("shop_id") ?: throw IllegalArgumentException()

    private val _uiState = MutableStateFlow(ManagementShopCouponCreateUiState())
    val uiState: StateFlow<ManagementShopCouponCreateUiState> = _uiState.asStateFlow()

    /**
     * This flow has no replay and no buffer. Emit waits for current collectors, and the event is
     * dropped if none are collecting, so only a screen collecting at that moment sees a save.
     */
    private val _saved = MutableSharedFlow<Unit>()
    val saved: SharedFlow<Unit> = _saved.asSharedFlow()

    private val _deleted = MutableSharedFlow<Unit>()
    val deleted: SharedFlow<Unit> = _deleted.asSharedFlow()

    /**
     * Stamps the shop id onto the blank default coupon so that both creates and updates carry it.
     */
    init {
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.value = _uiState.value.copy(
                coupon = _uiState.value.coupon.copy(
                    shopId = shopId
                )
            )
        }
    }

    fun setName(newName: String): Job = viewModelScope.launch(Dispatchers.Main) {
        // Over-long input is dropped whole and the previous name stays; for example, a
        // 101-character paste leaves the field unchanged.
        if (newName.length > NAME_MAX_LENGTH) return@launch

        // Typing clears a shown empty-name error, but erasing the name does not raise it again;
        // only save sets that error.
        if (newName.isNotEmpty()) {
            _uiState.value = _uiState.value.copy(isNameEmptyErrorVisible = false)
        }

        _uiState.value = _uiState.value.copy(
            coupon = _uiState.value.coupon.copy(
                name = newName
            )
        )
    }

    fun setTermsOfUse(newTermsOfUse: String): Job = viewModelScope.launch(Dispatchers.Main) {
        if (newTermsOfUse.length > TERMS_OF_USE_MAX_LENGTH) return@launch

        _uiState.value = _uiState.value.copy(
            coupon = _uiState.value.coupon.copy(
                termsOfUse = newTermsOfUse
            )
        )
    }

    fun showDateTimePicker(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isDateTimePickerVisible = true)
    }

    fun hideDateTimePicker(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isDateTimePickerVisible = false)
    }

    fun setExpiresDate(utcEpochMilli: Long): Job = viewModelScope.launch(Dispatchers.Main) {
        // The picker's epoch millis are rendered in UTC with one fractional digit and wrapped as
        // the coupon's DateObject; for example, 0 becomes "1970-01-01 00:00:00.0".
        val formattedDate = ZonedDateTime.ofInstant(Instant.ofEpochMilli(utcEpochMilli), ZoneId.of("UTC"))
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S"))

        if (formattedDate.isNotEmpty()) {
            _uiState.value = _uiState.value.copy(isExpiresAtEmptyErrorVisible = false)
        }

        _uiState.value = _uiState.value.copy(
            coupon = _uiState.value.coupon.copy(
                expiresAt = DateObject(formattedDate)
            )
        )
    }

    fun save(): Job = viewModelScope.launch(Dispatchers.Main) {
        // Both checks run before the method returns, so a single save flags every missing field at
        // once.
        val isNameError = _uiState.value.coupon.name.isEmpty()
        val isExpiresAtError = _uiState.value.coupon.expiresAt == null
        _uiState.value = _uiState.value.copy(
            isNameEmptyErrorVisible = isNameError,
            isExpiresAtEmptyErrorVisible = isExpiresAtError
        )
        if (isNameError || isExpiresAtError) return@launch

        // A coupon with id -1 is created and any other coupon is updated; a null result leaves the
        // state untouched and emits no event.
        val result: ManagementShopCoupon? = withContext(Dispatchers.IO) {
            if(_uiState.value.isNewCoupon()) {
                createCoupon(_uiState.value.coupon)
            } else {
                updateCoupon(_uiState.value.coupon)
            }
        }

        if(result != null) {
            // Storing the returned coupon keeps its returned id, so a second save updates the
            // coupon instead of creating it again.
            _uiState.value = _uiState.value.copy(coupon = result)
            withContext(Dispatchers.Main) {
                _saved.emit(Unit)
            }
        }
    }

    fun showDeleteConfirm(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isDeleteConfirmVisible = true)
    }

    fun hideDeleteConfirm(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(isDeleteConfirmVisible = false)
    }

    /**
     * Deletes by shop id and current coupon id on the IO dispatcher. The deleted event fires only
     * when the use case returns true, and a false result is not signalled.
     */
    fun delete(): Job = viewModelScope.launch(Dispatchers.IO) {
        val isDeleted = deleteCoupon(shopId, _uiState.value.coupon.id)
        if(isDeleted) {
            withContext(Dispatchers.Main) {
                _deleted.emit(Unit)
            }
        }
    }
}
