/*
 * Collects bare signals from a flow and answers each one by showing a short snackbar with the
 * shop-data-updated success message.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

private class ManagementShopCreateDataUpdatedCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // showSnackbar waits for any snackbar already on screen, so dismissing it first lets this
        // message appear at once; emit then suspends until the new snackbar closes.
        snackbarHostState.currentSnackbarData?.dismiss()
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.shop_setting_update_shop_data_success_message),
            duration = SnackbarDuration.Short
        )
    }
}
