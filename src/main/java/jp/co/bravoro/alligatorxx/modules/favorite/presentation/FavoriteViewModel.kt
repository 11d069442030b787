/*
 * Gathers a favorites screen's follow count, follower count and filter flag into one observable
 * state. The stored public key drives two repository count flows, and the filter repository drives
 * the flag. Three coroutines started at construction each copy the current state with one field
 * changed, so an update from one source keeps the values set by the others.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.favorite.filter.data.FavoriteFilterRepository
import jp.co.bravoro.alligatorxx.modules.favorite.follow.data.FavoriteFollowRepository
import jp.co.bravoro.alligatorxx.modules.favorite.follower.data.FavoriteFollowerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class FavoriteViewModel @Inject constructor(
    favoriteFollowRepository: FavoriteFollowRepository,
    favoriteFollowerRepository: FavoriteFollowerRepository,
    favoriteFilterRepository: FavoriteFilterRepository,
    userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    /**
     * Derived from the preferences flow, so both count collectors query again whenever the stored
     * key changes.
     */
    private val publicKey: Flow<String> =
        userPreferencesRepository.data.map { it.publicKey }


    private val _uiState = MutableStateFlow(FavoriteUiState())
    val uiState: StateFlow<FavoriteUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // transformLatest cancels the previous key's count flow when a new key arrives, so
            // stale counts cannot overwrite the state; null counts are then dropped.
            publicKey.filterNotNull()
                .transformLatest { emitAll(favoriteFollowRepository.getCount(it)) }
                .filterNotNull()
                .collect { _uiState.value = _uiState.value.copy(it.count) }
        }

        viewModelScope.launch {
            publicKey.filterNotNull()
                .transformLatest { emitAll(favoriteFollowerRepository.getCount(it)) }
                .filterNotNull()
                .collect { _uiState.value = _uiState.value.copy(followerCount = it.count) }
        }

        viewModelScope.launch {
            // Not tied to the public key, so filter changes update the state regardless of key
            // emissions.
            favoriteFilterRepository
                .listFilter
                .collect { _uiState.value = _uiState.value.copy(isFilterEnabled = it.isEnabled) }
        }
    }
}
