/*
 * Exposes the sensitive-mask state to the UI. It mirrors the repository's persisted mask flag and
 * adds a local flag for the accept prompt. Accepting hides both and stores the choice.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LocationSensitiveMaskViewModel @Inject constructor(
    private val sensitiveRepository: LocationSensitiveRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(LocationSensitiveMaskUiState())
    val uiState: StateFlow<LocationSensitiveMaskUiState> = _uiState.asStateFlow()
    init {
        // Collects for the ViewModel's whole lifetime, so any later change in the repository,
        // including the one made by accept, overwrites showSensitiveMask.
        viewModelScope.launch {
            sensitiveRepository.isMaskVisible.collect{value->
                _uiState.value = _uiState.value.copy(showSensitiveMask = value)
            }
        }
    }
    fun showAccept() {
        _uiState.value = _uiState.value.copy(shouldShowAccept = true)
    }
    fun dismissAccept() {
        _uiState.value = _uiState.value.copy(shouldShowAccept = false)
    }
    fun accept() {
        _uiState.value = _uiState.value.copy(showSensitiveMask = false, shouldShowAccept = false)
        sensitiveRepository.setIsMaskVisible(false)
    }
}
