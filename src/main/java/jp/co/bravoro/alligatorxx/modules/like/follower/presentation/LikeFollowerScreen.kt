/*
 * Renders a pull-to-refresh, paged list of followers from LikeFollowerViewModel, and opens a
 * profile when a row is tapped. LikeFollowerScreen collects the paging data, the UI state and two
 * one-shot flows from the model, then hands plain values and callbacks to LikeFollowerContent,
 * which owns the refresh indicator and the shared list state. A tap sends the row's public key to
 * model.visit. Each value the model then emits on its visit flow becomes a navigation to the
 * profile destination. When ads are enabled, the floating controls are lifted and the list ends
 * with spacer room for the ad.
 */
package jp.co.bravoro.alligatorxx.modules.like.follower.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Devices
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
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.like.follower.data.LikeFollower
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Country
import jp.co.bravoro.alligatorxx.modules.profile.presentation.LastAccess
import jp.co.bravoro.alligatorxx.modules.profile.presentation.PhysicalData
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

@Composable
fun LikeFollowerScreen(
    model: LikeFollowerViewModel = hiltViewModel(),
    advertisementEnabled: Boolean
) {
    val likeFollowers = model.likeFollowers.collectAsLazyPagingItems()
    val uiState = model.uiState.collectAsState()
    val context = LocalContext.current
    // The navigation below needs the hosting activity's NavController, so the screen fails fast if
    // it is composed outside an activity context.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")

    // Keyed on Unit, this collector starts once per composition entry. Each emitted public key is
    // passed to the global profile action under the "public_key" argument.
    LaunchedEffect(Unit) {
        model.visit.collect {
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_global_profile, bundleOf("public_key" to it))
        }
    }

    // デリートのSnackBar
    val snackBarHostState = remember { SnackbarHostState() }
    // collectLatest cancels any pending handling when a newer deletion arrives. Dismissing the
    // visible snackbar first stops the new message from queuing behind it, because showSnackbar
    // waits until the previous one is gone.
    LaunchedEffect(Unit) {
        model.deleted.collectLatest {
            snackBarHostState.currentSnackbarData?.dismiss()
            snackBarHostState.showSnackbar(
                context.getString(R.string.delete_message),
                duration = SnackbarDuration.Long
            )
        }
    }
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        LikeFollowerContent(
            uiState = uiState.value,
            likeFollowers = likeFollowers,
            onRefresh = { likeFollowers.refresh() },
            advertisementEnabled = advertisementEnabled,
            onClick = { model.visit(it) }
        )
        // The bottom padding matches the ScrollToTopButton offset: 72dp with ads and 8dp without.
        // This keeps both controls clear of the ad area.
        SnackbarHost(
            hostState = snackBarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp)
        )
    }
}

/**
 * Stateless apart from the pull-to-refresh flag. The caller supplies the paging items and decides
 * what refresh and click do.
 */
@Composable
fun LikeFollowerContent(
    uiState: LikeFollowerUiState,
    likeFollowers: LazyPagingItems<LikeFollower>,
    onRefresh: () -> Unit,
    advertisementEnabled: Boolean,
    onClick: (String) -> Unit,
) {
    // The flag is set to true locally on pull, because the paging refresh may not have started
    // yet. It is cleared only by the load-state watcher below.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()

    // snapshotFlow emits each time the refresh load state changes. Both NotLoading and Error end
    // the spinner, so a failed refresh does not leave it stuck.
    LaunchedEffect(Unit) {
        snapshotFlow { likeFollowers.loadState.refresh }
            .collect { loadState ->
                if (loadState !is LoadState.Loading) {
                    isRefreshing = false
                }
            }
    }
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            onRefresh()
        },
        state = pullToRefreshState,
        contentAlignment = Alignment.TopCenter,
    ) {
        // The list and the scroll-to-top button share this one state, so the button can observe
        // and drive the list's scroll position.
        val lazyListState = likeFollowers.rememberLazyListState()

        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            LikeFollowers(
                uiState = uiState,
                likeFollowers = likeFollowers,
                lazyListState = lazyListState,
                advertisementEnabled = advertisementEnabled,
                onClick = onClick,
            )
            ScrollToTopButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp),
                scrollableState = lazyListState,
            )
        }
    }
}

@Composable
private fun LikeFollowers(
    uiState: LikeFollowerUiState,
    likeFollowers: LazyPagingItems<LikeFollower>,
    lazyListState: LazyListState,
    advertisementEnabled: Boolean,
    onClick: (String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
    ) {
        // Keys come from the follower's public key, so scroll position survives page loads.
        // LazyColumn requires each loaded key to be unique. Unloaded slots still count toward
        // itemCount.
        items(
            count = likeFollowers.itemCount,
            key = likeFollowers.itemKey{ it.data.publicKey },
            contentType = likeFollowers.itemContentType { "like_follower" }
        ) { index ->
            val follower = likeFollowers[index]
            // A null entry means the page holding this index is not loaded yet. Accessing it by
            // index also lets paging load more as the user scrolls.
            if (follower != null) {
                LikeFollowerItem(
                    uiState = uiState,
                    follower = follower,
                    onClick = onClick,
                )
            } else {
                // A placeholder fills the slot so row heights stay close while data loads.
                LikeFollowPlaceholderItem()
            }
            HorizontalDivider()
        }
        // Both conditions are needed so "No Data" is not shown while the first page is still
        // loading.
        if (likeFollowers.itemCount == 0 && likeFollowers.loadState.isIdle) {
            item(contentType = "empty") {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "No Data")
                }
            }
        }
        // 広告スペース予約
        if (advertisementEnabled) {
            item(contentType = "bottom_spacer_for_advertisement") { Spacer(modifier = Modifier.height(48.dp)) }
        }
    }
}

/**
 * A tap anywhere on the row reports the follower's public key. The row shows the thumbnail on the
 * left and text details in a weighted column on the right.
 */
@Composable
private fun LikeFollowerItem(
    modifier: Modifier = Modifier,
    uiState: LikeFollowerUiState,
    follower: LikeFollower,
    onClick: (String) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick(follower.data.publicKey) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Thumbnail(
            modifier = Modifier.size(90.dp),
            imageNumber = follower.data.thumbnail,
            profileImages = follower.profileImages.map {
                ProfileImage().apply {
                    publicKey = it.publicKey
                    imageNumber = it.imageNumber
                    isMask = it.isMask
                    fileName = it.fileName
                    updatedAt = it.updatedAt.timestamp
                }
            },
            isBreeding = follower.data.isBreedingFollower,
            isFavorite = follower.data.isFavoriteFollower,
            lastLoginTime = follower.data.loginAt.timestamp,
            howlingType = follower.data.howlingType.type,
            distanceUnit = uiState.unitSystem.value,
            useMask = uiState.isUserProtection
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column the width left after the 90dp thumbnail and the 16dp
        // gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(follower.data.name)
            Country(follower.data.country,)
            PhysicalData(
                height = follower.data.height,
                weight = follower.data.weight,
                age = follower.data.age,
                unit = uiState.unitSystem,
            )
            LastAccess(time = follower.data.loginAt.timestamp)
        }
    }
}

/**
 * The height is 90 + 16 + 16 = 122dp. That is the thumbnail size plus the row's 16dp top and
 * bottom padding, so a placeholder takes about the same space as a loaded row.
 */
@Preview
@Composable
fun LikeFollowPlaceholderItem() {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height((90 + 16 + 16).dp))
}

@Preview(device = Devices.PIXEL_TABLET, showSystemUi = true)
@Composable
fun LikeFollowItem_Preview() {
    AppTheme {
        Column {
        }
    }
}
