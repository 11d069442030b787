/*
 * Shows a pull-to-refresh, paged list of LikeFollow rows. LikeFollowScreen collects the paging
 * items and UI state from the view model and passes row clicks to model::visit. It navigates to
 * the profile destination whenever the model's visit flow emits a public key, and shows a snackbar
 * whenever deleted emits. LikeFollowContent owns the refresh indicator, which is set by the pull
 * gesture and cleared by the paging refresh load state. LikeFollows draws each row, or a
 * placeholder when an item is not loaded yet, then an optional empty item and bottom spacer.
 */
package jp.co.bravoro.alligatorxx.modules.like.follow.presentation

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
import jp.co.bravoro.alligatorxx.modules.like.follow.data.LikeFollow
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.setting.api.UnitSystem
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Country
import jp.co.bravoro.alligatorxx.modules.profile.presentation.LastAccess
import jp.co.bravoro.alligatorxx.modules.profile.presentation.PhysicalData
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest

@Composable
fun LikeFollowScreen(
    model: LikeFollowViewModel = hiltViewModel(),
    advertisementEnabled: Boolean = false,
) {
    val likeFollows = model.likeFollows.collectAsLazyPagingItems()
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current
    // checkNotNull throws IllegalStateException with "activity not found" when the context does
    // not resolve to an Activity; navigation below needs that activity to find the nav host.
    val activity = checkNotNull(context.findActivity()) { "activity not found" }

    // The Unit key starts this collector once, when the screen enters composition, and
    // recomposition does not restart it; each emitted key becomes the "public_key" argument of
    // action_global_profile.
    LaunchedEffect(Unit) {
        model.visit.collect { publicKey ->
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(
                    R.id.action_global_profile,
                    bundleOf("public_key" to publicKey)
                )
        }
    }

    // remember keeps one host across recompositions, so the deleted collector and the SnackbarHost
    // below share it.
    val snackBarHostState = remember { SnackbarHostState() }

    LaunchedEffect(Unit) {
        // collectLatest cancels a still-suspended showSnackbar when a new deletion arrives;
        // dismissing the current snackbar first lets the new message appear at once instead of
        // waiting behind the old one.
        model.deleted.collectLatest {
            snackBarHostState.currentSnackbarData?.dismiss()
            snackBarHostState.showSnackbar(
                message = context.getString(R.string.delete_message),
                duration = SnackbarDuration.Long,
            )
        }
    }

    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        LikeFollowContent(
            uiState = uiState,
            likeFollows = likeFollows,
            onRefresh = likeFollows::refresh,
            advertisementEnabled = advertisementEnabled,
            onClick = model::visit,
        )

        // The 72dp bottom padding with ads enabled matches the ScrollToTopButton padding and the
        // list's bottom spacer.
        SnackbarHost(
            hostState = snackBarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp),
        )
    }
}

@Composable
fun LikeFollowContent(
    uiState: LikeFollowUiState,
    likeFollows: LazyPagingItems<LikeFollow>,
    onRefresh: () -> Unit,
    advertisementEnabled: Boolean,
    onClick: (String) -> Unit,
) {
    // Only the pull gesture sets this to true, so refreshes started elsewhere do not show the
    // indicator.
    var isRefreshing by remember { mutableStateOf(false) }
    val state = rememberPullToRefreshState()

    // load stateがLoading以外になった時にisRefreshingをfalseにする
    LaunchedEffect(Unit) {
        // snapshotFlow emits whenever the refresh load state changes; any non-Loading state,
        // NotLoading or Error, clears the indicator, so a failed refresh also stops it.
        snapshotFlow { likeFollows.loadState.refresh }
            .collect {
                if (it !is LoadState.Loading) {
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
        state = state,
        contentAlignment = Alignment.TopCenter,
    ) {
        // The list and ScrollToTopButton share this state, so the button scrolls the same list it
        // observes.
        val lazyListState = likeFollows.rememberLazyListState()

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxSize(),
        ) {
            LikeFollows(
                uiState = uiState,
                likeFollows = likeFollows,
                lazyListState = lazyListState,
                advertisementEnabled = advertisementEnabled,
                onClick = onClick,
            )

            ScrollToTopButton(
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp),
                scrollableState = lazyListState,
            )
        }
    }
}

@Composable
private fun LikeFollows(
    uiState: LikeFollowUiState,
    likeFollows: LazyPagingItems<LikeFollow>,
    lazyListState: LazyListState,
    advertisementEnabled: Boolean,
    onClick: (String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = lazyListState,
    ) {
        // Keys come from publicKey, so loaded items must have distinct public keys, because
        // LazyColumn rejects duplicate keys; itemKey handles slots that are not loaded yet.
        items(
            count = likeFollows.itemCount,
            key = likeFollows.itemKey { it.data.publicKey },
            contentType = likeFollows.itemContentType { "like_follow" },
        ) {
            // Reading by index through LazyPagingItems lets paging fetch more pages near this
            // position; null means the slot is a placeholder whose data has not loaded.
            val likeFollow = likeFollows[it]
            if (likeFollow != null) {
                LikeFollowItem(
                    uiState = uiState,
                    follow = likeFollow,
                    onClick = onClick,
                )
            } else {
                // The placeholder has the row's nominal height, so scroll positions shift little
                // when data arrives.
                LikeFollowPlaceholderItem()
            }

            // Each slot, real or placeholder, ends with a divider.
            HorizontalDivider()
        }

        // The empty item appears only when the list has no items and loading has settled; its box
        // is currently left blank.
        if (likeFollows.itemCount == 0 && likeFollows.loadState.isIdle) {
            item(contentType = "empty") {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // ここに何か表示しても良い
                }
            }
        }

        // The 72dp spacer lets the last row scroll clear of the area kept for the advertisement.
        if (advertisementEnabled) {
            item(contentType = "bottom_spacer_for_advertisement") {
                Spacer(
                    modifier = Modifier
                        .height(72.dp)
                        .fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
internal fun LikeFollowItem(
    modifier: Modifier = Modifier,
    uiState: LikeFollowUiState,
    follow: LikeFollow,
    onClick: (String) -> Unit,
) {
    // clickable comes before padding, so the 16dp padding is part of the touch target; the click
    // passes this row's publicKey.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                onClick(follow.data.publicKey)
            }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Thumbnail(
            modifier = Modifier.size(90.dp),
            imageNumber = follow.data.thumbnail,
            profileImages = follow.profileImages.map {
                // Each profile image is copied into a new ProfileImage, and updatedAt becomes a
                // plain timestamp.
                ProfileImage().apply {
                    publicKey = it.publicKey
                    imageNumber = it.imageNumber
                    isMask = it.isMask
                    fileName = it.fileName
                    updatedAt = it.updatedAt.timestamp
                }
            },
            isBreeding = follow.data.isBreedingFollower,
            isFavorite = follow.data.isFavoriteFollower,
            lastLoginTime = follow.data.loginAt.timestamp,
            howlingType = follow.data.howlingType.type,
            distanceUnit = uiState.unitSystem.value,
            useMask = uiState.isUserProtection,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column the width left after the 90dp thumbnail and the 16dp
        // gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = follow.data.name,
            )
            Country(
                country = follow.data.country
            )
            PhysicalData(
                height = follow.data.height,
                weight = follow.data.weight,
                age = follow.data.age,
                unit = uiState.unitSystem,
            )
            LastAccess(
                time = follow.data.loginAt.timestamp,
            )
        }
    }
}

@Composable
fun LikeFollowPlaceholderItem() {
    // 90 + 16 + 16 = 122dp; a row whose text column grows taller than its thumbnail will be taller
    // than this placeholder.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp + 16.dp + 16.dp) // LikeFollowItemの高さ(サムネイル + 上下のpadding)に合わせる
    )
}

/**
 * Renders a single row with fixed metric sample data, no profile images and masking off.
 */
@Composable
@Preview
fun LikeFollowItem_Preview() {
    AppTheme {
        LikeFollowItem(
            uiState = LikeFollowUiState(
                unitSystem = UnitSystem.METRIC,
                isUserProtection = false,
            ),
            follow = LikeFollow(
                data = LikeFollow.Data(
                    publicKey = "public_key",
                    name = "い",
                    thumbnail = 0,
                    country = jp.co.bravoro.alligatorxx.modules.profile.data.Country.JAPAN,
                    height = 170,
                    weight = 60,
                    age = 20,
                    loginAt = DateObject("2024-09-19 05:22:26.0"),
                    isBreedingFollower = true,
                    isFavoriteFollower = true,
                    howlingType = HowlingType.DEFAULT,
                    date = DateObject("2024-09-19 05:22:26.0"),
                ),
                profileImages = listOf()
            ),
            onClick = {},
        )
    }
}
