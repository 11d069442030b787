/*
 * Holds the state of a settings panel for a howling feature and sends its changes to the API
 * service. showSetting loads the current setting on the IO dispatcher and opens the panel. The
 * setters edit the state in uiState, and start and stop send the request, apply the response, emit
 * one-shot events and close the panel. The UI reads uiState as persistent state and the three
 * shared flows as events.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.api.HowlingSettingApiService
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class HowlingSettingViewModel @Inject constructor(
    private val howlingSettingApiService: HowlingSettingApiService,
) : ViewModel() {

    companion object {
        /**
         * setMessage ignores text longer than this rather than cutting it down, so the stored
         * message keeps its previous value.
         */
        const val MESSAGE_MAX_LENGTH = 50
    }

    private val _uiState = MutableStateFlow(HowlingSettingUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * A MutableSharedFlow with default settings has no replay or buffer. An emit with no collector
     * is dropped, and with collectors it suspends until each one has received it.
     */
    private val _hasHowlingStarted = MutableSharedFlow<Boolean>()
    val hasHowlingStarted = _hasHowlingStarted.asSharedFlow()

    private val _hasHowlingStopped = MutableSharedFlow<Boolean>()
    val hasHowlingStopped = _hasHowlingStopped.asSharedFlow()

    private val _shouldHowlingRefresh = MutableSharedFlow<Boolean>()
    val shouldHowlingRefresh = _shouldHowlingRefresh.asSharedFlow()

    /**
     * A null response leaves the state unchanged and the panel hidden. A returned type that is not
     * in getSortedHowlingTypes falls back to WANT_TO_MEET.
     */
    fun showSetting() = viewModelScope.launch(Dispatchers.Main) {
        withContext(Dispatchers.IO) {
            howlingSettingApiService.getSetting()
        }?.let { response ->
            _uiState.value = _uiState.value.copy(
                isEnabled = response.data.isEnabled,
                message = response.data.message ?: "",
                type = HowlingType.getSortedHowlingTypes().find { it == response.data.type } ?: HowlingType.WANT_TO_MEET,
                isSettingVisible = true
            )
        }
    }

    /**
     * Clearing the error flag here keeps an old error from showing when the panel is reopened.
     */
    private fun _hideSetting() {
        _uiState.value = _uiState.value.copy(
            isErrorMessageVisible = false,
            isSettingVisible = false
        )
    }

    fun hideSetting() = viewModelScope.launch {
        _hideSetting()
    }

    fun setType(type: HowlingType) {
        _uiState.value = _uiState.value.copy(
            type = type
        )
    }

    /**
     * For example, a 51-character input keeps the old message, but because it is non-empty it
     * still hides the error.
     */
    fun setMessage(message: String) = viewModelScope.launch {
        if (message.length <= MESSAGE_MAX_LENGTH) {
            _uiState.value = _uiState.value.copy(
                message = message,
            )
        }
        if (message.isNotEmpty()) {
            _uiState.value = _uiState.value.copy(
                isErrorMessageVisible = false
            )
        }
    }

    fun setIsErrorMessageVisible(isErrorMessageVisible: Boolean) = viewModelScope.launch {
        _uiState.value = _uiState.value.copy(
            isErrorMessageVisible = isErrorMessageVisible
        )
    }

    fun start() {
        // The message is trimmed, so an input of only spaces counts as empty and the trimmed text
        // is what gets sent.
        val message = _uiState.value.message.trim()
        val type = _uiState.value.type
        // DEFAULT and TWEET types require a non-blank message
        val isEmpty = { type == HowlingType.DEFAULT && message.isEmpty() }
        val isTweetMode = { type == HowlingType.TWEET && message.isEmpty() }
        // Only DEFAULT and TWEET need a message; other types may start with an empty one. A failed
        // check makes no request.
        if (isEmpty() || isTweetMode()) {
            _uiState.value = _uiState.value.copy(
                isErrorMessageVisible = true
            )
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                howlingSettingApiService.start(type, message)
            }?.let { response ->
                _uiState.value = _uiState.value.copy(
                    isEnabled = response.data.isEnabled,
                    message = response.data.message ?: "",
                    type = response.data.type
                )
                // The panel hides only after both events have been delivered, because each emit
                // can suspend.
                _shouldHowlingRefresh.emit(true)
                _hasHowlingStarted.emit(true)
                _hideSetting()
            }
        }
    }

    /**
     * Unlike start, stop does no validation; a null response leaves the state and panel unchanged.
     */
    fun stop() = viewModelScope.launch(Dispatchers.Main) {
        withContext(Dispatchers.IO) {
            howlingSettingApiService.stop()
        }?.let { response ->
            _uiState.value = _uiState.value.copy(
                isEnabled = response.data.isEnabled,
                message = response.data.message ?: "",
                type = response.data.type
            )
            _shouldHowlingRefresh.emit(true)
            _hasHowlingStopped.emit(true)
            _hideSetting()
        }
    }
}
