/*
 * Gives the UI a HowlingMaskUiState that mirrors the repository's mask flag and toggles the
 * confirm step locally. Accepting hides both and persists the choice.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitiveRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HowlingSensitiveMaskViewModel @Inject constructor(
    private val sensitiveRepository: HowlingSensitiveRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(HowlingMaskUiState())
    val uiState: StateFlow<HowlingMaskUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Lives as long as the ViewModel; the collected current value replaces the default
            // false.
            sensitiveRepository.isMaskVisible.collect {
                _uiState.value = _uiState.value.copy(isHowlingMaskVisible = it)
            }
        }
    }

    fun showConfirm() {
        _uiState.value = _uiState.value.copy(isConfirmVisible = true)
    }

    fun dismissConfirm() {
        _uiState.value = _uiState.value.copy(isConfirmVisible = false)
    }

    fun acceptHowling() {
        // Closes the confirm step at once; the collector then re-applies false.
        _uiState.value = _uiState.value.copy(isHowlingMaskVisible = false, isConfirmVisible = false)
        sensitiveRepository.setIsMaskVisible(false)
    }
}
