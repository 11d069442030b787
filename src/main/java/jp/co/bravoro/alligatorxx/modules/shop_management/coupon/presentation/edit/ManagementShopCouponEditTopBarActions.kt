/*
 * Renders an overflow button in a top bar row that opens a dropdown holding a single delete entry.
 * Choosing that entry calls the supplied callback, which shows the delete confirmation, and then
 * closes the menu. The open or closed state lives only in this composable, so callers neither see
 * nor control it.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.edit

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal class ManagementShopCouponEditTopBarActions(
    private val showDeleteConfirm: () -> Unit
) {
    @Composable
    operator fun RowScope.invoke() {
        // Kept in remembered local state, so it resets to closed whenever this composable leaves
        // and reenters composition.
        var menuExpanded by remember { mutableStateOf(false) }
        IconButton(onClick = { menuExpanded = true }) {
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = null
            )
        }
        // Tapping outside the menu or pressing back closes it without calling the callback.
        DropdownMenu(
            expanded = menuExpanded,
            onDismissRequest = { menuExpanded = false }
        ) {
            // The callback runs before the menu closes, so the confirmation request is issued even
            // though the menu disappears in the same click.
            DropdownMenuItem(
                text = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.shop_coupon_setting_delete_title))
                    }
                },
                onClick = {
                    showDeleteConfirm()
                    menuExpanded = false
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = null
                    )
                }
            )
        }
    }
}
