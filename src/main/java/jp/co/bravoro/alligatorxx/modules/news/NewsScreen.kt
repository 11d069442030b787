/*
 * Builds the news screen. NewsScreen finds the hosting activity and reads the advertisement flag
 * from the injected view model, then passes navigation callbacks and that flag to NewsContent,
 * which draws the UI. NewsContent lays out a collapsing top bar, a scrollable tab row and a
 * horizontal pager that share one pager state, so tapping a tab moves the pager and swiping the
 * pager moves the tab highlight. Each page is chosen by matching its tab title against the same
 * string resources. An advertisement banner is drawn over the bottom of the content when the flag
 * is on.
 */
package jp.co.bravoro.alligatorxx.modules.news

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBanner
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.news.ui.contact.NewsContactScreen
import jp.co.bravoro.alligatorxx.modules.news.ui.enlightenment.NewsEnlightenmentScreen
import jp.co.bravoro.alligatorxx.modules.news.ui.list.NewsArticles
import kotlinx.coroutines.launch

@Composable
fun NewsScreen(
    model: AdvertisementBannerViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // checkNotNull throws IllegalStateException with "activity not found" if the context leads to
    // no activity. The activity is required because both callbacks below look up the NavController
    // through the nav_host_fragment view id.
    val activity = checkNotNull(context.findActivity()) { "activity not found" }
    // Starting from false keeps the banner hidden until the view model's flow emits; each later
    // emission recomposes with the new value.
    val enabled = model.isEnabled.collectAsState(initial = false)

    // Opening an article passes its title and url under the bundle keys "title" and "url" to the
    // news-to-article navigation action. Going back pops the same NavController's back stack.
    NewsContent(
        snackbarHostState = remember { SnackbarHostState() },
        onOpenedArticle = { title, url ->
            val bundle = bundleOf(
                "title" to title,
                "url" to url
            )
            activity
                .findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_newsFragment_to_newsArticleFragment, bundle)
        },
        back = {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        },
        advertisementEnabled = enabled.value,
    )
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun NewsContent(
    snackbarHostState: SnackbarHostState,
    onOpenedArticle: (String, String) -> Unit,
    advertisementEnabled: Boolean,
    back: () -> Unit,
) {
    val context = LocalContext.current
    // The list order fixes the page indices: 0 is news, 1 is enlightenment and 2 is
    // want_publisher. The titles are read through the context, so they follow the current locale.
    val tabs = listOf(
        context.getString(R.string.news),
        context.getString(R.string.enlightenment),
        context.getString(R.string.want_publisher),
    )
    // The page count comes from the tab list, which gives 3 pages here.
    val pagerState = rememberPagerState { tabs.size }
    // With enterAlways, the top bar collapses while content scrolls down and reappears on any
    // upward scroll.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())

    // The nested scroll connection sits on an ancestor of the pager, so scrolls inside the pages
    // reach the top bar's scroll behavior.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                scrollBehavior = scrollBehavior,
                modifier = Modifier.shadow(4.dp, ambientColor = MaterialTheme.colorScheme.inverseSurface, spotColor = MaterialTheme.colorScheme.inverseSurface),
                title = { Text(text = stringResource(R.string.news)) },
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        },
        snackbarHost = {
            SnackbarHost(
                modifier = Modifier.padding(bottom = ButtonDefaults.MinHeight + 16.dp),
                hostState = snackbarHostState
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // The scope is tied to this composition because scrollToPage is a suspend call. Any
            // pending scroll is cancelled when this content leaves composition.
            val coroutineScope = rememberCoroutineScope()
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // selectedTabIndex reads pagerState.currentPage, so the indicator follows swipes
                // as well as taps. The empty divider lambda removes the built-in divider, and the
                // HorizontalDivider below replaces it.
                ScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    edgePadding = 0.dp,
                    tabs = {
                        tabs.forEachIndexed { index, item ->
                            Tab(
                                selected = pagerState.currentPage == index,
                                onClick = {
                                    coroutineScope.launch {
                                        // scrollToPage jumps straight to the page without
                                        // animating through the pages in between.
                                        pagerState.scrollToPage(index)
                                    }
                                },
                                text = {
                                    Text(
                                        text = item,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                }
                            )
                        }
                    },
                    divider = {}
                )
                HorizontalDivider()
                val isSwipeEnabled = remember { mutableStateOf(true) }
                // The pager keys each page by its tab title, so the three titles must differ for
                // the keys to stay unique. beyondViewportPageCount = 1 also composes one page on
                // each side of the current one. On page 1, that means all three pages are
                // composed.
                HorizontalPager(
                    modifier = Modifier.fillMaxWidth(),
                    state = pagerState,
                    key = { page -> tabs[page] },
                    beyondViewportPageCount = 1,
                    verticalAlignment = Alignment.CenterVertically,
                    userScrollEnabled = isSwipeEnabled.value
                ) { page ->
                    // Pages are chosen by their localized tab title
                    when (tabs[page]) {
                        // Each branch reads its string again and compares it with tabs[page]. If
                        // two resources resolved to the same text, the first matching branch would
                        // render on both pages. A title that matches no branch would leave its
                        // page empty.
                        context.getString(R.string.news) -> {
                            // Passing the article callback through connects taps in the list to
                            // the navigation set up in NewsScreen.
                            NewsArticles(advertisementEnabled = advertisementEnabled, onOpenedArticle = onOpenedArticle)
                        }

                        context.getString(R.string.enlightenment) -> {
                            NewsEnlightenmentScreen()
                        }

                        context.getString(R.string.want_publisher) -> {
                            NewsContactScreen()
                        }
                    }
                }
            }
            // The banner comes after the Column inside the Box, so it is drawn over the pager at
            // the bottom center and takes no layout space from it.
            if (advertisementEnabled) {
                // LocalInspectionMode is true in previews and tooling, so the banner is composed
                // only at runtime.
                if (!LocalInspectionMode.current) {
                    AdvertisementBanner(
                        modifier = Modifier.align(alignment = Alignment.BottomCenter)
                    )
                }
            }
        }
    }
}
