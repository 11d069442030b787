/*
 * Flow collector that, for each emitted Unit, shows a short snackbar with the message for
 * cancelling a rejected incoming user permission.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class CancelRejectSnackbarCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Dismissing first keeps repeated events from stacking up, because showSnackbar waits for
        // the host's current snackbar to finish.
        snackbarHostState.currentSnackbarData?.dismiss()

        snackbarHostState.showSnackbar(
            message = context.getString(R.string.cancel_reject_incoming_user_permission),
            duration = SnackbarDuration.Short
        )
    }
}
