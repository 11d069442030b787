/*
 * Drives a passcode screen for one event. The event id from saved state loads the event from the
 * repository, and its login title and message fill the UI state alongside the typed passcode.
 * login() checks the id and passcode, calls the API off the main thread, and reports through
 * one-shot flows: missingValue for a blank passcode, loginFailure for a rejected one, and enter
 * with the event id after the repository records the login.
 */
package jp.co.bravoro.alligatorxx.modules.event.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.event.api.EventApiService
import jp.co.bravoro.alligatorxx.modules.event.data.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class EventLoginViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val eventApiService: EventApiService,
    private val eventRepository: EventRepository
) : ViewModel() {
    /**
     * Stays null until "event_id" is set, and login() does nothing while it is null.
     */
    private val eventId = savedStateHandle.getStateFlow<Int?>("event_id", null)

    @OptIn(ExperimentalCoroutinesApi::class)
    private val event = eventId.filterNotNull().flatMapLatest {
        flow { emit(eventRepository.find(it)) }
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val _uiState = MutableStateFlow(EventLoginUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay, an emit made while nothing collects is dropped.
     */
    private val _missingValue = MutableSharedFlow<Unit>()
    val missingValue = _missingValue.asSharedFlow()

    private val _loginFailure = MutableSharedFlow<Unit>()
    val loginFailure = _loginFailure.asSharedFlow()

    private val _enter = MutableSharedFlow<Int>()
    val enter = _enter.asSharedFlow()

    init {
        viewModelScope.launch {
            event.filterNotNull().collect {
                // copy keeps the passcode already typed.
                _uiState.value = _uiState.value.copy(
                    title = it.login.title,
                    message = it.login.message,
                )
            }
        }
    }

    fun setPasscode(passcode: String) {
        _uiState.value = _uiState.value.copy(passcode = passcode)
    }

    fun login() = viewModelScope.launch(Dispatchers.Main) {
        if (eventId.value == null) return@launch
        // A whitespace-only passcode such as "  " counts as missing, so no request is sent.
        if (uiState.value.passcode.isBlank()) {
            _missingValue.emit(Unit)
            return@launch
        }

        val response = withContext(Dispatchers.IO) {
            eventApiService.login(eventId.value!!, uiState.value.passcode)
        }
        // A null response ends login silently, with no flow emitting.
        if (response == null) return@launch
        // Result code 18 means the passcode was rejected
        if (response.result == 18) {
            _loginFailure.emit(Unit)
            return@launch
        }

        // The login is recorded before enter is emitted.
        withContext(Dispatchers.IO) { eventRepository.login(eventId.value!!) }
        _enter.emit(eventId.value!!)
    }
}
