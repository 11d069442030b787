/*
 * Serves a paged list of album follows that is read from the local database. The pager calls
 * AlbumFollowRemoteMediator to fetch more through the API service and repository and store it in
 * that same database. The unit-system and user-protection setting flows are copied into one UI
 * state. Taps become one-shot visit events that a screen collects to navigate.
 */
package jp.co.bravoro.alligatorxx.modules.album.follow.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.album.follow.api.AlbumFollowApiService
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollow
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollowRemoteMediator
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollowRepository
import jp.co.bravoro.alligatorxx.modules.database.Database
import jp.co.bravoro.alligatorxx.modules.setting.data.SettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AlbumFollowViewModel @Inject constructor(
    private val database: Database,
    private val settingRepository: SettingRepository,
    albumFollowRepository: AlbumFollowRepository,
    albumFollowApiService: AlbumFollowApiService
) : ViewModel() {
    /**
     * Each collector in init copies the current state and replaces only its own field, so the two
     * settings don't overwrite each other.
     */
    private val _uiState = MutableStateFlow(AlbumFollowUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * With PAGE_SIZE 20, the first load asks for 20 rows, and the next page is fetched once the
     * list is within 5 items of an end. Placeholders let the list report its full count before all
     * rows are loaded. cachedIn keeps loaded pages in viewModelScope, so a new collector after a
     * configuration change reuses them instead of reloading.
     */
    @OptIn(ExperimentalPagingApi::class)
    val follows = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE, prefetchDistance = 5, enablePlaceholders = true, initialLoadSize = PAGE_SIZE),
        remoteMediator = AlbumFollowRemoteMediator(albumFollowRepository, albumFollowApiService, database),
        pagingSourceFactory = { database.albumFollowDao.getPagingSource() }
    ).flow.cachedIn(viewModelScope)

    /**
     * There is no replay or buffer. An event emitted while nothing collects is dropped, and emit
     * suspends until every current collector has received it.
     */
    private val _visit = MutableSharedFlow<AlbumFollow>()
    val visit = _visit.asSharedFlow() // 遷移するためのイベント通知

    init {
        viewModelScope.launch(Dispatchers.Main) {
            settingRepository.unitSystem.collect { unitSystem ->
                _uiState.value = _uiState.value.copy(unitSystem = unitSystem)
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            settingRepository.isUserProtection.collect { isUserProtection ->
                _uiState.value = _uiState.value.copy(isUserProtection = isUserProtection)
            }
        }
    }

    /**
     * Returns the launched Job, which callers may ignore.
     */
    fun onClick(albumFollow: AlbumFollow) = viewModelScope.launch(Dispatchers.Main) {
        _visit.emit(albumFollow)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
