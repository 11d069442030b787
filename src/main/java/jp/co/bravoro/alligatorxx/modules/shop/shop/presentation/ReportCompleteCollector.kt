/*
 * Shows a short report-complete snackbar each time the collected flow emits. Each emit suspends
 * until its snackbar is dismissed or times out.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class ReportCompleteCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The host's current snackbar is dismissed first, so this confirmation appears at once
        // rather than being queued behind it.
        snackbarHostState.currentSnackbarData?.dismiss()

        snackbarHostState.showSnackbar(
            message = context.getString(R.string.action_report_complete_message),
            duration = SnackbarDuration.Short
        )
    }
}
