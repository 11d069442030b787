/*
 * Shows the rejected_incoming_user_permission string in a short snackbar whenever the collected
 * flow emits.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class RejectedPermissionSnackbarCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Dismisses any visible snackbar so this one shows at once instead of queuing;
        // showSnackbar then suspends emit until it closes.
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.rejected_incoming_user_permission),
            duration = SnackbarDuration.Short
        )
    }
}
