/*
 * Backs a screen that lists favorite-follow entries. It provides a paged list that is rebuilt
 * whenever the list filter changes, and a UI state that combines two settings with the entry
 * pending removal. It also sends one-shot events for visiting a public key and for a finished
 * deletion. Removal deletes locally only after the remote API confirms it.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follow.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.favorite.api.FavoriteApiService
import jp.co.bravoro.alligatorxx.modules.favorite.filter.data.FavoriteFilterRepository
import jp.co.bravoro.alligatorxx.modules.favorite.follow.data.FavoriteFollow
import jp.co.bravoro.alligatorxx.modules.favorite.follow.data.FavoriteFollowRepository
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteFollowViewModel @Inject constructor(
    private val favoriteFollowRepository: FavoriteFollowRepository,
    favoriteFilterRepository: FavoriteFilterRepository,
    private val settingRepository: SettingRepository,
    private val apiService: FavoriteApiService,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(FavoriteFollowUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Each filter emission cancels the previous paging flow and starts a new one. Keyword and sort
     * are passed only when the filter and that option are both enabled, otherwise null. The public
     * key is read once per emission, and cachedIn keeps loaded pages within viewModelScope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val favoriteFollows = favoriteFilterRepository.listFilter.flatMapLatest { condition ->
        val favoriteFollow = favoriteFollowRepository.get(
            publicKey = userPreferencesRepository.data.first().publicKey,
            keyword = if (condition.isEnabled && condition.isKeywordEnabled) condition.keyword else null,
            sort = if (condition.isEnabled && condition.isSortEnabled) condition.sort else null
        ).flow

        favoriteFollow
    }.cachedIn(viewModelScope)

    /**
     * Without replay or buffer, emit suspends until collectors receive the value, and a value
     * emitted while nothing collects is dropped.
     */
    private val _visit: MutableSharedFlow<String> = MutableSharedFlow()
    val visit = _visit.asSharedFlow()

    private val _deleted: MutableSharedFlow<Unit> = MutableSharedFlow()
    val deleted = _deleted.asSharedFlow()

    init {
        viewModelScope.launch {
            // Both collectors run for the ViewModel's lifetime, and each copies in only its own
            // field, so other state is kept.
            settingRepository.unitSystem.collect {
                _uiState.value = _uiState.value.copy(unitSystem = it)
            }
        }

        viewModelScope.launch {
            settingRepository.isUserProtection.collect {
                _uiState.value = _uiState.value.copy(isUserProtected = it)
            }
        }
    }

    fun visit(publicKey: String) = viewModelScope.launch(Dispatchers.Main) {
        _visit.emit(publicKey)
    }

    fun showRemoveConfirm(favoriteFollow: FavoriteFollow) {
        _uiState.value = _uiState.value.copy(followToRemove = favoriteFollow)
    }

    fun hideRemoveConfirm() {
        _uiState.value = _uiState.value.copy(followToRemove = null)
    }

    fun remove(favoriteFollow: FavoriteFollow) = viewModelScope.launch(Dispatchers.IO) {
        apiService.delete(
            publicKey = favoriteFollow.data.publicKey
        )?.let {
            // If the response is null, or its result is anything but 1, no event is sent and the
            // local entry stays.
            if (it.result != 1) return@launch
            withContext(Dispatchers.Main) {
                // The deleted event is sent on Main before the local delete runs.
                _deleted.emit(Unit)
            }
            favoriteFollowRepository.delete(
                publicKey = favoriteFollow.data.publicKey
            )
        }
    }
}
