/*
 * Builds a tabbed breeding screen: BreedingScreen collects state from two view models, resolves
 * the hosting activity and passes plain values plus a back callback to BreedingContent.
 * BreedingContent keeps only pager and top-bar scroll state of its own. Tabs are created only for
 * the entries present in uiState.pages, and tapping one animates the pager to that entry's index,
 * so tab order and page order both follow that list. When enabled, an advertisement banner
 * overlays the bottom of the pager.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.presentation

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
import androidx.compose.material3.ExperimentalMaterial3Api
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
import jp.co.bravoro.alligatorxx.modules.breeding.filter.presentation.BreedingFilterScreen
import jp.co.bravoro.alligatorxx.modules.breeding.follow.presentation.BreedingFollowScreen
import jp.co.bravoro.alligatorxx.modules.breeding.follower.presentation.BreedingFollowerScreen
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Entry point that wires injected view models to the stateless content. It throws
 * IllegalStateException when the composition's context does not lead to an activity, because back
 * navigation needs that activity's nav controller.
 */
@Composable
fun BreedingScreen(
    model: BreedingViewModel = hiltViewModel(),
    advertisementBannerViewModel: AdvertisementBannerViewModel = hiltViewModel()
) {
    val activity = LocalContext.current.findActivity() ?: throw IllegalStateException("activity not found")
    val uiState by model.uiState.collectAsState()
    // The flow is collected with false as its initial value, so the banner stays hidden until the
    // view model emits true.
    val isEnabled by advertisementBannerViewModel.isEnabled.collectAsState(false)
    // Back pops the back stack of the nav controller registered under nav_host_fragment in the
    // activity.
    BreedingContent(uiState = uiState, advertisementEnabled = isEnabled) { activity.findNavController(
        R.id.nav_host_fragment).popBackStack() }
}


/**
 * Renders the app bar, tab row and pager from uiState. The screen's data arrives only through the
 * parameters, and back is the only way this content navigates out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BreedingContent(uiState: BreedingUiState, advertisementEnabled: Boolean, back: () -> Unit) {
    // The page count is read through a lambda, so the pager follows changes to uiState.pages
    // without recreating its state.
    val pagerState = rememberPagerState(pageCount = {uiState.pages.size})
    val coroutineScope = rememberCoroutineScope()
    val topBarScrollState = rememberTopAppBarState()
    // The bar collapses as content scrolls and comes back on any reverse scroll. Its connection is
    // attached to the Scaffold, so nested scrolls from every page reach it.
    val topBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topBarScrollState)
    val outerNestedScrollModifier = Modifier.nestedScroll(topBarScrollBehavior.nestedScrollConnection)
    Scaffold(
        modifier = outerNestedScrollModifier,
        topBar = {
            TopAppBar(title = {}, navigationIcon = {
                IconButton(onClick = back) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Default.ArrowBack,
                        contentDescription = null
                    )
                }
            }, scrollBehavior = topBarScrollBehavior)
        }, contentWindowInsets = WindowInsets.safeDrawing) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // The shadow and zIndex of 1 draw the tab row above the pager content. The divider is
            // replaced with an empty slot.
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .shadow(4.dp, spotColor = MaterialTheme.colorScheme.inverseSurface, ambientColor = MaterialTheme.colorScheme.inverseSurface)
                    .zIndex(1f),
                edgePadding = 0.dp,
                divider = {}
            ) {
                // Each tab is wrapped in a contains check, so indexing pages by currentPage
                // happens only when the list is non-empty. For example, with pages [FOLLOW,
                // FILTER], tapping the filter tab scrolls to index 1.
                if(uiState.pages.contains(BreedingList.FOLLOW)) {
                    // The label shows the follow count against the slot limit, for example "( 3 /
                    // 10 )" after the localized title.
                    Tab(
                        selected = uiState.pages[pagerState.currentPage] == BreedingList.FOLLOW,
                        onClick = {
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(
                                    uiState.pages.indexOf(
                                        BreedingList.FOLLOW
                                    ))
                            }
                        },
                        text = { Text(String.format(Locale.getDefault(), "%s ( %d / %d )", stringResource(R.string.breeding_follow), uiState.followCount, uiState.maxBreedingSlot)) }
                    )
                }
                if(uiState.pages.contains(BreedingList.FOLLOWER)) {
                    // The follower tab shows only the follower count after its title.
                    Tab(
                        selected = uiState.pages[pagerState.currentPage] == BreedingList.FOLLOWER,
                        onClick = {
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(
                                    uiState.pages.indexOf(
                                        BreedingList.FOLLOWER
                                    ))
                            }
                        },
                        text = { Text(String.format(Locale.getDefault(), "%s ( %d )", stringResource(R.string.breeding_follower), uiState.followerCount)) }
                    )
                }
                if(uiState.pages.contains(BreedingList.FILTER)) {
                    // The label switches to the filter_enable string while a filter is active.
                    Tab(
                        selected = uiState.pages[pagerState.currentPage] == BreedingList.FILTER,
                        onClick = {
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(
                                    uiState.pages.indexOf(
                                        BreedingList.FILTER
                                    ))
                            }
                        },
                        text = { Text(if(uiState.isFilterEnabled) stringResource(R.string.filter_enable) else stringResource(R.string.filter)) }
                    )
                }
            }
            // Controls whether the user can swipe between pages. It starts as true and is
            // remembered across recompositions.
            val innerNestedScrollState = remember { mutableStateOf(true) }
            Box(modifier = Modifier.fillMaxSize()) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    userScrollEnabled = innerNestedScrollState.value,
                    key = { uiState.pages[it].name }
                ) {
                    // The when covers all three entries, and each page decides its own content
                    // from advertisementEnabled.
                    when(uiState.pages[it]) {
                        BreedingList.FOLLOW -> BreedingFollowScreen(advertisementEnabled = advertisementEnabled)
                        BreedingList.FOLLOWER -> BreedingFollowerScreen(advertisementEnabled = advertisementEnabled)
                        BreedingList.FILTER -> BreedingFilterScreen()
                    }
                }
                // The Box stacks the banner on top of the pager, so it can overlap the bottom of
                // the current page rather than shrinking it.
                if(advertisementEnabled) {
                    AdvertisementBanner(modifier = Modifier.align(Alignment.BottomCenter))
                }
            }
        }
    }
}

/**
 * The preview renders only an empty AppTheme and calls no screen content.
 */
@Preview
@Composable
private fun BreedingContent_Preview() {
    AppTheme {
    }
}
