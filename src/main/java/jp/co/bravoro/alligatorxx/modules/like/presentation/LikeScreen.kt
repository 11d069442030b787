/*
 * Builds the screen with two tabbed lists, follow and follower, each labelled with a count and
 * shown in a horizontal pager under a collapsing top bar, with an optional banner over the bottom.
 * LikeScreen reads state from two Hilt view models and builds a back action that pops the hosting
 * activity's navigation back stack. It then passes these to LikeContent, which keeps no state from
 * outside and so can be previewed with fixed inputs. The tab row and the pager share one
 * PagerState: a tab tap animates the pager, and the pager's current page decides which tab is
 * selected.
 */
package jp.co.bravoro.alligatorxx.modules.like.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBanner
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.like.follow.presentation.LikeFollowScreen
import jp.co.bravoro.alligatorxx.modules.like.follower.presentation.LikeFollowerScreen
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.launch
import java.util.Locale

@Composable
fun LikeScreen(
    likeViewModel: LikeViewModel = hiltViewModel(),
    bannerViewModel: AdvertisementBannerViewModel = hiltViewModel()
) {
    // The activity is needed for findNavController. If findActivity returns null, error throws an
    // IllegalStateException during composition instead of showing a screen whose back button could
    // not work.
    val activity = LocalContext.current.findActivity() ?: error("activity not found")

    val uiState by likeViewModel.uiState.collectAsState()
    // The banner flag starts as false until the flow emits, so the banner and the pages'
    // advertisement handling are off on first composition.
    val advertisementEnabled by bannerViewModel.isEnabled.collectAsState(false)

    LikeContent(
        uiState = uiState,
        advertisementEnabled = advertisementEnabled,
        back = {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        }
    )
}

@Composable
fun LikeContent(
    uiState: LikeUiState,
    advertisementEnabled: Boolean,
    back: () -> Unit
) {
    val topBarState = rememberTopAppBarState()
    // With enterAlways, the bar collapses while content scrolls up and comes back on any downward
    // scroll. The nestedScroll modifier on the Scaffold feeds it the scroll events from the pages.
    // Without that modifier the bar never moves.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topBarState)

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.like_title))
                },
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // The page count is fixed at 2 and must match the two Tab entries below and the
            // branches of the pager's when. Adding a page means changing all three.
            val pagerState = rememberPagerState { 2 }
            // This scope is tied to the composition, so a tab animation still running when the
            // screen leaves composition is cancelled.
            val scope = rememberCoroutineScope()

            // The shadow and zIndex(1f) draw the tab row above the content that follows it.
            // Without zIndex, the shadow would be hidden under the next sibling.
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                edgePadding = 0.dp,
                // the separator is drawn by the HorizontalDivider below
                divider = {},
                modifier = Modifier
                    .shadow(
                        elevation = 4.dp,
                        ambientColor = MaterialTheme.colorScheme.inverseSurface,
                        spotColor = MaterialTheme.colorScheme.inverseSurface
                    )
                    .zIndex(1f)
            ) {
                // The label is built as "%s ( %d )". For example, title T and followCount 12 give
                // "T ( 12 )". The default locale decides how the digits are written.
                Tab(
                    selected = pagerState.currentPage == 0,
                    onClick = {
                        scope.launch {
                            // animateScrollToPage suspends, so it runs in the scope. currentPage
                            // changes as the pager moves, and the selected tab follows it.
                            pagerState.animateScrollToPage(0)
                        }
                    },
                    text = {
                        Text(
                            text = String.format(
                                Locale.getDefault(),
                                "%s ( %d )",
                                stringResource(id = R.string.like_follow),
                                uiState.followCount
                            )
                        )
                    }
                )
                // Same as the first tab, but for page 1 and followerCount.
                Tab(
                    selected = pagerState.currentPage == 1,
                    onClick = {
                        scope.launch {
                            pagerState.animateScrollToPage(1)
                        }
                    },
                    text = {
                        Text(
                            text = String.format(
                                Locale.getDefault(),
                                "%s ( %d )",
                                stringResource(id = R.string.like_follower),
                                uiState.followerCount
                            )
                        )
                    }
                )
            }
            HorizontalDivider()
            val eventScroll = remember { mutableStateOf(true) }
            Box(modifier = Modifier.fillMaxSize()) {
                // beyondViewportPageCount = 1 keeps the page next to the visible one composed, so
                // with two pages both stay alive and switching tabs does not rebuild either list.
                // The keys give each page a stable identity. The "none" branch only covers indices
                // the count of 2 never yields.
                HorizontalPager(
                    beyondViewportPageCount = 1,
                    key = {
                        when (it) {
                            0 -> "follow"
                            1 -> "follower"
                            else -> "none"
                        }
                    },
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    userScrollEnabled = eventScroll.value
                ) { page ->
                    when (page) {
                        // The when has no else branch, so any page index other than 0 or 1 draws
                        // nothing.
                        0 -> LikeFollowScreen(advertisementEnabled = advertisementEnabled)
                        1 -> LikeFollowerScreen(advertisementEnabled = advertisementEnabled)
                    }
                }
                // The banner is the later child of the Box, so it is drawn over the bottom of the
                // pager rather than taking space from it.
                if (advertisementEnabled) {
                    AdvertisementBanner(modifier = Modifier.align(Alignment.BottomCenter))
                }
            }
        }
    }
}

/**
 * Renders the content in light and dark themes with a default LikeUiState, ads off and a back
 * action that does nothing.
 */
@PreviewLightDark
@Composable
private fun LikeContent_Preview() {
    AppTheme {
        LikeContent(
            uiState = LikeUiState(),
            advertisementEnabled = false,
            back = {

            }
        )
    }
}
