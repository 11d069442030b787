/*
 * Shows a short snackbar with the save-success text each time the view model's successfulSavedShop
 * flow emits true, reading the string from the given context's resources.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R

suspend fun collectSuccessfulSavedShop(
    viewModel: CreateManagementShopViewModel,
    snackbarHostState: SnackbarHostState,
    context: Context
): Nothing = viewModel.successfulSavedShop.collect {
    if (it) {
        // showSnackbar suspends until the snackbar is dismissed, so this collector takes the next
        // value only after that.
        snackbarHostState.showSnackbar(
            message = context.resources.getString(R.string.shop_setting_update_shop_data_success_message),
            duration = SnackbarDuration.Short
        )
    }
}
