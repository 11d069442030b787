/*
 * Shows a pull-to-refresh, three-column grid of paged Location entries under a floating search
 * button, with an optional location banner, event banners and a blurred sensitive-content mask on
 * top. LocationScreen is the only part that touches view models: it collects their flows into
 * state, starts collectors for navigation events, and passes plain values and method references
 * down to LocationContent. LocationContent stacks the grid, overlay buttons, mask and dialogs,
 * while LocationGrid orders full-width header rows, the paged user tiles and footer rows. User
 * actions flow back up through these callbacks.
 */
package jp.co.bravoro.alligatorxx.modules.location

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.rememberLazyGridState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.database.location.Location
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.event.features.banner.EventBannerViewModel
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation.InductionPremium
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf

/**
 * Number of grid columns; every full-width row (spacer, banners, empty state, bottom spacer) uses
 * it as its span so that row covers all columns.
 */
private const val GRID_COUNT = 3

/**
 * Entry composable that reads state from four Hilt view models and forwards it to LocationContent.
 * advertisementEnabled has no default, so every caller must decide whether the 72 dp bottom
 * offsets apply.
 */
@Composable
fun LocationScreen(
    locationViewModel: LocationViewModel = hiltViewModel(),
    locationSensitiveMaskViewModel: LocationSensitiveMaskViewModel = hiltViewModel(),
    locationBannerViewModel: LocationBannerViewModel = hiltViewModel(),
    eventBannerViewModel: EventBannerViewModel = hiltViewModel(),
    advertisementEnabled: Boolean,
) {
    // Paging data is collected here, above LocationContent, so the same LazyPagingItems instance
    // feeds the grid and is refreshed by onRefresh below.
    val items: LazyPagingItems<Location> = locationViewModel.locations.collectAsLazyPagingItems()
    val locationBanner by locationBannerViewModel.locationBanner.collectAsState()
    val showInductionPremium by locationBannerViewModel.shouldShowInductionPremium.collectAsState()
    val shouldShowLocationBannerCloseConfirm by locationBannerViewModel.shouldShowCloseConfirm.collectAsState()
    val eventBanners by eventBannerViewModel.eventBanners.collectAsState()
    val uiState by locationViewModel.uiState.collectAsState()
    val sensitiveMaskUiState by locationSensitiveMaskViewModel.uiState.collectAsState()
    val context = LocalContext.current
    // The navigation collectors need an Activity; if the context doesn't unwrap to one,
    // composition fails with IllegalStateException.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    // Keyed on the flow object, so collection starts once and restarts only if the view model
    // exposes a different flow instance; each emitted event goes to the collector built around the
    // activity.
    LaunchedEffect(locationViewModel.shouldOpenLocationSearch) {
        locationViewModel.shouldOpenLocationSearch.collect(LocationScreenNavigateCollector(activity))
    }
    // Same pattern for the visit flow, whose events go to a profile collector bound to the
    // activity.
    LaunchedEffect(locationViewModel.visit) {
        locationViewModel.visit.collect(LocationScreenProfileCollector(activity))
    }
    Surface {
        Box {
            // LocationContent gets method references rather than view models, so it can be
            // previewed with plain lambdas. A pull calls refreshLatLng, then refreshes the paged
            // list and both banner view models in one go.
            LocationContent(
                locationUiState = uiState,
                locationSensitiveMaskUiState = sensitiveMaskUiState,
                shouldOpenLocationSearch = locationViewModel::openLocationSearch,
                locationBanner = locationBanner,
                locationBannerShow = locationBannerViewModel::onShow,
                locationBannerClick = locationBannerViewModel:: onClick,
                locationBannerCloseClick = locationBannerViewModel::onCloseClick,
                shouldShowInductionPremium = showInductionPremium,
                dismissInductionPremium = locationBannerViewModel::dismissInductionPremium,
                shouldShowLocationBannerCloseConfirm = shouldShowLocationBannerCloseConfirm,
                shouldCloseLocationBanner = locationBannerViewModel::close,
                dismissLocationBannerCloseConfirm = locationBannerViewModel::dismissCloseConfirm,
                eventBanners = eventBanners,
                eventBannerClick = eventBannerViewModel::onClick,
                advertisementEnabled = advertisementEnabled,
                locations = items,
                onRefresh = {
                    locationViewModel.refreshLatLng()
                    items.refresh()
                    locationBannerViewModel.refresh()
                    eventBannerViewModel.refresh()
                },
                onUserClick = locationViewModel::onUserClick,
                showAccept = locationSensitiveMaskViewModel::showAccept,
                dismissAccept = locationSensitiveMaskViewModel::dismissAccept,
                accept = locationSensitiveMaskViewModel::accept
            )
        }
    }
}

/**
 * Stateless body of the screen. Its composables are emitted side by side with no wrapping layout,
 * so the mask is drawn over the pull-to-refresh area only because the caller places this inside a
 * Box. The sensitive-mask state controls both the blur and the mask.
 * shouldShowLocationBannerCloseConfirm doubles as the banner to close, and null means no dialog.
 */
@Composable
internal fun LocationContent(
    locationUiState: LocationUiState,
    locationSensitiveMaskUiState: LocationSensitiveMaskUiState,
    shouldOpenLocationSearch: () -> Unit,
    locationBanner: LocationBanner?,
    locationBannerShow: (LocationBanner) -> Unit,
    locationBannerClick: (LocationBanner) -> Unit,
    locationBannerCloseClick: (LocationBanner) -> Unit,
    shouldShowInductionPremium: Boolean,
    dismissInductionPremium: () -> Unit,
    shouldShowLocationBannerCloseConfirm: LocationBanner?,
    shouldCloseLocationBanner: (LocationBanner) -> Unit,
    dismissLocationBannerCloseConfirm: () -> Unit,
    eventBanners: List<EventBanner>,
    eventBannerClick: (EventBanner) -> Unit,
    advertisementEnabled: Boolean,
    locations: LazyPagingItems<Location>,
    onRefresh: () -> Unit = {},
    onUserClick: (Location) -> Unit = {},
    showAccept: () -> Unit,
    dismissAccept: () -> Unit,
    accept: () -> Unit = {}
) {
    // Local indicator flag, set to true as soon as the user pulls so the spinner shows before
    // paging reports Loading, and cleared by the effect below.
    val isRefreshing = remember { mutableStateOf(false) }
    val pullState = rememberPullToRefreshState()
    // locations のリフレッシュ状態を購読して pull-to-refresh インジケータを制御
    LaunchedEffect(Unit) {
        // snapshotFlow re-reads loadState.refresh whenever it changes and emits only distinct
        // values, so the flag follows Loading to NotLoading transitions; the Unit key keeps one
        // collector for as long as LocationContent stays in composition.
        snapshotFlow { locations.loadState.refresh }
            .collect { state -> isRefreshing.value = (state is LoadState.Loading) }
    }
    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = {
            isRefreshing.value = true
            onRefresh()
        },
        state = pullState,
        contentAlignment = Alignment.TopCenter,
    ) {
        // The grid and its overlay buttons share one Box so they blur together when the mask is
        // shown; the mask itself is outside this Box and stays sharp.
        Box(
            modifier = Modifier
                .blur(
                    if (locationSensitiveMaskUiState.showSensitiveMask) {
                        // 16 dp blur radius when masked. Modifier.blur only has a visible effect
                        // on Android 12 (API 31) and above, which is why SensitiveMask adds an
                        // opaque background on older versions.
                        16.dp
                    } else {
                        // A radius of 0 leaves the content unblurred.
                        0.dp
                    }
                )
                .fillMaxSize()
        ) {
            // The grid scroll state is created from the paging items through a project extension
            // and shared with ScrollToTopButton, so both act on the same list.
            val gridState = locations.rememberLazyGridState()
            LocationGrid(
                state = locationUiState,
                gridState = gridState,
                items = locations,
                banner = locationBanner,
                onLocationBannerShow = locationBannerShow,
                onLocationBannerClick = locationBannerClick,
                onLocationBannerCloseClick = locationBannerCloseClick,
                eventBanners = eventBanners,
                onEventBannerClick = eventBannerClick,
                onUserClick = onUserClick,
                advertisementEnabled = advertisementEnabled,
            )
            // Drawn after the grid, so it floats over the grid's top edge; the grid's first row is
            // a 52 dp spacer that keeps the first tiles from starting under this button.
            Button(
                onClick = shouldOpenLocationSearch,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 8.dp,

                        ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                    contentColor = MaterialTheme.colorScheme.onSurface
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp)
            ) {
                // Long text wraps to two lines and then ends in an ellipsis, which keeps the
                // button height bounded.
                Text(
                    text = stringResource(R.string.location_search_button_text),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // Anchored to the bottom center of the blurred Box and given the grid's state so it
            // can scroll that grid.
            ScrollToTopButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        bottom = if (advertisementEnabled) {
                            // 72 dp when advertisementEnabled, matching the grid's bottom spacer
                            // and the mask's bottom padding; otherwise 8 dp.
                            72.dp
                        } else {
                            8.dp
                        },
                    ),
                scrollableState = gridState,
            )
        }
    }
    // The mask is placed only while showSensitiveMask is true, and its button calls showAccept.
    if (locationSensitiveMaskUiState.showSensitiveMask) {
        SensitiveMask(
            modifier = Modifier
                .padding(
                    bottom = if (advertisementEnabled) {
                        // Same 72 dp or 8 dp bottom offset as the scroll-to-top button, so the
                        // mask leaves that bottom strip uncovered.
                        72.dp
                    } else {
                        8.dp
                    },
                )
                .fillMaxWidth()
                .fillMaxHeight(),
            onClick = showAccept,
        )
    }
    // Confirmation dialog driven by shouldShowAccept. OK calls accept, while Cancel and taps
    // outside call dismissAccept; how the mask flags change afterwards is decided outside this
    // composable.
    if (locationSensitiveMaskUiState.shouldShowAccept) {
        AlertDialog(
            onDismissRequest = dismissAccept,
            confirmButton = {
                TextButton(accept) {
                    Text(stringResource(R.string.ok))
                }
            },
            dismissButton = {
                TextButton(dismissAccept) {
                    Text(stringResource(R.string.cancel))
                }
            },
            text = {
                Text(stringResource(R.string.location_sensitive_mask_accept))
            }
        )
    }
    // Shown while the banner view model reports it should be, with dismissInductionPremium as its
    // hide action.
    if (shouldShowInductionPremium) {
        InductionPremium(
            hide = dismissInductionPremium
        )
    }
    // A non-null banner here means a close is waiting for confirmation. OK first closes that
    // banner and then clears the pending state. Cancel or a tap outside only clears it, so close
    // is never called.
    if (shouldShowLocationBannerCloseConfirm != null) {
        AlertDialog(
            onDismissRequest = dismissLocationBannerCloseConfirm,
            confirmButton = {
                TextButton(
                    onClick = {
                        shouldCloseLocationBanner(shouldShowLocationBannerCloseConfirm)
                        dismissLocationBannerCloseConfirm()
                    },
                ) {
                    Text(stringResource(R.string.ok))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = dismissLocationBannerCloseConfirm,
                ) {
                    Text(stringResource(R.string.cancel))
                }
            },
            text = {
                Text(stringResource(R.string.location_banner_close_confirm))
            }
        )
    }
}

/**
 * Lays out the lazy grid in a fixed order: top spacer, optional location banner, event banners,
 * paged user tiles, then an empty-state row and a bottom spacer when their conditions hold.
 * Non-user rows span all GRID_COUNT columns, so user tiles always begin at the first column of a
 * fresh row.
 */
@Composable
private fun LocationGrid(
    state: LocationUiState,
    gridState: LazyGridState,
    items: LazyPagingItems<Location>,
    banner: LocationBanner?,
    onLocationBannerShow: (LocationBanner) -> Unit,
    onLocationBannerClick: (LocationBanner) -> Unit,
    onLocationBannerCloseClick: (LocationBanner) -> Unit,
    eventBanners: List<EventBanner>,
    onEventBannerClick: (EventBanner) -> Unit,
    onUserClick: (Location) -> Unit = {},
    advertisementEnabled: Boolean,
) {
    // Three fixed columns with 1 dp gaps; on a 360 dp wide grid each tile is (360 − 2) / 3 ≈ 119.3
    // dp wide.
    LazyVerticalGrid(
        columns = GridCells.Fixed(GRID_COUNT),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        reverseLayout = false,
        // タイル間の縦・横スペースを調整
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        // A fixed key and content type keep this spacer's identity stable across paging updates.
        item(
            span = { GridItemSpan(GRID_COUNT) },
            key = "top_spacer",
            contentType = "top_spacer",
        ) {
            // An empty Text with 52 dp top padding reserves space under the search button drawn
            // over the grid.
            Text(
                text = "",
                modifier = Modifier.padding(top = 52.dp)
            )
        }
        // The location banner row exists only while a banner is set; with no explicit key, the
        // lazy grid uses its position as the key.
        if (banner != null) {
            item(
                span = { GridItemSpan(GRID_COUNT) },
                contentType = "location_banner",
            ) {
                // let only binds the non-null banner to a new name for the call below.
                banner.let { location ->
                    LocationBanner(
                        locationBanner = location,
                        locationBannerShow = onLocationBannerShow,
                        locationBannerClick = onLocationBannerClick,
                        locationBannerCloseClick = onLocationBannerCloseClick
                    )
                }
            }
        }

        // Event banners are keyed by list position (event_banner_0, event_banner_1 and so on), so
        // a different banner at the same index keeps the old key.
        eventBanners.forEachIndexed { index, banner ->
            item(
                key = "event_banner_$index",
                span = { GridItemSpan(GRID_COUNT) },
                contentType = "event_banner",
            ) {
                EventBanner(
                    banner = banner,
                    onClick = onEventBannerClick,
                )
                // Adds 8 dp between banners but not after the last one; with two banners, only
                // index 0 gets the spacer.
                if (index < eventBanners.lastIndex) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
        // One grid cell per paged position. Keys come from geolocation.id, and Compose lazy
        // layouts reject duplicate keys, so ids must be unique across all loaded pages; positions
        // still holding placeholders get a position-based key from itemKey.
        items(
            count = items.itemCount,
            key = items.itemKey { it.geolocation.id },
            contentType = items.itemContentType { "user" },
        ) { index ->
            val location = items[index]
            // Reading items[index] also tells Paging which position is being shown, which is what
            // triggers further page loads; null means that position has not been loaded yet.
            if (location != null) {
                LocationItem(
                    state = state,
                    location = location,
                    onClick = onUserClick,
                )
            } else {
                // The placeholder keeps the cell square, so the grid keeps its layout when the
                // real item replaces it.
                LocationPlaceholderItem()
            }
        }

        // ロード完了かつ空の場合のみ表示
        if (items.itemCount == 0 && items.loadState.isIdle) {
            // Shown only after loading has finished with zero items. During the first load
            // itemCount is also 0, but loadState is not idle, so this row stays hidden.
            item(
                key = "empty",
                span = { GridItemSpan(GRID_COUNT) },
                contentType = "empty",
            ) {
                // Inside a lazy grid item the height is unbounded, so fillMaxSize only stretches
                // the width; the box is as tall as its content.
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "")
                }
            }
        }

        // 広告表示時はボトムスペーサーを追加
        if (advertisementEnabled) {
            // An extra 72 dp at the end lets the last row scroll clear of the bottom strip kept
            // when advertisementEnabled is true.
            item(
                key = "bottom_spacer",
                span = { GridItemSpan(GRID_COUNT) },
                contentType = "bottom_spacer",
            ) {
                Spacer(modifier = Modifier.height(72.dp))
            }
        }
    }
}

/**
 * Preview rendered on a portrait Pixel 5 device spec.
 */
@Preview(
    showBackground = true,
    device = "spec:parent=pixel_5,orientation=portrait"
)
@Composable
private fun LocationContent_Preview() {
    AppTheme {
        Surface {
            // Preview content: default states, two sample event banners and an empty paging list.
            val pagingData = flowOf(PagingData.from(emptyList<Location>())).collectAsLazyPagingItems()

            // Arguments follow LocationContent's parameter order. LocationBanner() is non-null, so
            // the banner row renders; the premium and close dialogs stay hidden;
            // advertisementEnabled is true. The static empty list reports an idle load state, so
            // the empty-state row and bottom spacer also appear.
            LocationContent(
                LocationUiState(),
                LocationSensitiveMaskUiState(false, false),
                {},
                LocationBanner(),
                {},
                {},
                {},
                false,
                {},
                null,
                {},
                {},
                listOf(
                    EventBanner(width = 320, height = 60, description = "description"),
                    EventBanner(width = 320, height = 60, description = "description"),
                ),
                {},
                true,
                pagingData,
                showAccept = {},
                dismissAccept = {},
                accept = {},
            )
        }
    }
}

/**
 * Banner card whose image load drives impression reporting: locationBannerShow runs only when the
 * image loads successfully. Tapping the card calls locationBannerClick, and the close icon calls
 * locationBannerCloseClick. The icon is drawn on top of the column in the same Box, so the icon
 * takes its own taps before the column's clickable sees them.
 */
@Composable
internal fun LocationBanner(
    locationBanner: LocationBanner,
    locationBannerShow: (LocationBanner) -> Unit,
    locationBannerClick: (LocationBanner) -> Unit,
    locationBannerCloseClick: (LocationBanner) -> Unit,
) {
    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable { locationBannerClick(locationBanner) }
                .padding(16.dp)
        ) {
            val ctx = LocalContext.current
            // The file name plus updatedAt.timestamp as a query string gives each banner version
            // its own request address, so an image cached under an older timestamp is not reused.
            val request = ImageRequest.Builder(ctx)
                .data(
                    "https://cdn.example/images/ad/"
                        + locationBanner.fileName
                        + "?"
                        + locationBanner.updatedAt.timestamp
                )
                .listener(object : ImageRequest.Listener {
                    // Start, cancel and error do nothing, so a banner whose image fails to load is
                    // never reported as shown.
                    override fun onStart(request: ImageRequest) {
                    }

                    override fun onCancel(request: ImageRequest) {
                    }

                    // Reports the banner as shown once its image has actually loaded.
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        locationBannerShow(locationBanner)
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                    }

                })
                .crossfade(true)
                .build()
            // Animated images need a decoder registered on the loader. Above Android 9 (API 28),
            // AnimatedImageDecoder is used, which relies on the platform decoder; otherwise
            // GifDecoder is used. For example, SDK 28 gets GifDecoder and SDK 29 gets
            // AnimatedImageDecoder.
            val imageLoader = ImageLoader.Builder(LocalContext.current).components {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    add(AnimatedImageDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }.build()
            // A fixed 60 dp height with FillHeight scales the image to that height and lets its
            // width follow the aspect ratio, centered in the column.
            AsyncImage(
                model = request,
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = Modifier
                    .wrapContentWidth()
                    .height(60.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.FillHeight
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                text = locationBanner.description,
            )
        }
        // Placed at the bottom-right corner over the column. The tap only reports the banner
        // through locationBannerCloseClick, and any removal is left to the caller.
        IconButton(
            modifier = Modifier
                .align(alignment = Alignment.BottomEnd),
            onClick = { locationBannerCloseClick(locationBanner) }
        ) {
            Icon(
                imageVector = Icons.Outlined.Close,
                contentDescription = null,
            )
        }
    }
}

/**
 * Event banner tile with the same image setup as LocationBanner but no load listener and no close
 * button; the whole padded column is clickable and passes the banner to onClick.
 */
@Composable
internal fun EventBanner(
    banner: EventBanner,
    onClick: (EventBanner) -> Unit,
) {
    Box {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .wrapContentWidth()
                .wrapContentHeight()
                .clickable { onClick(banner) }
                .padding(16.dp)
        ) {
            val ctx = LocalContext.current
            // Same versioned request as LocationBanner, but with no listener, so successful loads
            // report nothing.
            val request = ImageRequest.Builder(ctx)
                .data(
                    "https://cdn.example/images/ad/"
                        + banner.fileName
                        + "?"
                        + banner.updatedAt.timestamp
                )
                .crossfade(true)
                .build()
            // Same SDK split: AnimatedImageDecoder above API 28, GifDecoder otherwise.
            val imageLoader = ImageLoader.Builder(LocalContext.current).components {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    add(AnimatedImageDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }.build()
            // The image fills the column width here, while FillHeight still scales it to the 60 dp
            // height.
            AsyncImage(
                model = request,
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.FillHeight
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                text = banner.description,
            )
        }
    }
}

/**
 * Maps one Location onto the shared Thumbnail. User fields come from userWithProfileImage,
 * distance from geolocation, and the unit and masking flags from LocationUiState, so changing
 * unitSystem or isUserProtection affects every tile. Tapping the thumbnail passes the whole
 * Location to onClick.
 */
@Composable
internal fun LocationItem(
    state: LocationUiState,
    location: Location,
    onClick: (Location) -> Unit = {}
) {
    val pi: List<ProfileImage> = location.userWithProfileImage.profileImages
    // distance is passed as a Long; if the stored distance is fractional, toLong drops the
    // fraction, so 2.9 becomes 2.
    Thumbnail(
        modifier = Modifier.clickable { onClick(location) },
        imageNumber = location.userWithProfileImage.user.thumbnail,
        profileImages = pi,
        isBreeding = location.userWithProfileImage.user.isBreedingFollower,
        isFavorite = location.userWithProfileImage.user.isFavoriteFollower,
        lastLoginTime = location.userWithProfileImage.user.loginDate,
        distance = location.geolocation.distance.toLong(),
        howlingType = location.userWithProfileImage.user.howlingType,
        distanceUnit = state.unitSystem.value,
        useMask = state.isUserProtection,
    )
}

@Composable
internal fun LocationPlaceholderItem() {
    // Square, empty cell that holds a tile's space until its data arrives.
    Spacer(
        modifier = Modifier
            .aspectRatio(1f)
            .fillMaxSize()
    )
}

/**
 * Full-size overlay that blocks the grid beneath and offers one button to reveal it. The outer
 * clickable has no indication and a no-op action, so taps on the overlay are swallowed without a
 * ripple; only the OutlinedButton calls onClick.
 */
@Composable
internal fun SensitiveMask(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // One interaction source kept across recompositions for the swallowing clickable below.
    val remember = remember { MutableInteractionSource() }
    // On Android 12 and above the grid beneath is already blurred, so the overlay stays
    // transparent. Below that, where blur has no effect, a surface-colored background hides the
    // content instead.
    val modifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        modifier
            .clickable(
                interactionSource = remember,
                indication = null,
                onClick = {}
            )
            .padding(16.dp)
    } else {
        modifier
            .clickable(
                interactionSource = remember,
                indication = null,
                onClick = {}
            )
            .background(MaterialTheme.colorScheme.surface)
            .padding(16.dp)
    }
    // The card is centered within the padded overlay area.
    Box(modifier = modifier) {
        Card(modifier = Modifier.align(Alignment.Center)) {
            // Scrolls when the title, message and button don't fit, such as on short screens or
            // with large font scaling.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.location_sensitive_mask_title),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.location_sensitive_mask_message),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The only element here that reacts to taps; it forwards to onClick, which
                // LocationContent binds to showAccept.
                OutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onClick() },
                ) {
                    Text(
                        text = stringResource(R.string.location_sensitive_mask_show),
                    )
                }
            }
        }
    }
}

/**
 * Preview of the mask on its own, using the default modifier and the no-op click.
 */
@Preview(showBackground = true)
@Composable
private fun SensitiveMask_Preview() {
    AppTheme {
        // Same Surface wrapping as the content preview, applied to the sensitive mask.
        Surface {
            SensitiveMask()
        }
    }
}
