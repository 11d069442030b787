/*
 * Handles a shop-deletion flag. On true, it shows a short success snackbar. It then removes the
 * "is_shop_deleted" entry from the current back stack entry's saved state, whether the value was
 * true or false.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

import android.app.Activity
import android.content.Context

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.findNavController

import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.flow.FlowCollector

private class ManagementShopsScreenEffectCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val activity: Activity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Dismisses any visible snackbar so the new message is not queued behind it.
            snackbarHostState.currentSnackbarData?.dismiss()
            // showSnackbar suspends until the snackbar ends, so the flag is removed only
            // afterward.
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.shop_setting_delete_shop_data_success_message),
                duration = SnackbarDuration.Short,
            )
        }
        // Clear the deletion flag from the current back stack entry
        val navController = activity.findNavController(R.id.nav_host_fragment)
        navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("is_shop_deleted")
    }
}
