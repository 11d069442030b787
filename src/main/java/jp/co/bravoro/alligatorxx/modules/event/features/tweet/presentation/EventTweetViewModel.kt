/*
 * Backs the tweet screen for one event. It pages that event's tweets near the user's current
 * location, keeps screen state (unit system, user-protection flag, draft text) in sync with
 * settings and the saved draft, and emits one-shot navigation and completion signals. The event id
 * comes from saved state and the location from the location setting, and the tweet list and draft
 * restore both wait for them. tweet() posts the draft over the API on IO and stores the text
 * locally only after the server reports success.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.api.EventTweetApiService
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventMyTweetRepository
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventTweet
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventTweetRepository
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingRepository
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

class EventTweetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val eventTweetRepository: EventTweetRepository,
    private val locationSettingRepository: LocationSettingRepository,
    private val settingRepository: SettingRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val eventTweetApiService: EventTweetApiService,
    private val eventMyTweetRepository: EventMyTweetRepository,
) : ViewModel() {

    /**
     * Stays null until the "event_id" key is set, and while it is null neither paging nor draft
     * restore starts.
     */
    private val eventId = savedStateHandle.getStateFlow<Int?>("event_id", null)
    /**
     * Written only by the location collector in init, so it is null until the first location
     * arrives.
     */
    private val latLng = MutableStateFlow<LatLng?>(null)

    private val _uiState = MutableStateFlow(EventTweetUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * These shared flows have no replay or buffer, so a signal emitted while nothing collects is
     * dropped.
     */
    private val _home = MutableSharedFlow<Unit>()
    val home = _home.asSharedFlow()

    private val _visit = MutableSharedFlow<Visit>()
    val visit = _visit.asSharedFlow()

    private val _tweetCompleted = MutableSharedFlow<Unit>()
    val tweetCompleted = _tweetCompleted.asSharedFlow()

    // Paging is only started once both the event id and a location are known
    @OptIn(ExperimentalCoroutinesApi::class)
    val eventTweets: Flow<PagingData<EventTweet>> =
        combine(eventId, latLng) { eventId, latLng ->
            if (eventId != null && latLng != null) Pair(eventId, latLng) else null
        }
            .filterNotNull()
            .transformLatest { (eventId, latLng) ->
                emitAll(
                    eventTweetRepository.get(eventId, latLng).flow
                )
            }.cachedIn(viewModelScope)

    /**
     * Each collector replaces _uiState with a copy that changes one field, so updates from
     * different sources don't overwrite each other's fields.
     */
    init {
        viewModelScope.launch {
            locationSettingRepository.currentLocation.collect {
                // Each new location re-triggers the combine above, and transformLatest cancels the
                // running pager and starts a fresh one for the new position.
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

        // Restores the saved draft of the user's own tweet for this event
        viewModelScope.launch {
            // transformLatest follows the draft flow of the latest event id only, and null drafts
            // are skipped so the current text stays.
            eventId
                .filterNotNull()
                .transformLatest {
                    emitAll(
                        eventMyTweetRepository.find(it)
                    )
                }
                .filterNotNull()
                .collect {
                    // Any later emission from the draft flow overwrites text typed through
                    // setTweet.
                    _uiState.value = _uiState.value.copy(tweet = it.message)
                }
        }
    }

    // A tap on one's own tweet leads home instead of to a profile visit
    fun visit(eventTweet: EventTweet): Job = viewModelScope.launch(Dispatchers.Main) {
        // Suspends until preferences emit, then compares only the first value's public key with
        // the tweet author's.
        if (eventTweet.data.publicKey == userPreferencesRepository.data.first().publicKey) {
            _home.emit(Unit)
        } else {
            // Requires eventId to be set when a tweet is tapped.
            _visit.emit(Visit(eventId.value!!, eventTweet.data.publicKey))
        }
    }

    /**
     * Changes only in-memory state; the draft is persisted by clearTweet and after a successful
     * tweet.
     */
    fun setTweet(tweet: String): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(tweet = tweet)
    }

    fun clearTweet(): Job = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(tweet = "")
        // Stores the emptied text as this event's saved draft.
        eventMyTweetRepository.save(eventId.value!!, _uiState.value.tweet)
    }

    fun tweet(): Job = viewModelScope.launch(Dispatchers.Main) {
        if (eventId.value == null) return@launch

        // Runs the network call on IO, and a null response ends the job without any signal.
        val response = withContext(Dispatchers.IO) {
            eventTweetApiService.tweet(
                eventId.value!!,
                _uiState.value.tweet
            )
        } ?: return@launch

        // Only a result of 1 counts as success; any other value leaves the state as it is and
        // emits nothing.
        if (response.result != 1) {
            return@launch
        }

        _tweetCompleted.emit(Unit)

        // Saves the posted text as the draft after tweetCompleted has been emitted.
        eventMyTweetRepository.save(eventId.value!!, _uiState.value.tweet)
    }
}
