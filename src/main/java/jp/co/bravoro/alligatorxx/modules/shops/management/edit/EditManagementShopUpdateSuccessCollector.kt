/*
 * Collects a stream of update results, shows a short snackbar with the update-success string for
 * each true value, and shows nothing for false.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.FlowCollector

private class EditManagementShopUpdateSuccessCollector<T>(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value){
            // showSnackbar suspends until the snackbar is dismissed, so the next value is not
            // handled before then.
            snackbarHostState.showSnackbar(
                message = context.resources.getString(R.string.shop_setting_update_shop_data_success_message),
                duration = SnackbarDuration.Short
            )
        }
    }
}
