/*
 * Builds the state for an event's location list screen: the event id from saved state and the
 * latest device location feed a paged list of locations, while settings and the saved tweet draft
 * are folded into one UI state. The home, visit and tweetCompleted streams carry one-shot events
 * for the screen to act on. The list stays empty until both the event id and a first location are
 * known.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.location.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.event.features.location.data.EventLocation
import jp.co.bravoro.alligatorxx.modules.event.features.location.data.EventLocationRepository
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.api.EventTweetApiService
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventMyTweetRepository
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingRepository
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest

@HiltViewModel
class EventLocationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val eventLocationRepository: EventLocationRepository,
    private val locationSettingRepository: LocationSettingRepository,
    private val settingRepository: SettingRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val eventTweetApiService: EventTweetApiService,
    private val eventMyTweetRepository: EventMyTweetRepository,
) : ViewModel() {
    /**
     * Null until the "event_id" entry is present. visit and clearTweet unwrap it with !!, so they
     * must only run once it is set.
     */
    private val eventId = savedStateHandle.getStateFlow<Int?>("event_id", null)
    /**
     * Filled only by the location collector in init, so it stays null until the first current
     * location arrives.
     */
    private val latLng: MutableStateFlow<LatLng?> = MutableStateFlow(null)

    private val _uiState = MutableStateFlow(EventLocationUiState())
    val uiState: StateFlow<EventLocationUiState> = _uiState.asStateFlow()

    /**
     * These flows have no replay or buffer, so an event emitted while nothing is collecting is
     * lost.
     */
    private val _home = MutableSharedFlow<Unit>()
    val home: SharedFlow<Unit> = _home.asSharedFlow()

    private val _visit = MutableSharedFlow<Visit>()
    val visit: SharedFlow<Visit> = _visit.asSharedFlow()

    private val _tweetCompleted = MutableSharedFlow<Unit>()
    val tweetCompleted: SharedFlow<Unit> = _tweetCompleted.asSharedFlow()

    /**
     * Both inputs must be non-null before a pager is built. flatMapLatest drops the old pager
     * whenever either input changes: if the location moves from A to B, paging restarts for
     * (eventId, B). cachedIn keeps the loaded pages in viewModelScope when the screen collects
     * again.
     */
    val eventLocations: Flow<PagingData<EventLocation>> = combine(eventId, latLng) { eventId, latLng ->
        if (eventId == null || latLng == null) return@combine null
        Pair(eventId, latLng)
    }.filterNotNull().flatMapLatest { pair ->
        eventLocationRepository.get(pair.first, pair.second).flow
    }.cachedIn(viewModelScope)

    /**
     * Each collector replaces only its own field by copying the current UI state, so the updates
     * do not overwrite each other's fields.
     */
    init {
        viewModelScope.launch {
            locationSettingRepository.currentLocation.collect {
                latLng.value = LatLng(it.latitude, it.longitude)
            }
        }
        viewModelScope.launch {
            settingRepository.unitSystem.collect {
                _uiState.value = _uiState.value.copy(unitSystem = it)
            }
        }
        viewModelScope.launch {
            settingRepository.isUserProtection.collect {
                _uiState.value = _uiState.value.copy(isUserProtection = it)
            }
        }
        viewModelScope.launch {
            // Switches to the saved draft of the newest event id. A null result (no saved draft)
            // is skipped, so the current text is kept.
            eventId.filterNotNull().flatMapLatest {
                eventMyTweetRepository.find(it)
            }.filterNotNull().collect {
                _uiState.value = _uiState.value.copy(tweet = it.message)
            }
        }
    }

    /**
     * If the location's public key matches the user's own stored key, only home is emitted.
     * Otherwise a Visit with the event id and that key is sent.
     */
    fun visit(eventLocation: EventLocation): Job = viewModelScope.launch(Dispatchers.Main) {
        val eventPublicKey = eventLocation.data.publicKey
        val publicKey = userPreferencesRepository.data.first().publicKey
        if (eventPublicKey == publicKey) {
            _home.emit(Unit)
            return@launch
        }

        val eventId = eventId.value!!
        _visit.emit(Visit(eventId, eventPublicKey))
    }

    fun setTweet(tweet: String): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(tweet = tweet)
    }

    fun clearTweet(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(tweet = "")
        // 空にしたツイートを保存する
        val eventId = eventId.value!!
        // Read back after the reset above, so an empty string is saved and the stored draft is
        // cleared.
        val tweet = uiState.value.tweet
        eventMyTweetRepository.save(eventId, tweet)
    }

    /**
     * Does nothing without an event id. The request runs on the IO dispatcher. A null response or
     * any result other than 1 ends quietly, with no event and nothing saved.
     */
    fun tweet(): Job = viewModelScope.launch(Dispatchers.Main) {
        if (eventId.value == null) return@launch

        val response = withContext(Dispatchers.IO) {
            val eventId = eventId.value!!
            val tweet = uiState.value.tweet
            eventTweetApiService.tweet(eventId, tweet)
        }
        if (response == null) return@launch
        if (response.result != 1) return@launch

        _tweetCompleted.emit(Unit)

        // The id and text are read again after the request, so edits made while it was in flight
        // are what gets stored.
        val eventId = eventId.value!!
        val tweet = uiState.value.tweet
        eventMyTweetRepository.save(eventId, tweet)
    }
}
