/*
 * Keeps the state for a phrase screen. It copies the model's phrase list into the UI state and
 * turns each send result into a dialog flag or a one-shot back event. Save and send calls go to
 * the model on the view model scope. Each dialog flag stays true until its dismiss method clears
 * it.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.bravoro.alligatorxx.modules.phrase.data.SendPhraseResult
import jp.co.bravoro.alligatorxx.modules.phrase.domain.PhraseModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PhraseViewModel @Inject constructor(
    private val phraseModel: PhraseModel
) : ViewModel() {

    private val _uiState = MutableStateFlow(PhraseUiState())
    val uiState: StateFlow<PhraseUiState> = _uiState.asStateFlow()

    /**
     * A StateFlow skips a value equal to its current one, so emitting true while the dialog is
     * already shown does not notify collectors again.
     */
    private val _shouldShowConfirmDialog = MutableStateFlow<Boolean>(false)
    val shouldShowConfirmDialog: StateFlow<Boolean> = _shouldShowConfirmDialog.asStateFlow()

    private val _shouldShowSendMessageNotAllowed = MutableStateFlow<Boolean>(false)
    val shouldShowSendMessageNotAllowed: StateFlow<Boolean> = _shouldShowSendMessageNotAllowed.asStateFlow()

    private val _shouldShowUserNotFound = MutableStateFlow<Boolean>(false)
    val shouldShowUserNotFound: StateFlow<Boolean> = _shouldShowUserNotFound.asStateFlow()

    /**
     * With no replay, a back event reaches only collectors that are active when it is emitted.
     */
    private val _isBack = MutableSharedFlow<Boolean>()
    val isBack: SharedFlow<Boolean> = _isBack.asSharedFlow()

    init {
        viewModelScope.launch {
            phraseModel.phrases.collect {
                // Only the phrases field is replaced, and copy keeps the current selection.
                _uiState.emit(_uiState.value.copy(phrases = it))
            }
        }

        viewModelScope.launch {
            phraseModel.apiStatus.collect {
                // Any result other than the two failures, success included, emits a back event.
                when (it) {
                    SendPhraseResult.CANT_SEND_USER -> _shouldShowSendMessageNotAllowed.emit(true)
                    SendPhraseResult.NOT_FOUND_USER_DATA -> _shouldShowUserNotFound.emit(true)
                    else -> _isBack.emit(true)
                }
            }
        }
    }

    fun setPhrase(index: Int, value: String) = viewModelScope.launch {
        phraseModel.save(index, value)
    }

    fun shouldShowConfirmDialog(index: Int) = viewModelScope.launch {
        // The selection records which phrase index the dialog is about, and -1 means none is
        // selected.
        _uiState.emit(_uiState.value.copy(selection = index))
        _shouldShowConfirmDialog.emit(true)
    }

    fun dismissConfirmDialog() = viewModelScope.launch {
        _uiState.emit(_uiState.value.copy(selection = -1))
        _shouldShowConfirmDialog.emit(false)
    }

    /**
     * The send outcome comes back through the apiStatus collector in init, not through this job.
     */
    fun send(publicKey: String, index: Int) = viewModelScope.launch {
        phraseModel.send(publicKey, index)
    }

    fun dismissSendMessageNotAllowedDialog() = viewModelScope.launch {
        _shouldShowSendMessageNotAllowed.emit(false)
    }

    fun dismissUserNotFoundDialog() = viewModelScope.launch {
        _shouldShowUserNotFound.emit(false)
    }
}
