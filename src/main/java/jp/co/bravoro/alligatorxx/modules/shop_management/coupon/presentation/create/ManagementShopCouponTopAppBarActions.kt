/*
 * Supplies the coupon screen's top bar actions. A stored coupon gets an overflow button that opens
 * a dropdown holding the delete item; a new coupon gets nothing.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.create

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
internal fun RowScope.ManagementShopCouponTopAppBarActions(
    uiState: ManagementShopCouponCreateUiState,
    showDeleteConfirm: () -> Unit,
) {
    // Expansion is local UI state that survives recomposition; the delete item shares it so it can
    // close the menu after a tap.
    val menuExpanded = remember { mutableStateOf(false) }
    if (!uiState.isNewCoupon()) {
        IconButton(
            content = {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = null,
                )
            },
            onClick = {
                menuExpanded.value = true
            },
        )
        // Tapping outside the menu or pressing back dismisses it without asking to delete.
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = {
                menuExpanded.value = false
            },
        ) {
            ManagementShopCouponDeleteMenuItem(showDeleteConfirm, menuExpanded)
        }
    }
}
