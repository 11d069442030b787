/*
 * Collects the delete-shop result flag. On true it shows a short snackbar confirming that the shop
 * data was deleted. On either value it then clears the stored "successful_delete_shop" navigation
 * result.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.clearNavigateResult
import kotlinx.coroutines.flow.FlowCollector

private class ManagementShopsSnackbarCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val fragment: ManagementShopsFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            snackbarHostState.showSnackbar(
                message = context.resources.getString(R.string.shop_setting_delete_shop_data_success_message),
                withDismissAction = false,
                duration = SnackbarDuration.Short,
            )
        }
        // Runs only after showSnackbar resumes, since that call suspends until the snackbar is
        // dismissed or times out.
        fragment.clearNavigateResult<Boolean>("successful_delete_shop")
    }
}
