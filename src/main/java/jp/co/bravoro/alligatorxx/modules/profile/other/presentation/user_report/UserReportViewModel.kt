/*
 * Drives a user-report screen: the setters and confirm toggles replace the immutable
 * UserReportUiState copy held in a StateFlow, and report() sends the saved public key, type and
 * comment to the API service off the main thread. A success result is announced through
 * reportCompleted, while a missing key, a null response or any other result emits nothing.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.user_report

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.user_report.api.UserReportApiService
import jp.co.bravoro.alligatorxx.modules.user_report.api.UserReportResult
import jp.co.bravoro.alligatorxx.modules.user_report.data.UserReportType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserReportViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userReportApiService: UserReportApiService
) : ViewModel() {
    private val _uiState = MutableStateFlow(UserReportUiState())
    val uiState: StateFlow<UserReportUiState> = _uiState.asStateFlow()
    
    /**
     * Read from the saved arguments under "public_key"; while it is null, report() returns without
     * calling the service.
     */
    private val publicKey = savedStateHandle.getStateFlow<String?>("public_key", null)

    /**
     * With no replay, the completion event reaches only collectors that are active when it is
     * emitted.
     */
    private val _reportCompleted = MutableSharedFlow<Unit>()
    val reportCompleted: SharedFlow<Unit> = _reportCompleted.asSharedFlow()

    fun showConfirm() {
        _uiState.value =_uiState.value.copy(showConfirm = true)
    }

    fun hideConfirm(){
        _uiState.value =_uiState.value.copy(showConfirm = false)
    }

    fun report() = viewModelScope.launch(Dispatchers.Main) {
        if(publicKey.value == null) return@launch
        // The network call runs on the IO dispatcher, and the result check and emit then resume on
        // Main.
        val res = withContext(Dispatchers.IO){
            userReportApiService.report(publicKey.value!!, _uiState.value.type, _uiState.value.comment)
        }
        if(res == null) return@launch
        if(res.result == UserReportResult.SUCCESS){
            _reportCompleted.emit(Unit)
        }
    }

    /**
     * The update runs in a launched coroutine on Main, so the new state may land after this call
     * returns rather than at once.
     */
    fun setComment(comment: String) = viewModelScope.launch(Dispatchers.Main){
        _uiState.value = _uiState.value.copy(comment = comment)
    }

    fun setType(type: UserReportType) = viewModelScope.launch(Dispatchers.Main){
        _uiState.value = _uiState.value.copy(type = type)
    }
}
