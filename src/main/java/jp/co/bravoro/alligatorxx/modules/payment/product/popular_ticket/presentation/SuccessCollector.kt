/*
 * Collects the success signal and shows the use-success message as a short snackbar on the
 * screen's shared host state.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessCollector(
    private val snackBarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Each emit suspends in showSnackbar until its snackbar leaves, so repeated signals show
        // one after another; this dismiss clears a message the failure collector may be showing.
        snackBarHostState.currentSnackbarData?.dismiss()
        snackBarHostState.showSnackbar(
            context.getString(R.string.popular_ticket_use_success_message),
            duration = SnackbarDuration.Short
        )
    }
}
