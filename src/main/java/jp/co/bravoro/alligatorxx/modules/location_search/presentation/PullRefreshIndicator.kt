/*
 * Places the Material pull-to-refresh indicator at the top centre of its enclosing Box, driven by
 * the pull gesture state and a shared refreshing flag.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun BoxScope.PullRefreshIndicator(
    pullToRefreshState: PullToRefreshState,
    isRefreshing: MutableState<Boolean>,
) {
    PullToRefreshDefaults.Indicator(
        state = pullToRefreshState,
        isRefreshing = isRefreshing.value,
        modifier = Modifier
            .align(alignment = Alignment.TopCenter)
            .offset(y = 64.dp)
    )
}
