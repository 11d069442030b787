/*
 * Shows a short success snackbar each time a saved event arrives, replacing any snackbar already
 * on screen.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.create

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

internal class SaveSuccessSnackbarCollector(private val snackbarHostState: SnackbarHostState, private val context: Context) :
    FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // showSnackbar waits behind the current snackbar, so dismissing it first shows the message
        // at once; emit then suspends until this snackbar leaves.
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.shop_coupon_setting_save_shop_coupon_success_message),
            duration = SnackbarDuration.Short,
        )
    }
}
