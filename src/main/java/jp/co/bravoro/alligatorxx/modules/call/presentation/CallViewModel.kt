/*
 * Holds call-screen state for one peer identified by the "public_key" saved-state entry: it loads
 * that peer's incoming-call permission, toggles a call-options menu, and turns voice or video
 * requests into one-shot OutgoingCall events. Permission reads and changes go through the injected
 * API service on the IO dispatcher, and only a SUCCESS result updates uiState. Denying or allowing
 * incoming calls also fires a completion event for the UI. Every action does nothing until the key
 * is present.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.call.CallMode
import jp.co.bravoro.alligatorxx.modules.call.api.CallApiResult
import jp.co.bravoro.alligatorxx.modules.call_user_permission.api.CallUserPermissionApiService
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

@HiltViewModel
class CallViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val api: CallUserPermissionApiService,
) : ViewModel() {
    private val _uiState = MutableStateFlow(CallUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Backed by SavedStateHandle, so it emits whenever that entry is set; null means no key has
     * been provided yet.
     */
    private val publicKey = savedStateHandle.getStateFlow<String?>("public_key", null)

    /**
     * Has no replay, so an OutgoingCall emitted while nothing collects is lost rather than
     * delivered later; the same holds for both completion flows below.
     */
    private val _openOutgoingCall = MutableSharedFlow<OutgoingCall>()
    val openOutgoingCall = _openOutgoingCall.asSharedFlow()

    private val _rejectIncomingCompleted = MutableSharedFlow<Unit>()
    val rejectIncomingCompleted = _rejectIncomingCompleted.asSharedFlow()

    private val _cancelRejectIncomingCompleted = MutableSharedFlow<Unit>()
    val cancelRejectIncomingCompleted = _cancelRejectIncomingCompleted.asSharedFlow()

    init {
        // Reload the permission each time a public key becomes available
        viewModelScope.launch {
            // A StateFlow skips values equal to the previous one, so setting the same key twice
            // triggers only one fetch.
            publicKey.filterNotNull().collect { fetch() }
        }
    }

    private fun fetch() = viewModelScope.launch(Dispatchers.Main) {
        if (publicKey.value == null) return@launch

        // The key is read from the flow when the coroutine runs, not taken from the collected
        // value, so the request uses whatever key is current at that moment.
        val res = withContext(Dispatchers.IO) {
            api.get(publicKey.value!!)
        }

        // A null response or a non-SUCCESS result leaves the current permission unchanged.
        res?.let {
            if (it.result == CallApiResult.SUCCESS)
                _uiState.value = uiState.value.copy(
                    incomingPermission = it.data.callUserPermission.incomingPermission
                )
        }
    }

    /**
     * Each update copies the current state, so other fields such as incomingPermission keep their
     * values.
     */
    fun showCallOptions() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = uiState.value.copy(showCallOptions = true)
    }

    fun hideCallOptions() = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = uiState.value.copy(showCallOptions = false)
    }

    fun voiceCall(
        username: String,
        profileImages: List<ProfileImage>,
        thumbnail: Int,
    ) = viewModelScope.launch(Dispatchers.Main) {
        // Without a key the request is dropped silently and no event is emitted.
        if (publicKey.value == null) return@launch

        _openOutgoingCall.emit(
            OutgoingCall(
                publicKey = publicKey.value!!,
                callMode = CallMode.VOICE,
                username = username,
                profileImages = profileImages,
                thumbnail = thumbnail
            )
        )
    }

    /**
     * Same as voiceCall except that callMode is VIDEO.
     */
    fun videoCall(
        username: String,
        profileImages: List<ProfileImage>,
        thumbnail: Int,
    ) = viewModelScope.launch(Dispatchers.Main) {
        if (publicKey.value == null) return@launch

        _openOutgoingCall.emit(
            OutgoingCall(
                publicKey = publicKey.value!!,
                callMode = CallMode.VIDEO,
                username = username,
                profileImages = profileImages,
                thumbnail = thumbnail
            )
        )
    }

    /**
     * Asks the API to deny incoming calls from this peer; the state takes the permission returned
     * by the server rather than an assumed value.
     */
    fun rejectIncoming() = viewModelScope.launch(Dispatchers.Main) {
        if (publicKey.value == null) return@launch

        val res = withContext(Dispatchers.IO) {
            api.deny(publicKey.value!!)
        }

        if (res == null) return@launch

        if (res.result == CallApiResult.SUCCESS) {
            _uiState.value = uiState.value.copy(
                incomingPermission = res.data.callUserPermission.incomingPermission
            )
            // Emitted only after the state update, so collectors already see the new permission
            // when they handle the event.
            _rejectIncomingCompleted.emit(Unit)
        }
    }

    /**
     * Mirrors rejectIncoming but calls allow and signals through its own completion flow.
     */
    fun cancelRejectIncoming() = viewModelScope.launch(Dispatchers.Main) {
        if (publicKey.value == null) return@launch

        val res = withContext(Dispatchers.IO) {
            api.allow(publicKey.value!!)
        }

        if (res == null) return@launch

        if (res.result == CallApiResult.SUCCESS) {
            _uiState.value = uiState.value.copy(
                incomingPermission = res.data.callUserPermission.incomingPermission
            )
            _cancelRejectIncomingCompleted.emit(Unit)
        }
    }
}
