/*
 * Top-bar overflow menu for the shop form: the icon button opens a dropdown with one item that
 * asks to delete this page. Whether the menu is open is held in local remembered state. Tapping
 * the item calls showDeleteConfirm first and then closes the menu, while dismissing the menu
 * closes it without calling anything.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import jp.co.bravoro.alligatorxx.R

@Composable
internal fun RowScope.ManagementShopCreateTopBarActions(
    showDeleteConfirm: () -> Unit,
) {
    // remember keeps the flag across recompositions; it starts false, so the menu is closed on
    // first display.
    var menuExpanded by remember { mutableStateOf(false) }

    IconButton(onClick = { menuExpanded = true }) {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = null,
        )
    }
    // Only expanded decides visibility; onDismissRequest fires on an outside tap or back press and
    // must reset the flag, or the menu would stay open.
    DropdownMenu(
        expanded = menuExpanded,
        onDismissRequest = { menuExpanded = false },
    ) {
        DropdownMenuItem(
            text = { Text("このページを削除する") },
            onClick = {
                showDeleteConfirm()
                menuExpanded = false
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_delete_bold_24),
                    contentDescription = null,
                )
            },
        )
    }
}
