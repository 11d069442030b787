/*
 * Shows favorite followers as a paged, pull-to-refresh list and routes taps back to the view
 * model. FavoriteFollowerScreen collects the paged items and UI state from
 * FavoriteFollowerViewModel, turns the model's visit and openPremium emissions into navigation
 * through the activity's nav_host_fragment controller, and passes everything down to
 * FavoriteFollowerContent. The content composable keeps its own refresh-indicator flag and clears
 * it once the paging refresh stops loading, then layers a scroll-to-top button over the list. The
 * list shows one row per loaded follower, a fixed-height placeholder for unloaded slots, an
 * empty-state message when loading is idle with no items, and a bottom spacer while ads are shown.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follower.presentation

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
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
import jp.co.bravoro.alligatorxx.modules.favorite.follower.data.FavoriteFollower
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Country
import jp.co.bravoro.alligatorxx.modules.profile.presentation.LastAccess
import jp.co.bravoro.alligatorxx.modules.profile.presentation.PhysicalData
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun FavoriteFollowerScreen(
    model: FavoriteFollowerViewModel = hiltViewModel(),
    advertisementEnabled: Boolean
) {
    val favoriteFollowers = model.favoriteFollowers.collectAsLazyPagingItems()
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current
    // Fails fast when the context does not resolve to an activity, since both navigation effects
    // below need the activity to look up the nav controller.
    val findActivity = context.findActivity() ?: throw IllegalStateException("activity not found")
    // Keyed on Unit, so one collector starts when the screen enters composition and is cancelled
    // when it leaves; each emitted public key opens the profile with that key under "public_key".
    LaunchedEffect(Unit) {
        model.visit.collect {
            val navController = findActivity.findNavController(R.id.nav_host_fragment)
            navController.navigate(R.id.action_global_profile, bundleOf("public_key" to it))
        }
    }
    // Each emission opens the payment screen; the emitted value itself is ignored.
    LaunchedEffect(Unit) {
        model.openPremium.collect {
            val navController = findActivity.findNavController(R.id.nav_host_fragment)
            navController.navigate(R.id.action_global_paymentFragment)
        }
    }
    /** Views **/
    Surface {
        Box(modifier = Modifier.fillMaxSize()) {
            FavoriteFollowerContent(
                uiState = uiState,
                favoriteFollowers = favoriteFollowers,
                onRefresh = { favoriteFollowers.refresh() },
                advertisementEnabled = advertisementEnabled,
                onClick = { model.visit(it) },
                openPremium = { model.openPremium() }
            )
        }
    }
}

@Composable
fun FavoriteFollowerContent(
    uiState: FavoriteFollowerUiState,
    favoriteFollowers: LazyPagingItems<FavoriteFollower>,
    onRefresh: () -> Unit,
    advertisementEnabled: Boolean,
    onClick: (String) -> Unit,
    openPremium: () -> Unit,
) {
    // Only the pull gesture sets this to true, so a refresh started any other way does not show
    // the indicator.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    LaunchedEffect(Unit) {
        // snapshotFlow turns the refresh load state into a flow, and any state other than Loading
        // clears the flag, so an Error result hides the indicator just like NotLoading does.
        snapshotFlow { favoriteFollowers.loadState.refresh }.collect {
            if (it !is LoadState.Loading) {
                isRefreshing = false
            }
        }
    }
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { isRefreshing = true; onRefresh() },
        state = pullToRefreshState,
        contentAlignment = Alignment.TopCenter,
    ) {
        // The state is created here so the list and the scroll-to-top button share the same
        // instance.
        val lazyListState = favoriteFollowers.rememberLazyListState()
        Box(modifier = Modifier.fillMaxSize()) {
            FavoriteFollowers(
                uiState = uiState,
                favoriteFollowers = favoriteFollowers,
                lazyListState = lazyListState,
                advertisementEnabled = advertisementEnabled,
                onClick = onClick,
                openPremium = openPremium,
            )
            // The 72dp bottom padding clears the 72dp ad area that the list also reserves with its
            // trailing spacer; without ads 8dp is used.
            ScrollToTopButton(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = (if (advertisementEnabled) 72 else 8).dp),
                lazyListState
            )
        }
    }
}

@Composable
private fun FavoriteFollowers(
    uiState: FavoriteFollowerUiState,
    favoriteFollowers: LazyPagingItems<FavoriteFollower>,
    lazyListState: LazyListState,
    advertisementEnabled: Boolean,
    onClick: (String) -> Unit,
    openPremium: () -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyListState) {
        // Rows are keyed by public key so they keep their identity as pages load, and LazyColumn
        // requires these keys to be unique across the list.
        items(
            count = favoriteFollowers.itemCount,
            key = favoriteFollowers.itemKey { it.data.publicKey },
            contentType = favoriteFollowers.itemContentType { "favorite_follower" }
        ) { index ->
            val favoriteFollower = favoriteFollowers[index]
            // A null entry is a slot whose page has not loaded yet; reading it by index is also
            // what prompts Paging to fetch nearby pages.
            if (favoriteFollower != null) {
                FavoriteFollowerItem(
                    uiState = uiState,
                    follower = favoriteFollower,
                    onClick = onClick
                )
            } else {
                // The placeholder keeps roughly the height of a loaded row so the scroll position
                // does not jump when the data arrives.
                FavoriteFollowerPlaceholderItem()
            }
            HorizontalDivider()
        }
        // Checking isIdle keeps the empty message hidden during the first load, when itemCount is
        // still 0.
        if (favoriteFollowers.itemCount == 0 && favoriteFollowers.loadState.isIdle) {
            item(contentType = "empty") {
                // Non-premium users see a payment prompt that opens the premium screen on tap; for
                // premium users the text is plain and not clickable.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = !uiState.isPremium, onClick = { openPremium() })
                        .padding(16.dp),
                    text = stringResource(
                        if (uiState.isPremium) R.string.empty_text
                        else R.string.induction_payment_message
                    ),
                    textAlign = TextAlign.Center,
                )
            }
        }
        // Reserves space so the last row can scroll above the ad.
        if (advertisementEnabled) {
            item(contentType = "bottom_spacer_for_advertisement") {
                Spacer(modifier = Modifier.height(72.dp)) // 広告の縦幅
            }
        }
    }
}

@Composable
internal fun FavoriteFollowerItem(
    modifier: Modifier = Modifier,
    uiState: FavoriteFollowerUiState,
    follower: FavoriteFollower,
    onClick: (String) -> Unit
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
        // Copies each follower image into a ProfileImage and flattens updatedAt to its timestamp,
        // since Thumbnail takes that type.
        val images = follower.profileImages.map {
            ProfileImage().apply {
                publicKey = it.publicKey
                imageNumber = it.imageNumber
                isMask = it.isMask
                fileName = it.fileName
                updatedAt = it.updatedAt.timestamp
            }
        }
        // Arguments are positional, so their order must match Thumbnail's parameters; the unit
        // system is passed as its raw value here but as the whole object to PhysicalData.
        Thumbnail(
            Modifier.size(90.dp),
            follower.data.thumbnail,
            images,
            follower.data.isBreedingFollower,
            follower.data.isFavoriteFollower,
            follower.data.loginAt.timestamp,
            0,
            follower.data.howlingType.type,
            uiState.unitSystem.value,
            uiState.isUserProtection
        )
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the text column the width that remains after the 90dp thumbnail and the
        // 16dp spacer.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = follower.data.name)
            Country(
                country = follower.data.country
            )
            PhysicalData(
                height = follower.data.height,
                weight = follower.data.weight,
                age = follower.data.age,
                unit = uiState.unitSystem,
            )
            LastAccess(
                time = follower.data.loginAt.timestamp
            )
        }
    }
}

@Composable
fun FavoriteFollowerPlaceholderItem() {
    // 122dp is the 90dp thumbnail plus the 16dp top and bottom padding of FavoriteFollowerItem,
    // which matches a loaded row whose height is set by the thumbnail.
    Spacer(Modifier
        .fillMaxWidth()
        .height(90.dp + 16.dp + 16.dp)
    )
}

@Composable
fun FavoriteFollowerItem_Preview() {
    AppTheme {
    }
}
