/*
 * Shows a saved-shop snackbar each time the view model's successfulSavedShop flow emits true.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import jp.co.bravoro.alligatorxx.R

suspend fun collectSavedShop(
    viewModel: EditManagementShopViewModel,
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    viewModel.successfulSavedShop.collect { successfulSavedShop ->
        if (successfulSavedShop) {
            // showSnackbar suspends until the snackbar is dismissed, so a later emission waits
            // until the current message is gone.
            snackbarHostState.showSnackbar(context.getString(R.string.successful_saved_shop))
        }
    }
}
