/*
 * Shows the delete_message string in a short snackbar, first dismissing any current one so the new
 * one is not queued behind it.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R

suspend fun showDeleteMessageSnackbar(
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    snackbarHostState.currentSnackbarData?.dismiss()
    snackbarHostState.showSnackbar(
        message = context.getString(R.string.delete_message),
        duration = SnackbarDuration.Short
    )
}
