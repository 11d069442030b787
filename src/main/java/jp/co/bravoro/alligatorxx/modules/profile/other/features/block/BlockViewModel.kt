/*
 * Runs a confirm-then-block flow for one user key. showConfirm stores the key and opens the
 * confirmation, and block sends that key to BlockApiService on the IO dispatcher. On success,
 * block sets blockCompleted in the state and emits the key once on blockCompleted. hideConfirm and
 * hideBlockCompleted clear their flags. block does nothing until showConfirm has stored a key.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.block

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.block.api.BlockApiService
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

class BlockViewModel @Inject constructor(
    private val blockApiService: BlockApiService
) : ViewModel() {

    private val _uiState = MutableStateFlow(BlockUiState())
    val uiState: StateFlow<BlockUiState> = _uiState.asStateFlow()

    /**
     * With no replay, a key emitted while nothing collects is not delivered, though uiState still
     * records completion.
     */
    private val _blockCompleted = MutableSharedFlow<String>()
    val blockCompleted: SharedFlow<String> = _blockCompleted.asSharedFlow()

    fun showConfirm(publicKey: String): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(
            publicKey = publicKey,
            showConfirm = true
        )
    }

    fun hideConfirm(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showConfirm = false)
    }

    fun block(): Job = viewModelScope.launch(Dispatchers.Main) {
        if (_uiState.value.publicKey == null) return@launch
        val response = withContext(Dispatchers.IO) {
            // The key is read again here, so a showConfirm call in between changes which key is
            // sent.
            blockApiService.block(_uiState.value.publicKey!!)
        } ?: return@launch

        // Only result 1 counts as success; any other value leaves state unchanged.
        when (response.result) {
            1 -> {
                _uiState.value = _uiState.value.copy(blockCompleted = true)
                _blockCompleted.emit(_uiState.value.publicKey!!)
            }
        }
    }

    /**
     * Not launched, so the flag is cleared before this returns.
     */
    fun hideBlockCompleted() {
        _uiState.value = _uiState.value.copy(blockCompleted = false)
    }
}
