/*
 * Turns on album-request notifications through the view model, then confirms this with a short
 * snackbar; as a suspend function object it has to run inside a coroutine.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R

internal class NotificationEnableAlbumRequestAction(
    private val viewModel: NotificationViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.setEnableNotifyAlbumRequest()
        // showSnackbar suspends until the snackbar is dismissed, so invoke returns only once the
        // message is gone.
        snackbarHostState.showSnackbar(
            context.getString(R.string.notifications_turned_on_message),
            duration = SnackbarDuration.Short
        )
    }
}
