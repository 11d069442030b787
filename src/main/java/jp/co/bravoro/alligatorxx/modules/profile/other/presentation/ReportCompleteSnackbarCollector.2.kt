package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the report-complete message each time the flow emits; the Unit value carries no data.
 */
class ReportCompleteSnackbarCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Drops any snackbar already showing on the shared host so this message appears at once
        // instead of queueing behind it.
        snackbarHostState.currentSnackbarData?.dismiss()

        snackbarHostState.showSnackbar(
            message = context.getString(R.string.action_report_complete_message),
            duration = SnackbarDuration.Short
        )
    }
}
