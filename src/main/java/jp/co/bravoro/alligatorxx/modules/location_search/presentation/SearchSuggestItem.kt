package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.modules.location_search.suggest.data.LocationSearchSuggestKeyword

// Item content for the suggestion list: one clickable row with a search icon per keyword.
fun SearchSuggestItem(
    items: List<LocationSearchSuggestKeyword>,
    setEditText: (String) -> Unit,
    search: (String) -> Unit,
    collapse: () -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = items.get(index)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = {
                    setEditText(item.keyword)
                    search(item.keyword)
                    collapse()
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
                modifier = Modifier.padding(start = 16.dp)
            )
            Text(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
                text = item.keyword
            )
        }
    )
}
