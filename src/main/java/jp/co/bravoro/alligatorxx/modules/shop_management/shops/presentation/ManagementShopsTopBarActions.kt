/*
 * Top-bar action slot that shows an overflow icon and the shop menu it opens. menuExpanded,
 * remembered here, is the single open/closed flag for the menu. The icon sets it true, a dismiss
 * request sets it false, and the same object goes to ManagementShopsMenuContent so that choosing
 * an entry also closes the menu.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

private class ManagementShopsTopBarActions(
    private val showDisclaimer: () -> Unit,
    private val showTermsOfShop: () -> Unit,
    private val onPickupShopNoticeClick: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // The menu starts closed, and the flag survives recomposition only while this slot stays
        // in the composition.
        val menuExpanded = remember { mutableStateOf(false) }
        IconButton(
            onClick = remember { { menuExpanded.value = true } }
        ) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }

        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = remember { { menuExpanded.value = false } }
        ) {
            // A new content object is created on each recomposition of the menu. invoke(this)
            // passes the DropdownMenu's ColumnScope so the entries are laid out in its column.
            ManagementShopsMenuContent(
                showDisclaimer = showDisclaimer,
                showTermsOfShop = showTermsOfShop,
                onPickupShopNoticeClick = onPickupShopNoticeClick,
                menuExpanded = menuExpanded
            ).invoke(this)
        }
    }
}
