/*
 * Adds an overflow button to a top bar row that opens a dropdown holding the delete item. One
 * remembered flag controls the menu: the button sets it true, dismissal sets it false, and the
 * delete item sets it false after asking for confirmation.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal class ManagementShopEditTopBarActions(private val showDeleteConfirm: () -> Unit) {
    @Composable
    fun RowScope.Content() {

        // The state object itself is kept, and not only the delegated var, because the delete item
        // needs the MutableState to close the menu.
        val menuExpandedState = remember { mutableStateOf(false) }
        var menuExpanded by menuExpandedState
        val onMoreClick = remember { { menuExpanded = true } }
        IconButton(onClick = onMoreClick) {
            Icon(Icons.Default.MoreVert, stringResource(R.string.more))
        }
        DropdownMenu(
            expanded = menuExpanded,
            onDismissRequest = remember { { menuExpanded = false } }
        ) {
            // A new items object is created on each recomposition of the menu, sharing the same
            // showDeleteConfirm and expanded state.
            ManagementShopEditDropdownItems(
                showDeleteConfirm = showDeleteConfirm,
                menuExpanded = menuExpandedState
            ).run { Content() }
        }
    }
}
