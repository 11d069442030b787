/*
 * Shows a short snackbar with the report-complete message for every Unit emitted into this
 * collector.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class SnackbarReportCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // showSnackbar queues behind a snackbar already showing, so that one is dismissed first.
        // emit then suspends until this message is gone.
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.action_report_complete_message),
            duration = SnackbarDuration.Short,
        )
    }
}
