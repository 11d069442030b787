/*
 * Backs a shop report form. Setters copy screen input into uiState, report types come from the
 * model as paged data, and sendReport submits the current state on the IO dispatcher. Three shared
 * flows carry one-off events to the UI: success, dismiss and report requests.
 */
package jp.co.bravoro.alligatorxx.modules.shops.report

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.shops.database.report.ShopReportType
import jp.co.bravoro.alligatorxx.modules.shops.detail.ShopModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ShopReportViewModel @Inject constructor(
    private val model: ShopModel
) : ViewModel() {

    /**
     * Each setter replaces the whole state with a copy, so Compose sees a new value; changing the
     * var fields in place would not notify observers.
     */
    var uiState by mutableStateOf(ShopReportUiState())
        private set
    
    /**
     * These flows have no replay or buffer, so an emission made while nothing collects is dropped.
     */
    private val _successfulReport = MutableSharedFlow<Boolean>()
    val successfulReport: SharedFlow<Boolean> = _successfulReport.asSharedFlow()

    private val _shouldDismiss = MutableSharedFlow<Boolean>()
    val shouldDismiss: SharedFlow<Boolean> = _shouldDismiss.asSharedFlow()

    private val _shouldReport = MutableSharedFlow<Boolean>()
    val shouldReport: SharedFlow<Boolean> = _shouldReport.asSharedFlow()

    /**
     * Cached in viewModelScope so collectors that return, such as after a configuration change,
     * reuse loaded pages.
     */
    val shopReportTypes: Flow<PagingData<ShopReportType>> = model.getReportTypes().flow.cachedIn(viewModelScope)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            model.loadReportTypes()
        }
    }

    fun setShopId(shopId: Int) { uiState = uiState.copy(shopId = shopId) }
    fun setSelectedType(type: ShopReportType) {uiState = uiState.copy(selectedType = type)}
    fun setReportReason(reason: String) {uiState = uiState.copy(reportReason = reason)}
    fun setShouldDismiss(shouldDismiss: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        _shouldDismiss.emit(shouldDismiss)
    }
    fun setShouldReport(shouldReport: Boolean) = viewModelScope.launch(Dispatchers.Main) {
        _shouldReport.emit(shouldReport)
    }

    fun sendReport() = viewModelScope.launch(Dispatchers.IO) {
        // A missing shop id falls back to -1 and a missing type to a default ShopReportType. Only
        // a true result emits success, and a false one emits nothing.
        if (model.sendReport(uiState.shopId ?: -1,
            uiState.selectedType ?: ShopReportType(), uiState.reportReason)){
            _successfulReport.emit(true)
        }
    }
}
