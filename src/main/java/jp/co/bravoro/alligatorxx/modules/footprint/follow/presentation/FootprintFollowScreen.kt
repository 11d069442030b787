/*
 * Shows a paged list of footprint-follow entries with pull-to-refresh, per-row delete, a snackbar
 * host and an optional premium prompt. FootprintFollowScreen collects the view model's paging flow
 * and UI state. It starts two effects that forward visit events to FootprintFollowNavigator and
 * deleted events to FootprintFollowUndoSnackbar, then passes view-model callbacks down.
 * FootprintFollowContent layers the list, a scroll-to-top button and the premium overlay.
 * FootprintFollows builds rows keyed by footprint id, plus placeholders, an empty message and an
 * advertisement spacer.
 */
package jp.co.bravoro.alligatorxx.modules.footprint.follow.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.helper.ProfileHelper
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollow
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollowData
import jp.co.bravoro.alligatorxx.modules.footprint.follow.data.FootprintFollowProfileImage
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation.InductionPremium
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.collectLatest

/**
 * Entry point that takes its view model from Hilt by default; advertisementEnabled only changes
 * bottom paddings and adds a trailing list spacer.
 */
@Composable
fun FootprintFollowScreen(
    model: FootprintFollowViewModel = hiltViewModel(),
    advertisementEnabled: Boolean = false
) {
    val follows = model.follows.collectAsLazyPagingItems()
    val uiState by model.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val localContext = LocalContext.current
    // The navigator needs an Activity, so composing this screen under a context without one throws
    // IllegalStateException instead of failing later on navigation.
    val activity = localContext.findActivity() ?: error("activity not found")

    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once per composition and is not restarted on
        // recomposition; the navigator keeps the activity captured at first composition.
        model.visit.collect(FootprintFollowNavigator(activity))
    }

    LaunchedEffect(Unit) {
        // collectLatest cancels a still-suspended handler when a newer deleted value arrives, so
        // only the most recent deletion keeps being handled.
        model.deleted.collectLatest(FootprintFollowUndoSnackbar(snackbarHostState, localContext, model)::invoke)
    }

    Box {
        FootprintFollowContent(
            uiState = uiState,
            follows = follows,
            onRefresh = { follows.refresh() },
            onClick = model::onClick,
            onDeleteClick = model::delete,
            dismissInductionPremium = model::dismissInductionPremium,
            advertisementEnabled = advertisementEnabled,
        )
        // Placed after the content in the Box so it draws on top; 72dp clears the same
        // advertisement area that the list's trailing 72dp spacer reserves.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FootprintFollowContent(
    uiState: FootprintFollowUiState,
    follows: LazyPagingItems<FootprintFollow>,
    onRefresh: () -> Unit,
    onClick: (FootprintFollow) -> Unit,
    onDeleteClick: (FootprintFollow) -> Unit,
    dismissInductionPremium: () -> Unit,
    advertisementEnabled: Boolean,
) {
    // Only the pull gesture sets this flag, so initial and append loads by paging never show the
    // refresh indicator.
    val isRefreshing = remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()

    // pull to refresh のため
    LaunchedEffect(Unit) {
        // Any refresh state other than Loading clears the flag, whether NotLoading or Error, so a
        // failed refresh still stops the spinner.
        snapshotFlow { follows.loadState.refresh }
            .collect { state ->
                if (state !is LoadState.Loading) isRefreshing.value = false
            }
    }

    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = {
            isRefreshing.value = true
            onRefresh()
        },
        modifier = Modifier.fillMaxSize(),
        state = pullToRefreshState,
        contentAlignment = Alignment.TopCenter
    ) {
        // One list state is shared by the list and ScrollToTopButton, so the button scrolls the
        // same list it watches.
        val followListState = follows.rememberLazyListState()
        Box(modifier = Modifier.fillMaxSize()) {
            FootprintFollows(
                state = uiState,
                items = follows,
                lazyListState = followListState,
                onClick = onClick,
                onDeleteClick = onDeleteClick,
                advertisementEnabled = advertisementEnabled,
            )
            // Drawn after the list inside the Box so it overlays it, using the same 72dp or 8dp
            // bottom rule as the snackbar host.
            ScrollToTopButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp)
                ,
                scrollableState = followListState
            )
        }
    }

    // Composed outside the pull-to-refresh box; it stays shown until the view model's state turns
    // the flag false, which dismissInductionPremium is handed to do.
    if (uiState.isInductionPremiumVisible) {
        InductionPremium(dismissInductionPremium)
    }
}

@Composable
private fun FootprintFollows(
    state: FootprintFollowUiState,
    items: LazyPagingItems<FootprintFollow>,
    lazyListState: LazyListState,
    onClick: (FootprintFollow) -> Unit,
    onDeleteClick: (FootprintFollow) -> Unit,
    advertisementEnabled: Boolean,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState
    ) {
        // Keying by footprint id keeps each row's identity across refreshes and deletions;
        // LazyColumn requires unique keys, so two loaded entries with the same id would make it
        // throw.
        items(
            count = items.itemCount,
            key = items.itemKey { it.footprint.id },
            contentType = items.itemContentType { "footprint_follow_user" }
        ) { index ->
            val follow = items[index]
            if (follow != null) {
                FootPrintFollowItem(
                    state = state,
                    follow = follow,
                    onClick = onClick,
                    onDeleteClick = onDeleteClick,
                )
            } else {
                // The placeholder has a loaded row's height, so the list does not jump when data
                // replaces it.
                FootprintFollowPlaceholderItem()
            }
        }

        // Requiring idle load state keeps the empty message hidden while loads are still running,
        // e.g. during the first fetch when itemCount is still 0.
        if (items.itemCount == 0 && items.loadState.isIdle) {
            item(
                "empty",
                "empty"
            ) { FootprintFollowEmptyItem() }
        }

        // Added last so the final real row can scroll above the advertisement area.
        if (advertisementEnabled) {
            item(
                "bottom_spacer_for_advertisement",
                "bottom_spacer_for_advertisement"
            ) { FootprintFollowDisabledAdvertisementPlaceholderItem() }
        }
    }
}

@Composable
private fun FootPrintFollowItem(
    modifier: Modifier = Modifier,
    state: FootprintFollowUiState,
    follow: FootprintFollow,
    onClick: (FootprintFollow) -> Unit,
    onDeleteClick: (FootprintFollow) -> Unit,
) {
    val context = LocalContext.current
    // The whole row, padding included, is the click target; the caller's modifier is chained after
    // the 16dp padding, so it applies inside it.
    Row(verticalAlignment = Alignment.Top, modifier = Modifier.fillMaxWidth().wrapContentHeight()
        .clickable { onClick(follow) }
        .padding(16.dp).then(modifier)
    ) {
        Thumbnail(
            Modifier.size(90.dp),
            follow.footprint.thumbnail,
            follow.profileImages.map {
                // Each FootprintFollowProfileImage is copied field by field into a new
                // ProfileImage, which is the type Thumbnail takes.
                ProfileImage().apply {
                    publicKey = it.publicKey
                    imageNumber = it.imageNumber
                    isMask = it.isMask
                    fileName = it.fileName
                    updatedAt = it.updatedAt
                }
            },
            follow.footprint.isBreedingFollower,
            follow.footprint.isFavoriteFollower,
            follow.footprint.loginAt.timestamp,
            howlingType = follow.footprint.howlingType,
            distanceUnit = state.unitSystem.value,
            useMask = state.isUserProtection,
        )
        Spacer(Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(follow.footprint.name)
            val country = follow.footprint.country
            // Keyed on country so the typed array is read once per country value; recycle releases
            // it right after the id is taken, and R.drawable.oc is the fallback when that entry
            // has no resource.
            val flag = remember(country) {
                val flags = context.resources.obtainTypedArray(R.array.country_flag)
                // an unset country (-1) uses the same index as the country name below
                val flagIndex = if (follow.footprint.country == -1) 2 else follow.footprint.country
                val resourceId = flags.getResourceId(flagIndex, R.drawable.oc)
                flags.recycle()
                resourceId
            }
            // Same mapping as the flag, so name and flag come from one position: country -1 reads
            // position 2, country 7 reads position 7.
            val countryIndex = if (country == -1) 2 else country
            // The whole English country array is cached and indexed below; no bounds check is
            // made, so the index must lie within that array.
            val countries = remember(countryIndex) { context.resources.getStringArray(R.array.country_en) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painterResource(flag),
                    modifier = Modifier.size(14.dp),
                    contentDescription = "country flag",
                )
                Spacer(Modifier.width(8.dp))
                Text(countries[countryIndex])
            }
            // Height and weight are formatted by ProfileHelper in the unit system from the UI
            // state, then combined with age through one format string.
            Text(
                stringResource(
                    R.string.profile_native_text,
                    ProfileHelper.getHeightString(context, follow.footprint.height, state.unitSystem.value),
                    ProfileHelper.getWeightString(context, follow.footprint.weight, state.unitSystem.value),
                    follow.footprint.age
                ))
            // Built by ProfileHelper from the footprint's DateObject.
            Text(ProfileHelper.getRemainingDateString(context, follow.footprint.date))
        }
        // Centred on its own while the rest of the row aligns to the top; it calls only the delete
        // callback with this row's entry.
        IconButton(
            onClick = { onDeleteClick(follow) },
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            Icon(Icons.Default.Delete, contentDescription = "delete")
        }
    }
}

// Placeholder with the height of a list item (thumbnail plus vertical padding)
@Composable
fun FootprintFollowPlaceholderItem() {
    // 90 + 16 + 16 = 122dp, which matches a loaded row only while its text column is no taller
    // than the thumbnail; changing the thumbnail size or row padding needs this updated too.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp + 16.dp + 16.dp)
    )
}

@Preview
@Composable
fun FootprintFollowContent_Preview() {
    // Ids follow the loop index, so all 31 keys are unique, as LazyColumn requires.
    val follows = mutableListOf<FootprintFollow>().apply {
        repeat(31) { index ->
            add(
                FootprintFollow(
                    FootprintFollowData(
                        index,
                        "",
                        "名前",
                        1,
                        index,
                        170,
                        60,
                        25,
                        DateObject(
                            "2024-07-29 14:01:27.0",
                            "UTC",
                            3
                        ),
                        false,
                        false,
                        index,
                        1731933591111L
                    ),
                    listOf(
                        FootprintFollowProfileImage(
                            "12345",
                            1,
                            false,
                            "",
                            1000L
                        )
                    )
                )
            )
        }
    }.let {
        // A static PagingData has no source to page from, so the preview renders the full list
        // without any loading.
        flowOf(PagingData.from(it)).collectAsLazyPagingItems()
    }

    AppTheme {
        Surface {
            FootprintFollowContent(
                uiState = FootprintFollowUiState(),
                follows = follows,
                onRefresh = {},
                onClick = {},
                onDeleteClick = {},
                dismissInductionPremium = {},
                advertisementEnabled = false,
            )
        }
    }
}

@Preview(showBackground = true, widthDp = 480)
@Composable
fun FootPrintFollowItem_Preview() {
    AppTheme {
        Surface {
            // Renders one row at 480dp width with default UI state, covering the thumbnail,
            // country line and delete button.
            FootPrintFollowItem(
                state = FootprintFollowUiState(),
                follow = FootprintFollow(
                    FootprintFollowData(
                        1,
                        "",
                        "名前",
                        1,
                        25,
                        170,
                        60,
                        25,
                        DateObject(
                            "2024-07-29 14:01:27.0",
                            "UTC",
                            3
                        ),
                        false,
                        false,
                        1,
                        1731933591111L
                    ),
                    listOf(
                        FootprintFollowProfileImage(
                            "12345",
                            1,
                            false,
                            "",
                            1000L
                        )
                    )
                ),
                onClick = {},
                onDeleteClick = {},
            )
        }
    }
}

@Composable
private fun FootprintFollowEmptyItem() {
    // Emitted only as a list item, and only when the list is idle with no entries.
    Text(
        text = stringResource(R.string.empty_text),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        textAlign = TextAlign.Center
    )
}

/**
 * Its 72dp matches the bottom padding given to the snackbar host and scroll-to-top button when
 * advertisements are enabled.
 */
@Composable
private fun FootprintFollowDisabledAdvertisementPlaceholderItem() {
    // 広告表示時の終端の余白
    Spacer(Modifier.height(72.dp))
}
