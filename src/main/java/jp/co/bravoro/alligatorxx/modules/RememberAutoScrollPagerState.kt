/*
 * Builds a PagerState that animates forward one page each interval and wraps from the last page to
 * the first, running its timer loop only while the composition's lifecycle owner is resumed.
 */
package jp.co.bravoro.alligatorxx.modules

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.delay

@Composable
fun rememberAutoScrollPagerState(
    interval: Long,
    initialPage: Int = 0,
    pageCount: () -> Int
): PagerState {
    val lifecycleOwner = LocalLifecycleOwner.current
    val pagerState = rememberPagerState(initialPage = initialPage) {
        pageCount()
    }

    // Advances to the next page every interval while the owner is resumed,
    // skipping a tick when the user is dragging the pager.
    LaunchedEffect(Unit) {
        // repeatOnLifecycle cancels the loop when the owner drops below RESUMED and restarts it on
        // each return, so a full delay runs before the next page change.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            while (true) {
                delay(interval)
                if (!pagerState.isScrollInProgress && pagerState.pageCount > 0) {
                    // Modulo wraps the index, so with 5 pages, page 4 goes to (4 + 1) % 5 = 0; the
                    // pageCount check above keeps this from dividing by zero.
                    val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
                    pagerState.animateScrollToPage(
                        page = nextPage,
                        animationSpec = tween(
                            durationMillis = 300,
                            easing = LinearOutSlowInEasing
                        )
                    )
                }
            }
        }
    }

    return pagerState
}
