/*
 * Offers undo for a pending delete: shows a long snackbar with the delete message and an undo
 * action, calling the view model's undo only if that action is tapped.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import jp.co.bravoro.alligatorxx.R

internal class FootprintFollowUndoSnackbar(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val viewModel: FootprintFollowViewModel,
) {
    suspend operator fun invoke(isPending: Boolean) {
        if (!isPending) return
        // showSnackbar suspends until the snackbar is dismissed or its action is pressed.
        val result = snackbarHostState.showSnackbar(
            message = context.getString(R.string.delete_message),
            actionLabel = context.getString(R.string.undo),
            duration = SnackbarDuration.Long,
        )
        when (result) {
            SnackbarResult.Dismissed -> Unit
            SnackbarResult.ActionPerformed -> viewModel.undo()
        }
    }
}
