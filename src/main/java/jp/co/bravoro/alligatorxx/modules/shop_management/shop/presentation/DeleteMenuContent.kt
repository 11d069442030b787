/*
 * Renders one dropdown item that runs the supplied delete-confirmation callback when clicked and
 * then collapses the menu by writing false into the shared expanded state.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun ColumnScope.DeleteMenuContent(
    showDeleteConfirm: () -> Unit,
    menuExpanded: MutableState<Boolean>,
) {
    // Opens the delete confirmation and closes the menu
    val onClick = remember(showDeleteConfirm) {
        {
            // Keyed on showDeleteConfirm, so the click lambda is rebuilt only when that callback
            // changes.
            showDeleteConfirm()
            // This runs after the callback; TopBarActions reads this same state as its
            // DropdownMenu's expanded flag.
            menuExpanded.value = false
        }
    }
    DropdownMenuItem(
        text = { Text("この出店を削除") },
        onClick = onClick,
        leadingIcon = { Icon(Icons.AutoMirrored.Filled.Logout, null) },
    )
}
