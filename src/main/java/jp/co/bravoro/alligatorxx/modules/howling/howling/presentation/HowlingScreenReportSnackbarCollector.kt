/*
 * Shows a short report-complete snackbar, with no action or dismiss button, for every Unit
 * emitted.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

class HowlingScreenReportSnackbarCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // Any snackbar on screen is dismissed first so the confirmation shows at once instead of
        // queuing behind it.
        snackbarHostState.currentSnackbarData?.dismiss()

        // showSnackbar suspends until this snackbar closes, so the next value is not taken before
        // then.
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.action_report_complete_message),
            actionLabel = null,
            withDismissAction = false,
            duration = SnackbarDuration.Short
        )
    }
}
