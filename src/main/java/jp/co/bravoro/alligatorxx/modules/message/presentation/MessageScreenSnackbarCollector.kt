/*
 * Shows a short snackbar with a fixed string resource each time the flow it collects emits a Unit.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

private class MessageScreenSnackbarCollector(
    private val snackbarHostState: SnackbarHostState, private val context: Context
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Dismissing any visible snackbar first lets the new one show at once instead of waiting
        // behind it.
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar(
            context.getString(R.string.cancel_reject_incoming_user_permission),
            duration = SnackbarDuration.Short
        )
    }
}
