/*
 * Shows the vertical-dots icon together with a dropdown whose visibility follows the shared
 * expanded state; the dropdown's only entry is Clear.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun MoreMenuIcon(
    onClearClick: () -> Unit,
    moreMenuExpanded: MutableState<Boolean>,
) {
    Icon(
        Icons.Default.MoreVert, contentDescription = "More"
    )
    DropdownMenu(
        expanded = moreMenuExpanded.value,
        onDismissRequest = { moreMenuExpanded.value = false }
    ) {
        ClearMenuItem(onClearClick, moreMenuExpanded)
    }
}
