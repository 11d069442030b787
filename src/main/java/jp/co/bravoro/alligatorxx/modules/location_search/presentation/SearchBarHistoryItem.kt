/*
 * Builds the item lambda that a lazy list calls for each history index. For that index it draws a
 * clickable row that reruns the keyword and a close button that deletes the entry. The row's click
 * goes through HistoryItemSelectAction and the button's through HistoryItemDeleteAction, and each
 * is built with the entry at that index.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.modules.location_search.data.LocationSearchHistory

public fun SearchBarHistoryItem(
    items:List<LocationSearchHistory>,
    setEditText: (String) -> Unit,
    search: (String) -> Unit,
    collapse: () -> Unit,
    onDeleteClick: (LocationSearchHistory) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    run {
        // The index comes from the lazy list, so it must fall within items, and an index past the
        // end throws.
        val historyItem = items[index]
        // The whole row is clickable, so a tap anywhere outside the close button selects the
        // entry.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = HistoryItemSelectAction(setEditText, historyItem, search, collapse)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier = Modifier.padding(start = 16.dp),
                imageVector = Icons.Default.AccessTime,
                contentDescription = null
            )

            Text(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                text = historyItem.keyword
            )

            // The weighted spacer takes the leftover width and pushes the close button to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))

            IconButton(
                modifier = Modifier.padding(end = 4.dp),
                onClick = HistoryItemDeleteAction(onDeleteClick, historyItem)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
        }
    }
}
