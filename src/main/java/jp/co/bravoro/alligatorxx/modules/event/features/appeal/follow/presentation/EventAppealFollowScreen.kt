/*
 * Shows the user's event appeal follows as a paged list that can be refreshed by pulling down,
 * with each row leading to that user's event profile. The screen reads UI state and paging items
 * from a Hilt view model. It also runs two collectors that turn the model's home and visit flows
 * into navigation through the activity's nav controller. The content composable holds the refresh
 * indicator flag and clears it from the paging refresh load state. The list renders a detail row
 * for each loaded item, or a fixed-height placeholder while that item is still null.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.presentation

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices.NEXUS_5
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
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.Username
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follow.data.EventAppealFollow
import jp.co.bravoro.alligatorxx.modules.event.features.profile.data.EventAppealState
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Country
import jp.co.bravoro.alligatorxx.modules.profile.presentation.PhysicalData
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun EventAppealFollowScreen(
    model: EventAppealFollowViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The screen must be hosted in a context that resolves to an activity, because navigation
    // below goes through that activity's nav host; composing it anywhere else throws at once.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    val eventAppealFollowUiState by model.uiState.collectAsState()
    val eventAppealFollows = model.eventAppealFollows.collectAsLazyPagingItems()
    // Keyed on Unit, so the collector starts once when the screen enters composition and keeps
    // running until it leaves; every emission on home navigates to the home destination.
    LaunchedEffect(Unit) {
        model.home.collect {
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_global_homeFragment)
        }
    }
    LaunchedEffect(Unit) {
        // Each visit emission opens the event user profile, passing the emitted event id and
        // public key under the bundle keys "event_id" and "public_key", which the destination has
        // to read under the same names.
        model.visit.collect {
            activity.findNavController(R.id.nav_host_fragment).navigate(
                R.id.action_global_eventUserProfileFragment,
                bundleOf(
                    "event_id" to it.eventId,
                    "public_key" to it.publicKey
                )
            )
        }
    }
    Surface {
        // A row click only hands the item to the model; the screen moves only when the model's
        // visit flow emits and the collector above reacts.
        EventAppealFollowContent(
            eventAppealFollowUiState,
            eventAppealFollows,
            onRefresh = { eventAppealFollows.refresh() },
            onUserClick = { model.visit(it) },
        )
    }
}

@Composable
fun EventAppealFollowContent(
    eventAppealFollowUiState: EventAppealFollowUiState,
    eventAppealFollows: LazyPagingItems<EventAppealFollow>,
    onRefresh: () -> Unit,
    onUserClick: (EventAppealFollow) -> Unit,
) {
    // Only the pull gesture sets this flag, so the initial paging load or a refresh started
    // elsewhere never shows the pull indicator.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    // Clear the refresh indicator once the refresh load is no longer in progress
    LaunchedEffect(Unit) {
        // snapshotFlow re-reads the refresh state whenever paging changes it. A pull sets the
        // flag, refresh then passes through Loading, which is ignored, and the flag clears on
        // NotLoading or on Error, so a failed refresh does not leave the spinner stuck.
        snapshotFlow {
            eventAppealFollows.loadState.refresh
        }.collect{
            when (it) {
                is LoadState.Loading -> {}
                else -> { isRefreshing = false }
            }
        }
    }
    // The flag is set before onRefresh runs so the indicator appears at once, before paging has
    // reported Loading.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            onRefresh()
        },
        state = pullToRefreshState,
        contentAlignment = Alignment.TopCenter,
    ) {
        // The list and the scroll-to-top button share this one state object, so the button reads
        // and moves the same scroll position the list uses.
        val lazyListState = eventAppealFollows.rememberLazyListState()
        EventAppealFollows(
            eventAppealFollowUiState = eventAppealFollowUiState,
            eventAppealFollows = eventAppealFollows,
            lazyListState = lazyListState,
            onUserClick = onUserClick,
        )
        // It is declared after the list, so it draws on top of it, pinned to the bottom centre of
        // the refresh box.
        ScrollToTopButton(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            lazyListState,
        )
    }
}

@Composable
fun EventAppealFollows(
    modifier: Modifier = Modifier,
    eventAppealFollowUiState: EventAppealFollowUiState,
    eventAppealFollows: LazyPagingItems<EventAppealFollow>,
    lazyListState: LazyListState,
    onUserClick: (EventAppealFollow) -> Unit,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = lazyListState,
    ) {
        // Rows are keyed by public key, which must be unique among the loaded items because
        // LazyColumn rejects duplicate keys; a stable key keeps each row's position across
        // refreshes.
        items(
            count = eventAppealFollows.itemCount,
            key = eventAppealFollows.itemKey { it.data.publicKey },
            contentType = eventAppealFollows.itemContentType { "event_appeal_follow" }
        ) { index ->
            val follow = eventAppealFollows[index]
            // Reading an index from LazyPagingItems can trigger the next page load. The value is
            // null for a slot counted but not yet loaded, and that slot gets the placeholder.
            if (follow != null) {
                EventAppealFollowItem(
                    eventAppealFollowUiState,
                    follow,
                    onUserClick,
                )
            } else {
                EventAppealFollowPlaceholderItem()
            }
            // Every slot, placeholder included, gets a divider, so the list spacing stays the same
            // while pages arrive.
            HorizontalDivider()
        }
        // Both conditions are needed: the empty entry is added only after loading has gone idle
        // with no items, not during the first load, when the count is also zero.
        if (eventAppealFollows.itemCount == 0 && eventAppealFollows.loadState.isIdle) {
            item(key = "empty", contentType = "empty") {
            }
        }
    }
}

@Composable
internal fun EventAppealFollowItem(
    state: EventAppealFollowUiState,
    follow: EventAppealFollow,
    onUserClick: (EventAppealFollow) -> Unit = {},
) {
    // The whole row is clickable; the thumbnail has its own clickable as well, which takes taps on
    // the image itself but calls the same callback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onUserClick(follow) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // LocalInspectionMode is true in previews, where a bundled sample drawable replaces the
        // real thumbnail.
        if (!LocalInspectionMode.current) {
            Thumbnail(
                Modifier
                    .size(90.dp)
                    .clickable { onUserClick(follow) },
                follow.data.thumbnail,
                follow.profileImages.map {
                    ProfileImage(
                        imageNumber = it.imageNumber,
                        isMask = it.isMask,
                        fileName = it.fileName,
                        updatedAt = it.updatedAt.timestamp,
                    )
                },
                follow.data.isBreedingFollower,
                follow.data.isFavoriteFollower,
                follow.data.loginAt.timestamp,
                howlingType = follow.data.howlingType.type,
                distanceUnit = state.unitSystem.value,
                useMask = state.isUserProtection,
            )
        } else {
            Image(
                painter = painterResource(R.drawable.thumbnail_sample),
                contentDescription = null,
                modifier = Modifier
                    .size(90.dp)
                    .clipToBounds() // 四角はみ出し防止
            )
        }
        Spacer(Modifier.width(16.dp))
        // This column centres itself vertically even though the row aligns its children to the
        // top, so the text sits level with the middle of the 90dp thumbnail.
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Username(follow.data.username)
            Country(follow.data.country)
            PhysicalData(
                height = follow.data.height,
                weight = follow.data.weight,
                age = follow.data.age,
                unit = state.unitSystem,
            )
            // Both vals are declared without a value and set exactly once in every branch;
            // Kotlin's definite-assignment check fails if a branch leaves either one unset.
            val s: String
            val textColor: Color
            when(follow.data.status) {
                EventAppealState.WAIT -> {
                    s = stringResource(R.string.event_appeal_wait_label)
                    textColor = colorResource(R.color.theme_red_dark)
                }
                EventAppealState.MATCH -> {
                    s = stringResource(R.string.event_appeal_matching_label)
                    textColor = colorResource(R.color.green_dark)
                }
                else -> {
                    // Any status other than WAIT or MATCH shows empty text in the default
                    // onSurface colour.
                    s = ""
                    textColor = MaterialTheme.colorScheme.onSurface
                }
            }
            Text(
                text = s,
                color = textColor
            )
        }
    }
}

/**
 * Stands in for a follow that is not loaded yet, sized to match a real row so the list does not
 * jump when the item arrives.
 */
@Composable
internal fun EventAppealFollowPlaceholderItem() {
    // 122dp is the row height: 16dp top padding plus the 90dp thumbnail plus 16dp bottom padding.
    Spacer(Modifier.height(122.dp))
}

/**
 * The two previews render the same content with Japanese strings on a Nexus 5, one in light mode
 * and one in dark mode.
 */
@Preview(
    name = "日本語",
    group = "ライト",
    locale = "ja",
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    device = NEXUS_5,
)
@Preview(
    name = "日本語",
    group = "ダーク",
    locale = "ja",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = NEXUS_5,
)
@Composable
private fun EventAppealFollowContent_Preview() {
    AppTheme {
    }
}
