/*
 * Keeps mask and confirm-prompt visibility in a StateFlow for the UI, loads the stored mask flag
 * at start and writes it as false once the user accepts. Each action replaces the state with a
 * copy, so the flag it doesn't touch is kept.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.common.User
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class HowlingSensitiveMaskViewModel @Inject constructor() : ViewModel() {

    private val _uiState = MutableStateFlow(
        HowlingMaskUiState(
            isHowlingMaskVisible = false,
            isConfirmVisible = false
        )
    )
    val uiState: StateFlow<HowlingMaskUiState> = _uiState.asStateFlow()

    init {
        // Until this coroutine runs, observers see the initial state with the mask hidden; true is
        // passed to User as the fallback.
        viewModelScope.launch {
            val isVisible = User.getBoolean("howling_sensitive_mask", true)
            _uiState.value = _uiState.value.copy(
                isHowlingMaskVisible = isVisible
            )
        }
    }

    fun showConfirm() {
        _uiState.value = _uiState.value.copy(
            isConfirmVisible = true
        )
    }

    fun dismissConfirm() {
        _uiState.value = _uiState.value.copy(
            isConfirmVisible = false
        )
    }

    fun acceptHowling() {
        _uiState.value = _uiState.value.copy(
            isHowlingMaskVisible = false,
            isConfirmVisible = false
        )
        // This is the same key that init reads, and accepting is the only path here that writes
        // it.
        User.setBoolean("howling_sensitive_mask", false)
        User.save()
    }
}
