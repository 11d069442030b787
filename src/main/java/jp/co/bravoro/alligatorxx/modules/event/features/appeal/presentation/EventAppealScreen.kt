/*
 * Shows a full-size screen with a scrollable tab row above a horizontal pager, with one page for
 * each EventAppealTab entry. The pager state holds the selected page. Each tab's selected flag
 * reads the pager's current page, and each tab click launches a coroutine that moves the pager to
 * that tab's ordinal. Each page picks the follower or follow screen by comparing its index with
 * the enum ordinals, so the enum order sets both the tab order and the page content.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.presentation.EventAppealFollowScreen
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.presentation.EventAppealFollowerScreen
import kotlinx.coroutines.launch

@Composable
fun EventAppealScreen() {
  Surface(
      modifier = Modifier.fillMaxSize()
  ) {
    EventAppealContent()
  }
}

@Composable
private fun EventAppealContent() {
  // The page count comes from the enum size. A new entry adds a page, but it also needs its own
  // Tab and a branch below, or its page stays empty.
  val pagerState = rememberPagerState(pageCount = { EventAppealTab.entries.size })
  // This scope is tied to the composition. scrollToPage suspends, so the click handlers launch it
  // here rather than calling it directly.
  val coroutineScope = rememberCoroutineScope()
  Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
  ) {
    // zIndex 1 draws the row and its shadow above the pager content. The empty divider lambda
    // draws no line under the tabs.
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier
            .zIndex(1f)
            .shadow(
                elevation = 4.dp,
                ambientColor = MaterialTheme.colorScheme.inverseSurface,
                spotColor = MaterialTheme.colorScheme.inverseSurface
            ),
        edgePadding = 0.dp,
        divider = {}
    ) {
      Tab(
          selected = pagerState.currentPage ==EventAppealTab.FOLLOWER.ordinal,
          onClick = {
            coroutineScope.launch {
              // This jumps straight to the page with no animation. For example, tapping FOLLOW
              // while on page 0 goes directly to page 1.
              pagerState.scrollToPage(EventAppealTab.FOLLOWER.ordinal)
            }
          },
          text = {
            Text(
                text = stringResource(EventAppealTab.FOLLOWER.nameId),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
          }
      )
      Tab(
          selected = pagerState.currentPage == EventAppealTab.FOLLOW.ordinal,
          onClick = {
            coroutineScope.launch {
              pagerState.scrollToPage(EventAppealTab.FOLLOW.ordinal)
            }
          },
          text = {
            Text(
                text = stringResource(EventAppealTab.FOLLOW.nameId),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
          }
      )
    }
    // beyondViewportPageCount 1 keeps one neighbouring page composed, so with two tabs both
    // screens stay alive. Keying each page by its enum entry ties page identity to the tab rather
    // than to its position.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize(),
        beyondViewportPageCount = 1,
        verticalAlignment = Alignment.CenterVertically,
        key = { page -> EventAppealTab.entries[page] },
    ) { page ->
      // Nothing is shown in inspection (preview) mode.
      if (!LocalInspectionMode.current) {
        // FOLLOWER has ordinal 0 and FOLLOW has ordinal 1. Page 0 shows the follower screen and
        // page 1 shows the follow screen.
        if (page == EventAppealTab.FOLLOWER.ordinal) {
          EventAppealFollowerScreen()
        } else if (page == EventAppealTab.FOLLOW.ordinal) {
          EventAppealFollowScreen()
        }
      }
    }
  }
}
