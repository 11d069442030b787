/*
 * Shows a paged list of followed profiles with pull-to-refresh, a delete confirmation and a
 * snackbar after each deletion. FavoriteFollowScreen collects the view model's paging flow and UI
 * state, and listens to its visit and deleted flows to navigate and to show the snackbar. It shows
 * the confirm modal whenever uiState.followToRemove is set. FavoriteFollowContent owns the
 * refresh-indicator flag and wraps FavoriteFollows, which puts rows, placeholders, an empty
 * message and an advertisement spacer in one LazyColumn. A row tap sends a public key to
 * model.visit, a delete tap goes to showRemoveConfirm, and only the modal's confirm path calls
 * remove.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follow.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.favorite.follow.data.FavoriteFollow
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.presentation.FavoriteRemoveConfirmModal
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Country
import jp.co.bravoro.alligatorxx.modules.profile.presentation.LastAccess
import jp.co.bravoro.alligatorxx.modules.profile.presentation.PhysicalData
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun FavoriteFollowScreen(
    model: FavoriteFollowViewModel = hiltViewModel(),
    advertisementEnabled: Boolean,
) {
    val favoriteFollows = model.favoriteFollows.collectAsLazyPagingItems()
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current
    // If no activity is found, composition fails immediately, because the navigation below needs
    // the hosting activity's nav controller.
    val activity = context.findActivity() ?: error("activity not found")

    // Keyed on Unit, so collection starts once when the screen enters composition and does not
    // restart on recomposition. Each emitted value is a public key, passed to the global profile
    // action as the "public_key" argument.
    LaunchedEffect(Unit) {
        model.visit.collect {
            activity.findNavController(R.id.nav_host_fragment).navigate(
                R.id.action_global_profile, bundleOf(
                    "public_key" to it
                )
            )
        }
    }

    if (uiState.followToRemove != null) {
        // The first lambda confirms: it removes the pending follow and then closes the modal. The
        // second lambda only closes the modal.
        FavoriteRemoveConfirmModal({
            model.remove(uiState.followToRemove!!)
            model.hideRemoveConfirm()
        }, {
            model.hideRemoveConfirm()
        })
    }

    val snackBarHostState = remember { SnackbarHostState() }
    LaunchedEffect(Unit) {
        // collectLatest cancels a still-suspended showSnackbar when a new deletion arrives.
        // Dismissing the current snackbar first makes the new message replace it at once instead
        // of waiting behind a Long-duration one.
        model.deleted.collectLatest {
            snackBarHostState.currentSnackbarData?.dismiss()
            snackBarHostState.showSnackbar(
                message = context.getString(R.string.delete_message),
                duration = SnackbarDuration.Long
            )
        }
    }

    Box(contentAlignment = Alignment.TopStart) {
        FavoriteFollowContent(
            uiState = uiState,
            advertisementEnabled = advertisementEnabled,
            onRefresh = {
                favoriteFollows.refresh()
            },
            favoriteFollows = favoriteFollows,
            onClick = { model.visit(it) },
            onDeleteClick = { model.showRemoveConfirm(it) })
        // With advertisements on, the 72dp bottom padding lifts the snackbar above the ad area.
        // ScrollToTopButton uses the same offset.
        SnackbarHost(
            hostState = snackBarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp)
        )
    }
}

@Composable
fun FavoriteFollowContent(
    uiState: FavoriteFollowUiState,
    favoriteFollows: LazyPagingItems<FavoriteFollow>,
    onRefresh: () -> Unit,
    advertisementEnabled: Boolean,
    onClick: (String) -> Unit,
    onDeleteClick: (FavoriteFollow) -> Unit
) {
    // Only a user pull sets this flag to true, so refreshes started elsewhere, such as the initial
    // load, never show the pull indicator.
    var isRefreshing by remember { mutableStateOf(false) }
    // Hide the refresh indicator once the refresh load is no longer running
    LaunchedEffect(Unit) {
        // snapshotFlow emits whenever loadState.refresh changes. Any state other than Loading,
        // whether NotLoading or Error, clears the flag, so a failed refresh also hides the
        // indicator.
        snapshotFlow { favoriteFollows.loadState.refresh }.collect { loadState ->
            if (loadState !is LoadState.Loading) isRefreshing = false
        }
    }

    val refreshState = rememberPullToRefreshState()
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            onRefresh()
        },
        state = refreshState,
        contentAlignment = Alignment.TopCenter
    ) {
        // The list and ScrollToTopButton share this one state, so the button scrolls the same list
        // it observes.
        val lazyListState = favoriteFollows.rememberLazyListState()
        Box(modifier = Modifier.fillMaxSize()) {
            FavoriteFollows(uiState, favoriteFollows, lazyListState, advertisementEnabled, onClick, onDeleteClick)
            ScrollToTopButton(Modifier.align(Alignment.BottomCenter).padding(bottom = if (advertisementEnabled) 72.dp else 8.dp), lazyListState)
        }
    }
}

@Composable
private fun FavoriteFollows(
    state: FavoriteFollowUiState,
    favoriteFollows: LazyPagingItems<FavoriteFollow>,
    lazyListState: LazyListState,
    advertisementEnabled: Boolean,
    onClick: (String) -> Unit,
    onDeleteClick: (FavoriteFollow) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyListState) {
        // Rows are keyed by publicKey so that animateItem can follow a row across refreshes and
        // removals. LazyColumn rejects duplicate keys, so public keys must be unique across the
        // loaded items.
        items(
            count = favoriteFollows.itemCount,
            key = favoriteFollows.itemKey { it.data.publicKey },
            contentType = favoriteFollows.itemContentType { "favorite_follow" }
        ) {
            // Reading an index through LazyPagingItems also lets paging load nearby pages. It
            // returns null for positions whose data is not loaded yet.
            val favoriteFollow = favoriteFollows[it]

            if (favoriteFollow != null) {
                FavoriteFollowItem(modifier = Modifier.animateItem(), state, favoriteFollow, onClick, onDeleteClick)
            } else {
                // A null item gets a fixed-height placeholder so the list keeps its layout while
                // the page loads.
                FavoriteFollowPlaceholderItem()
            }
            HorizontalDivider(modifier = Modifier.animateItem())

        }
        // The empty message needs both zero items and idle load states, so it does not flash while
        // the first load is still running.
        if (favoriteFollows.itemCount == 0 && favoriteFollows.loadState.isIdle) {
            item(contentType = "empty") {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(16.dp),
                        textAlign = TextAlign.Center,
                        text = stringResource(R.string.empty_favorite_follow)
                    )
                }
            }
        }
        // The spacer is 90 + 16 + 16 = 122dp, so the last row can scroll clear of the
        // advertisement overlay.
        if (advertisementEnabled) {
            item(contentType = "bottom_spacer_for_advertisement") {
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(90.dp + 16.dp + 16.dp))
            }
        }
    }
}

@Composable
private fun FavoriteFollowItem(
    modifier: Modifier = Modifier,
    state: FavoriteFollowUiState,
    favoriteFollow: FavoriteFollow,
    onClick: (String) -> Unit,
    onDeleteClick: (FavoriteFollow) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                // Only the public key goes up. The screen turns it into model.visit, which feeds
                // the navigation collector.
                onClick(favoriteFollow.data.publicKey)
            }
            .padding(16.dp)
    ) {
        // The 90dp thumbnail plus 16dp padding above and below gives the 122dp row height that the
        // placeholder copies.
        Thumbnail(
            Modifier.size(90.dp),
            favoriteFollow.data.thumbnail,
            favoriteFollow.profileImages.map { v ->
                ProfileImage().also {
                    it.publicKey = v.publicKey
                    it.imageNumber = v.imageNumber
                    it.isMask = v.isMask
                    it.fileName = v.fileName
                    it.updatedAt = v.updatedAt.timestamp
                }
            },
            favoriteFollow.data.isBreedingFollower, favoriteFollow.data.isFavoriteFollower, favoriteFollow.data.loginAt.timestamp,
            howlingType = favoriteFollow.data.howlingType.type,
            distanceUnit = state.unitSystem.value,
            useMask = state.isUserProtected
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column all the width left after the thumbnail, the spacer and
        // the delete button.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = favoriteFollow.data.name)
            Country(favoriteFollow.data.country)
            // PhysicalData gets the whole unitSystem, while Thumbnail above gets only
            // unitSystem.value as its distance unit.
            PhysicalData(
                height = favoriteFollow.data.height,
                weight = favoriteFollow.data.weight,
                age = favoriteFollow.data.age,
                unit = state.unitSystem
            )
            LastAccess(time = favoriteFollow.data.loginAt.timestamp)
        }
        // The whole FavoriteFollow is passed, not just its key, so the screen can hand it to
        // showRemoveConfirm and later to remove.
        IconButton(onClick = { onDeleteClick(favoriteFollow) }, modifier = Modifier.align(Alignment.CenterVertically)) {
            Icon(painter = painterResource(R.drawable.ic_delete), contentDescription = null)
        }
    }
}

@Composable
fun FavoriteFollowPlaceholderItem() {
    // 90dp + 16dp + 16dp = 122dp, the same height as a loaded row, so rows do not jump when real
    // items replace placeholders.
    Spacer(Modifier
        .fillMaxWidth()
        .height(90.dp + 16.dp + 16.dp)
    )
}

@Preview(showBackground = true)
@Composable
fun FavoriteFollowItem_Preview() {
    AppTheme {
        // The preview wraps an empty static PagingData in a flow. With zero items and nothing
        // loading, it shows the empty-state message.
        FavoriteFollowContent(
            uiState = FavoriteFollowUiState(),
            favoriteFollows = MutableStateFlow(PagingData.from(emptyList<FavoriteFollow>())).collectAsLazyPagingItems(),
            onRefresh = {},
            advertisementEnabled = false,
            onClick = {},
            onDeleteClick = {}
        )
    }
}
