/*
 * Shows a three-tab favorites screen: a top bar with a back button, a tab row whose labels carry
 * follow and follower counts or the filter state, and a horizontal pager with one page per tab,
 * plus an optional banner pinned to the bottom. FavoriteScreen collects state from two Hilt view
 * models, builds a back action from the hosting activity's nav controller, and hands all three to
 * the stateless FavoriteContent, which the preview also drives with default values. The tabs and
 * the pager share one PagerState, so tapping a tab animates the pager, and swiping the pager
 * changes which tab is selected.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.presentation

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBanner
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.modules.favorite.filter.presentation.FavoriteFilterScreen
import jp.co.bravoro.alligatorxx.modules.favorite.follow.presentation.FavoriteFollowScreen
import jp.co.bravoro.alligatorxx.modules.favorite.follower.presentation.FavoriteFollowerScreen
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.launch
import java.util.Locale

@Composable
fun FavoriteScreen(
    favoriteViewModel: FavoriteViewModel = hiltViewModel(),
    bannerViewModel: AdvertisementBannerViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The back action needs the activity's nav controller, so composition fails with an exception
    // when no activity can be found from the context.
    val activity = context.findActivity()
        ?: throw IllegalStateException("activity not found")
    val uiState by favoriteViewModel.uiState.collectAsState()
    // The initial value is false until the flow emits, so the banner and the page-level ad flag
    // stay off on the first frames.
    val advertisementEnabled by bannerViewModel.isEnabled.collectAsState(false)
    FavoriteContent(
        uiState = uiState,
        advertisementEnabled = advertisementEnabled,
        back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() }
    )
}

@Composable
fun FavoriteContent(
    uiState: FavoriteUiState,
    advertisementEnabled: Boolean,
    back: () -> Unit,
) {
    // The count 3 must match the three tabs, the three key cases and the three page branches
    // below, so changing one means changing all of them.
    val pagerState = rememberPagerState(pageCount = { 3 })
    val coroutineScope = rememberCoroutineScope()
    val topAppBarState = rememberTopAppBarState()
    // With enterAlways, the top bar collapses as content scrolls up and comes back on any downward
    // scroll. This works only because the Scaffold's nestedScroll modifier passes child scroll
    // events to the behavior.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(
                        onClick = back,
                    ) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                },
                scrollBehavior = scrollBehavior,
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues)) {
            // The shadow together with zIndex 1 draws the tab row above the pager so page content
            // does not cover its shadow. The default divider is replaced by an empty lambda.
            ScrollableTabRow(
                modifier = Modifier
                    .shadow(
                        4.dp,
                        ambientColor = MaterialTheme.colorScheme.inverseSurface,
                        spotColor = MaterialTheme.colorScheme.inverseSurface
                    )
                    .zIndex(1f),
                divider = { },
                selectedTabIndex = pagerState.currentPage,
                edgePadding = 0.dp,
                tabs = {
                    Tab(
                        selected = pagerState.currentPage == 0,
                        onClick = {
                            coroutineScope.launch {
                                // animateScrollToPage suspends, so it runs in the
                                // composition-bound scope, which is cancelled when FavoriteContent
                                // leaves composition.
                                pagerState.animateScrollToPage(0)
                            }
                        },
                        text = {
                            Text(
                                "%s ( %d )"
                                    .format(
                                        Locale.getDefault(),
                                        stringResource(R.string.favorite_follow),
                                        uiState.followCount
                                    )
                            )
                        }
                    )
                    Tab(
                        selected = pagerState.currentPage == 1,
                        onClick = {
                            coroutineScope.launch {
                                // Both count tabs use the same "%s ( %d )" pattern with the
                                // default locale. For example, a label of Follower and a
                                // followerCount of 5 give "Follower ( 5 )".
                                pagerState.animateScrollToPage(1)
                            }
                        },
                        text = {
                            Text(
                                "%s ( %d )"
                                    .format(
                                        Locale.getDefault(),
                                        stringResource(R.string.favorite_follower),
                                        uiState.followerCount
                                    )
                            )
                        }
                    )
                    Tab(
                        selected = pagerState.currentPage == 2,
                        onClick = {
                            coroutineScope.launch {
                                // The third tab shows no count, and its label switches between the
                                // filter_enable and filter strings depending on isFilterEnabled.
                                pagerState.animateScrollToPage(2)
                            }
                        },
                        text = {
                            Text(
                                if (uiState.isFilterEnabled)
                                    stringResource(R.string.filter_enable)
                                else
                                    stringResource(R.string.filter)
                            )
                        }
                    )
                }
            )
            val isUserScrollEnabled = remember { mutableStateOf(true) }
            // The pager fills the Box and the banner is drawn over its bottom edge instead of
            // taking layout space from it.
            Box(modifier = Modifier.fillMaxSize()) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    userScrollEnabled = isUserScrollEnabled.value,
                    key = { page ->
                        when (page) {
                            // Each page gets a fixed string key tied to its tab. "none" is
                            // returned only for an index outside 0 to 2, which a page count of 3
                            // never produces.
                            0 -> "follow"
                            1 -> "follower"
                            2 -> "filter"
                            else -> "none"
                        }
                    }
                ) { page ->
                    when (page) {
                        // Only the follow and follower pages receive the ad flag, and the filter
                        // page takes no arguments.
                        0 -> FavoriteFollowScreen(
                            advertisementEnabled = advertisementEnabled,
                        )

                        1 -> FavoriteFollowerScreen(
                            advertisementEnabled = advertisementEnabled,
                        )

                        2 -> FavoriteFilterScreen()
                    }
                }
                // The banner is composed only while the flag is true and is aligned to the bottom
                // center of the Box.
                if (advertisementEnabled) {
                    AdvertisementBanner(
                        modifier = Modifier.align(Alignment.BottomCenter)
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun FavoriteContent_Preview() =
    AppTheme {
        // The preview passes a default FavoriteUiState, turns ads off, and supplies an empty back
        // action as the trailing lambda.
        FavoriteContent(
            uiState = FavoriteUiState(),
            advertisementEnabled = false,
        ) {}
    }
