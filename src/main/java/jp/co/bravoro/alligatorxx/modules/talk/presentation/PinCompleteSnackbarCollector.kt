/*
 * Each Unit emission becomes a short pin-complete snackbar; emit suspends until it closes, so the
 * next emission waits for it.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation

import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

internal class PinCompleteSnackbarCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Clearing the current snackbar first stops a message from another collector on the same
        // host from delaying this one.
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.pin_complete),
            duration = SnackbarDuration.Short
        )
    }
}
