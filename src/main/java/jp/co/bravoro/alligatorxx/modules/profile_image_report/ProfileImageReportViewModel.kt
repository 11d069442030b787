/*
 * Drives a profile-image report dialog. show and hide toggle visibility, while setComment and
 * setType edit the draft in uiState. report sends the draft with the public key read from saved
 * state. A successful send fires one reportCompleted event for the UI to react to.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image_report

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.profile_image_report.api.ProfileImageReportApiService
import jp.co.bravoro.alligatorxx.modules.profile_image_report.api.ProfileImageReportResult
import jp.co.bravoro.alligatorxx.modules.user_report.data.UserReportType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfileImageReportViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val profileImageReportApiService: ProfileImageReportApiService
): ViewModel() {
    private val _uiState = MutableStateFlow(ProfileImageReportUiState())
    val uiState: StateFlow<ProfileImageReportUiState> = _uiState.asStateFlow()
    /**
     * Null until a "public_key" entry exists in saved state; while null, report does nothing.
     */
    private val publicKey: StateFlow<String?> = savedStateHandle.getStateFlow("public_key", null)
    /**
     * No replay or buffer: emit waits for active collectors, and the event is lost if nobody is
     * collecting.
     */
    private val _reportCompleted = MutableSharedFlow<Unit>()
    val reportCompleted = _reportCompleted.asSharedFlow()

    fun show(imageNumber: Int) {
        _uiState.value = _uiState.value.copy(show = true, imageNumber = imageNumber)
    }

    fun hide() {
        _uiState.value = _uiState.value.copy(show = false)
    }

    fun report(imageNumber: Int) = viewModelScope.launch(Dispatchers.Main) {
        publicKey.value ?: return@launch
        // The request runs on the IO dispatcher. It sends the imageNumber argument, not
        // uiState.imageNumber, together with the type and comment current at call time. A null
        // response ends the call silently.
        val response = withContext(Dispatchers.IO) {
            profileImageReportApiService.report(
                imageNumber,
                publicKey.value!!,
                _uiState.value.type,
                _uiState.value.comment
            )
        }?: return@launch
        if (response.result == ProfileImageReportResult.SUCCESS) _reportCompleted.emit(Unit)
    }

    fun setComment(comment: String) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(comment = comment)
    }

    fun setType(type: UserReportType) = viewModelScope.launch(Dispatchers.Main) {
        _uiState.value = _uiState.value.copy(type = type)
    }
}
