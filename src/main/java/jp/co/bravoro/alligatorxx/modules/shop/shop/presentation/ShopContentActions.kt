/*
 * Renders the overflow menu for the shop top bar once a shop is loaded. Its only entry triggers
 * the report callback. The expanded flag is held locally and opened by the icon. It is closed by a
 * dismiss request or after the item runs.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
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

@Composable
fun RowScope.ShopContentActions(
    uiState: ShopUiState,
    onReportClick: () -> Unit
) {
    // While shop is null, nothing is emitted, so neither the button nor the menu appears.
    if (uiState.shop == null) return

    // Remembered across recompositions; it resets to collapsed if the early return drops this
    // state from the composition.
    var menuExpanded by remember { mutableStateOf(false) }
    IconButton(onClick = { menuExpanded = true }) {
        Icon(Icons.Default.MoreVert, contentDescription = null)
    }
    DropdownMenu(
        expanded = menuExpanded,
        onDismissRequest = { menuExpanded = false }
    ) {
        // The callback runs before the menu collapses, so a single tap both triggers the report
        // and closes the dropdown.
        DropdownMenuItem(
            text = { Text("通報") },
            onClick = {
                onReportClick()
                menuExpanded = false
            },
            leadingIcon = {
                Icon(Icons.Default.Flag, contentDescription = null)
            }
        )
    }
}
