/*
 * Shows the footprints screen: a top app bar with a back button, a two-tab row over a horizontal
 * pager, and an optional advertisement banner pinned to the bottom. FootprintsScreen finds the
 * hosting activity and the banner view model, then passes a back action and the collected ad flag
 * to FootprintsContent, which builds the layout. The tab row and the pager share one pager state,
 * so tapping a tab moves the pager and swiping the pager moves the tab highlight. The ad flag both
 * decides whether the banner is drawn and is passed to each tab's screen.
 */
package jp.co.bravoro.alligatorxx.modules.footprint

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBanner
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.footprint.follow.presentation.FootprintFollowScreen
import jp.co.bravoro.alligatorxx.modules.footprint.follower.presentation.FootprintFollowerScreen
import kotlinx.coroutines.launch

@Composable
fun FootprintsScreen(viewModel: AdvertisementBannerViewModel = hiltViewModel()) {
    val localContext = LocalContext.current
    // checkNotNull throws IllegalStateException with this message when the context does not lead
    // to an activity, so this screen must be hosted inside one.
    val activity = checkNotNull(localContext.findActivity()) { "activity not found" }
    // The trailing Unit gives the lambda the type () -> Unit that FootprintsContent expects,
    // discarding the Boolean that popBackStack returns.
    val back = {
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
        Unit
    }
    // With false as the initial value, the banner and the per-tab ads stay off until the flow
    // emits.
    FootprintsContent(
        advertisementEnabled = viewModel.isEnabled.collectAsState(false).value,
        back = back,
    )
}

@Composable
private fun FootprintsContent(advertisementEnabled: Boolean, back: () -> Unit) {
    val topAppBarState = rememberTopAppBarState()
    // The app bar hides as content scrolls and reappears as soon as it scrolls back. The
    // Scaffold's nestedScroll modifier is what routes scrolls from the pages' content to this
    // behavior.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    Text(stringResource(R.string.footprints))
                },
                modifier = Modifier
                    .shadow(
                        elevation = 4.dp,
                        ambientColor = MaterialTheme.colorScheme.inverseSurface,
                        spotColor = MaterialTheme.colorScheme.inverseSurface,
                    ),
                navigationIcon = {
                    IconButton(
                        onClick = back,
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.ArrowBack,
                            contentDescription = "back",
                        )
                    }
                },
                scrollBehavior = scrollBehavior,
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .padding(contentPadding)
        ) {
            // Page count and page order both come from FootprintTab, and every tab, selection
            // check and page branch below maps to a page through the entry's ordinal.
            val pagerState = rememberPagerState(pageCount = { FootprintTab.entries.size })
            // Tab clicks need this composition-bound scope because scrollToPage is a suspend
            // function.
            val scope = rememberCoroutineScope()
            Column(modifier = Modifier
                .fillMaxSize()) {
                // selectedTabIndex is the current page index, so the Tab calls below must stay in
                // the same order as the FootprintTab entries, or the highlight lands on the wrong
                // tab. The built-in divider is removed because HorizontalDivider draws one under
                // the row instead.
                ScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    edgePadding = 0.dp,
                    divider = {},
                ) {
                    Tab(
                        selected = pagerState.currentPage == FootprintTab.FOLLOWER.ordinal,
                        onClick = {
                            scope.launch {
                                // scrollToPage jumps straight to the page without an animated
                                // scroll.
                                pagerState.scrollToPage(FootprintTab.FOLLOWER.ordinal)
                            }
                        },
                        text = {
                            Text(stringResource(R.string.footprint_follower))
                        },
                    )

                    Tab(
                        selected = pagerState.currentPage == FootprintTab.FOLLOW.ordinal,
                        onClick = {
                            scope.launch {
                                pagerState.scrollToPage(FootprintTab.FOLLOW.ordinal)
                            }
                        },
                        text = {
                            Text(stringResource(R.string.footprint_follow))
                        },
                    )
                }
                HorizontalDivider()
                // With two pages, keeping one page beyond the viewport composed means the other
                // tab stays composed while off screen. Keying pages by enum entry ties each page's
                // state to its tab rather than to its position.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize(),
                    beyondViewportPageCount = 1,
                    key = { FootprintTab.entries[it] },
                    verticalAlignment = Alignment.CenterVertically,
                ) { page ->
                    if (LocalInspectionMode.current) {
                        // In inspection mode, such as previews, every page is left empty.
                        return@HorizontalPager
                    }

                    // A page renders only the screen whose ordinal matches its index; an index
                    // that matches neither branch shows nothing.
                    if (page == FootprintTab.FOLLOWER.ordinal) {
                        FootprintFollowerScreen(
                            advertisementEnabled = advertisementEnabled,
                        )
                    }

                    if (page == FootprintTab.FOLLOW.ordinal) {
                        FootprintFollowScreen(
                            advertisementEnabled = advertisementEnabled,
                        )
                    }
                }
            }
            // The banner is drawn after the Column inside the same Box, so it overlays the bottom
            // center of the pager. It is hidden in inspection mode.
            if (advertisementEnabled && !LocalInspectionMode.current) {
                AdvertisementBanner(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                )
            }
        }
    }
}
