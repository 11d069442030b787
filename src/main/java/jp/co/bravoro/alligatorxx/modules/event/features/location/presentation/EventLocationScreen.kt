/*
 * Shows a paged grid of event locations, three columns wide, with pull-to-refresh, a scroll-to-top
 * button and a tweet bar below it, and turns the view model's events into navigation and a
 * snackbar. EventLocationScreen collects the view model's UI state and paging flow. It listens to
 * the view model's home, visit and tweetCompleted flows, and passes the state and callbacks down
 * to EventLocationContent. EventLocationContent owns the refreshing flag, EventLocations lays out
 * the cells, and EventLocationItem or EventLocationPlaceholderItem draws each cell. A tap that
 * reaches the outer box clears focus.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.location.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.rememberLazyGridState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.event.features.location.data.EventLocation
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.presentation.TweetBar
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf

/**
 * Number of grid columns, also used as the span of the empty-state row so that it fills a whole
 * line.
 */
const val EVENT_LOCATION_GRID_COUNT = 3

/**
 * The view model comes from Hilt by default. Every navigation goes through the activity's nav
 * controller for nav_host_fragment, so this screen must be hosted in an activity that has that
 * host.
 */
@Composable
fun EventLocationScreen(
    model: EventLocationViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Throws at composition if no activity is found, because both navigation collectors below need
    // one.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")

    val uiState by model.uiState.collectAsState()
    val eventLocations = model.eventLocations.collectAsLazyPagingItems()

    // Each LaunchedEffect keyed on Unit starts once when the screen enters composition and
    // collects until it leaves. Recomposition does not restart it, so each flow has exactly one
    // collector here.
    LaunchedEffect(Unit) {
        model.home.collect {
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_homeFragment)
        }
    }
    LaunchedEffect(Unit) {
        // The event id and public key travel as the bundle keys "event_id" and "public_key", so
        // the target fragment must read those exact keys.
        model.visit.collect { eventUser ->
            val args = bundleOf(
                "event_id" to eventUser.eventId,
                "public_key" to eventUser.publicKey,
            )
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_eventUserProfileFragment, args)
        }
    }

    val snackBarHostState = remember { SnackbarHostState() }
    LaunchedEffect(Unit) {
        model.tweetCompleted.collect {
            // showSnackbar suspends and shows only one message at a time, so a new call waits
            // while one is showing. Dismissing the current one first lets quick repeated tweets
            // show the message at once instead of queueing.
            snackBarHostState.currentSnackbarData?.dismiss()
            snackBarHostState.showSnackbar(context.getString(R.string.event_tweet_complete_message), duration = SnackbarDuration.Short)
        }
    }

    val focusManager = LocalFocusManager.current
    // detectTapGestures sees taps that reach this box, so tapping outside the tweet bar drops its
    // focus.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures {
                    focusManager.clearFocus()
                }
            }
    ) {
        // Refresh goes straight to the paging items rather than through the view model.
        EventLocationContent(
            eventLocationUiState = uiState,
            eventLocations = eventLocations,
            onRefresh = { eventLocations.refresh() },
            onUserClick = model::visit,
            onTweetChange = model::setTweet,
            onTweetClear = model::clearTweet,
            onTweetSend = model::tweet,
        )
        // Declared after the content, so the Box draws it on top, pinned to the top center.
        SnackbarHost(
            hostState = snackBarHostState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

// Pull-to-refresh grid of event locations with the tweet bar below it
@Composable
fun EventLocationContent(
    modifier: Modifier = Modifier,
    eventLocationUiState: EventLocationUiState,
    eventLocations: LazyPagingItems<EventLocation>,
    onRefresh: () -> Unit,

    onUserClick: (EventLocation) -> Unit,

    onTweetChange: (String) -> Unit,
    onTweetClear: () -> Unit,
    onTweetSend: () -> Unit,
) {
    // Starts false, so the first paging load does not show the pull indicator. A pull sets it
    // true, and the collector below sets it back to false.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    LaunchedEffect(Unit) {
        // snapshotFlow emits whenever loadState.refresh changes. Both NotLoading and Error end the
        // spinner, so a failed refresh does not leave it spinning.
        snapshotFlow { eventLocations.loadState.refresh }.collect {
            if (it !is LoadState.Loading) {
                isRefreshing = false
            }
        }
    }
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // weight(1f) gives this box all the height the TweetBar leaves, which keeps the bar at the
        // bottom of the column.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { isRefreshing = true; onRefresh() },
            modifier = Modifier.weight(1f),
            state = pullToRefreshState,
            contentAlignment = Alignment.TopCenter,
        ) {
            // The grid and ScrollToTopButton share this one state object, so the button acts on
            // the same scroll position the grid shows.
            val lazyGridState = eventLocations.rememberLazyGridState()
            EventLocations(
                eventLocationUiState = eventLocationUiState,
                eventLocations = eventLocations,
                lazyGridState = lazyGridState,
                onUserClick = onUserClick,
            )
            // Declared after the grid inside the box, so it overlays the grid at the bottom
            // center.
            ScrollToTopButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp),
                scrollableState = lazyGridState,
            )
        }
        // The tweet text is read from the UI state, and edits go back through onTweetChange. The
        // bar shows only what the view model holds.
        TweetBar(
            value = eventLocationUiState.tweet,
            onChange = onTweetChange,
            onClear = onTweetClear,
            onSend = onTweetSend,
        )
    }
}

@Composable
fun EventLocations(
    modifier: Modifier = Modifier,
    eventLocationUiState: EventLocationUiState,
    eventLocations: LazyPagingItems<EventLocation>,
    lazyGridState: LazyGridState,

    onUserClick: (EventLocation) -> Unit,
) {
    // Cells are 1dp apart in both directions.
    LazyVerticalGrid(
        columns = GridCells.Fixed(EVENT_LOCATION_GRID_COUNT),
        modifier = modifier.fillMaxSize(),
        state = lazyGridState,
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        // Keys come from data.id, so a cell keeps its identity across refreshes and page loads.
        // Lazy grids require unique keys, so ids must not repeat across loaded pages.
        items(
            count = eventLocations.itemCount,
            key = eventLocations.itemKey { it.data.id },
            contentType = eventLocations.itemContentType { "event_location" }
        ) {
            // Indexing the paging items also tells Paging which position is being shown, which
            // drives loading of further pages. A null result means that position is not loaded
            // yet.
            val eventLocation = eventLocations[it]
            if (eventLocation != null) {
                EventLocationItem(eventLocationUiState, eventLocation, onUserClick)
            } else {
                EventLocationPlaceholderItem()
            }
        }
        // CombinedLoadStates.isIdle is true only when refresh, prepend and append are all
        // NotLoading. With 0 items the message therefore stays hidden during the first load and
        // after a load error, and shows only once a load has finished empty.
        if (eventLocations.itemCount == 0 && eventLocations.loadState.isIdle) {
            item(
                key = "empty",
                span = { GridItemSpan(EVENT_LOCATION_GRID_COUNT) },
                contentType = "empty"
            ) {
                // Full-width, centered text with 16dp padding.
                Text(
                    text = stringResource(id = R.string.empty_text),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * In preview or inspection mode a static sample image replaces Thumbnail. At runtime the item's
 * data and the screen-wide settings from the UI state are combined into one thumbnail.
 */
@Composable
internal fun EventLocationItem(
    eventLocationUiState: EventLocationUiState,
    location: EventLocation,
    onUserClick: (EventLocation) -> Unit = {},
) {
    if (!LocalInspectionMode.current) {
        Thumbnail(
            modifier = Modifier.clickable { onUserClick(location) },
            imageNumber = location.data.thumbnail,
            profileImages = location.profileImages.map {
                ProfileImage(
                    imageNumber = it.imageNumber,
                    isMask = it.isMask,
                    fileName = it.fileName,
                    updatedAt = it.updatedAt.timestamp,
                )
            },
            isBreeding = location.data.isBreedingFollower,
            isFavorite = location.data.isFavoriteFollower,
            lastLoginTime = location.data.loginAt.timestamp,
            distance = location.data.distance.toLong(),
            howlingType = location.data.howlingType.type,
            distanceUnit = eventLocationUiState.unitSystem.value,
            useMask = eventLocationUiState.isUserProtection,
        )
    } else {
        // Used only in inspection mode: a fixed drawable kept square and clipped to its bounds.
        Image(
            painter = painterResource(R.drawable.thumbnail_sample),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(1f)
                .clipToBounds(),
        )
    }
}

@Composable
internal fun EventLocationPlaceholderItem() {
    // aspectRatio(1f) comes before fillMaxSize, so the cell's height equals the column width. A
    // not-yet-loaded position still takes a square slot in the grid.
    Spacer(
        modifier = Modifier
            .aspectRatio(1f)
            .fillMaxSize()
    )
}

/**
 * Renders the content with fixed data and the theme, without Hilt or navigation.
 */
@Preview(showBackground = true)
@Composable
private fun EventLocationContent_Preview() {
    AppTheme {
        // Surface applies the theme's background and content colors.
        Surface {
            // Uses the default UI state, so the tweet text and display settings are at their
            // initial values.
            val uiState = EventLocationUiState()

            // 21 fixed items (eventId 1..21, all sharing the same public key) from static paging
            // data, so nothing is loaded; every callback is a no-op.
            val pagingItems = flowOf(
                PagingData.from(
                    (1..21).map { eventId ->
                        EventLocation(
                            EventLocation.Data(eventId, 1, "public_key", 0, DateObject(), 0, false, false, HowlingType.DEFAULT),
                            emptyList()
                        )
                    }
                )
            ).collectAsLazyPagingItems()

            // Content with fixed data
            EventLocationContent(
                eventLocationUiState = uiState,
                eventLocations = pagingItems,
                onRefresh = {},
                onUserClick = {},
                onTweetChange = {},
                onTweetClear = {},
                onTweetSend = {}
            )
        }
    }
}
