/*
 * Shows video links grouped by category in a horizontal pager, with a scrollable tab row above it
 * and one extra contact page after the last category. Categories come from the list view model's
 * uiState. Tab clicks scroll the pager, and the pager's current page drives both the selected tab
 * and an effect that marks a category read when its count is above zero. The count view model is
 * set to 0 once, when the screen first composes. The top bar hides and returns with content
 * scrolling through the nested-scroll connection on the Scaffold, and its button pops the nav
 * host's back stack.
 */
package jp.co.bravoro.alligatorxx.modules.video_link

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.video_link.ui.VideoLinkContactScreen
import jp.co.bravoro.alligatorxx.modules.video_link.ui.list.VideoLinks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun VideoLinkScreen(videoLinksViewModel: VideoLinksViewModel = hiltViewModel(), videoLinkCountViewModel: VideoLinkCountViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // A null from findActivity throws during composition; the activity is needed so the back
    // button can look up the nav controller.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    val uiState = videoLinksViewModel.uiState
    // Keyed on Unit, this runs once when the screen enters composition, not on each recomposition.
    LaunchedEffect(Unit, block = {
        videoLinkCountViewModel.setCount(0)
    })

    // One page per category plus the trailing contact page
    val pageCount = remember(uiState) { { uiState.categories.size + 1 } }
    // pageCount is a lambda, so the pager reads the size fresh; with 3 categories it reports 4
    // pages, where indices 0 to 2 are categories and 3 is contact.
    val pagerState = rememberPagerState(pageCount = pageCount)
    val appBarState = rememberTopAppBarState()
    // enterAlways hides the bar as content scrolls up and brings it back on any downward scroll,
    // keeping its offset in appBarState.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(appBarState)
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { },
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface,
                ),
                navigationIcon = {
                    IconButton(
                        onClick = { activity.findNavController(R.id.nav_host_fragment).popBackStack() },
                        content = { Icon(Icons.Default.ArrowForward, contentDescription = null) })
                },
                scrollBehavior = scrollBehavior,
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { scaffoldPadding ->
        val scope = rememberCoroutineScope()
        // While the category list is empty only the top bar is drawn, so neither the tabs nor the
        // contact page can be reached.
        if (uiState.categories.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaffoldPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                // The selected tab follows pagerState.currentPage, so a swipe also moves the
                // indicator; the built-in divider is blanked because HorizontalDivider is drawn
                // below instead.
                ScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    edgePadding = 0.dp,
                    divider = { }
                ) {
                    uiState.categories.forEachIndexed { index, category ->
                        val selected = index == pagerState.currentPage
                        Tab(
                            selected = selected,
                            onClick = {
                                scope.launch(Dispatchers.Main) {
                                    // scrollToPage is a suspend call that jumps without animation,
                                    // so it runs on the remembered scope rather than directly in
                                    // onClick.
                                    pagerState.scrollToPage(index)
                                }
                            }, icon = {
                                BadgedBox(badge = {
                                    if (category.videoLinkCount > 0) {
                                        // The badge is shown only for a positive count and is
                                        // shifted 8dp right and 8dp up from its anchor.
                                        Badge(
                                            modifier = androidx.compose.ui.Modifier.offset(8.dp, (-8).dp)
                                        ) {
                                            Text(text = category.videoLinkCount.toString())
                                        }
                                    }
                                }) {
                                    // Long category names are cut with an ellipsis after two
                                    // lines.
                                    Text(
                                        text = category.name,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2
                                    )
                                }
                            }
                        )
                    }
                    // The contact page sits at index categories.size
                    Tab(selected = pagerState.currentPage == uiState.categories.size, onClick = {
                        scope.launch(Dispatchers.Main) {
                            // Same jump as the category tabs, aimed at the index one past the last
                            // category.
                            pagerState.scrollToPage(uiState.categories.size)
                        }
                    }, text = { Text(text = "問合せ") })
                }
                HorizontalDivider()

                // Holds one LazyListState per page index, filled on first use inside the pager, so
                // a page's scroll position is kept while the screen stays composed.
                val lazyListStates = remember { mutableStateMapOf<Int, LazyListState>() }
                val userScrollEnabled = remember { mutableStateOf(true) }
                // Re-runs whenever the page or the category list changes; the size check skips the
                // contact page, e.g. 3 categories on page 3 does nothing, while page 1 with a
                // count of 2 marks that category read.
                LaunchedEffect(pagerState.currentPage, uiState.categories) {
                    if (uiState.categories.size > pagerState.currentPage) {
                        val category = uiState.categories[pagerState.currentPage]
                        if (category.videoLinkCount > 0) {
                            videoLinksViewModel.markAsReadCategory(category)
                        }
                    }
                }

                // Pages are keyed by content: the contact page by a fixed key and category pages
                // by name, so a page's state follows its category if the list changes; the key
                // function is rebuilt with each new uiState.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                    key = remember(uiState) {
                        { page: Int ->
                            when (page) {
                                uiState.categories.size -> "contact"
                                in uiState.categories.indices -> uiState.categories[page].name
                                else -> ""
                            }
                        }
                    },
                    beyondViewportPageCount = 1,
                    verticalAlignment = Alignment.CenterVertically,
                    userScrollEnabled = userScrollEnabled.value
                ) { page ->
                    val listState = lazyListStates.getOrPut(page) { rememberLazyListState() }
                    // The page equal to the category count is the contact page; every lower index
                    // renders that category's links with the list state kept for that index.
                    if (page == uiState.categories.size) {
                        VideoLinkContactScreen()
                    } else {
                        if (uiState.categories.isNotEmpty()) {
                            VideoLinks(category = uiState.categories[page], listState = listState)
                        }
                    }
                }
            }
        }
    }
}
