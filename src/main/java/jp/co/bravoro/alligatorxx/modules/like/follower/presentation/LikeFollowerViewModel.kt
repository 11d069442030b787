/*
 * Holds the state for a list of like followers: setting values are copied into a UI state flow,
 * the paged list is rebuilt from the stored public key, and visit requests go out as one-shot
 * events. Collection starts in init and runs for the life of viewModelScope.
 */
package jp.co.bravoro.alligatorxx.modules.like.follower.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.like.follower.data.LikeFollower
import jp.co.bravoro.alligatorxx.modules.like.follower.data.LikeFollowerRepository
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
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class LikeFollowerViewModel @Inject constructor(
    likeFollowerRepository: LikeFollowerRepository,
    private val settingRepository: SettingRepository,
    userPreferencesRepository: UserPreferencesRepository
): ViewModel() {

    /**
     * Starts from the default state until each settings flow emits.
     */
    private val _uiState = MutableStateFlow(LikeFollowerUiState())
    val uiState: StateFlow<LikeFollowerUiState> = _uiState.asStateFlow()

    // Reloads the paged list whenever the stored public key changes
    @OptIn(ExperimentalCoroutinesApi::class)
    val likeFollowers: Flow<PagingData<LikeFollower>> = userPreferencesRepository.data.map { it.publicKey }.flatMapLatest {
        // The earlier key's pager is cancelled, and the pages are cached in viewModelScope so new
        // collectors share them.
        likeFollowerRepository.get(it).flow
    }.cachedIn(viewModelScope)

    /**
     * With no replay or buffer, a key emitted while nothing collects is dropped.
     */
    private val _visit = MutableSharedFlow<String>()
    val visit: SharedFlow<String> = _visit.asSharedFlow()

    private val _deleted = MutableSharedFlow<Unit>()
    val deleted: SharedFlow<Unit> = _deleted.asSharedFlow()

    init {
        // Each collect never returns, so each setting needs its own coroutine.
        viewModelScope.launch {
            settingRepository.unitSystem.collect {
                // copy keeps the field set by the other collector.
                _uiState.value = _uiState.value.copy(
                    unitSystem = it
                )
            }
        }
        viewModelScope.launch {
            settingRepository.isUserProtection.collect {
                _uiState.value = _uiState.value.copy(
                    isUserProtection = it
                )
            }
        }
    }

    /**
     * The returned Job lets callers wait for or cancel the emit, which suspends until collectors
     * take it.
     */
    fun visit(publicKey: String): Job = viewModelScope.launch(Dispatchers.Main) {
        _visit.emit(publicKey)
    }
}
