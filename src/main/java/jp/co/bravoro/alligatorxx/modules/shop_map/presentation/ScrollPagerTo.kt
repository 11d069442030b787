/*
 * Jumps the pager to a page instantly, with no scroll animation.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.presentation

import androidx.compose.foundation.pager.PagerState

suspend fun scrollPagerTo(
    pagerState: PagerState,
    targetPage: Int
) {
    pagerState.scrollToPage(targetPage)
}
