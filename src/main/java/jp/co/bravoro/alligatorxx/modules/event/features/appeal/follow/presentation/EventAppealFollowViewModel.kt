/*
 * Backs a screen that pages through follow appeals for one event. The event id comes from saved
 * navigation state, and a paging stream is built from it that restarts whenever the id changes.
 * Two settings are mirrored into the UI state. Taps on an entry become one-shot navigation events.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data.EventAppealFollow
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data.EventAppealFollowRepository
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.presentation.Visit
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class EventAppealFollowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    eventAppealFollowRepository: EventAppealFollowRepository,
    private val settingRepository: SettingRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    /**
     * Stays null until the "event_id" argument exists in saved state; both the paging stream and
     * visit depend on it.
     */
    private val eventId: StateFlow<Int?> = savedStateHandle.getStateFlow("event_id", null)

    private val _uiState = MutableStateFlow(EventAppealFollowUiState())
    val uiState: StateFlow<EventAppealFollowUiState> = _uiState.asStateFlow()

    /**
     * Has no replay, so an event emitted while nothing is collecting is dropped rather than
     * delivered later.
     */
    private val _home = MutableSharedFlow<Unit>()
    val home: SharedFlow<Unit> = _home.asSharedFlow()

    private val _visit = MutableSharedFlow<Visit>()
    val visit: SharedFlow<Visit> = _visit.asSharedFlow()

    /**
     * filterNotNull holds paging back until an id exists. flatMapLatest cancels the previous
     * repository flow when the id changes. cachedIn keeps loaded pages for new collectors until
     * the ViewModel is cleared.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val eventAppealFollows: Flow<PagingData<EventAppealFollow>> = eventId
        .filterNotNull()
        .flatMapLatest { eventId ->
            eventAppealFollowRepository.get(eventId).flow
        }
        .cachedIn(viewModelScope)

    init {
        // Each collect never returns, so each setting needs its own coroutine; copy changes only
        // its own field and leaves the other one as it was.
        viewModelScope.launch {
            settingRepository.unitSystem.collect { unitSystem ->
                _uiState.value = _uiState.value.copy(unitSystem = unitSystem)
            }
        }
        viewModelScope.launch {
            settingRepository.isUserProtection.collect { isUserProtection ->
                _uiState.value =
                    _uiState.value.copy(isUserProtection = isUserProtection)
            }
        }
    }

    // Own profile goes home; anyone else opens their page for this event.
    fun visit(eventAppealFollow: EventAppealFollow): Job = viewModelScope.launch(Dispatchers.Main) {
        // The stored key is read once per tap with first(). The visit branch requires eventId to
        // be set, otherwise `!!` throws inside the launched job.
        if (eventAppealFollow.data.publicKey == userPreferencesRepository.data.first().publicKey) _home.emit(
            Unit
        ) else _visit.emit(Visit(eventId.value!!, eventAppealFollow.data.publicKey))
    }
}
