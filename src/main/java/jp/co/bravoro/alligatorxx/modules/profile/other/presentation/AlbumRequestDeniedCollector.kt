/*
 * Flow collector that, for each emitted Unit, shows a short snackbar saying an album request was
 * denied. The username is taken from the profile state at that moment.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class AlbumRequestDeniedCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val userProfileUiState: State<UserProfileUiState>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Any current snackbar is dismissed so this message replaces it instead of waiting in the
        // host's queue until the earlier one times out.
        snackbarHostState.currentSnackbarData?.dismiss()

        snackbarHostState.showSnackbar(
            message = context.getString(
                R.string.album_request_denied,
                userProfileUiState.value.userProfile.username
            ),
            duration = SnackbarDuration.Short
        )
    }
}
