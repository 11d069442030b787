/*
 * Turns each Unit emitted by a save-success flow into a short snackbar that shows the
 * saved-successfully text, resolved through the given context.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.presentation

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

private class SaveSuccessCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
): FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // showSnackbar suspends until the snackbar is dismissed, so the next signal waits until
        // the current snackbar closes.
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.save_successfully),
            duration = SnackbarDuration.Short
        )
    }

}
