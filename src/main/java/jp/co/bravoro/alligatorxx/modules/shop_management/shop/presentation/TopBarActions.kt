/*
 * Builds the top bar's overflow menu around one remembered flag: the icon button sets it true,
 * dismissal sets it false, and DeleteMenuContent gets the same state so it can close the menu
 * after requesting deletion.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun RowScope.TopBarActions(
    uiState: ManagementShopSettingUiState,
    showDeleteConfirm: () -> Unit,
) {
    val menuExpanded = remember { mutableStateOf(false) }
    // The menu button is shown only for an existing shop
    if (uiState.id != -1) {
        val onOpen = remember { { menuExpanded.value = true } }
        IconButton(onClick = onOpen) {
            Icon(Icons.Default.MoreVert, contentDescription = "メニュー")
        }
    }
    val onDismiss = remember { { menuExpanded.value = false } }
    // The menu is composed for every id, but when id is -1 there is no button to set the flag
    // true.
    DropdownMenu(expanded = menuExpanded.value, onDismissRequest = onDismiss) {
        DeleteMenuContent(showDeleteConfirm, menuExpanded)
    }
}
