package jp.co.bravoro.alligatorxx.modules

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh as materialPullToRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.Dp

private const val DragMultiplier = 0.5f

/**
 * Pull-to-refresh container whose default indicator is drawn at the bottom, upside down.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InversePullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    state: PullToRefreshState = rememberPullToRefreshState(),
    alignment: Alignment = Alignment.TopStart,
    indicator: @Composable BoxScope.() -> Unit = {
        PullToRefreshDefaults.Indicator(
            state = state,
            isRefreshing = isRefreshing,
            modifier = Modifier.align(Alignment.BottomCenter).rotate(180f)
        )
    },
    content: @Composable BoxScope.() -> Unit
) {
    // The pull modifier is chained after the caller's modifier, so any caller modifiers sit
    // outside it.
    Box(
        modifier = modifier.pullToRefresh(isRefreshing = isRefreshing, state = state, onRefresh = onRefresh),
        contentAlignment = alignment
    ) {
        // Content is composed before the indicator so the indicator draws on top; swapping the
        // order would hide it behind the content.
        content()
        indicator()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
fun Modifier.pullToRefresh(
    isRefreshing: Boolean,
    state: PullToRefreshState,
    enabled: Boolean = true,
    threshold: Dp = PullToRefreshDefaults.PositionalThreshold,
    onRefresh: () -> Unit
): Modifier =
    this then
            /**
             * `enabled` and `threshold` are passed through unchanged. The default threshold is the
             * Material positional threshold.
             */
            Modifier.materialPullToRefresh(
                isRefreshing = isRefreshing,
                onRefresh = onRefresh,
                enabled = enabled,
                state = state,
                threshold = threshold,
            )
