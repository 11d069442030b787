/*
 * Compose helpers that report whether a lazy list sits exactly at its top or bottom. Each check is
 * wrapped in derivedStateOf inside remember, so callers recompose only when the Boolean changes,
 * not on every scroll offset.
 */
package jp.co.bravoro.alligatorxx.extensions

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import kotlin.collections.lastOrNull

@Composable
fun LazyListState.hasReachedTop(): Boolean {
    val hasReached by remember {
        derivedStateOf { firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0 }
    }
    return hasReached
}

@Composable
fun LazyListState.hasReachedBottom(): Boolean {
    val hasReached by remember {
        derivedStateOf {
            val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
            lastItem?.let {
                // True only when the last visible item is the final item and its end lies within
                // the viewport end. An empty list has no visible items, so it gives false.
                it.index == layoutInfo.totalItemsCount - 1 && it.offset + it.size <= layoutInfo.viewportEndOffset
            } ?: false
        }
    }
    return hasReached
}
