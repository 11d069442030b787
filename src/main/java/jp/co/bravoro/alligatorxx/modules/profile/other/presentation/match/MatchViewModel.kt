/*
 * Drives the like action on another user's profile. UI flags live in one MatchUiState flow, while
 * two one-shot SharedFlows report outcomes the screen reacts to once. targetMatch reads the target
 * key from saved state, calls the like API on the IO dispatcher, then updates counts, state or
 * events by result. The show and hide methods each flip one flag.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.match

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.match.api.MatchApiService
import jp.co.bravoro.alligatorxx.modules.match.api.MatchResult
import jp.co.bravoro.alligatorxx.modules.message.MessageCountRepository
import jp.co.bravoro.alligatorxx.modules.notification.data.NotificationCountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * savedStateHandle is read only once, to build the publicKey flow; the other dependencies are kept
 * for targetMatch.
 */
class MatchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val matchApiService: MatchApiService,
    private val notificationCountRepository: NotificationCountRepository,
    private val messageCountRepository: MessageCountRepository,
): ViewModel() {
    /**
     * Every update copies the current state and changes only its own fields, so flags set by other
     * methods are kept.
     */
    private val _uiState = MutableStateFlow(MatchUiState())
    val uiState: StateFlow<MatchUiState> = _uiState.asStateFlow()

    /**
     * Null until saved state holds "public_key"; targetMatch() then returns without a request.
     */
    private val publicKey = savedStateHandle.getStateFlow("public_key", null as String?)

    /** Emitted when the like went through and no match came of it yet. */
    private val _matchCompleted: MutableSharedFlow<Unit> = MutableSharedFlow()
    /**
     * MutableSharedFlow() has no replay and no buffer, so emit suspends until each active
     * collector takes the value, and a value emitted with no collector is lost.
     */
    val matchCompleted: SharedFlow<Unit> = _matchCompleted.asSharedFlow()

    /** Emitted when the user was already evaluated, so the match is over. */
    private val _matchFinished: MutableSharedFlow<Unit> = MutableSharedFlow()
    val matchFinished: SharedFlow<Unit> = _matchFinished.asSharedFlow()

    /**
     * Launched on Main so every state write happens on one thread; the returned Job lets a caller
     * wait for or cancel the update.
     */
    fun showConfirm(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showMatchConfirm = true)
    }

    fun hideConfirm(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showMatchConfirm = false)
    }

    fun hideMatchLimit(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showMatchLimit = false)
    }

    fun hideMatching(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(showMatching = false)
    }

    fun targetMatch(): Job = viewModelScope.launch(Dispatchers.Main) {
        val publicKey = publicKey.value ?: return@launch
        // A null key or a null response ends the job with no state change and no event.
        val response = withContext(Dispatchers.IO) {
            matchApiService.like(publicKey)
        } ?: return@launch

        // Any result other than the three handled below leaves state untouched.
        when (response.result) {
            MatchResult.SUCCESS -> {
                notificationCountRepository.setCount(response.notificationCount)
                messageCountRepository.setCount(response.messageCount)
                // A mutual like opens the matching modal; otherwise the like is only confirmed.
                _uiState.value = _uiState.value.copy(
                    matchCompleted = true,
                    showMatching = response.data.isMatching
                )
                // Example: isMatching=false sets matchCompleted=true and showMatching=false, then
                // emits; isMatching=true shows the matching modal and emits nothing.
                if (!response.data.isMatching) _matchCompleted.emit(Unit)
            }
            // LIMIT only raises showMatchLimit; hideMatchLimit clears it.
            MatchResult.LIMIT -> _uiState.value = _uiState.value.copy(showMatchLimit = true)
            // EVALUATED changes no state and only emits on matchFinished.
            MatchResult.EVALUATED -> _matchFinished.emit(Unit)
            else -> Unit
        }
    }
}
