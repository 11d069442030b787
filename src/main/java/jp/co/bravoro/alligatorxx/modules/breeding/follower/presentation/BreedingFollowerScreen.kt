/*
 * Shows the paged list of breeding followers as a three-column grid with pull-to-refresh and a
 * scroll-to-top button. BreedingFollowerScreen collects the view model's paging flow and UI state,
 * and listens to its visit and home events to navigate through the activity's nav controller.
 * BreedingFollowerContent owns the refreshing flag: a pull sets it and asks paging to refresh, and
 * a watcher on the refresh load state clears it. BreedingFollowers lays out one cell per paged
 * slot, an empty message, and an optional bottom spacer. A tapped cell's public key flows back to
 * model.visit, whose event then drives navigation.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follower.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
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
import jp.co.bravoro.alligatorxx.extensions.rememberLazyGridState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.breeding.follower.data.BreedingFollower
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.modules.breeding.follow.presentation.BreedingFollowEmptyText
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Used both for the fixed column count and for the full-width spans of the empty and spacer items,
 * so a full-width item always covers exactly one row.
 */
private const val GRID_COUNT = 3

@Composable
fun BreedingFollowerScreen(
    model: BreedingFollowerViewModel = hiltViewModel(),
    advertisementEnabled: Boolean
) {
    val breedingFollowers = model.breedingFollowers.collectAsLazyPagingItems()
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current
    // Throws IllegalStateException with this message when the screen is not hosted in an activity,
    // since both navigation collectors below need one.
    val activity = checkNotNull(context.findActivity()) {
        "activity not found"
    }

    // Keyed on Unit, so it starts once when the screen enters composition and keeps collecting
    // until it leaves; each emitted public key opens the profile destination with that key under
    // the "public_key" argument.
    LaunchedEffect(Unit) {
        model.visit.collect { publicKey ->
            val nc = activity.findNavController(R.id.nav_host_fragment)
            nc.navigate(
                R.id.action_global_profile,
                bundleOf("public_key" to publicKey)
            )
        }
    }
    // The emitted value is ignored; every emission just navigates to the home fragment.
    LaunchedEffect(Unit) {
        model.home.collect {
            val nc = activity.findNavController(R.id.nav_host_fragment)
            nc.navigate(R.id.action_global_homeFragment)
        }
    }

    Surface {
        Box(modifier = Modifier.fillMaxSize()) {
            // Arguments are positional and must follow the parameter order: state, items, refresh
            // callback, advertisement flag, click callback.
            BreedingFollowerContent(
                uiState,
                breedingFollowers,
                { breedingFollowers.refresh() },
                advertisementEnabled,
                {
                    model.visit(it)
                }
            )
        }
    }
}

@Composable
fun BreedingFollowerContent(
    uiState: BreedingFollowerUiState,
    breedingFollowers: LazyPagingItems<BreedingFollower>,
    onRefresh: () -> Unit,
    advertisementEnabled: Boolean,
    onClick: (String) -> Unit
) {
    // True only from the moment the user pulls until the refresh load stops loading.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()

    // Clear the refreshing flag once the refresh load is no longer in progress.
    LaunchedEffect(Unit) {
        // snapshotFlow emits again whenever loadState.refresh changes; both NotLoading and Error
        // clear the flag, so a failed refresh also stops the indicator.
        snapshotFlow { breedingFollowers.loadState.refresh }.collect { status ->
            if (status !is LoadState.Loading) {
                isRefreshing = false
            }
        }
    }

    // The flag is set before refresh is called so the indicator appears at once, before the paging
    // state has switched to Loading.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            onRefresh()
        },
        state = pullToRefreshState,
        contentAlignment = Alignment.TopCenter
    ) {
        // The same grid state is given to the grid and to ScrollToTopButton, so the button scrolls
        // this grid.
        val gridState = breedingFollowers.rememberLazyGridState()

        Box(modifier = Modifier.fillMaxSize()) {
            BreedingFollowers(
                uiState = uiState,
                items = breedingFollowers,
                state = gridState,
                advertisementEnabled,
                onClick
            )

            // With advertisements the button sits 72dp up, which is the 64dp advertisement spacer
            // plus the normal 8dp margin.
            val bottomPadding = if (advertisementEnabled) 72 else 8

            ScrollToTopButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = bottomPadding.dp),
                scrollableState = gridState
            )
        }
    }
}

@Composable
private fun BreedingFollowers(
    uiState: BreedingFollowerUiState,
    items: LazyPagingItems<BreedingFollower>,
    state: LazyGridState,
    advertisementEnabled: Boolean,
    onClick: (String) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(GRID_COUNT),
        modifier = Modifier.fillMaxSize(),
        state = state,
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        // Keys come from data.id so a follower keeps its cell identity as pages load or refresh;
        // for slots not loaded yet the paging library supplies its own placeholder key.
        items(
            count = items.itemCount,
            key = items.itemKey { it.data.id },
            contentType = items.itemContentType { "breeding_follower" },
            itemContent = { index ->
                val item = items[index]
                if (item != null) {
                    // Reading items[index] also reports the shown position to paging, which
                    // triggers loading of further pages; a null item means that slot is not loaded
                    // yet.
                    BreedingFollowerItem(uiState = uiState, follower = item, onClick = onClick)
                } else {
                    BreedingFollowerPlaceholderItem()
                }
                HorizontalDivider()
            }
        )

        // Requiring an idle load state keeps the empty message hidden while the first page is
        // still loading, when the count is also 0.
        if (items.itemCount == 0 && items.loadState.isIdle) {
            item(
                key = "empty",
                span = { GridItemSpan(GRID_COUNT) },
                contentType = "empty",
                content = { BreedingFollowEmptyText() })
        }

        // The 64dp full-width spacer lets the last row scroll clear of the advertisement area.
        if (advertisementEnabled) {
            item(
                key = "bottom_spacer_for_advertisement",
                span = { GridItemSpan(GRID_COUNT) },
                contentType = "bottom_spacer_for_advertisement",
                content = {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(64.dp)
                    )
                }
            )
        }
    }
}

@Composable
internal fun BreedingFollowerItem(
    modifier: Modifier = Modifier,
    uiState: BreedingFollowerUiState,
    follower: BreedingFollower,
    onClick: (publicKey: String) -> Unit
) {
    // clickable is chained onto the caller's modifier so any modifier passed in is kept.
    val clickableModifier = modifier.clickable {
        onClick(follower.data.publicKey)
    }
    // Distance unit comes from uiState.unitSystem.value and masking from uiState.isUserProtection,
    // so every cell follows the same screen-level settings.
    Thumbnail(
        clickableModifier,
        imageNumber = follower.data.thumbnail,
        profileImages = follower.profileImages.map {
            // Each follower image is copied field by field into a database ProfileImage, with
            // updatedAt reduced to its timestamp value.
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
        distance = follower.data.distance,
        howlingType = follower.data.howlingType.type,
        distanceUnit = uiState.unitSystem.value,
        useMask = uiState.isUserProtection
    )
}

@Composable
fun BreedingFollowerPlaceholderItem() {
    // Reserves 90 + 16 + 16 = 122dp of empty space for a slot whose data has not loaded.
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(height = 90.dp + 16.dp + 16.dp)
    )
}

@Preview(showBackground = true)
@Composable
fun BreedingFollowerItem_Preview() {
    AppTheme {
    }
}
