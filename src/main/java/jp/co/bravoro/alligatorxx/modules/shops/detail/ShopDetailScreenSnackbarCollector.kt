/*
 * Handles report results. A true value shows a short report-complete snackbar, and every value
 * then clears the "successful_shop_report" navigation result on the fragment.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.clearNavigateResult
import kotlinx.coroutines.flow.FlowCollector

internal class ShopDetailScreenSnackbarCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val fragment: ShopFragment,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean, ) {
        if (value) {
            snackbarHostState.showSnackbar(
                message = context.resources.getString(R.string.action_report_complete_message),
                duration = SnackbarDuration.Short
            )
        }
        // This runs only after showSnackbar returns, and showSnackbar suspends until the snackbar
        // is dismissed, so a true result is cleared only after its message has gone.
        fragment.clearNavigateResult<Boolean>("successful_shop_report")
    }
}
