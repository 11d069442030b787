/*
 * Loads the event for the saved event_id and exposes its tabs as screen state, with the first tab
 * selected. The init collector is the only subscriber to the event flow, so it starts the lookup.
 * After that, moveTab changes only the selected tab.
 */
package jp.co.bravoro.alligatorxx.modules.event.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.event.data.Event
import jp.co.bravoro.alligatorxx.modules.event.data.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class EventViewModel @Inject constructor(savedStateHandle: SavedStateHandle, private val eventRepository: EventRepository) : ViewModel() {

    private val eventId: StateFlow<Int?> = savedStateHandle.getStateFlow("event_id", null)

    private val _uiState = MutableStateFlow(EventUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * flatMapLatest abandons an unfinished lookup when the id changes, and stateIn starts at null,
     * which is why filterNotNull is applied below.
     */
    private val event = eventId.filterNotNull().flatMapLatest {
        flow {
            emit(eventRepository.find(it))
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    init {
        viewModelScope.launch {
            event.filterNotNull().collect {
                // Each loaded event resets the selection to its first tab, replacing any earlier
                // moveTab choice.
                _uiState.value = _uiState.value.copy(tab = it.tabs.first(), tabs = it.tabs)
            }
        }
    }

    /**
     * The returned Job lets callers wait for the selection change.
     */
    fun moveTab(tab: Event.Tab): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(tab = tab)
    }
}
