/*
 * Shows a short save-success snackbar for every Unit emitted, so each completed save signal yields
 * one message.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class SaveSuccessCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val message = context.getString(R.string.save_successfully)
        // showSnackbar suspends until dismissed, so a second signal waits for the first message to
        // close.
        snackbarHostState.showSnackbar(
            message = message,
            duration = SnackbarDuration.Short,
        )
    }
}
