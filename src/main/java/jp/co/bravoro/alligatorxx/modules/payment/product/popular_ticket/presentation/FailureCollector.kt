/*
 * Collects the error signal and shows the use-failure message as a short snackbar on the screen's
 * shared host state.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class FailureCollector(
    private val snackBarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Dismissing the visible snackbar first lets this message appear at once instead of
        // waiting behind the one already shown.
        snackBarHostState.currentSnackbarData?.dismiss()
        snackBarHostState.showSnackbar(
            context.getString(R.string.popular_ticket_use_failure_message),
            duration = SnackbarDuration.Short
        )
    }
}
