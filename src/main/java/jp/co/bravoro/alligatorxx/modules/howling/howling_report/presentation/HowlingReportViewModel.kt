/*
 * Backs a report screen. Types fetched from the API are stored in the repository, and a separate
 * collector copies the repository's types into the UI state. Setters record confirm visibility,
 * target key, type and comment, and report() sends those values and signals success through a
 * one-shot event flow.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.api.HowlingReportApiService
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.data.HowlingReportRepository
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.data.HowlingReportType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class HowlingReportViewModel @Inject constructor(
    private val howlingReportApiService: HowlingReportApiService,
    private val howlingReportRepository: HowlingReportRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(HowlingReportUiState())
    val uiState: StateFlow<HowlingReportUiState> = _uiState.asStateFlow()

    /**
     * There is no replay, so a completion emitted while nothing is collecting is dropped.
     */
    private val _reportCompleted = MutableSharedFlow<Unit>()
    val reportCompleted: SharedFlow<Unit> = _reportCompleted.asSharedFlow()

    init {
        viewModelScope.launch { fetchTypes() }
        viewModelScope.launch {
            howlingReportRepository.getTypes().collect { types ->
                if (types.isNotEmpty()) {
                    // Each non-empty emission resets the selected type to the first entry,
                    // replacing any choice made through setType.
                    _uiState.value = _uiState.value.copy(type = types.first(), howlingReportTypes = types)
                }
            }
        }
    }

    private suspend fun fetchTypes() {
        val response = withContext(Dispatchers.IO) {
            howlingReportApiService.loadReportTypes()
        } ?: return
        // Only a result of 1 counts as success; otherwise the repository keeps whatever types it
        // already held.
        if (response.result != 1) return
        
        val entities = response.data.map { it.toEntity() }
        howlingReportRepository.setTypes(entities)
    }

    fun showConfirm(publicKey: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showConfirm = true, publicKey = publicKey)
    }

    fun hideConfirm() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showConfirm = false)
    }

    fun setType(type: HowlingReportType) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(type = type)
    }

    /**
     * The immediate dispatcher runs the update at once when the caller is already on the main
     * thread, so typed text reaches the state without waiting for a later dispatch.
     */
    fun setComment(comment: String) = viewModelScope.launch(Dispatchers.Main.immediate) {
        _uiState.value = _uiState.value.copy(comment = comment)
    }

    fun report() = viewModelScope.launch(Dispatchers.Main) {
        // Nothing is sent until showConfirm has stored a key.
        val pk = _uiState.value.publicKey ?: return@launch
        val response = withContext(Dispatchers.IO) {
            howlingReportApiService.report(pk, _uiState.value.type, _uiState.value.comment)
        } ?: return@launch
        // A null response or any other result emits nothing and leaves the state unchanged.
        if (response.result == 1) {
            _reportCompleted.emit(Unit)
        }
    }
}
