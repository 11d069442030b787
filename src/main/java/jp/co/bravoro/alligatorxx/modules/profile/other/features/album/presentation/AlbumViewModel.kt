/*
 * Holds the state and actions of the screen for another user's album, keyed by a public key read
 * from saved state. Two collectors started in init merge the repository's user record and album
 * list into one UI state. The request, allow and deny actions call the API on the IO dispatcher.
 * Only when the response's result equals 1 do they write the new album status to the repository
 * and emit a one-shot event.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.profile.api.Album
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.api.AlbumApiService
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.data.AlbumRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class AlbumViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val albumApiService: AlbumApiService,
    private val albumRepository: AlbumRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(AlbumUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Null until the "public_key" entry is set in the saved state; later changes to that entry
     * flow through to both collectors below.
     */
    private val publicKey = savedStateHandle.getStateFlow<String?>("public_key", null)

    init {
        viewModelScope.launch {
            // flatMapLatest cancels the previous repository stream whenever the key changes, so
            // only the current key's record updates the state.
            publicKey
                .filterNotNull()
                .distinctUntilChanged()
                .filterNotNull()
                .flatMapLatest { albumRepository.find(it) }
                .filterNotNull()
                .collect { user ->
                    _uiState.value = _uiState.value.copy(
                        userState = user.data.userState,
                        targetState = user.data.targetState,
                        count = user.data.count,
                        fileName = user.data.fileName,
                        maskFileName = user.data.maskFileName
                    )
                }
        }

        viewModelScope.launch {
            // Both collectors write count, so whichever emits last wins; here it becomes the list
            // size, e.g. three albums give count 3.
            publicKey
                .filterNotNull()
                .distinctUntilChanged()
                .filterNotNull()
                .flatMapLatest { albumRepository.get(it) }
                .filterNotNull()
                .collect { albums ->
                    _uiState.value = _uiState.value.copy(
                        count = albums.size,
                        albumImages = albums.map { Album.Image(it.fileName, it.maskFileName, it.updatedAt) }
                    )
                }
        }
    }

    /**
     * These shared flows have no replay, so an event emitted while nothing is collecting is
     * dropped rather than delivered later.
     */
    private val _allowed = MutableSharedFlow<Unit>()
    val allowed = _allowed.asSharedFlow()

    private val _denied = MutableSharedFlow<Unit>()
    val denied = _denied.asSharedFlow()

    private val _requestCompleted = MutableSharedFlow<Unit>()
    val requestCompleted = _requestCompleted.asSharedFlow()

    fun showRequestConfirm() {
        _uiState.value = _uiState.value.copy(showRequestConfirm = true)
    }

    fun hideRequestConfirm() {
        _uiState.value = _uiState.value.copy(showRequestConfirm = false)
    }

    /**
     * The API call runs on IO, then the repository update and emit run back on Main.
     */
    fun request() = viewModelScope.launch(Dispatchers.Main) {
        if (publicKey.value == null) return@launch
        val response = withContext(Dispatchers.IO) {
            albumApiService.request(publicKey.value!!)
        } ?: return@launch
        // Only a result of 1 counts as success; a null response or any other result ends silently
        // with no state change and no event.
        if (response.result != 1) return@launch
        // The status is stored before the event, so collectors of requestCompleted see the updated
        // repository.
        albumRepository.setTargetAlbumStatus(publicKey.value!!, AlbumStatus.REQUEST)
        _requestCompleted.emit(Unit)
    }

    fun allow() = viewModelScope.launch(Dispatchers.Main) {
        if (publicKey.value == null) return@launch
        val response = withContext(Dispatchers.IO) {
            albumApiService.allow(publicKey.value!!)
        } ?: return@launch
        if (response.result != 1) return@launch
        // Allow records OK for the user's own album status, and deny records NG, unlike request,
        // which sets the target status.
        albumRepository.setUserAlbumStatus(publicKey.value!!, AlbumStatus.OK)
        _allowed.emit(Unit)
    }

    fun deny() = viewModelScope.launch(Dispatchers.Main) {
        if (publicKey.value == null) return@launch
        val response = withContext(Dispatchers.IO) {
            albumApiService.deny(publicKey.value!!)
        } ?: return@launch
        if (response.result != 1) return@launch
        albumRepository.setUserAlbumStatus(publicKey.value!!, AlbumStatus.NG)
        _denied.emit(Unit)
    }

    /**
     * Setting the flag makes the screen show the album images; hideImageViewer clears it.
     */
    fun showImageViewer() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = uiState.value.copy(showAlbumImages = true)
    }

    fun hideImageViewer() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = uiState.value.copy(showAlbumImages = false)
    }
}
