/*
 * Backs a paged list of a user's breeding follows. It takes the key of whose follows to show from
 * the navigation argument, or else from the signed-in user's stored key. That key and the current
 * list filter feed the repository's paging flow. Unit-system and user-protection settings are
 * mirrored into the UI state. Collectors started in init keep the filter and the state current for
 * the view model's lifetime. Taps on a user go out as one-shot events, to home for the signed-in
 * user or as a visit for any other key.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follow.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.breeding.filter.data.BreedingFilterRepository
import jp.co.bravoro.alligatorxx.modules.breeding.follow.data.BreedingFollow
import jp.co.bravoro.alligatorxx.modules.breeding.follow.data.BreedingFollowRepository
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

class BreedingFollowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    breedingFollowRepository: BreedingFollowRepository,
    breedingFilterRepository: BreedingFilterRepository,
    private val settingRepository: SettingRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {
    // Falls back to the signed-in user's key when no key was passed in
    @OptIn(ExperimentalCoroutinesApi::class)
    private val publicKey = combine(
        savedStateHandle.getStateFlow<String?>(KEY_PUBLIC_KEY, null),
        userPreferencesRepository.data.map { it.publicKey }
    ) { handlePublicKey, userPref -> handlePublicKey ?: userPref }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Only the init collectors write this, and each copies the latest value so a unit-system
     * update and a protection update never wipe each other out.
     */
    private val _uiState = MutableStateFlow(BreedingFollowUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Holds the default ListFilter until breedingFilterRepository.listFilter first emits.
     */
    private val filter = MutableStateFlow(ListFilter())

    // The list filter is only applied to the signed-in user's own follows
    @OptIn(ExperimentalCoroutinesApi::class)
    val breedingFollows: Flow<PagingData<BreedingFollow>> = combine(
        publicKey.filterNotNull(),
        filter,
    ) { publicKey, filter ->
        Pair(publicKey, filter)
    }.flatMapLatest { (publicKey, filter) ->
        val preferences = userPreferencesRepository.data.first()
        // The stored key is read again on every new key or filter, and flatMapLatest drops the
        // previous paging flow each time. For example, a passed key "abc" against a stored "xyz"
        // loads the follows of "abc" with no keyword or sort.
        if(publicKey != preferences.publicKey){
            breedingFollowRepository.get(
                publicKey,
            ).flow
        }else{
            // Keyword and sort each need both the master switch and their own switch. With
            // isEnabled false, both are passed as null even when a keyword is set.
            breedingFollowRepository.get(
                publicKey,
                keyword =
                    if(filter.isEnabled && filter.isKeywordEnabled)
                        filter.keyword
                    else
                        null,
                sort = if (filter.isEnabled && filter.isSortEnabled)
                    filter.sort
                else
                    null,
            ).flow
        }
    }.cachedIn(viewModelScope)

    /**
     * These shared flows have no replay, so an event emitted while nothing collects is lost.
     */
    private val _visit = MutableSharedFlow<String>()
    val visit = _visit.asSharedFlow()

    private val _home = MutableSharedFlow<Unit>()
    val home = _home.asSharedFlow()

    init {
        viewModelScope.launch {
            // Only these five fields are copied onto the current value, and any other ListFilter
            // fields stay as they were.
            breedingFilterRepository.listFilter.collect { listFilter ->
                filter.value = filter.value.copy(
                    isEnabled = listFilter.isEnabled,
                    isKeywordEnabled = listFilter.isKeywordEnabled,
                    keyword = listFilter.keyword,
                    isSortEnabled = listFilter.isSortEnabled,
                    sort = listFilter.sort
                )
            }
        }

        viewModelScope.launch {
            settingRepository.unitSystem.collect { unitSystem ->
                _uiState.value = _uiState.value.copy(
                    unitSystem = unitSystem
                )
            }
        }

        viewModelScope.launch {
            settingRepository.isUserProtection.collect { isEnabled ->
                _uiState.value = _uiState.value.copy(
                    isUserProtection = isEnabled
                )
            }
        }
    }

    /**
     * Compares against the stored key, so tapping the signed-in user emits to home instead of
     * visit. Returns the launched Job.
     */
    fun visit(publicKey: String) = viewModelScope.launch(Dispatchers.Main) {
        val userPreferences = userPreferencesRepository.data.first()
        if (publicKey == userPreferences.publicKey) {
            _home.emit(Unit)
        } else {
            _visit.emit(publicKey)
        }

    }

    companion object {
        /**
         * The key the navigation argument is read under. When it is absent, the flow yields null
         * and publicKey falls back to the stored key.
         */
        private const val KEY_PUBLIC_KEY = "public_key"
    }
}
