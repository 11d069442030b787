/*
 * Pages album followers out of the local database while a remote mediator fills that database from
 * the follower API, and mirrors two settings values into a UI state flow. Taps, allow and deny
 * actions are reported to the screen as one-shot events. Allow and deny first call the album API,
 * then store the follower's new status through the repository, and only then emit their event.
 */
package jp.co.bravoro.alligatorxx.modules.album.follower.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumApiService
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.album.follower.api.AlbumFollowerApiService
import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollower
import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollowerRemoteMediator
import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollowerRepository
import jp.co.bravoro.alligatorxx.modules.database.Database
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
import kotlinx.coroutines.withContext

class AlbumFollowerViewModel @Inject constructor(
    private val database: Database,
    private val albumApiService: AlbumApiService,
    private val settingRepository: SettingRepository,
    private val albumFollowerRepository:AlbumFollowerRepository,
    albumFollowerApiService: AlbumFollowerApiService
): ViewModel(){
    /**
     * Each settings collector in init copies the current state and replaces only its own field, so
     * the other field is kept.
     */
    private val _uiState = MutableStateFlow(AlbumFollowerUiState())
    val uiState: StateFlow<AlbumFollowerUiState> = _uiState.asStateFlow()

    /**
     * The pager's source factory runs again whenever the database source is invalidated. cachedIn
     * keeps loaded pages alive for the ViewModel's lifetime, so a collector that subscribes again
     * reuses them instead of reloading.
     */
    @OptIn(ExperimentalPagingApi::class)
    val followers: Flow<PagingData<AlbumFollower>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE, prefetchDistance = 5, enablePlaceholders = true, initialLoadSize = PAGE_SIZE),
        pagingSourceFactory = { database.albumFollowerDao.getPagingSource() },
        remoteMediator = AlbumFollowerRemoteMediator(albumFollowerRepository, albumFollowerApiService, database)
    )
        .flow.cachedIn(viewModelScope)

    private val _deleted = MutableSharedFlow<Boolean>()
    val deleted = _deleted.asSharedFlow()
    /**
     * These shared flows have no replay or buffer. An event emitted while no screen is collecting
     * is dropped, not delivered later.
     */
    private val _visit = MutableSharedFlow<AlbumFollower>()
    val visit = _visit.asSharedFlow()
    private val _allow = MutableSharedFlow<AlbumFollower>()
    val allow = _allow.asSharedFlow()
    private val _deny = MutableSharedFlow<AlbumFollower>()
    val deny = _deny.asSharedFlow()
    init {
        //settingからリアルタイムで単位系を受け取る
        viewModelScope.launch {
            settingRepository.unitSystem.collect { system ->
                _uiState.value = _uiState.value.copy(unitSystem = system)
            }
        }
        viewModelScope.launch {
            settingRepository.isUserProtection.collect { enable ->
                _uiState.value = _uiState.value.copy(isUserProtection = enable)
            }
        }
    }


    fun onClick(albumFollower: AlbumFollower) = viewModelScope.launch(Dispatchers.Main) {
        _visit.emit(albumFollower)
    }

    /**
     * If the API returns null, nothing is updated and no event is sent. On success, the follower
     * is stored with status OK and the event carries the entity built from the server response.
     */
    fun allow(albumFollower: AlbumFollower) = viewModelScope.launch(Dispatchers.IO) {
        albumApiService.allow(albumFollower.data.publicKey)?.let{
            albumFollowerRepository.update(it.data.toEntity(), AlbumStatus.OK)
            withContext(Dispatchers.IO){
                _allow.emit(it.data.toEntity())
            }
        }
    }

    /**
     * On success, the follower is stored with status NG. Unlike allow, the event carries the
     * follower that was passed in, not the server response.
     */
    fun deny(albumFollower: AlbumFollower) = viewModelScope.launch(Dispatchers.IO) {
        albumApiService.deny(albumFollower.data.publicKey)?.let{
            albumFollowerRepository.update(it.data.toEntity(), AlbumStatus.NG)
            withContext(Dispatchers.Main){
                _deny.emit(albumFollower)
            }
        }
    }

    companion object {
        /**
         * Used for both pageSize and initialLoadSize, so the first load fetches 20 rows, not
         * Paging's default of three pages.
         */
        const val PAGE_SIZE = 20
    }
}
