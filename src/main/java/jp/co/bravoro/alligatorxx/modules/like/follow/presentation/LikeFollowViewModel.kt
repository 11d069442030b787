/*
 * Exposes a paged list of liked or followed entries, plus UI state built from user settings, to a
 * screen. The paging stream follows the stored public key, and the settings streams fill in the
 * unit system and user-protection flags. Visit requests go out as one-shot events through a shared
 * flow.
 */
package jp.co.bravoro.alligatorxx.modules.like.follow.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.like.follow.data.LikeFollow
import jp.co.bravoro.alligatorxx.modules.like.follow.data.LikeFollowRepository
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class LikeFollowViewModel @Inject constructor(
    likeFollowRepository: LikeFollowRepository,
    private val settingRepository: SettingRepository,
    userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {

    internal val _uiState = MutableStateFlow(LikeFollowUiState())
    val uiState: StateFlow<LikeFollowUiState> = _uiState.asStateFlow()

    /**
     * Each new preferences emission cancels the previous repository stream and starts one for that
     * key; cachedIn keeps loaded pages alive in viewModelScope across collectors.
     */
    val likeFollows: Flow<PagingData<LikeFollow>> = userPreferencesRepository.data
        .map { userPreferences -> userPreferences.publicKey }
        .transformLatest { emitAll(likeFollowRepository.get(it).flow) }
        .cachedIn(viewModelScope)

    init {
        // Each settings stream replaces only its own field and copies the rest from the current
        // state, so the two collectors fill in separate parts of the same state.
        viewModelScope.launch { settingRepository.unitSystem.collect { unitSystem -> _uiState.value = _uiState.value.copy(unitSystem = unitSystem) } }
        viewModelScope.launch {settingRepository.isUserProtection.collect { userProtection -> _uiState.value = _uiState.value.copy(isUserProtection = userProtection) }}
    }

    private val _visit = MutableSharedFlow<String>()
    val visit: SharedFlow<String> = _visit.asSharedFlow()
    /**
     * With no replay, a key emitted while nothing collects visit is dropped, and emit waits until
     * current collectors take it.
     */
    fun visit(publicKey: String): Job = viewModelScope.launch(Dispatchers.Main) { _visit.emit(publicKey) }
    private val _deleted = MutableSharedFlow<Unit>()
    val deleted: SharedFlow<Unit> = _deleted.asSharedFlow()
}
