/*
 * Renders a text button labelled with the cancel string. Its only action is to close the delete
 * confirmation through the view model, without requesting any deletion.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.edit

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal class HideDeleteConfirmButton(private val viewModel: EditManagementShopViewModel) {
    val content: @Composable () -> Unit = {
        TextButton(
            onClick = { viewModel.hideDeleteConfirm() },
            content = { Text(stringResource(R.string.cancel)) }
        )
    }
}
