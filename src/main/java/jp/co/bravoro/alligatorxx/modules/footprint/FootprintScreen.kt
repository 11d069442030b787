/*
 * Shows a two-page footprint screen: a scrollable tab row above a horizontal pager, both driven by
 * one PagerState whose page count comes from FootprintTab. The current page picks the highlighted
 * tab, and a tab click launches scrollToPage in a remembered coroutine scope, so swiping and
 * tapping stay in sync. Each page index is matched to an enum ordinal to render the follower or
 * follow screen, with advertisementEnabled passed through.
 */
package jp.co.bravoro.alligatorxx.modules.footprint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.modules.footprint.follow.presentation.FootprintFollowScreen
import jp.co.bravoro.alligatorxx.modules.footprint.follower.presentation.FootprintFollowerScreen
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.launch

/**
 * Public entry point that only forwards the flag to the private content, which the preview also
 * calls.
 */
@Composable
fun FootprintScreen(advertisementEnabled: Boolean) {
    FootprintContent(advertisementEnabled)
}

@Composable
private fun FootprintContent(advertisementEnabled: Boolean) {
    // The page count equals the number of FootprintTab entries, but the tabs below are written out
    // by hand, so a new entry adds a page without a tab.
    val pagerState = rememberPagerState { FootprintTab.entries.size }
    // Needed because scrollToPage is a suspend function and tab onClick runs outside composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top, // 上部に詰める
        horizontalAlignment = Alignment.Start // 左寄せ
    ) {
        // Reading pagerState.currentPage here moves the indicator on a swipe with no extra state.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            edgePadding = 0.dp, // 端の余白を0に
            divider = {} // HorizontalDividerを独自に描画するため非表示
        ) {
            // Follower Tab
            Tab(
                selected = pagerState.currentPage == FootprintTab.FOLLOWER.ordinal,
                onClick = { coroutineScope.launch { pagerState.scrollToPage(FootprintTab.FOLLOWER.ordinal) } },
                text = {
                    Text(
                        stringResource(FootprintTab.FOLLOWER.nameId),
                        style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
                    )
                }
            )
            // Follow Tab
            Tab(
                selected = pagerState.currentPage == FootprintTab.FOLLOW.ordinal,
                onClick = { coroutineScope.launch { pagerState.scrollToPage(FootprintTab.FOLLOW.ordinal) } },
                text = {
                    Text(
                        stringResource(FootprintTab.FOLLOW.nameId),
                        style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
                    )
                }
            )
        }
        HorizontalDivider()

        // Pages are keyed by their enum entry, and with beyondViewportPageCount of 1 and two
        // pages, the off-screen page stays composed too.
        HorizontalPager(
            state = pagerState,
            key = { FootprintTab.entries[it] },
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 1,
            verticalAlignment = Alignment.CenterVertically,
            pageContent = {
                if (LocalInspectionMode.current) return@HorizontalPager
                when (it) {
                    // In inspection mode the lambda returns before this, so previews show the tabs
                    // over an empty pager; the when has no else branch, so an unmatched index also
                    // renders nothing.
                    FootprintTab.FOLLOWER.ordinal -> FootprintFollowerScreen(advertisementEnabled = advertisementEnabled)
                    FootprintTab.FOLLOW.ordinal -> FootprintFollowScreen(advertisementEnabled = advertisementEnabled)
                }
            }
        )
    }
}

// プレビュー用
@Preview
@Composable
private fun FootprintContent_Preview(@PreviewParameter(PreviewIsEditEnabledProvider::class) isEditEnabled: Boolean) {
    // The provider's value is passed in as advertisementEnabled.
    AppTheme { Surface { FootprintContent(isEditEnabled) } }
}
