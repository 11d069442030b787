/*
 * Holds the visible card count and forwards swipe requests to the callback registered in
 * onSwipeRequested.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

class MatchCardStackState(
    val visibleCardCount: Int,
) {
    // swipe() 呼び出し時に通知されるコールバック
    internal var onSwipeRequested: ((SwipeDirection) -> Unit)? = null

    /**
     * Does nothing while no callback is set.
     */
    fun swipe(swipeDirection: SwipeDirection) {
        onSwipeRequested?.invoke(swipeDirection)
    }

    companion object {
        /**
         * Only the count is saved, so after restore the callback is null until set again.
         */
        val Saver = listSaver(
            save = { listOf(it.visibleCardCount) },
            restore = {
                MatchCardStackState(
                    visibleCardCount = it[0] as Int
                )
            }
        )
    }
}
