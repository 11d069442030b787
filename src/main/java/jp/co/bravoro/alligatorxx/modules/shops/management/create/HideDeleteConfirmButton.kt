/*
 * Renders a text button whose click only closes the delete confirmation through the view model,
 * and unlike the delete button it requests no deletion.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private class HideDeleteConfirmButton(private val viewModel: CreateManagementShopViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton (onClick = {viewModel.hideDeleteConfirm()}){}
    }
}
