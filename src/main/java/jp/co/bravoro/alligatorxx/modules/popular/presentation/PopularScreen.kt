/*
 * Shows a screen with a collapsing top bar, a two-tab row tied to a horizontal pager, and an
 * optional advertisement banner at the bottom. PopularScreen reads the UI state and the
 * advertisement flag from two Hilt view models. It hands them to PopularContent, which holds no
 * view model, together with a back action that pops the activity's navigation host. Tab taps
 * animate the pager, and the pager's current page marks which tab is selected, so taps and swipes
 * stay in step.
 */
package jp.co.bravoro.alligatorxx.modules.popular.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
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
import jp.co.bravoro.alligatorxx.modules.popular.domestic.presentation.DomesticPopularScreen
import jp.co.bravoro.alligatorxx.modules.popular.international.presentation.InternationalPopularScreen
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PopularScreen(
    viewModel: PopularViewModel = hiltViewModel(),
    advertisementViewModel: AdvertisementBannerViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // If findActivity returns null, checkNotNull throws IllegalStateException with "activity not
    // found", so this screen must be hosted inside an activity.
    val activity = checkNotNull(context.findActivity()) { "activity not found" }
    val uiState by viewModel.uiState.collectAsState()
    // Until the flow emits, false is used, so the banner and the pages first compose without
    // advertisements.
    val advertisementEnabled by advertisementViewModel.isEnabled.collectAsState(false)
    PopularContent(
        uiState = uiState,
        advertisementEnabled = advertisementEnabled,
        back = {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PopularContent(
    uiState: PopularUiState,
    advertisementEnabled: Boolean,
    back: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val topAppBarState = rememberTopAppBarState()
    // With enterAlways, the bar collapses as content scrolls up and reappears on any downward
    // scroll. It only sees those scrolls because the Scaffold modifier attaches its
    // nestedScrollConnection.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.popular_top_title),
                    )
                },
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface,
                ),
                navigationIcon = {
                    IconButton(
                        onClick = back,
                    ) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "back",
                        )
                    }
                },
                scrollBehavior = scrollBehavior,
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddings ->
        Box(
            modifier = Modifier.padding(paddings),
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // The pager state is remembered, so initialPage is read only when the state is
                // first created. A later change to uiState.initialPage does not move the pager.
                // The page count is the number of PopularTab entries.
                val pagerState = rememberPagerState(
                    initialPage = uiState.initialPage,
                    pageCount = { PopularTab.entries.size }
                )
                // The selected tab follows pagerState.currentPage, which changes partway through a
                // swipe. The row's own divider is suppressed because HorizontalDivider below draws
                // one across the full width.
                ScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    edgePadding = 0.dp,
                    divider = {},
                ) {
                    // The tab row places its indicator by child position. The order of these Tab
                    // calls must therefore match the ordinals of PopularTab, or the indicator
                    // marks the wrong tab.
                    Tab(
                        selected = pagerState.currentPage == PopularTab.INTERNATIONAL.ordinal,
                        onClick = {
                            coroutineScope.launch {
                                // animateScrollToPage suspends, so it runs in the composition's
                                // coroutine scope. It is cancelled if this content leaves the
                                // composition.
                                pagerState.animateScrollToPage(PopularTab.INTERNATIONAL.ordinal)
                            }
                        },
                        text = {
                            Text(text = stringResource(R.string.international_popular_title))
                        },
                    )
                    Tab(
                        selected = pagerState.currentPage == PopularTab.DOMESTIC.ordinal,
                        onClick = {
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(PopularTab.DOMESTIC.ordinal)
                            }
                        },
                        text = {
                            Text(text = stringResource(R.string.domestic_popular_title))
                        },
                    )
                }
                HorizontalDivider()
                Box {
                    // One extra page is composed on each side of the visible one. With two pages,
                    // both stay composed, so switching tabs keeps the other page's content.
                    HorizontalPager(
                        modifier = Modifier.fillMaxSize(),
                        state = pagerState,
                        beyondViewportPageCount = 1,
                    ) { index ->
                        when (index) {
                            // Pages are matched by ordinal. Any index that is neither ordinal
                            // renders an empty page, for example if PopularTab gained a third
                            // entry.
                            PopularTab.INTERNATIONAL.ordinal -> {
                                InternationalPopularScreen(advertisementEnabled = advertisementEnabled)
                            }
                            PopularTab.DOMESTIC.ordinal -> {
                                DomesticPopularScreen(advertisementEnabled = advertisementEnabled)
                            }
                        }
                    }
                }
            }
            // LocalInspectionMode is true in previews, so the banner is left out there. Because it
            // sits in the outer Box aligned to the bottom, it overlays the pager instead of
            // shrinking it.
            if (advertisementEnabled && !LocalInspectionMode.current) {
                AdvertisementBanner(
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }
        }
    }
}
