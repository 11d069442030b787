/*
 * Wraps a composable text button whose click first closes the delete confirmation and then asks
 * the view model to delete the shop found in the UI state.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private class DeleteShopButton(private val viewModel: CreateManagementShopViewModel,
                               private val uiState: CreateManagementShopUiState): @Composable () -> Unit{
    @Composable
    override fun invoke() {
        TextButton (onClick = { onDeleteConfirmed(viewModel, uiState)}){}
    }
    private fun onDeleteConfirmed(model: CreateManagementShopViewModel, uiState: CreateManagementShopUiState) {
        model.hideDeleteConfirm()
        // If the state has no shop data or no shop, the confirmation still closes but no delete is
        // requested.
        uiState.shopData?.shop?.let { m -> model.deleteShop(m.id) }
    }
}
