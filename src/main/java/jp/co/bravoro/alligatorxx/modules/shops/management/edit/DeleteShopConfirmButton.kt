/*
 * Renders a text button labelled with the delete string. When tapped, it closes the delete
 * confirmation and then asks the view model to delete the shop whose id was given at construction.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal class DeleteShopConfirmButton(private val viewModel: EditManagementShopViewModel, private val shopId: Int) {

    val content: @Composable () -> Unit = {
        TextButton(

            onClick = {
                viewModel.hideDeleteConfirm()
                viewModel.deleteShop(shopId)
            },
            content = { Text(stringResource(R.string.delete)) }
        )
    }
}
