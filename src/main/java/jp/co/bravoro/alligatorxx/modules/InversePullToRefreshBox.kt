/*
 * Compose pull-to-refresh that triggers from an upward over-scroll at the bottom of the content.
 * The modifier's nested-scroll connection collects leftover upward scroll into distancePulled and
 * maps it onto the PullToRefreshState position. On fling it calls onRefresh if the pull passed the
 * threshold, then hides the indicator. isRefreshing drives the state's threshold and hidden
 * animations.
 */
package jp.co.bravoro.alligatorxx.modules

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.launch

/**
 * Halves raw scroll distance, so with a thresholdPx of 200 the finger must pull 400 px to reach
 * it.
 */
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
    // The modifier sits on the Box so it receives nested scroll events from the scrollable content
    // inside.
    Box(
        modifier = modifier.pullToRefresh(isRefreshing = isRefreshing, state = state, onRefresh = onRefresh),
        contentAlignment = alignment
    ) {
        content()
        // Placed after content so the indicator draws on top of it.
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
): Modifier = composed {
    // Material's pullToRefresh turned over: the pull is what the content leaves of an upward
    // scroll past its bottom edge, and a downward scroll takes the pull back first.
    val coroutineScope = rememberCoroutineScope()
    val thresholdPx = with(LocalDensity.current) { threshold.toPx() }
    // Raw pulled distance in pixels; pull keeps it at zero or above.
    var distancePulled by remember { mutableFloatStateOf(0f) }
    // Restarts on every isRefreshing change, holding the indicator at the threshold while
    // refreshing.
    LaunchedEffect(isRefreshing) { if (isRefreshing) state.animateToThreshold() else state.animateToHidden() }
    fun pull(available: Offset): Offset {
        if (isRefreshing) return Offset.Zero
        // Upward scroll has negative y and adds to the pull. Example: with 30 pulled and y = +50,
        // the new distance is 0 and 30 is consumed, leaving 20 for the content.
        val newDistance = (distancePulled - available.y).coerceAtLeast(0f)
        val consumed = distancePulled - newDistance
        distancePulled = newDistance
        // Past the threshold the indicator follows with the library's tension, at most twice as far.
        val fraction = distancePulled * DragMultiplier / thresholdPx
        // With thresholdPx 200 and 600 pulled, fraction is 1.5 and overshoot 0.5, so the snap
        // target is 1 + 0.5 - 0.0625 = 1.4375.
        val overshoot = (fraction - 1f).coerceIn(0f, 2f)
        coroutineScope.launch { state.snapTo(fraction.coerceAtMost(1f) + overshoot - overshoot * overshoot / 4) }
        return Offset(0f, consumed)
    }
    nestedScroll(object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
            if (enabled && !state.isAnimating && source == NestedScrollSource.UserInput && available.y > 0) pull(available) else Offset.Zero

        // Gets what the content could not use, so an upward remainder means the content is already
        // at its bottom edge.
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
            if (enabled && !state.isAnimating && source == NestedScrollSource.UserInput) pull(available) else Offset.Zero

        override suspend fun onPreFling(available: Velocity): Velocity {
            if (isRefreshing) return Velocity.Zero
            // Compares the halved distance, matching how fraction reaches 1.
            if (distancePulled * DragMultiplier > thresholdPx) onRefresh()
            // A fling downward, or with nothing pulled, is left to the content.
            val consumed = if (distancePulled == 0f || available.y > 0f) 0f else available.y
            // Reset before animating so the next gesture starts from zero.
            distancePulled = 0f
            state.animateToHidden()
            return Velocity(0f, consumed)
        }
    })
}
