/*
 * Holds the footprint follower screen's state: settings changes are copied into uiState, followers
 * come as a paging flow, and onClick forwards a tapped follower to visit for the screen to
 * collect.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follower.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollower
import jp.co.bravoro.alligatorxx.modules.footprint.follower.data.FootprintFollowerRepository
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
import kotlinx.coroutines.launch

@HiltViewModel
class FootprintFollowerViewModel @Inject constructor(
    private val settingRepository: SettingRepository,
    private val repository: FootprintFollowerRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(FootprintFollowerUiState())
    val uiState: StateFlow<FootprintFollowerUiState> = _uiState.asStateFlow()

    init {
        // Each setting is collected in its own coroutine because collect suspends while the flow
        // stays active, so a second collect in the same coroutine would never start.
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
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a UI that collects again, such as after a
     * configuration change, reuses them instead of reloading.
     */
    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    val followers: Flow<PagingData<FootprintFollower>> =
        repository.pager.flow.cachedIn(viewModelScope)

    /**
     * With no replay or buffer, emit waits for current collectors, and a click emitted while none
     * is collecting is dropped.
     */
    private val _visit = MutableSharedFlow<FootprintFollower>()
    val visit: SharedFlow<FootprintFollower> = _visit.asSharedFlow()

    fun onClick(
        footprintFollower: FootprintFollower,
    ): Job = viewModelScope.launch(Dispatchers.Main) {
        _visit.emit(
            footprintFollower
        )
    }
}
