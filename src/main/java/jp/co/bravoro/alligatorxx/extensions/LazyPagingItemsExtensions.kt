/*
 * Picks the scroll state for lists and grids of paged items. While itemCount is zero, a plain
 * state at position 0 is remembered, keyed on these paging items. Once items exist, the saveable
 * rememberLazyListState or rememberLazyGridState is called instead.
 */
package jp.co.bravoro.alligatorxx.extensions

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems

// 復元可能なLazyListState
@Composable
fun <T : Any> LazyPagingItems<T>.rememberLazyListState(): LazyListState {
    return if (itemCount == 0) {
        // The saveable state is created only once itemCount is above zero, because this branch
        // avoids calling it while the list is empty.
        remember(this) { LazyListState(0, 0) }
    } else {
        androidx.compose.foundation.lazy.rememberLazyListState()
    }
}

// 復元可能なLazyGridState
@Composable
fun <T : Any> LazyPagingItems<T>.rememberLazyGridState(): LazyGridState {
    return if (itemCount == 0) {
        remember(this) { LazyGridState(0, 0) }
    } else {
        androidx.compose.foundation.lazy.grid.rememberLazyGridState()
    }
}
