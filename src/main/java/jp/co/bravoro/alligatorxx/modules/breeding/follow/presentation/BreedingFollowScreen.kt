/*
 * Shows a paged, three-column grid of breeding-follow profiles with pull-to-refresh, a
 * scroll-to-top button and navigation to a tapped profile. BreedingFollowScreen collects the view
 * model's paging flow and UI state. It listens to the view model's visit and home event flows to
 * navigate through the activity's nav host, then hands everything to BreedingFollowContent.
 * Content wraps the grid in a pull-to-refresh box whose spinner flag is set on pull and cleared by
 * watching the paging refresh load state. BreedingFollows lays out one cell per paged index, a
 * placeholder for unloaded indices, an empty text when idle with no rows, and a bottom spacer when
 * ads are shown.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.follow.presentation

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
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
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
import jp.co.bravoro.alligatorxx.modules.breeding.follow.data.BreedingFollow
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Column count of the grid; it is also the span of the full-width items, so they take a whole row
 * of three cells.
 */
private const val GRID_COUNT = 3

@Composable
fun BreedingFollowScreen(
    model: BreedingFollowViewModel = hiltViewModel(),
    advertisementEnabled: Boolean = false,
) {
    val breedingFollows = model.breedingFollows.collectAsLazyPagingItems()
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current
    // Throws IllegalStateException when no activity is found, because both navigation collectors
    // below need the activity's nav host controller.
    val activity = context.findActivity() ?: error("activity not found")

    // Keyed on Unit, so collection starts once when the screen enters composition and is not
    // restarted on recomposition; each emitted public key opens the profile destination with it
    // under "public_key".
    LaunchedEffect(Unit) {
        model.visit.collect { publicKey ->
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_global_profile, bundleOf("public_key" to publicKey))
        }
    }

    // Each home event navigates to the home fragment through the same nav host.
    LaunchedEffect(Unit) {
        model.home.collect { activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_homeFragment) }
    }

    Surface(
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Pull-to-refresh calls the paging refresh directly, and a tapped cell passes its
            // public key to model.visit.
            BreedingFollowContent(
                uiState = uiState,
                breedingFollows = breedingFollows,
                onRefresh = {
                    breedingFollows.refresh()
                },
                advertisementEnabled = advertisementEnabled,
                onClick = {
                    model.visit(it)
                }
            )
        }
    }
}

@Composable
fun BreedingFollowContent(
    uiState: BreedingFollowUiState,
    breedingFollows: LazyPagingItems<BreedingFollow>,
    onRefresh: () -> Unit,
    advertisementEnabled: Boolean,
    onClick: (publicKey: String) -> Unit,
) {
    // Set to true only by the pull gesture below and set back to false only by the load-state
    // collector, so the spinner reflects the paging refresh.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()

    // snapshotFlow emits again whenever the refresh load state changes; NotLoading and Error both
    // clear the flag, so a failed refresh still stops the spinner.
    LaunchedEffect(Unit) {
        // PagingのLoadStateを使用
        snapshotFlow { breedingFollows.loadState.refresh }.collect { refreshState ->
            if (refreshState !is LoadState.Loading) {
                isRefreshing = false
            }
        }
    }

    // The flag is set before onRefresh runs, so the spinner appears at once rather than waiting
    // for the load state to turn Loading.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            onRefresh()
        },
        state = pullToRefreshState,
        contentAlignment = Alignment.TopCenter,
    ) {
        // One grid state is shared by the grid and the scroll-to-top button, so the button scrolls
        // the same list it observes.
        val lazyGridState = breedingFollows.rememberLazyGridState()

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            BreedingFollows(uiState, breedingFollows, lazyGridState, advertisementEnabled, onClick)

            // With ads on, the 72dp bottom padding is the 64dp ad spacer plus the usual 8dp.
            ScrollToTopButton(
                modifier = Modifier.align(Alignment.BottomCenter)
                    .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp),
                scrollableState = lazyGridState,
            )
        }
    }
}

@Composable
private fun BreedingFollows(
    uiState: BreedingFollowUiState,
    breedingFollows: LazyPagingItems<BreedingFollow>,
    lazyGridState: LazyGridState,
    advertisementEnabled: Boolean,
    onClick: (publicKey: String) -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(GRID_COUNT),
        modifier = Modifier.fillMaxSize(),
        state = lazyGridState,
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        // Cells are keyed by data.id so scroll position follows items as pages load; ids must be
        // unique within the list, because Compose lazy layouts reject duplicate keys.
        items(
            count = breedingFollows.itemCount,
            key = breedingFollows.itemKey { it.data.id },
            contentType = breedingFollows.itemContentType { "breeding_follow" }
        ) { index ->
            breedingFollows[index]?.let { breedingFollow ->
                BreedingFollowItem(uiState = uiState, follow = breedingFollow, onClick = onClick)
            } ?: run {
                // A null entry is an index whose page has not loaded yet; the placeholder gives
                // the row a fixed height until the item arrives.
                BreedingFollowPlaceholderItem()
            }
            // The divider is drawn under every cell, placeholders included.
            HorizontalDivider()
        }
        // Added only when the list has no rows and loading is idle, so it does not appear during
        // the first load. It spans every column and shows the empty text.
        if (breedingFollows.itemCount == 0 && breedingFollows.loadState.isIdle) {
            item(
                key = "empty",
                span = { GridItemSpan(GRID_COUNT) },
                contentType = "empty"
            ) {
                BreedingFollowEmptyText()
            }
        }
        if (advertisementEnabled) {
            // Added after the rows and the empty text, so it is always the last item in the grid.
            item(
                key = "bottom_spacer_for_advertisement",
                span = { GridItemSpan(GRID_COUNT) },
                contentType = "bottom_spacer_for_advertisement",
            ) {
                // 広告の下に隠れないための余白
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                )
            }
        }
    }
}

@Composable
private fun BreedingFollowItem(
    modifier: Modifier = Modifier,
    uiState: BreedingFollowUiState,
    follow: BreedingFollow,
    onClick: (publicKey: String) -> Unit,
) {
    // The click passes the profile's public key, not its row id, which matches what the screen
    // uses for navigation.
    val breedingFollowModifier = modifier.clickable {
        onClick(follow.data.publicKey)
    }
    // Each profile image is copied into a new database ProfileImage entity by setting its fields.
    // The update and login times are unwrapped to their raw timestamp values. The distance unit
    // and the mask setting come from the shared UI state, not from the row.
    Thumbnail(
        modifier = breedingFollowModifier,
        imageNumber = follow.data.thumbnail,
        profileImages = follow.profileImages.map { image ->
            ProfileImage().apply {
                publicKey = image.publicKey
                imageNumber = image.imageNumber
                isMask = image.isMask
                fileName = image.fileName
                updatedAt = image.updatedAt.timestamp
            }
        },
        isBreeding = follow.data.isBreedingFollower,
        isFavorite = follow.data.isFavoriteFollower,
        lastLoginTime = follow.data.loginAt.timestamp,
        distance = follow.data.distance,
        howlingType = follow.data.howlingType.type,
        distanceUnit = uiState.unitSystem.value,
        useMask = uiState.isUserProtection,
    )
}

@Composable
fun BreedingFollowPlaceholderItem() {
    // 90dp plus 16dp above and below gives 122dp, the height an unloaded cell reserves.
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(90.dp + 16.dp + 16.dp)
    )
}

@Preview
@Composable
fun BreedingFollowItem_Preview() {
    // The preview renders only the placeholder cell inside the app theme.
    AppTheme {
        BreedingFollowPlaceholderItem()
    }
}
