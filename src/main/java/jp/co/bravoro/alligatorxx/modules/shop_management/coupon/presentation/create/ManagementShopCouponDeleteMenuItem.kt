/*
 * Adds a delete entry, with a trash icon and a localized label, to the coupon screen's overflow
 * dropdown. Tapping it opens the delete confirmation and closes the menu.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.presentation.create

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

@Composable
internal fun ColumnScope.ManagementShopCouponDeleteMenuItem(
    showDeleteConfirm: () -> Unit,
    menuExpanded: MutableState<Boolean>,
) {
    DropdownMenuItem(
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = null,
            )
        },
        text = {
            Text(text = stringResource(id = R.string.delete_button_text))
        },
        onClick = {
            showDeleteConfirm()
            menuExpanded.value = false
        },
    )
}
