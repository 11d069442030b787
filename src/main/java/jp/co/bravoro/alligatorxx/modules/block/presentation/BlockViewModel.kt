/*
 * Backs the blocked-users screen with a cached paged list of blocks, a UI state and a one-shot
 * completion event. The state mirrors the user-protection setting and holds the block awaiting
 * removal confirmation. Callers set the target with showRemoveConfirm and clear it with
 * hideRemoveConfirm. remove unblocks on the server first and only then deletes the local entry and
 * signals completion.
 */
package jp.co.bravoro.alligatorxx.modules.block.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.block.api.BlockApiService
import jp.co.bravoro.alligatorxx.modules.block.data.Block
import jp.co.bravoro.alligatorxx.modules.block.data.BlockRepository
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class BlockViewModel @Inject constructor(
    private val blockRepository: BlockRepository,
    private val blockApiService: BlockApiService,
    private val settingRepository: SettingRepository
): ViewModel() {

    private val _uiState = MutableStateFlow(BlockUiState())
    val uiState: StateFlow<BlockUiState> = _uiState.asStateFlow()

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so collectors that resubscribe reuse them
     * instead of starting a new load.
     */
    val blockUsers = blockRepository.get().flow.cachedIn(viewModelScope)

    /**
     * With no replay or buffer, an emit made while nobody collects is dropped, so the screen must
     * be collecting when remove finishes.
     */
    private val _blockCompleted = MutableSharedFlow<Unit>()
    val blockCompleted: SharedFlow<Unit> = _blockCompleted.asSharedFlow()

    init {
        // Runs for the ViewModel's lifetime, and each emitted setting value replaces
        // isUserProtection in the current state.
        viewModelScope.launch(Dispatchers.IO) {
            settingRepository.isUserProtection.collect {
                _uiState.update { state -> state.copy(isUserProtection = it) }
            }
        }
    }

    fun showRemoveConfirm(blockFollow: Block) : Job {
        return viewModelScope.launch(Dispatchers.Main) {
            _uiState.update { it.copy(showRemoveConfirm = blockFollow) }
        }
    }

    fun hideRemoveConfirm() : Job {
        return viewModelScope.launch(Dispatchers.Main) {
            _uiState.update { it.copy(showRemoveConfirm = null) }
        }
    }

    /**
     * A null response or any result other than 1, such as 0, leaves the local list unchanged and
     * emits nothing.
     */
    fun remove(blockFollow: Block) : Job {
        return viewModelScope.launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                blockApiService.remove(blockFollow.data.publicKey)
            } ?: return@launch

            if (response.result != 1) {
                return@launch
            }

            // Local removal waits for server confirmation so the list cannot show a block as
            // removed that the server still holds.
            blockRepository.remove(blockFollow)
            _blockCompleted.emit(Unit)
        }
    }
}
