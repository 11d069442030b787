/*
 * Supplies one dropdown row for delete, tinted in the theme's error colour. Clicking it asks for
 * delete confirmation, then closes the menu by writing false into the expanded state the caller
 * passes in.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal class ManagementShopEditDropdownItems(private val showDeleteConfirm: () -> Unit, private val menuExpanded: MutableState<Boolean>) {
    @Composable
    fun ColumnScope.Content() {
        // Keyed only on showDeleteConfirm, so a new callback rebuilds the lambda, but a different
        // menuExpanded object would keep writing to the old one.
        val onDelete = remember(showDeleteConfirm) { { showDeleteConfirm(); menuExpanded.value = false } }
        DropdownMenuItem(
            text = { Text(stringResource(R.string.delete), color = MaterialTheme.colorScheme.error) },
            onClick = onDelete,
            leadingIcon = { Icon(Icons.Default.Delete, null, tint = MaterialTheme.colorScheme.error) }
        )
    }
}
