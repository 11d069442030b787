/*
 * Reports whether a lazy grid or list is moving toward its start, as a Compose State<Boolean>.
 * Each function remembers the last first-visible index and pixel offset for its scroll state. A
 * derivedStateOf block compares the current values with them and then overwrites them, so each
 * recomputation judges only the latest movement.
 */
package jp.co.bravoro.alligatorxx.modules.location

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember

@Composable
fun LazyGridState.isScrollingUp(): State<Boolean> {

    // Keyed on this, so a new scroll state object starts from its own current position.
    val previousIndex = remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    val previousScrollOffset = remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }

    return remember(this) {
        // Recomputes whenever the index or offset read inside changes; the writes below make the
        // next recomputation compare against this one.
        derivedStateOf {
            // リストの最上部かどうかを判定
            val isAtTop = firstVisibleItemIndex == 0

            // リストの最上部にいる場合は false を返す
            if (isAtTop) {
                // The saved values are not updated here, so once the list leaves the top, the
                // comparison uses the last position seen before it reached the top.
                false
            } else {
                // 現在の状態を判定し、次の状態に備える
                val isScrollingUp = if (previousIndex.intValue != firstVisibleItemIndex) {
                    previousIndex.intValue > firstVisibleItemIndex
                } else {
                    // Within the same item, an offset that shrank or stayed equal counts as up:
                    // 120 then 80 gives true, and 80 then 120 gives false.
                    previousScrollOffset.intValue >= firstVisibleItemScrollOffset
                }

                // 現在の状態を保存
                previousIndex.intValue = firstVisibleItemIndex
                previousScrollOffset.intValue = firstVisibleItemScrollOffset

                isScrollingUp
            }
        }
    }
}

@Composable
fun LazyListState.isScrollingUp(): State<Boolean> {

    val previousIndex = remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    val previousScrollOffset = remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }

    return remember(this) {
        derivedStateOf {
            // リストの最上部かどうかを判定
            val isAtTop = firstVisibleItemIndex == 0

            // リストの最上部にいる場合は false を返す
            if (isAtTop) {
                false
            } else {
                // 現在の状態を判定し、次の状態に備える
                val isScrollingUp = if (previousIndex.intValue != firstVisibleItemIndex) {
                    previousIndex.intValue > firstVisibleItemIndex
                } else {
                    previousScrollOffset.intValue >= firstVisibleItemScrollOffset
                }

                // 現在の状態を保存
                previousIndex.intValue = firstVisibleItemIndex
                previousScrollOffset.intValue = firstVisibleItemScrollOffset

                isScrollingUp
            }
        }
    }
}
