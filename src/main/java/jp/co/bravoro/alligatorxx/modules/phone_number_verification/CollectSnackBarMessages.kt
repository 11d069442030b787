/*
 * Turns each non-blank message from the app status view model into a short snackbar, suspending
 * for as long as the collection runs.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel

suspend fun collectSnackBarMessages(
    appStatusViewModel: AppStatusViewModel,
    snackBarHostState: SnackbarHostState
) {
    appStatusViewModel.snackBarMessage.collect {
        // Blank values, whether empty or whitespace-only, are dropped without showing anything.
        if (it.isBlank()){
            return@collect
        }
        // showSnackbar suspends until the snackbar is dismissed, so the next message is not
        // collected until this one closes.
        snackBarHostState.showSnackbar(message = it, duration = SnackbarDuration.Short)
    }
}
