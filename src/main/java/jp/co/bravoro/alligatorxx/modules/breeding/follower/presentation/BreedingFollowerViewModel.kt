/*
 * Supplies a screen with a paged list of followers for one public key, together with display
 * settings and navigation events. The key from the screen arguments, or the stored user key, is
 * paired with a list filter that mirrors the stored breeding filter, and each change of either
 * restarts paging through the follower repository. Unit system and user-protection settings are
 * copied into the UI state as they arrive. Tapping a follower emits a home event for the user's
 * own key and a visit event carrying any other key.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.breeding.filter.data.BreedingFilterRepository
import jp.co.bravoro.alligatorxx.modules.breeding.follower.data.BreedingFollowerRepository
import jp.co.bravoro.alligatorxx.modules.list_filter.ListFilter
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BreedingFollowerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    breedingFollowerRepository: BreedingFollowerRepository,
    breedingFilterRepository: BreedingFilterRepository,
    private val settingRepository: SettingRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {
    // The key passed to the screen, or the signed-in user's own key when none was given
    private val publicKey = combine(
        savedStateHandle.getStateFlow<String?>("public_key", null),
        userPreferencesRepository.data.map { it.publicKey }
    ) { screenKey, myKey -> screenKey ?: myKey }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Starts from defaults; each init collector replaces only its own field, so updates from the
     * two settings flows keep each other's values.
     */
    private val _uiState = MutableStateFlow(BreedingFollowerUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Holds a default ListFilter until the repository's first emission, and init copies only five
     * fields into it.
     */
    private val filter = MutableStateFlow(ListFilter())
    /**
     * Null keys are dropped, so nothing loads until a key is known; flatMapLatest cancels the
     * previous paging flow whenever the key or filter changes, and cachedIn keeps loaded pages for
     * collectors within viewModelScope.
     */
    val breedingFollowers = publicKey
        .filterNotNull()
        .combine(filter) { key , filter  -> key to filter }
        .flatMapLatest { (targetKey, f) ->
            val current = userPreferencesRepository.data.first()
            // The filter only applies to the user's own follower list
            if (targetKey == current.publicKey) {
                // Keyword and sort are each sent only when both the master switch and their own
                // switch are on; for example, isEnabled true with isKeywordEnabled false sends a
                // null keyword.
                breedingFollowerRepository.get(
                    publicKey = targetKey,
                    keyword = if (!f.isEnabled || !f.isKeywordEnabled) null else f.keyword,
                    sort =  if (!f.isEnabled || !f.isSortEnabled) null else f.sort
                )
            } else {
                breedingFollowerRepository.get(targetKey)
            }.flow
        }
        .cachedIn(viewModelScope)

    /**
     * Default shared flows have no replay, so an event emitted while nothing collects is dropped.
     */
    private val _visit = MutableSharedFlow<String>()
    val visit = _visit.asSharedFlow()
    private val _home = MutableSharedFlow<Unit>()
    val home = _home.asSharedFlow()

    init {
        viewModelScope.launch {
            breedingFilterRepository.listFilter.collect {
                filter.value = filter.value.copy(
                    isEnabled = it.isEnabled,
                    isKeywordEnabled = it.isKeywordEnabled,
                    keyword = it.keyword,
                    isSortEnabled = it.isSortEnabled,
                    sort = it.sort,
                )
            }
        }

        viewModelScope.launch {
            settingRepository.unitSystem.collect {
                _uiState.value = it.let { unitSystem ->
                    _uiState.value.copy(unitSystem = unitSystem)
                }
            }
        }

        viewModelScope.launch {
            settingRepository.isUserProtection.collect {
                _uiState.value = it.let { userProtection ->
                    _uiState.value.copy(isUserProtection = userProtection)
                }
            }
        }
    }

    /**
     * Reads the stored key once, so the comparison uses the key as it is at tap time.
     */
    fun visit(publicKey: String) = viewModelScope.launch(Dispatchers.Main) {
        val current = userPreferencesRepository.data.first()
        if (publicKey == current.publicKey) {
            _home.emit(Unit)
        } else {
            _visit.emit(publicKey)
        }
    }
}
