/*
 * Shows a paged, pull-to-refresh list of the users who follow an event appeal, with each row
 * showing a thumbnail, name, country, body data and a status label. EventAppealFollowerScreen gets
 * the view model, collects its UI state and paged followers, and turns the view model's home and
 * visit flows into navigation. EventAppealFollowerContent wraps the list in a PullToRefreshBox and
 * keeps a local refreshing flag. That flag is set when the user pulls and cleared by watching the
 * paging refresh load state. Row taps go back to the view model's visit function, and rows that
 * have not loaded yet show fixed-height spacers.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.Username
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data.EventAppealFollower
import jp.co.bravoro.alligatorxx.modules.event.features.profile.data.EventAppealState
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Country
import jp.co.bravoro.alligatorxx.modules.profile.presentation.PhysicalData
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf

/**
 * Entry point that connects the view model to the stateless content. All navigation happens here,
 * so the composables below it only take plain callbacks.
 */
@Composable
fun EventAppealFollowerScreen(
    model: EventAppealFollowerViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Navigation needs the host Activity's nav controller, so if no Activity can be found in the
    // context chain, composition fails at once.
    val activity = context.findActivity() ?: error("activity not found")
    val uiState by model.uiState.collectAsState()

    val eventAppealFollowers = model.eventAppealFollowers.collectAsLazyPagingItems()

    // Keyed on Unit, so the collection starts once when the screen enters composition and runs
    // until it leaves. Each emission from home navigates to the global home destination.
    LaunchedEffect(Unit) {
        // 画面遷移はScreen側
        model.home
            .collect {
                activity.findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.action_global_homeFragment)
            }
    }

    // Each emitted visit opens the event user profile and passes its eventId and publicKey as
    // arguments under the keys event_id and public_key.
    LaunchedEffect(Unit) {
        // 画面遷移はScreen側
        model.visit
            .collect { visit ->
                activity.findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_global_eventUserProfileFragment,
                    bundleOf("event_id" to visit.eventId, "public_key" to visit.publicKey)
                )
            }
    }

    Surface {
        EventAppealFollowerContent(
            eventAppealFollowerUiState = uiState,
            eventAppealFollowers = eventAppealFollowers,
            onRefresh = { eventAppealFollowers.refresh() },
            onUserClick = model::visit,
        )
    }
}

/**
 * Stateless body that takes all its data and callbacks from the caller, so the preview can drive
 * it with empty paging data.
 */
@Composable
fun EventAppealFollowerContent(
    eventAppealFollowerUiState: EventAppealFollowerUiState,
    eventAppealFollowers: LazyPagingItems<EventAppealFollower>,
    onRefresh: () -> Unit,
    onUserClick: (EventAppealFollower) -> Unit,
) {
    // The indicator flag lives only in this composition and is not kept in the view model.
    val isRefreshing = remember { mutableStateOf(false) }

    // リフレッシュの読み込みが終わったらインジケーターを消す
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current refresh state and then every change to it. Any state
        // other than Loading clears the flag, so a refresh that fails with Error also hides the
        // indicator.
        snapshotFlow { eventAppealFollowers.loadState.refresh }
            .collect {
                when (it) {
                    is LoadState.Loading -> {} // ignore
                    else -> {
                        isRefreshing.value = false
                    }
                }
            }
    }

    val pullRefreshState = rememberPullToRefreshState()

    // The flag is set to true before onRefresh runs, so the indicator shows at once, even before
    // paging reports Loading.
    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = {
            isRefreshing.value = true
            onRefresh()
        },
        state = pullRefreshState,
        contentAlignment = Alignment.TopCenter,
    ) {

        // A single list state is shared by the list and the scroll-to-top button, so the button
        // can see and change the list's scroll position.
        val lazyListState = eventAppealFollowers.rememberLazyListState()

        EventAppealFollowers(
            eventAppealFollowerUiState = eventAppealFollowerUiState,
            eventAppealFollowers = eventAppealFollowers,
            lazyListState = lazyListState,
            onUserClick = onUserClick,
        )

        // It is declared after the list in the same box, so it is drawn on top of the list, at the
        // bottom centre.
        ScrollToTopButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            scrollableState = lazyListState,
        )

    }
}

/**
 * Lays out every paged position, plus an empty-state message when nothing has loaded.
 */
@Composable
fun EventAppealFollowers(
    modifier: Modifier = Modifier,
    eventAppealFollowerUiState: EventAppealFollowerUiState,
    eventAppealFollowers: LazyPagingItems<EventAppealFollower>,
    lazyListState: LazyListState,
    onUserClick: (EventAppealFollower) -> Unit,
) {

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = lazyListState
    ) {

        // Items are keyed by publicKey, so two followers with the same key would break the
        // LazyColumn. For positions that are still null, the paging itemKey helper uses a key
        // based on the index instead.
        items(
            count = eventAppealFollowers.itemCount,
            key = eventAppealFollowers.itemKey { it.data.publicKey },
            contentType = eventAppealFollowers.itemContentType { "event_appeal_follower" },
        ) { index ->
            val eventAppealFollower = eventAppealFollowers[index]
            // Reading an index through get also tells paging which position is being viewed, which
            // can start the next page load. A null value is a slot that has not loaded yet.
            if (eventAppealFollower != null) {
                EventAppealFollowerItem(eventAppealFollowerUiState, eventAppealFollower, onUserClick)
            } else {
                EventAppealFollowerPlaceholderItem()
            }
            // The divider is drawn for placeholders too, so the spacing between rows stays the
            // same while items load.
            HorizontalDivider()
        }

        // isIdle is true only when every load is NotLoading. With zero items, an ongoing load or
        // an Error therefore shows nothing, and the message appears only after a finished, empty
        // load.
        if (eventAppealFollowers.itemCount == 0 && eventAppealFollowers.loadState.isIdle) {
            item(key = "empty", contentType = "empty") {
                Text(text = "データが見つかりません。", color = colorResource(R.color.purple_200))
            }
        }
    }
}

/**
 * A single follower row; the UI state supplies the unit system and the user-protection flag passed
 * to the thumbnail and body data.
 */
@Composable
internal fun EventAppealFollowerItem(
    state: EventAppealFollowerUiState,
    follower: EventAppealFollower,
    onUserClick: (EventAppealFollower) -> Unit = {},
) {
    // The whole row can be clicked. The thumbnail also has its own clickable, and it receives taps
    // that land on it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onUserClick(follower) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // In preview and inspection mode, a bundled sample image replaces Thumbnail and the
        // profile image list is not read.
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(R.drawable.thumbnail_sample),
                contentDescription = null,
                modifier = Modifier
                    .size(90.dp)
                    .clipToBounds()
            )
        } else {
            Thumbnail(
                Modifier
                    .size(90.dp)
                    .clickable { onUserClick(follower) },
                follower.data.thumbnail,
                follower.profileImages.map {
                    // Each of the follower's profile images is copied into a ProfileImage, with
                    // updatedAt reduced to its timestamp.
                    ProfileImage(
                        imageNumber = it.imageNumber,
                        isMask = it.isMask,
                        fileName = it.fileName,
                        updatedAt = it.updatedAt.timestamp,
                    )
                },
                follower.data.isBreedingFollower,
                follower.data.isFavoriteFollower,
                follower.data.loginAt.timestamp,
                0L,
                follower.data.howlingType.type,
                state.unitSystem.value,
                state.isUserProtection,
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        // The text column is centred vertically within a row whose other children are aligned to
        // the top.
        Column(
            modifier = Modifier.run { align(Alignment.CenterVertically) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Username(follower.data.username)

            Country(follower.data.country)

            PhysicalData(
                height = follower.data.height,
                weight = follower.data.weight,
                age = follower.data.age,
                unit = state.unitSystem,
            )

            // Only WAIT and MATCH get a label; every other status leaves the text empty.
            val text = when (follower.data.status) {
                EventAppealState.WAIT -> stringResource(R.string.event_appeal_wait_label)
                EventAppealState.MATCH -> stringResource(R.string.event_appeal_matching_label)
                else -> ""
            }
            // The colour follows the same cases as the label, and any other status uses the
            // theme's onSurface colour.
            val color = when (follower.data.status) {
                EventAppealState.WAIT -> colorResource(R.color.theme_red_dark)
                EventAppealState.MATCH -> colorResource(R.color.green_dark)
                else -> MaterialTheme.colorScheme.onSurface
            }
            Text(text = text, color = color)
        }
    }
}

/**
 * Blank row of fixed height, so that positions that have not loaded still take up space in the
 * list.
 */
@Composable
internal fun EventAppealFollowerPlaceholderItem() {
    Spacer(modifier = Modifier.height(122.dp))
}

@Composable
@Preview(showBackground = true, name = "Content preview (日本語)")
private fun EventAppealFollowerContent_Preview() {
    // Because the preview gets empty PagingData, itemCount is 0, so the list shows the empty-state
    // branch instead of rows.
    AppTheme {
        EventAppealFollowerContent(
            eventAppealFollowerUiState = EventAppealFollowerUiState(
                isUserProtection = false,
                unitSystem = UnitSystem.METRIC,
            ),
            eventAppealFollowers = flowOf(PagingData.empty<EventAppealFollower>()).collectAsLazyPagingItems(),
            onRefresh = {},
            onUserClick = {},
        )
    }
}
