/*
 * Draws the album screen's pull-to-refresh spinner at the top centre of the enclosing Box, pushed
 * down by the heights of the views above it. The three height holders are read inside the offset
 * lambda, so the spinner follows their latest values at layout time. Their values are added
 * straight to pixels, so they are treated as pixel counts.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

@Composable
fun BoxScope.AlbumRefreshIndicator(
    pullToRefreshState: PullToRefreshState,
    density: Density,
    topAppBarHeight: MutableIntState,
    albumImagesHeight: MutableIntState,
    stickyHeaderHeight: MutableIntState,
    isRefreshing: MutableState<Boolean>
) {
    PullToRefreshDefaults.Indicator(
        state = pullToRefreshState,
        isRefreshing = isRefreshing.value,
        modifier = Modifier
            .align(Alignment.TopCenter)
            // Shown below the top bar, the album images and the sticky header
            .offset {
                // For example, heights of 150, 600 and 120 px at density 2.5 give 150 + 600 + 120
                // + 40 = 910 px. The 16 dp gap becomes 40 px, and toInt drops any fraction of it.
                IntOffset(
                    x = 0,
                    y = topAppBarHeight.value + albumImagesHeight.value + stickyHeaderHeight.value + with(
                        density
                    ) { 16.dp.toPx() }.toInt(),
                )
            }
    )
}
