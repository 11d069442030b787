package jp.co.bravoro.alligatorxx.modules.shop_map.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One category chip of the map's filter row; a category with no name for the language shows empty.
 */
@Composable
internal fun Filter(
    text: String?,
    selected: Boolean,
    onClick: () -> Unit,
) {
    FilterChip(
        modifier = Modifier.padding(horizontal = 4.dp),
        selected = selected,
        onClick = onClick,
        label = { Text(text = text.orEmpty()) }
    )
}
