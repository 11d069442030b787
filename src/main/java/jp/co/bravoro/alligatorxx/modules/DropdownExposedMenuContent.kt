/*
 * Renders dropdown entries as a fixed-width, scrollable lazy list whose height comes from shared
 * mutable state. Each label becomes a menu item whose click handler is built by DropdownItemClick
 * from the callback, values, the item's index and the expanded state.
 */
package jp.co.bravoro.alligatorxx.modules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The selection parameter is matched against the label index, not against an entry of values, so a
 * selection outside the label indices highlights nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.DropdownExposedMenuContent(
    listState: LazyListState,
    heightDelegate: MutableState<Dp>,
    labels: List<String>,
    selection: Int,
    onValueChange: (Int) -> Unit,
    values: List<Int>,
    expandedDelegate: MutableState<Boolean>
) {
    // The height is read from heightDelegate on each composition, so writing that state resizes
    // the list.
    LazyColumn(
        modifier = Modifier
            .width(500.dp)
            .height(heightDelegate.value),
        state = listState,
    ) {
        // Labels must be unique, because LazyColumn rejects duplicate keys. The single content
        // type lets every row reuse the same composition.
        itemsIndexed(
            items = labels,
            // Each label doubles as its item's key
            key = { index, label -> label },
            contentType = { index, item ->
                "item"
            },
        ) { index, item ->
            DropdownMenuItem(
                onClick = DropdownItemClick(onValueChange, values, index, expandedDelegate),
                modifier = Modifier.background(
                    color = if (index == selection) MaterialTheme.colorScheme.surfaceVariant else Color.Transparent
                ),
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
            ) {
                // The 8dp start padding adds to ItemContentPadding.
                Text(item, modifier = Modifier.padding(PaddingValues(start = 8.dp)))
            }
        }
    }
}
