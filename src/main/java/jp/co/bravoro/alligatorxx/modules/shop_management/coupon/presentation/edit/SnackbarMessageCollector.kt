/*
 * Shows a short success snackbar for a saved coupon each time a signal arrives.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.edit

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class SnackbarMessageCollector<T>(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Dismisses any snackbar already showing so the new message appears at once instead of
        // waiting in the queue.
        snackbarHostState.currentSnackbarData?.dismiss()
        val message = context.getString(R.string.shop_coupon_setting_save_shop_coupon_success_message)
        // Suspends until the snackbar is dismissed or times out, so the next emission waits behind
        // it.
        snackbarHostState.showSnackbar(
            message = message,
            duration = SnackbarDuration.Short
        )
    }
}
