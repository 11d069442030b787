/*
 * Holds the UI state for liking: showConfirm and hideConfirm toggle the confirm flag in uiState,
 * and like sends the saved public key to LikeApiService on the IO dispatcher. A result of 1 sets
 * the completed flag and then emits a one-shot likeCompleted event.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.like

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.like.api.LikeApiService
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

class LikeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val likeApiService: LikeApiService,
): ViewModel() {
    private val _uiState = MutableStateFlow(LikeUiState())
    val uiState: StateFlow<LikeUiState> = _uiState.asStateFlow()

    /**
     * Read from saved state under "public_key"; while it is null, like returns without making a
     * request.
     */
    private val publicKey = savedStateHandle.getStateFlow("public_key", null as String?)

    /**
     * With no replay or buffer, emit suspends until collectors receive the event, and an event
     * with no collector is dropped, unlike the flag kept in uiState.
     */
    private val _likeCompleted: MutableSharedFlow<Unit> = MutableSharedFlow()
    val likeCompleted: SharedFlow<Unit> = _likeCompleted.asSharedFlow()

    fun showConfirm(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showConfirm = true)
    }

    fun hideConfirm(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showConfirm = false)
    }

    fun like(): Job = viewModelScope.launch(Dispatchers.Main) {
        if (publicKey.value == null) return@launch
        val response = withContext(Dispatchers.IO) {
            likeApiService.like(publicKey.value!!)
        } ?: return@launch

        // Only a result of 1 counts as success; any other result or a null response leaves the
        // state unchanged.
        if (response.result == 1) {
            _uiState.value = _uiState.value.copy(likeCompleted = true)
            _likeCompleted.emit(Unit)
        }
    }
}
