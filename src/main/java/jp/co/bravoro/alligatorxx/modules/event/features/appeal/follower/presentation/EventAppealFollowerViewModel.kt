/*
 * Pages the follower list for the event whose id comes from saved state, mirrors the unit-system
 * and user-protection settings into the UI state, and turns a tapped follower into a one-shot
 * navigation event. The navigation event is home when the follower's public key equals the stored
 * user's key, and a Visit carrying the event id otherwise.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data.EventAppealFollower
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data.EventAppealFollowerRepository
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.presentation.Visit
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class EventAppealFollowerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    eventAppealFollowerRepository: EventAppealFollowerRepository,
    private val settingRepository: SettingRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {
    /**
     * Reads the "event_id" saved-state entry as a flow; it stays null until that key is set.
     */
    private val eventId = savedStateHandle.getStateFlow<Int?>("event_id", null)
    private val _uiState = MutableStateFlow<EventAppealFollowerUiState>(EventAppealFollowerUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Without replay or buffer, an emission made while nothing collects is dropped rather than
     * kept.
     */
    private val _home = MutableSharedFlow<Unit>()
    val home = _home.asSharedFlow()

    private val _visit = MutableSharedFlow<Visit>()
    val visit = _visit.asSharedFlow()

    /**
     * No pager starts until an id arrives; a new id cancels the previous pager through
     * flatMapLatest, and cachedIn keeps loaded pages while the ViewModel lives.
     */
    val eventAppealFollowers: Flow<PagingData<EventAppealFollower>> = eventId
        .filterNotNull()
        .flatMapLatest { eventAppealFollowerRepository.get(it).flow }
        .cachedIn(viewModelScope)

    init {
        // Collecting suspends its coroutine, so each setting needs its own launch to update the
        // state alongside the other.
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

    fun visit(eventAppealFollower: EventAppealFollower) = viewModelScope.launch(Dispatchers.Main) {
        val visitPublicKey = eventAppealFollower.data.publicKey
        // Takes one snapshot of the stored preferences rather than following later changes.
        val userPreferences = userPreferencesRepository.data.first()

        // Visiting one's own profile navigates home instead
        if (visitPublicKey == userPreferences.publicKey) {
            _home.emit(Unit)
        } else {
            // checkNotNull throws IllegalStateException inside this coroutine if no event id has
            // been set.
            _visit.emit(Visit(checkNotNull(eventId.value), eventAppealFollower.data.publicKey))
        }
    }
}
