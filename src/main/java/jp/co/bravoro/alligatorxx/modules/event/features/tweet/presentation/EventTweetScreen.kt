/*
 * Builds the event tweet screen in Compose: a paged, pull-to-refresh list of members' posts sits
 * above a bar for writing a post. EventTweetScreen gets the view model and collects its UI state
 * and paged items. It also turns the model's home, visit and tweetCompleted flows into navigation
 * through the activity's nav host and into a snackbar. User actions travel down as callbacks to
 * EventTweetContent, which owns the refresh indicator flag and lays out the list, a scroll-to-top
 * button and TweetBar. EventTweets draws each loaded item, or a fixed-height placeholder while an
 * item is still null.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.event.features.tweet.data.EventTweet
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Country
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Distance
import jp.co.bravoro.alligatorxx.modules.profile.presentation.PhysicalData
import jp.co.bravoro.alligatorxx.modules.profile.presentation.RelativeDateTime
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun EventTweetScreen(
    model: EventTweetViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The activity is required because every navigation below goes through its nav host fragment,
    // so a context with no activity fails here instead of later.
    val activity = context.findActivity()
        ?: throw IllegalStateException("activity not found")

    // The UI state drives the tweet text and unit settings, while the paged items feed the list
    // and its load state.
    val uiState by model.uiState.collectAsState()
    val eventTweets = model.eventTweets.collectAsLazyPagingItems()

    // Navigation events
    LaunchedEffect(Unit) {
        // A LaunchedEffect keyed on Unit starts this collector once when the screen enters
        // composition and cancels it on leaving. Each home emission pushes the home destination.
        model.home.collect {
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_global_homeFragment)
        }
    }
    LaunchedEffect(Unit) {
        // The visit payload is passed as bundle arguments under the keys "event_id" and
        // "public_key", which the profile destination has to read with the same names.
        model.visit.collect { visit ->
            activity.findNavController(R.id.nav_host_fragment).navigate(
                R.id.action_global_eventUserProfileFragment,
                bundleOf("event_id" to visit.eventId, "public_key" to visit.publicKey)
            )
        }
    }

    val snackbarHostState = remember { SnackbarHostState() }

    LaunchedEffect(Unit) {
        model.tweetCompleted.collect {
            // The snackbar still showing is dismissed first so that a new completion message
            // appears at once. showSnackbar suspends until the message is dismissed or times out,
            // so the next emission waits until then.
            snackbarHostState.currentSnackbarData?.dismiss()
            val message = context.getString(R.string.event_tweet_complete_message)
            snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
        }
    }

    val focusManager = LocalFocusManager.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // A tap on the surrounding Box clears focus, so the text field in TweetBar gives
                // up focus when the user taps outside it.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            },
        contentAlignment = Alignment.TopStart
    ) {
        EventTweetContent(
            eventTweetUiState = uiState,
            eventTweets = eventTweets,
            onRefresh = {
                eventTweets.refresh()
            },
            onUserClick = { eventTweet ->
                model.visit(eventTweet)
            },
            onTweetChange = { tweet ->
                model.setTweet(tweet)
            },
            onTweetClear = {
                model.clearTweet()
            },
            onTweetSend = {
                model.tweet()
            }
        )
        // The host is declared after the content inside the Box, so it is drawn over the list at
        // the top centre.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
fun EventTweetContent(
    modifier: Modifier = Modifier,
    eventTweetUiState: EventTweetUiState,
    eventTweets: LazyPagingItems<EventTweet>,
    onRefresh: () -> Unit,
    onUserClick: (EventTweet) -> Unit,
    onTweetChange: (String) -> Unit,
    onTweetClear: () -> Unit,
    onTweetSend: () -> Unit
) {
    // The pull gesture sets this to true, and the load state watcher below clears it once the
    // paging refresh stops loading.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    LaunchedEffect(Unit) {
        // snapshotFlow emits whenever the refresh load state changes. For example, a pull sets the
        // flag to true and calls refresh(); the state then goes to Loading and next to NotLoading
        // or Error, and either of those hides the indicator.
        snapshotFlow { eventTweets.loadState.refresh }.collect { state ->
            if (state !is LoadState.Loading) {
                isRefreshing = false
            }
        }
    }
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // weight(1f) gives the list all the height TweetBar leaves over, which keeps the bar
        // pinned at the bottom.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                isRefreshing = true
                onRefresh()
            },
            modifier = Modifier.weight(1f),
            state = pullToRefreshState,
            contentAlignment = Alignment.TopCenter
        ) {
            // The list and ScrollToTopButton share one state object, so the button can watch the
            // scroll position and scroll the list back.
            val lazyListState = eventTweets.rememberLazyListState()
            EventTweets(
                eventTweetUiState = eventTweetUiState,
                eventTweets = eventTweets,
                lazyListState = lazyListState,
                onUserClick = onUserClick
            )

            ScrollToTopButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp),
                scrollableState = lazyListState
            )
        }
        TweetBar(
            value = eventTweetUiState.tweet,
            onChange = onTweetChange,
            onClear = onTweetClear,
            onSend = onTweetSend,
        )
    }
}

@Composable
fun EventTweets(
    modifier: Modifier = Modifier,
    eventTweetUiState: EventTweetUiState,
    eventTweets: LazyPagingItems<EventTweet>,
    lazyListState: LazyListState,
    onUserClick: (EventTweet) -> Unit
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = lazyListState
    ) {
        // Keys come from each tweet's publicKey, and LazyColumn needs every key in the list to be
        // unique. Keys keep item state and position stable when pages are inserted or refreshed.
        items(
            count = eventTweets.itemCount,
            key = eventTweets.itemKey { it.data.publicKey },
            contentType = eventTweets.itemContentType { "event_tweet" }
        ) { index ->
            val eventMember = eventTweets[index]
            // Indexing the paged items returns null for a slot that has not loaded yet. Reading an
            // index also lets paging fetch more data near that position.
            if (eventMember != null) {
                EventTweetItem(eventTweetUiState, eventMember, onUserClick)
            } else{
                EventTweetPlaceholderItem()
            }
            HorizontalDivider()
        }
        // The empty-state item is added only when there are no items and no load is running, so it
        // does not appear during the first load.
        if(eventTweets.itemCount == 0 && eventTweets.loadState.isIdle) {
            item(
                key = "empty",
                contentType = "empty"
            ) {}
        }
    }
}

@Composable
private fun EventTweetItem(eventTweetUiState: EventTweetUiState, eventTweet: EventTweet, onUserClick: (EventTweet) -> Unit = {}) {
    // The whole row and the thumbnail both report the same tweet. The thumbnail's own clickable
    // takes taps on the image, and the row takes taps elsewhere.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                onUserClick(eventTweet)
            }
            .padding(16.dp)
    ) {
        val isInspection = LocalInspectionMode.current
        // In previews and other inspection mode, Thumbnail is replaced by a static sample image of
        // the same 90dp size.
        if (!isInspection) {
            Thumbnail(
                modifier = Modifier
                    .size(90.dp)
                    .clickable {
                        onUserClick(eventTweet)
                    },
                imageNumber = eventTweet.data.thumbnail,
                profileImages = eventTweet.profileImages.map { image ->
                    ProfileImage(
                        imageNumber = image.imageNumber,
                        isMask = image.isMask,
                        fileName = image.fileName,
                        updatedAt = image.updatedAt.timestamp
                    )
                },
                isBreeding = eventTweet.data.isBreedingFollower,
                isFavorite = eventTweet.data.isFavoriteFollower,
                lastLoginTime = eventTweet.data.loginAt.timestamp,
                distance = eventTweet.data.distance.toLong(),
                howlingType = eventTweet.data.howlingType.type,
                distanceUnit = eventTweetUiState.unitSystem.value,
                useMask = eventTweetUiState.isUserProtection
            )
        } else {
            Image(
                painter = painterResource(R.drawable.thumbnail_sample),
                contentDescription = null,
                modifier = Modifier
                    .size(90.dp)
                    .clipToBounds()
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Text(text = eventTweet.data.message, style = MaterialTheme.typography.bodyLarge)
            Country(eventTweet.data.country)
            // The height, weight and distance lines format their values with the user's unit
            // system from the UI state.
            PhysicalData(
                height = eventTweet.data.height,
                weight = eventTweet.data.weight,
                age = eventTweet.data.age,
                unit = eventTweetUiState.unitSystem
            )
            Distance(meters = eventTweet.data.distance, unit = eventTweetUiState.unitSystem)
            RelativeDateTime(timestamp = eventTweet.data.loginAt.timestamp)
        }
    }
}

@Composable
private fun EventTweetPlaceholderItem() {
    // 122dp is the 90dp thumbnail plus 16dp of row padding above and below. An unloaded row
    // therefore matches a loaded one whose text fits beside the image, and the list jumps less
    // when data arrives.
    Spacer(modifier = Modifier.height(122.dp))
}

@Preview(showBackground = true)
@Composable
private fun EventTweetContent_Preview() {
    AppTheme {

    }
}
