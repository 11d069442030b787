/*
 * Backs the location search screen: it resolves a search origin, pages nearby users for the
 * confirmed query, suggests keywords while the user types, keeps a search history, and routes taps
 * on a result. Every state change goes through one immutable LocationSearchUiState in a StateFlow,
 * and init starts collectors that copy settings, history and suggestion rows into it. The paged
 * results combine the non-null origin with the confirmed query text. Each new pair replaces the
 * previous Pager through flatMapLatest. Pages are served from the database by a remote mediator,
 * and cachedIn lets several collectors share them.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.location_search.api.LocationSearchApiService
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistory
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistoryRepository
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchRemoteMediator
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchUser
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchUserRepository
import jp.co.bravoro.alligatorxx.modules.location_search.suggest.api.LocationSearchSuggestKeywordApiService
import jp.co.bravoro.alligatorxx.modules.location_search.suggest.data.LocationSearchSuggestKeyword
import jp.co.bravoro.alligatorxx.modules.location_search.suggest.data.LocationSearchSuggestRepository
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationFeature
import jp.co.bravoro.alligatorxx.modules.location_setting.LocationSettingModel
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import androidx.paging.ExperimentalPagingApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalPagingApi::class)
class LocationSearchViewModel @Inject constructor(
    /** -----
     * Repositories and Service
     * Module Location_Search
     ----- */
    private val locationSearchUserRepository: LocationSearchUserRepository,
    private val locationSearchApiService: LocationSearchApiService,
    private val locationSearchHistoryRepository: LocationSearchHistoryRepository,
    private val locationSearchSuggestRepository: LocationSearchSuggestRepository,
    private val locationSearchSuggestKeywordApiService: LocationSearchSuggestKeywordApiService,
    /** -----
     * Repositories and Service
     * Module Location Setting
     ----- */
    private val locationSettingModel: LocationSettingModel,
    /** -----
     * Repositories and Service
     * Module Setting
     ----- */
    private val settingRepository: SettingRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    /** -----
     * Database
     ----- */
    private val database: Database,
    /** -----
     * Argument
     ----- */
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /** -----
     * States
     ----- */
    private val _uiState = MutableStateFlow(LocationSearchUiState())
    /**
     * Coroutines on Main and IO both write this state. Each one uses update with copy, so
     * concurrent writes to different fields do not overwrite each other.
     */
    val uiState: StateFlow<LocationSearchUiState> = _uiState.asStateFlow()

    /** -----
     * LatLng of current position or Alternate Site(Teleport)
     ----- */
    private val _latLng = MutableStateFlow<LatLng?>(null)

    /** -----
     ## Query Text of LocationSearch
     * Update query with [fun locationSearch]
     ----- */
    private val _queryText = MutableStateFlow("")  // query text

    /**
     * Holds the suggestion fetch that is running, so the next debounced keyword can cancel it
     * first.
     */
    private var suggestJob: Job? = null

    /** -----
     * SharedFlow Visit User Action
     * Emits the public key of the opponent user
     ----- */
    private val _visit = MutableSharedFlow<String>()
    /**
     * With no replay and no buffer, emit suspends until every current collector has received the
     * key, and a key emitted while nothing collects is lost.
     */
    val visit: SharedFlow<String> = _visit.asSharedFlow()

    /** -----
     ## SharedFlow Home Action
     * - When User chose myself
     ----- */
    private val _home = MutableSharedFlow<Unit>()
    /**
     * Emits when the tapped user's key equals the signed-in user's own key, instead of emitting on
     * visit.
     */
    val home: SharedFlow<Unit> = _home.asSharedFlow()

    /** -----
     * Search With Query Text
     * @param
     * - [queryText]
     ----- */
    @SuppressLint("StaticFieldLeak")
    val locationSearchUsers: Flow<PagingData<LocationSearchUser>> = combine(
        _latLng.filterNotNull(),
        _queryText,
    ) { latLng, queryText -> latLng to queryText }
        .flatMapLatest { (latLng, queryText) ->
            Pager(
                config = PagingConfig(
                    pageSize = PAGE_SIZE,
                    prefetchDistance = 20,
                    initialLoadSize = PAGE_SIZE,
                ),
                initialKey = 1,
                remoteMediator = LocationSearchRemoteMediator(
                    queryText,
                    latLng,
                    locationSearchApiService,
                    locationSearchUserRepository,
                    database,
                ),
                pagingSourceFactory = { database.locationSearchUserDao.get() },
            ).flow
        }
        .cachedIn(viewModelScope)


    /**
     * setLatLng is launched first, but the paged results wait regardless, because a null origin is
     * filtered out until setLatLng stores one.
     */
    init {
        setLatLng()

        // Reacts to typing: repeated equal text is dropped, then the 500 ms debounce means typing
        // "abc" quickly triggers one fetch for "abc", half a second after the last keystroke.
        viewModelScope.launch {
            uiState
                .map { it.editText }
                .distinctUntilChanged()
                .debounce(500)
                .onEach {
                    // Waiting for the old fetch to finish cancelling keeps its delete and save
                    // from interleaving with those of the new fetch.
                    suggestJob?.cancelAndJoin()
                    suggestJob = fetchSuggestKeyword(it)
                }
                .flowOn(Dispatchers.IO)
                .launchIn(viewModelScope)
        }
        // Mirrors the unit-system setting into the state for as long as the ViewModel lives.
        viewModelScope.launch {
            settingRepository.unitSystem.collect { unitSystem ->
                _uiState.update { it.copy(unitSystem = unitSystem) }
            }
        }
        // Mirrors the user-protection setting the same way.
        viewModelScope.launch {
            settingRepository.isUserProtection.collect { isUserProtection ->
                _uiState.update { it.copy(isUserProtection = isUserProtection) }
            }
        }

        // Requests at most HISTORY_LIMIT (5) history entries and re-emits whenever the stored
        // history changes.
        viewModelScope.launch(Dispatchers.IO) {
            locationSearchHistoryRepository.get(HISTORY_LIMIT).collect { histories ->
                _uiState.update { it.copy(locationSearchHistory = histories) }
            }
        }

        // Suggestions reach the UI only through this collector: fetchSuggestKeyword writes the
        // table and this flow reads it back.
        viewModelScope.launch(Dispatchers.IO) {
            locationSearchSuggestRepository.get().collect { suggestKeywords ->
                _uiState.update { it.copy(locationSearchSuggestKeyword = suggestKeywords) }
            }
        }
    }

    fun setFirstVisit() {
        _uiState.update { it.copy(isFirstVisit = true) }
    }

    /**
     #### Set current LatLng
     * 1. From the saved arguments "latitude" / "longitude" when both are present
     * 2. By [LocationFeature.TELEPORT], Latitude / Longitude of Alternate Site
     * 3. Otherwise, Latitude / Longitude of Current Position
     ----- */
    private fun setLatLng() = viewModelScope.launch {
        // Reads optional navigation arguments stored as Double.
        val latitude = savedStateHandle.get<Double>("latitude")
        val longitude = savedStateHandle.get<Double>("longitude")
        // Both coordinates must be present; if only one is given, the origin falls back to the
        // location settings.
        val latLng: LatLng = if (latitude != null && longitude != null) {
            LatLng(latitude, longitude)
        } else {
            // Reads the current settings value once, so later changes to the location feature or
            // position do not move this search's origin.
            locationSettingModel.locationFeature.value.let { locationFeature ->
                when (locationFeature) {
                    LocationFeature.TELEPORT -> locationSettingModel.alternateLocation.value
                    else -> locationSettingModel.currentLocation.value
                }
                    .let { latLng ->
                        LatLng(latLng.latitude, latLng.longitude)
                    }
            }
        }
        // The first non-null value lets the combined flow emit, which creates a Pager with the
        // empty initial query.
        _latLng.value = latLng
    }

    /**
     * Expand Search Bar
     ----- */
    fun expandSearchBar() {
        _uiState.update { it.copy(isExpand = true) }
    }

    /**
     * collapse Search Bar
     ----- */
    fun collapseSearchBar() {
        _uiState.update { it.copy(isExpand = false) }
    }

    /**
     * set Edit Text for LocationSearch
     * @param
     * Edit Text
     ----- */
    fun setEditText(searchText: String) {
        // Every keystroke lands here and feeds the debounced suggestion pipeline in init.
        _uiState.update { it.copy(editText = searchText) }
    }

    /**
     * クエリテキストをクリアする
     ----- */
    fun clearEditText() = viewModelScope.launch(Dispatchers.Main) {
        // An empty edit text also passes through the debounce, and the fetch it triggers clears
        // the stored suggestions without calling the API.
        _uiState.update { it.copy(editText = "") }
    }

    private fun fetchSuggestKeyword(query: String) = viewModelScope.launch(Dispatchers.IO) {
        // Deleting first clears stale suggestions, even when the query is empty or the API returns
        // nothing.
        locationSearchSuggestRepository.delete()
        if (query.isEmpty()) return@launch
        // A null response or null data ends the fetch without saving, so the table stays empty.
        val suggestKeywords = locationSearchSuggestKeywordApiService.get(query)?.data?.map {
            LocationSearchSuggestKeyword(
                keyword = it.suggestKeyword
            )
        } ?: return@launch
        locationSearchSuggestRepository.save(suggestKeywords)
    }

    /**
     * LocationSearch position
     ----- */
    fun locationSearch(editText: String) = viewModelScope.launch(Dispatchers.Main) {
        // An empty query leaves the current results and history untouched; whitespace-only text is
        // not filtered out.
        if (editText == "") return@launch
        // A new value makes flatMapLatest build a new Pager. Because StateFlow drops a value equal
        // to its current one, repeating the same query keeps the existing pager, but its history
        // entry is still saved.
        _queryText.value = editText
        // History is saved in a separate IO coroutine that this search does not wait for.
        saveSearchHistory(editText)
    }

    private fun saveSearchHistory(queryText: String) = viewModelScope.launch(Dispatchers.IO) {
        // Timestamp of the search, taken from the device clock.
        val createdAt = DateObject.from(System.currentTimeMillis())
        // The repository receives SEARCH_HISTORY_MAX_SAVE_NUMBER (50) along with the text and
        // time.
        locationSearchHistoryRepository.save(
            queryText,
            createdAt,
            SEARCH_HISTORY_MAX_SAVE_NUMBER,
        )
    }

    fun deleteSearchHistory(locationSearchHistory: LocationSearchHistory) =
        viewModelScope.launch(Dispatchers.IO) {
            // Removes one history entry; the history collector in init then pushes the shortened
            // list into the state.
            locationSearchHistoryRepository.delete(locationSearchHistory)
        }

    fun clearSearchHistory() = viewModelScope.launch(Dispatchers.IO) {
        // Removes every history entry, and the state's history list updates the same way.
        locationSearchHistoryRepository.deleteAll()
    }

    /**
     ## Visit user action from search list
     * @param publicKey opponent user
     ----- */
    fun visit(publicKey: String) = viewModelScope.launch(Dispatchers.Main) {
        // first() takes one snapshot of the stored preferences, so the comparison uses the
        // signed-in user's key at the moment of the tap.
        userPreferencesRepository.data.first().publicKey.let { selfPublicKey ->
            if (publicKey == selfPublicKey) _home.emit(Unit)
            else _visit.emit(publicKey)
        }
    }

    companion object {
        private const val HISTORY_LIMIT = 5
        /**
         * Used for both pageSize and initialLoadSize, so the first load fetches one page of 80,
         * and the next load starts when 20 items remain.
         */
        private const val PAGE_SIZE = 80
        private const val SEARCH_HISTORY_MAX_SAVE_NUMBER = 50
    }
}
