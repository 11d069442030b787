/*
 * Holds the state of a shop report form (visibility, chosen report type, comment and the list of
 * types) and exposes it as a StateFlow. On creation it fetches report types on the IO dispatcher,
 * then reads them from the repository and makes the first one the default. Each setter replaces
 * the state with a modified copy on the main dispatcher. report sends the form with the shop id
 * from saved state and signals on reported only when sending returns true.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.shop.report.data.ShopReportRepository
import jp.co.bravoro.alligatorxx.modules.shop.report.data.ShopReportType
import jp.co.bravoro.alligatorxx.modules.shop.report.domain.FetchShopReportTypesUseCase
import jp.co.bravoro.alligatorxx.modules.shop.report.domain.SendShopReportUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ShopReportViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val shopReportRepository: ShopReportRepository,
    private val send: SendShopReportUseCase,
    private val fetchShopReportTypes: FetchShopReportTypesUseCase,
) : ViewModel() {
    /**
     * Construction throws if the "shop_id" argument is missing, so the screen must always be
     * opened with it.
     */
    private val shopId: Int = savedStateHandle["shop_id"] ?: throw IllegalArgumentException()

    private val _uiState: MutableStateFlow<ShopReportUiState> = MutableStateFlow(
        ShopReportUiState()
    )
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay, a success emitted while nothing collects is dropped.
     */
    private val _reported: MutableSharedFlow<Unit> = MutableSharedFlow()
    val reported: SharedFlow<Unit> = _reported.asSharedFlow()

    init {
        // getTypes waits for this fetch to finish (join), so it reads the types the fetch stored.
        val fetch = viewModelScope.launch(Dispatchers.IO) {
            fetchShopReportTypes.invoke()
        }
        viewModelScope.launch(Dispatchers.IO) {
            fetch.join()
            // An empty list leaves type null, which report then sends as -1.
            val reportTypes = shopReportRepository.getTypes()
            // State writes are done on Main, like the setters, so they do not race each other.
            withContext(Dispatchers.Main) {
                _uiState.value = _uiState.value.copy(
                    type = reportTypes.firstOrNull(),
                    reportTypes = reportTypes,
                )
            }
        }
    }

    fun show() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            isVisible = true,
        )
    }

    fun hide() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            isVisible = false,
        )
    }

    fun setType(type: ShopReportType) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            type = type,
        )
    }

    fun setComment(reason: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            comment = reason,
        )
    }

    fun report() = viewModelScope.launch(Dispatchers.Main) {
        val result =
            withContext(Dispatchers.IO) {
                send.invoke(
                    shopId = shopId,
                    shopReportTypeId = _uiState.value.type?.id ?: -1,
                    comment = _uiState.value.comment,
                )
            }
        // A false result emits nothing, so a failure produces no event on reported.
        if (result) {
            _reported.emit(Unit)
        }
    }
}
