/*
 * Launches the scroll in the caller's scope, so the function returns at once without suspending
 * while the animation runs.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scrolls the given lazy grid or list back to its first item */
internal fun scrollToNewMessage(state: ScrollableState, scope: CoroutineScope) {
    // Any other ScrollableState matches no branch and is not scrolled; each matching branch
    // launches its own coroutine.
    when (state) {
        is LazyGridState -> scope.launch {
            state.animateScrollToItem(0)
        }
        is LazyListState -> scope.launch {
            state.animateScrollToItem(0)
        }
    }
}
