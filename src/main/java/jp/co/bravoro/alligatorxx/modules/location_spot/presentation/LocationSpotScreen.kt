/*
 * Shows nearby location-spot users in a paged three-column grid under pull-to-refresh, with a
 * location-search button, a scroll-to-top button and a blurred consent mask. LocationSpotScreen
 * reads state from three Hilt view models and collects their one-shot event flows. It then passes
 * plain values and callbacks to LocationSpotContent, which can therefore run without view models.
 * LocationSpotContent follows the paging refresh state to drive the indicator, shows the consent
 * dialog, and stacks the grid, the search button and the mask. LocationSpotUsers lays out the grid
 * with full-row spacer items, and LocationSpotItem maps each spot onto a Thumbnail.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot.presentation

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.snapshotFlow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.rememberLazyGridState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.location.LocationSensitiveMaskUiState
import jp.co.bravoro.alligatorxx.modules.location.LocationSensitiveMaskViewModel
import jp.co.bravoro.alligatorxx.modules.location_spot.data.LocationSpot
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun LocationSpotScreen(
    locationSpotViewModel: LocationSpotViewModel = hiltViewModel(),
    locationSensitiveMaskViewModel: LocationSensitiveMaskViewModel = hiltViewModel(),
    advertisementViewModel: AdvertisementBannerViewModel = hiltViewModel()
) {
    // The event collectors below need an Activity to start the search, open profiles and finish,
    // so the screen fails at once with IllegalStateException when the context gives none.
    val activity = LocalContext.current.findActivity()
        ?: throw IllegalStateException("activity not found")
    val uiState by locationSpotViewModel.uiState.collectAsState()
    val maskUiState by locationSensitiveMaskViewModel.uiState.collectAsState()
    // With initial = false, the banner spacing (the 72dp offsets and the 64dp bottom spacer) stays
    // off until the flow first emits.
    val advertisementEnabled by advertisementViewModel.isEnabled.collectAsState(initial = false)
    val locationSpotUsers = locationSpotViewModel.locationSpotUsers.collectAsLazyPagingItems()

    // Each Unit-keyed LaunchedEffect starts once when the screen enters composition and is
    // cancelled when it leaves; recomposition does not restart it. A collect call returns only
    // when its flow completes, so the three collectors run in separate effects to keep one from
    // waiting behind another.
    LaunchedEffect(Unit) {
        locationSpotViewModel.shouldOpenLocationSearch.collect(LocationSpotLatLngCollector(activity))
    }
    LaunchedEffect(Unit) {
        // Any emission on home finishes the activity; the emitted value itself is ignored.
        locationSpotViewModel.home.collect {
            activity.finish()
        }
    }
    LaunchedEffect(Unit) {
        locationSpotViewModel.visit.collect(LocationSpotProfileCollector(activity))
    }

    // Method references keep LocationSpotContent tied only to values and lambdas, so it can be
    // driven by fakes.
    LocationSpotContent(
        uiState = uiState,
        maskUiState = maskUiState,
        shouldOpenLocationSearch = locationSpotViewModel::openLocationSearch,
        advertisementEnabled = advertisementEnabled,
        locationSpotUsers = locationSpotUsers,
        onUserClick = locationSpotViewModel::onUserClick,
        showAccept = locationSensitiveMaskViewModel::showAccept,
        dismissAccept = locationSensitiveMaskViewModel::dismissAccept,
        accept = locationSensitiveMaskViewModel::accept
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocationSpotContent(
    uiState: LocationSpotUiState,
    maskUiState: LocationSensitiveMaskUiState,
    shouldOpenLocationSearch: () -> Unit,
    advertisementEnabled: Boolean,
    locationSpotUsers: LazyPagingItems<LocationSpot>,
    onUserClick: (LocationSpot) -> Unit,
    showAccept : () -> Unit,
    dismissAccept : () -> Unit,
    accept: () -> Unit
) {
    // Drives the PullToRefreshBox indicator. A pull sets it to true, and afterwards it mirrors the
    // refresh load state.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()

    // snapshotFlow re-reads loadState.refresh whenever that snapshot state changes and emits only
    // distinct values. isRefreshing ends up true while refresh is Loading and false once it is
    // NotLoading or Error. For example, a pull sets true, Loading keeps it true and NotLoading
    // clears it. Refreshes not started by a pull also show the indicator.
    LaunchedEffect(Unit) {
        snapshotFlow {
            locationSpotUsers.loadState.refresh
        }.collect { loadState ->
            if (isRefreshing) {
                isRefreshing = loadState is LoadState.Loading
            } else {
                isRefreshing = loadState is LoadState.Loading
            }
        }
    }


    // The dialog is shown only while the mask view model sets shouldShowAccept. The mask's own
    // button only raises this dialog, and consent goes through accept alone. Both the outside-tap
    // dismissal and the dismiss button call dismissAccept.
    if(maskUiState.shouldShowAccept) {
        AlertDialog(
            onDismissRequest = dismissAccept,
            confirmButton = {
                TextButton(onClick = accept) {
                    Text(stringResource(R.string.accept))
                }
            },
            dismissButton = {
                TextButton(onClick = dismissAccept) {
                    Text(stringResource(R.string.dismiss))
                }
            },
            text = {
                Text(text = stringResource(R.string.location_sensitive_accept_message))
            }
        )
    }

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            locationSpotUsers.refresh()
        },
        modifier = Modifier.fillMaxSize(),
        state = pullToRefreshState,
        contentAlignment = Alignment.TopCenter
    ) {
        // The blur radius is 16dp while the mask is shown and 0dp otherwise. Modifier.blur takes
        // effect only on Android 12 (API S) and above, which is why SensitiveMask paints a surface
        // background on older versions.
        Box(modifier = Modifier.blur(radius = if(maskUiState.showSensitiveMask) 16.dp else 0.dp).fillMaxSize()){
            // One state object is shared by the grid and ScrollToTopButton, so the button scrolls
            // this grid.
            val state = locationSpotUsers.rememberLazyGridState()

            LocationSpotUsers(
                lazyGridState = state,
                locationSpotUsers = locationSpotUsers,
                uiState = uiState,
                onUserClick = onUserClick,
                advertisementEnabled = advertisementEnabled,
            )
            // Declared after the grid, so it draws on top at the Box's top edge and floats over
            // the first rows while they scroll beneath it.
            Button(
                onClick = shouldOpenLocationSearch,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp
                    ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                    contentColor = MaterialTheme.colorScheme.onSurface
                ),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 4.dp
                )
            ) {
                Text(stringResource(R.string.location_search_label))
            }
            // The bottom padding is 72dp with a banner and 8dp without, which keeps the button
            // above the banner area.
            ScrollToTopButton(
                modifier = Modifier.align(Alignment.BottomCenter)
                    .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp),
                scrollableState = state
            )

        }
        //位置情報仕様確認メッセージ
        if(maskUiState.showSensitiveMask) {
            // Drawn after the blurred Box in this Box, so it lies unblurred over the grid and takes
            // the taps. Bottom padding matches the ScrollToTopButton offset, 72dp with a banner and
            // 8dp without, so the mask stays clear of the banner.
            SensitiveMask(
                modifier = Modifier
                .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp)
                .fillMaxSize(),
                showAccept = showAccept
            )
        }

    }
}

@Composable
private fun LocationSpotUsers(
    lazyGridState: LazyGridState,
    locationSpotUsers: LazyPagingItems<LocationSpot>,
    uiState: LocationSpotUiState,
    onUserClick: (LocationSpot) -> Unit,
    advertisementEnabled: Boolean
) {
    // GRID_COUNT fixed columns with 1dp gaps. Spacer items span GRID_COUNT so each one takes a
    // whole row instead of one cell.
    LazyVerticalGrid(
        columns = GridCells.Fixed(GRID_COUNT),
        modifier = Modifier.fillMaxSize(),
        state = lazyGridState,
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp)
    ) {

        // 先頭スペーサー
        item(
            span = { GridItemSpan(GRID_COUNT) },
            contentType = "top_spacer",
            key = "top_spacer"
        ) {
            Spacer(modifier = Modifier.padding(top = 8.dp))
        }


        // Keys come from data.id and must be unique within the grid, so the same id appearing
        // twice across pages makes Compose throw. Reading locationSpotUsers[index] also signals
        // paging to load nearby pages. A null placeholder renders nothing and leaves an empty
        // cell.
        items(
            count = locationSpotUsers.itemCount,
            key = locationSpotUsers.itemKey { it.data.id },
            contentType = locationSpotUsers.itemContentType { "user" }
        ) { index ->
            locationSpotUsers[index]?.let { locationSpot ->
                LocationSpotItem(
                    uiState = uiState,
                    locationSpot = locationSpot,
                    onUserClick = onUserClick
                )
            }
        }

        // 空表示用のスペーサー（必要なときだけ出す）
        if (locationSpotUsers.itemCount == 0 && locationSpotUsers.loadState.isIdle) {
            // Added only when there are no items and every load state is NotLoading. For example,
            // a finished refresh that returns zero users adds a 100dp row, while during the first
            // load or after an error nothing is added.
            item(
                span = { GridItemSpan(GRID_COUNT) },
                contentType = "empty",
                key = "empty"
            ) {
                Spacer(modifier = Modifier.padding(top = 100.dp))
            }
        }

        //広告表示時下のpadding考慮
        if(advertisementEnabled){
            // The 64dp spacer lets the last row scroll up above the banner, which would otherwise
            // cover it.
            item(
                span = { GridItemSpan(GRID_COUNT) },
                contentType = "bottom_spacer",
                key = "bottom_spacer"
            ) {
                Spacer(modifier = Modifier.padding(bottom = 64.dp))
            }
        }
    }
}

@Composable
fun SensitiveMask(modifier: Modifier = Modifier,showAccept: () -> Unit = {}) {
    // The source is remembered so the same instance survives recomposition for the no-ripple
    // clickable below.
    val interactionSource = remember { MutableInteractionSource() }
    // 背後のコンテンツへのタップを遮る。blur非対応の端末では背景色で覆う
    val boxModifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // clickable comes before padding, so the full mask area, including the 16dp margin,
        // absorbs taps.
        modifier.clickable(
            interactionSource = interactionSource,
            indication = null, // 波紋を出さない
            onClick = {}
        ).padding(16.dp)
    } else {
        // background comes after clickable but before padding, so the surface colour fills the
        // whole mask, margin included, where blur does not take effect.
        modifier.clickable(
            interactionSource = interactionSource,
            indication = null, // 波紋を出さない
            onClick = {}
        ).background(color = MaterialTheme.colorScheme.surface)
            .padding(16.dp)
    }
    Box(
        modifier = boxModifier
    ) {
        // The card is centred, and its column scrolls vertically so the title, message and button
        // stay reachable on short screens.
        Card(modifier = Modifier.align(Alignment.Center)) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    ),
                horizontalAlignment = Alignment.CenterHorizontally, // ← 横中央揃え
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // --- Title ---
                Text(
                    text = stringResource(R.string.location_sensitive_mask_title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )

                // --- Message ---
                Text(
                    text = stringResource(R.string.location_sensitive_mask_message),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyMedium
                )
                // --- Button ---
                OutlinedButton(
                    onClick = showAccept,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(stringResource(R.string.location_sensitive_mask_button))
                }
            }
        }
    }
}

@Composable
private fun LocationContent_Preview() {
    AppTheme {
        // Renders the empty placeholder inside the app theme.
        LocationPlaceholderItem()
    }
}

@Composable
private fun ScrollToTopButton_Preview() {
    AppTheme {
        // A fresh ScrollState stands in for the grid state here, which is enough for the button to
        // render.
        ScrollToTopButton(
            modifier = Modifier,
            scrollableState = rememberScrollState()
        )
    }
}

@Composable
private fun SensitiveMask_Preview() {
    AppTheme {
        // Uses the default no-op showAccept and an empty modifier.
        SensitiveMask()
    }
}

@Composable
fun LocationSpotItem(
    uiState: LocationSpotUiState,
    locationSpot: LocationSpot,
    onUserClick: (LocationSpot) -> Unit
) {
    // The click handler passes the whole LocationSpot back to the caller. Each image record is
    // copied into a new ProfileImage entity every time this item recomposes, with updatedAt taken
    // from the source's timestamp. Distance units come from the screen-wide uiState, not from the
    // spot.
    Thumbnail(
        modifier = Modifier.clickable { onUserClick(locationSpot) },
        imageNumber = locationSpot.data.thumbnail,
        profileImages = locationSpot.profileImages.map { profileImage ->
            ProfileImage().apply {
                publicKey = profileImage.publicKey
                imageNumber = profileImage.imageNumber
                isMask = profileImage.isMask
                fileName = profileImage.fileName
                updatedAt = profileImage.updatedAt.timestamp
            }
        },
        isBreeding = locationSpot.data.isBreedingFollower,
        isFavorite = locationSpot.data.isFavoriteFollower,
        lastLoginTime = locationSpot.data.loginDate,
        distance = locationSpot.data.distance.toLong(),
        howlingType = locationSpot.data.howlingType,
        distanceUnit = uiState.unitSystem.value,
        useMask = uiState.isUserProtection
    )
}

@Composable
fun LocationPlaceholderItem() {
    // Fills whatever space its parent gives it and draws nothing.
    Spacer(
        modifier = Modifier
            .fillMaxSize()
    )
}
/**
 * Used both as the column count and as the span of every full-row spacer, so changing it keeps the
 * spacers full width.
 */
private const val GRID_COUNT = 3
