/*
 * Turns three user actions into one-shot navigation events that carry the public key read from
 * saved state. Each action launches a main-dispatcher coroutine that emits the key on its own
 * shared flow and then sets messageCompleted in uiState. While the key is null, nothing is emitted
 * and the state stays unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.message

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class MessageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _uiState =
        MutableStateFlow(
            MessageUiState(
                messageCompleted = false
            )
        )
    val uiState: StateFlow<MessageUiState> = _uiState.asStateFlow()

    /**
     * Observes the "public_key" saved-state entry, so later writes to that entry are seen; the
     * value is null until the entry is set.
     */
    private val publicKey = savedStateHandle.getStateFlow<String?>("public_key", null)

    /**
     * With no replay, a key emitted while nothing collects is not kept for later collectors.
     */
    private val _openMessage = MutableSharedFlow<String>()
    val openMessage: SharedFlow<String> = _openMessage.asSharedFlow()

    private val _openPhotoGallery = MutableSharedFlow<String>()
    val openPhotoGallery: SharedFlow<String> = _openPhotoGallery.asSharedFlow()

    private val _openPhrase = MutableSharedFlow<String>()
    val openPhrase: SharedFlow<String> = _openPhrase.asSharedFlow()

    fun openMessage(): Job = viewModelScope.launch(Dispatchers.Main) {
        // Returns early on a null key, so messageCompleted stays false.
        publicKey.value ?: return@launch
        _openMessage.emit(publicKey.value!!)
        // Runs only after emit returns, which waits until every active collector has taken the
        // key.
        _uiState.value = _uiState.value.copy(messageCompleted = true)
    }

    fun openPhrase(): Job = viewModelScope.launch(Dispatchers.Main) {
        publicKey.value ?: return@launch
        _openPhrase.emit(publicKey.value!!)
        _uiState.value = _uiState.value.copy(messageCompleted = true)
    }

    fun openPhotoGallery(): Job = viewModelScope.launch(Dispatchers.Main) {
        publicKey.value ?: return@launch
        _openPhotoGallery.emit(publicKey.value!!)
        _uiState.value = _uiState.value.copy(messageCompleted = true)
    }
}
