/*
 * On each Unit emission, shows a short report-complete snackbar, replacing any snackbar already
 * visible.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class ReportCompleteSnackbarCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Dismissing first stops the new message from queuing behind the current one.
        snackbarHostState.currentSnackbarData?.dismiss()

        snackbarHostState.showSnackbar(
            message = context.getString(R.string.action_report_complete_message),
            duration = SnackbarDuration.Short,
        )
    }
}
