package jp.co.bravoro.alligatorxx.modules.common

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A ViewModel that turns notified AppState values into UI state.
 */
class AppStatusViewModel @Inject constructor(
    private val appStatus: AppStatus
) : ViewModel() {

    /**
     * Only this ViewModel replaces the state, always as a copy of the previous value.
     */
    var uiState by mutableStateOf(AppUiState())
        private set

    /**
     * Stream of AppState updates (SharedFlow).
     */
    val appStatusFlow: SharedFlow<AppState>
        get() = appStatus.appStatus

    /**
     * LiveData of AppState (LiveDataEvent)
     */
    val appStatusLiveData: LiveData<LiveDataEvent<AppState>>
        get() = appStatus.appStatusLiveData

    /**
     * Get the latest status code
     */
    fun getStatusCode(): Int = appStatus.getStatusCode()

    /**
     * Get the latest induction URL
     */
    fun getInductionUrl(): String? = appStatus.inductionUrl

    /**
     * Clear the error flags and induction URL of the UI state
     */
    fun resetError() {
        // appState is left as it is. Only the URL and screen flags are cleared.
        uiState = uiState.copy(
            inductionUrl = null,
            shouldShowVersionUpDialog = false,
            shouldShowRegistrationImageFragment = false,
            shouldShowLoginFragment = false,
            shouldShowMaintenanceFragment = false,
        )
    }

    /**
     * Update the UI state according to the notified AppState.
     */
    fun setNotice(appState: AppState) {
        // FAILURE only raises a snackbar and sets none of the screen flags.
        if (appState == AppState.FAILURE) {
            _snackBarMessage.tryEmit(App.getInstance().getString(R.string.request_failure_message))
        }
        // Every flag is recomputed from this notice, so a flag from an earlier notice is cleared.
        uiState = uiState.copy(
            inductionUrl = getInductionUrl(),
            shouldShowVersionUpDialog = appState == AppState.VERSION_UP,
            shouldShowRegistrationImageFragment = appState == AppState.NEED_IMAGE_UPLOAD,
            shouldShowLoginFragment = appState == AppState.NEED_LOGIN || appState == AppState.UNAUTHORIZED_ACCESS,
            shouldShowMaintenanceFragment = getStatusCode() in 500..599 || appState == AppState.MAINTENANCE,
        )
    }

    /**
     * replay = 1 hands the latest message to a new collector. DROP_OLDEST makes tryEmit always
     * succeed, with a newer message replacing the oldest unread one.
     */
    private val _snackBarMessage = MutableSharedFlow<String>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val snackBarMessage = _snackBarMessage.asSharedFlow()
}
