/*
 * Builds the breeding screen's UI state from saved navigation arguments, user preferences and
 * three repositories. A public key drives the follow and follower counts; it comes from the
 * "public_key" argument, or else from stored preferences. The "public_breeding" argument picks
 * which list pages appear. Each of five coroutines launched in init collects one source and copies
 * its value into a single BreedingUiState, which the screen observes through uiState.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.breeding.filter.data.BreedingFilterRepository
import jp.co.bravoro.alligatorxx.modules.breeding.follow.data.BreedingFollowRepository
import jp.co.bravoro.alligatorxx.modules.breeding.follower.data.BreedingFollowerRepository
import jp.co.bravoro.alligatorxx.modules.profile.data.PublicBreeding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BreedingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    breedingFollowRepository: BreedingFollowRepository,
    breedingFollowerRepository: BreedingFollowerRepository,
    breedingFilterRepository: BreedingFilterRepository,
    userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    // The key passed as an argument wins; otherwise the user's own key is used.
    private val publicKey: StateFlow<String?> =
        combine(
            savedStateHandle.getStateFlow<String?>("public_key", null),
            userPreferencesRepository.data.map { it.publicKey }
        ) { arg, self -> arg ?: self }
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Defaults to BOTH when no argument is passed, so both lists are offered.
     */
    private val publicBreeding: StateFlow<Int> =
        savedStateHandle.getStateFlow("public_breeding", PublicBreeding.BOTH.value)

    /**
     * Only this class writes the state; each update copies the current value and replaces one
     * field, leaving the fields set by the other collectors as they were.
     */
    private val _uiState = MutableStateFlow(BreedingUiState())
    val uiState: StateFlow<BreedingUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // flatMapLatest cancels the count query for a previous key when the key changes, and
            // nulls from the key or the repository are dropped, so the count keeps its last value.
            publicKey.filterNotNull().flatMapLatest { breedingFollowRepository.getCount(it) }
                .filterNotNull().collect {
                    _uiState.value = _uiState.value.copy(followCount = it.count)
                }
        }

        viewModelScope.launch {
            // Same pattern as the follow count, writing followerCount instead.
            publicKey.filterNotNull().flatMapLatest { breedingFollowerRepository.getCount(it) }
                .filterNotNull().collect {
                    _uiState.value = _uiState.value.copy(followerCount = it.count)
                }
        }

        viewModelScope.launch {
            publicBreeding.filterNotNull().collect {
                val breeding = PublicBreeding.find(it)
                // Page order is fixed: follow, then follower, then filter. For example, BOTH with
                // no "public_key" argument gives three pages, while FOLLOWER with a key gives only
                // the follower page.
                val list = mutableListOf<BreedingList>()
                if (listOf(PublicBreeding.FOLLOW, PublicBreeding.BOTH).contains(breeding)) list.add(BreedingList.FOLLOW)
                if (listOf(PublicBreeding.FOLLOWER, PublicBreeding.BOTH).contains(breeding)) list.add(BreedingList.FOLLOWER)
                // The filter tab is only offered when viewing one's own lists.
                if (savedStateHandle.get<String?>("public_key") == null) list.add(BreedingList.FILTER)
                // The filter check reads the raw argument rather than publicKey, so a key taken
                // from preferences alone still counts as the user's own view.
                _uiState.value = _uiState.value.copy(pages = list)
            }
        }

        viewModelScope.launch {
            // Only the filter's enabled flag is copied into the UI state.
            breedingFilterRepository.listFilter.collect {
                _uiState.value = _uiState.value.copy(isFilterEnabled = it.isEnabled)
            }
        }

        viewModelScope.launch {
            // flowOn moves the preference read and mapping onto the IO dispatcher, while the state
            // update in collect still runs in viewModelScope's context.
            userPreferencesRepository.data.map { it.maxBreedingSlot }.flowOn(Dispatchers.IO).collect {
                _uiState.value = _uiState.value.copy(maxBreedingSlot = it)
            }
        }
    }
}
