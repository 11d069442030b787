/*
 * Renders the howling list screen by collecting a paged list of howlings and the UI state of
 * several ViewModels, then wiring their callbacks into HowlingContent. Data flows from ViewModel
 * state flows and the paging flow into the composables, and user actions flow back out as lambdas
 * that call the ViewModels. A refresh starts from pull-to-refresh or from the refresh flags of the
 * setting and filter ViewModels. The pull-to-refresh spinner is cleared once the paging refresh
 * load settles. Sensitive content is gated by the mask state, which blurs the list, overlays a
 * mask card and can open a confirmation dialog.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.modules.block.presentation.BlockConfirmModal
import jp.co.bravoro.alligatorxx.modules.block.presentation.BlockedModal
import jp.co.bravoro.alligatorxx.modules.event.features.banner.EventBannerViewModel
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation.HowlingFilterSheet
import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation.HowlingFilterSheetFloatingActionButton
import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation.HowlingFilterViewModel
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation.HowlingReportModal
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation.HowlingReportViewModel
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.presentation.HowlingSensitiveMaskViewModel
import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation.HowlingSettingSheet
import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation.HowlingSettingSheetFloatingActionButton
import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation.HowlingSettingViewModel
import jp.co.bravoro.alligatorxx.modules.location.LocationBannerViewModel
import jp.co.bravoro.alligatorxx.modules.profile.other.features.block.BlockViewModel
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling
import jp.co.bravoro.alligatorxx.modules.location.EventBanner
import jp.co.bravoro.alligatorxx.modules.location.LocationBanner
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Utils
import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.helper.ProfileHelper
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.tooling.preview.Preview
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.draw.blur
import androidx.paging.LoadState
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.presentation.HowlingMaskUiState
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation.InductionPremium

/**
 * Entry composable: every ViewModel defaults to hiltViewModel(), so callers normally pass only
 * addBottomSpacer. The same flag adds 80dp under the floating buttons and is forwarded to
 * HowlingContent as advertisementEnabled, which reserves room for an advertisement view.
 */
@Composable
fun HowlingScreen(
    howlingViewModel: HowlingViewModel = hiltViewModel(),
    filterViewModel: HowlingFilterViewModel = hiltViewModel(),
    settingViewModel: HowlingSettingViewModel = hiltViewModel(),
    sensitiveMaskViewModel: HowlingSensitiveMaskViewModel = hiltViewModel(),
    locationBannerViewModel: LocationBannerViewModel = hiltViewModel(),
    eventBannerViewModel: EventBannerViewModel = hiltViewModel(),
    addBottomSpacer: Boolean = false,
    reportViewModel: HowlingReportViewModel = hiltViewModel(),
    blockViewModel: BlockViewModel = hiltViewModel()
) {
    // Binds the paging flow to this composition; later calls to howlings.refresh() invalidate it
    // and reload from the first page.
    val howlings = howlingViewModel.howlings.collectAsLazyPagingItems()
    val locationBanner by locationBannerViewModel.locationBanner.collectAsState()
    val showInductionPremium by locationBannerViewModel.shouldShowInductionPremium.collectAsState()
    val closeConfirmBanner by locationBannerViewModel.shouldShowCloseConfirm.collectAsState()
    val eventBanners by eventBannerViewModel.eventBanners.collectAsState()
    // Kept as a State object rather than a delegate so the navigate collector can read the current
    // value whenever a visit event arrives, instead of a snapshot taken when the effect started.
    val howlingUiState = howlingViewModel.uiState.collectAsState()
    val howlingUi by howlingUiState
    val filterUi by filterViewModel.uiState.collectAsState()
    val settingUi by settingViewModel.uiState.collectAsState()
    val maskUi by sensitiveMaskViewModel.uiState.collectAsState()
    val reportUi by reportViewModel.uiState.collectAsState()
    val blockUi by blockViewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Throws IllegalStateException with "activity not found" when findActivity yields null, so
    // this screen has to be hosted in a context that resolves to an Activity.
    val activity = checkNotNull(context.findActivity()) { "activity not found" }
    // A LaunchedEffect keyed on Unit starts once when the screen enters composition and is not
    // restarted on recomposition, so the collector keeps the activity and state captured the first
    // time.
    LaunchedEffect(Unit) {
        howlingViewModel.visit.collect(HowlingScreenNavigateCollector(activity, howlingUiState))
    }
    LaunchedEffect(Unit) {
        // The start, stop and report events all post through the same snackbarHostState, which is
        // also what the SnackbarHost below displays.
        settingViewModel.hasHowlingStarted.collect(HowlingScreenStartSnackbarCollector(snackbarHostState, context))
    }
    LaunchedEffect(Unit) {
        settingViewModel.hasHowlingStopped.collect(HowlingScreenStopSnackbarCollector(snackbarHostState, context))
    }
    LaunchedEffect(Unit) {
        reportViewModel.reportCompleted.collect(HowlingScreenReportSnackbarCollector(snackbarHostState, context))
    }
    // Each modal is driven only by a flag in its ViewModel's state, so it stays on screen until
    // that ViewModel clears the flag.
    if (reportUi.showConfirm) {
        HowlingReportModal()
    }
    if (blockUi.blockCompleted) {
        // Dismissing the "blocked" modal calls hideBlockCompleted, which is what turns
        // blockCompleted off again.
        BlockedModal { blockViewModel.hideBlockCompleted() }
    }
    if (blockUi.showConfirm) {
        BlockConfirmModal()
    }
    // Children of this Box are drawn in order, so the list comes first and the floating buttons,
    // the snackbar host and the sheets are layered on top of it.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The arguments are positional and must follow HowlingContent's parameter order; for
        // example, addBottomSpacer lands in advertisementEnabled and closeConfirmBanner lands in
        // locationBannerCloseConfirm.
        HowlingContent(
            howlingUi,
            howlings,
            {
                // 取得：新しい位置で更新
                howlingViewModel.refreshLatLng()

                // Pull refresh reloads the paged list and both banner sources after asking for a
                // new location.
                howlings.refresh()
                locationBannerViewModel.refresh()
                eventBannerViewModel.refresh()
            },
            { howling -> howlingViewModel.onSelectHowling(howling) },
            { howling -> howlingViewModel.allowSensitive(howling) },

            locationBanner,
            { banner -> locationBannerViewModel.onShow(banner) },
            { banner -> locationBannerViewModel.onClick(banner) },
            { banner -> locationBannerViewModel.onCloseClick(banner) },
            showInductionPremium,
            { locationBannerViewModel.dismissInductionPremium() },
            closeConfirmBanner,
            { banner -> locationBannerViewModel.close(banner) },
            { locationBannerViewModel.dismissCloseConfirm() },
            eventBanners,
            { banner -> eventBannerViewModel.onClick(banner) },
            addBottomSpacer,
            maskUi,
            { sensitiveMaskViewModel.showConfirm() },
            { sensitiveMaskViewModel.dismissConfirm() },
            { sensitiveMaskViewModel.acceptHowling() }
        )
        // Floating buttons are stacked in the bottom-end corner, above the list.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.BottomEnd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The mask visibility is passed in so each button can react while the sensitive
            // overlay is shown.
            HowlingFilterSheetFloatingActionButton(
                maskUi.isHowlingMaskVisible
            ) {
                filterViewModel.showFilter()
            }
            // Padding of 8dp on every side of a Spacer with no size gives a 16dp gap between the
            // two buttons.
            Spacer(Modifier.padding(8.dp))
            HowlingSettingSheetFloatingActionButton(
                maskUi.isHowlingMaskVisible
            ) {
                settingViewModel.showSetting()
            }
            // Padding of 40dp on a sizeless Spacer makes it 80dp tall, which lifts the buttons
            // above the bottom area.
            if (addBottomSpacer) {
                Spacer(Modifier.padding(40.dp))
            }
        }
        // Snackbars are anchored to the top centre, away from the floating buttons at the bottom.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.TopCenter))
        // A true value from the setting ViewModel repeats the four pull-refresh calls, and a false
        // value is ignored.
        LaunchedEffect(Unit) {
            settingViewModel.shouldHowlingRefresh.collect {
                if (it) {
                    howlingViewModel.refreshLatLng()
                    howlings.refresh()
                    locationBannerViewModel.refresh()
                    eventBannerViewModel.refresh()
                }
            }
        }
        // On a true value from the filter ViewModel this path refreshes the location and both
        // banner sources; it does not call howlings.refresh() itself.
        LaunchedEffect(Unit) {
            filterViewModel.shouldHowlingRefresh.collect {
                if (it) {
                    howlingViewModel.refreshLatLng()
                    locationBannerViewModel.refresh()
                    eventBannerViewModel.refresh()
                }
            }
        }
        // The filter sheet is in the composition only while isFilterVisible is true; dismissing it
        // calls hideFilter, and a selection is passed to setFilter.
        if (filterUi.isFilterVisible) {
            HowlingFilterSheet(
                onDismiss = { filterViewModel.hideFilter() },
                onSelect = { filterViewModel.setFilter(it) }
            )
        }
        if (settingUi.isSettingVisible) {
            // The positional callbacks map, in order, to setType, setMessage,
            // setIsErrorMessageVisible, hideSetting, start and stop.
            HowlingSettingSheet(
                settingUi,
                { settingViewModel.setType(it) },
                { settingViewModel.setMessage(it) },
                { settingViewModel.setIsErrorMessageVisible(it) },
                { settingViewModel.hideSetting() },
                { settingViewModel.start() },
                { settingViewModel.stop() }
            )
        }
    }
}

/**
 * Reads the refresh flag straight from the MutableState holder, so a composable that reads it
 * through this call recomposes when it changes.
 */
private fun isRefreshing(refreshing: MutableState<Boolean>): Boolean {
    return refreshing.value
}

/**
 * Writes the refresh flag into the shared MutableState holder.
 */
private fun setRefreshing(refreshing: MutableState<Boolean>, value: Boolean) {
    refreshing.value = value
}

/**
 * Raises the refresh flag before invoking the callback, so the indicator is already showing while
 * the refresh work starts.
 */
private fun onRefreshClick(
    onPullRefresh: () -> Unit,
    refreshing: MutableState<Boolean>
) {
    refreshing.value = true
    onPullRefresh()
}

/**
 * Builds the scrolling list in a fixed order: an optional location banner, the event banners, then
 * either the howlings or an empty message, then the bottom spacers. String keys for banners and
 * spacers keep those rows apart from the howling rows, which are keyed by howling id.
 */
@Composable
private fun HowlingColumn(
    uiState: HowlingUiState,
    howlings: LazyPagingItems<Howling>,
    onSelectHowling: (Howling) -> Unit,
    allowSensitive: (Howling) -> Unit,
    listState: LazyListState,
    locationBanner: LocationBanner?,
    locationBannerShow: (LocationBanner) -> Unit,
    locationBannerClick: (LocationBanner) -> Unit,
    locationBannerCloseClick: (LocationBanner) -> Unit,
    eventBanners: List<EventBanner>,
    eventBannerClick: (EventBanner) -> Unit,
    isShowAdvertisement: Boolean,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState
    ) {
        // At most one location banner is shown, always as the first row.
        if (locationBanner != null) {
            item (key = "location_banner", contentType = "location_banner") {
                LocationBanner(
                    locationBanner,
                    locationBannerShow,
                    locationBannerClick,
                    locationBannerCloseClick
                )
            }
        }
        // Keys are built from eventId; LazyColumn throws on duplicate keys, so two banners with
        // the same eventId in one list would fail.
        eventBanners.forEach { banner ->
            item(key = "event_banner_${banner.eventId}", contentType = "event_banner") {
                EventBanner(banner, eventBannerClick)
            }
        }
        // itemCount also counts rows that are not loaded yet, so a list whose first page is still
        // loading can already take this branch.
        if (howlings.itemCount > 0) {
            items(
                count = howlings.itemCount,
                key = howlings.itemKey {
                    // Howling ids double as list keys, so they have to be unique across all loaded
                    // pages.
                    it.data.id
                },
                contentType = howlings.itemContentType { "howling_user" }
            ) { index ->
                val user = howlings[index] ?: return@items
                // Type 0 entries are not rendered
                if (user.data.howlingType.type != 0) {
                    // Indexing into howlings also prompts paging to load further pages near the
                    // end. Null placeholders and type-0 entries emit nothing, so they keep a slot
                    // with no height. animateItem animates rows when they are inserted, removed or
                    // reordered.
                    HowlingItem(Modifier.animateItem(), uiState, user, onSelectHowling, allowSensitive)
                }
            }
        } else {
            // isIdle is true only when no source is loading and none is in an error state, so the
            // "No users found" text appears neither during a load nor after a failed one.
            if (howlings.loadState.isIdle) {
                // チェック LoadState を考慮
                item(key = "empty", contentType = "empty") {
                    Text(text = "No users found", modifier = Modifier.padding(16.dp))
                }
            }
        }

        // Bottom spacer for fab
        item(
            key = "bottom_spacer_for_fab",
            contentType = "bottom_spacer_for_fab") {
                // This spacer lets the last howling scroll clear of the floating buttons.
                Spacer(modifier = Modifier.height(80.dp))
        }

        // With advertisements on, the list ends in 180dp of empty space (80dp + 100dp) instead of
        // 80dp.
        if (isShowAdvertisement) {
            // Bottom spacer for advertisement view
            item(
                key = "bottom_spacer_for_advertisement",
                contentType = "bottom_spacer_for_advertisement") {
                Spacer(modifier = Modifier.height(100.dp))
            }
        }
    }
}

/**
 * Location banner row: the whole column is clickable, showing a remote image above the
 * description, with a red close button overlaid in the bottom-end corner.
 */
@Composable
private fun LocationBanner(
    locationBanner: LocationBanner,
    locationBannerShow: (LocationBanner) -> Unit,
    locationBannerClick: (LocationBanner) -> Unit,
    locationBannerCloseClick: (LocationBanner) -> Unit,
) {
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable { locationBannerClick(locationBanner) }
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Use Coil to load the banner image from its URL
            val context = LocalContext.current
            // The banner's updatedAt timestamp is appended as the query string, so a banner that
            // is replaced under the same file name gets a different request.
            val imageRequest = ImageRequest.Builder(context)
                .data("https://cdn.appmaker.example/images/ad/${locationBanner.fileName}?${locationBanner.updatedAt.timestamp}")
                .crossfade(true)
                .build()

            val context1 = LocalContext.current
            // The loader is built during composition, and its decoder is chosen by API level:
            // above P (API 29 and later) AnimatedImageDecoder is used, and on P and below
            // GifDecoder is used.
            val imageLoader = ImageLoader.Builder(context1)
                .components {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        add(AnimatedImageDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
            // locationBannerShow fires from onSuccess, so a banner whose image fails to load is
            // never reported as shown.
            AsyncImage(
                model = imageRequest,
                contentDescription = "Location banner",
                imageLoader = imageLoader,
                modifier = Modifier
                    .wrapContentWidth()
                    .height(60.dp)
                    .align(Alignment.CenterHorizontally),
                onSuccess = { locationBannerShow(locationBanner) },
                contentScale = ContentScale.FillHeight
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = locationBanner.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
            )
        }
        // The close tap is only forwarded. Whether the close-confirm dialog in HowlingContent
        // opens depends on the ViewModel providing locationBannerCloseConfirm.
        IconButton(onClick = { locationBannerCloseClick(locationBanner) },
            modifier = Modifier
                .align(Alignment.BottomEnd)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Location banner close button",
                modifier = Modifier.size(24.dp),
                tint = Color.Red
            )
        }
    }
}

// Tappable event banner: the banner image with its description below.
@Composable
private fun EventBanner(
    eventBanner: EventBanner,
    eventBannerClick: (EventBanner) -> Unit
) {
    Box {
        Column(
            Modifier.background(MaterialTheme.colorScheme.surface)
                .wrapContentWidth()
                .wrapContentHeight()
                .clickable {
                    eventBannerClick(eventBanner)
                }
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same cache-busting query as the location banner: a new updatedAt gives a new
            // request.
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data("https://cdn.example/images/ad/${eventBanner.fileName}?${eventBanner.updatedAt.timestamp}")
                .crossfade(true)
                .build()
            // FillHeight scales the image to the fixed 60dp height, and the width follows the
            // image's aspect ratio inside the full-width bounds.
            AsyncImage(
                model = imageRequest,
                contentDescription = "Event banner",
                contentScale = ContentScale.FillHeight,
                imageLoader = ImageLoader.Builder(LocalContext.current)
                    .components {
                        // Animated decoding is only used above Android 9; older versions fall back to GIF decoding
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            add(AnimatedImageDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }
                    .build(),
                modifier = Modifier.fillMaxWidth().height(60.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = eventBanner.description,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 16.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Public row for one howling. The row's own click and padding come first, and the caller's
 * modifier, such as animateItem, is appended after them through then. The trailing slot shows the
 * options menu for other users' howlings; for the viewer's own howling it shows an empty
 * IconButton that only takes up space.
 */
@Composable
fun HowlingItem(modifier: Modifier = Modifier, uiState: HowlingUiState, howling: Howling, onSelectHowling: (Howling) -> Unit, allowSensitive: (Howling) -> Unit) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable {
            onSelectHowling(howling)
        }
        .padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
        .then(modifier), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Thumbnail(uiState, howling)
        Spacer(Modifier.width(8.dp))
        Howling(Modifier.weight(1f), uiState, howling, allowSensitive)
        if (uiState.publicKey != howling.data.publicKey) { // options menu for howlings by other users
            HowlingOptionsMenuButton(publicKey = howling.data.publicKey)
        } else {
            IconButton(
                modifier = Modifier.clip(CircleShape), onClick = {}, content = {})
        }
    }
}

/**
 * Circular 64dp thumbnail with a 2dp ring. The ring is red for a breeding follower and yellow for
 * a favorite follower, and is otherwise transparent; when both flags are set, red wins because the
 * when takes the first branch that matches.
 */
@Composable
private fun Thumbnail(state: HowlingUiState, howling: Howling) {
    val follower = when {
        howling.data.isBreedingFollower -> colorResource(R.color.red)
        howling.data.isFavoriteFollower -> colorResource(R.color.yellow)
        else -> colorResource(R.color.transparent)
    }
    // Picks the first profile image whose imageNumber equals data.thumbnail; if none matches,
    // thumbnail is null and the image model becomes null.
    val thumbnail = howling.profileImages.find{
        it.imageNumber == howling.data.thumbnail }
    var thumbnailModifier = Modifier
        .size(64.dp)
        .clip(CircleShape)
        .border(width = 2.dp, color = follower, shape = CircleShape)
    Box(contentAlignment = Alignment.TopStart) {
        // Inspection mode (previews) cannot load from the network, so a bundled drawable is drawn
        // with the same modifier.
        if (LocalInspectionMode.current) {
            // Previewはこちら
            Image(
                painter = painterResource(id = R.drawable.menu_album),
                contentDescription = "Preview content",
                modifier = thumbnailModifier,
                contentScale = ContentScale.Crop
            )
        } else {
            val context = LocalContext.current
            // The masked variant is requested only when user protection is on and the chosen image
            // has its mask flag set. Any other found image is requested unmasked, and with no
            // matching image the model is null.
            val imageRequest = ImageRequest.Builder(context)
                .data(
                    if (state.isUserProtection && thumbnail != null && thumbnail.mask) {
                        "https://cdn.media-host.example/images/square/mask/${thumbnail.fileName}?${thumbnail.updatedAt}&mask=1"
                    } else if (thumbnail != null) {
                        "https://cdn.media-host.example/images/square/${thumbnail.fileName}?${thumbnail.updatedAt}&mask=0"
                    } else {
                        null
                    }
                )
                .crossfade(true)
                .build()
            AsyncImage(
            model = imageRequest,
            contentDescription = "Thumbnail",
            modifier = thumbnailModifier,
            contentScale = ContentScale.Crop
        )
        }
        // Drawn after the image in the same Box, so the login dot sits over the thumbnail's
        // top-start corner.
        LoginIcon(howling)
    }
}

@Composable
private fun LoginIcon(howling: Howling) {
    // Only the results 1 and 2 draw a 16dp dot, each in its own color; any other value draws
    // nothing.
    when (Utils.getLatestLoginType(howling.data.loginDate)) {
        1 -> Box(
            modifier = Modifier
                .size(16.dp)
                .background(color = Color(0xFFF7339A), shape = CircleShape)
        )

        2 -> Box(
            modifier = Modifier
                .size(16.dp)
                .background(color = Color(0xFFFDCC00), shape = CircleShape)
        )

        else -> {}
    }
}

// Draws one howling entry: name, message bubble (masked when sensitive and not the
// viewer's own), profile line, distance and remaining time.
@Composable
private fun Howling(
    modifier: Modifier,
    state: HowlingUiState,
    howling: Howling,
    allowSensitive: (Howling) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The sender name sits above the message bubble in dimmed text.
        Text(
            text = howling.data.name,
            modifier = Modifier.align(Alignment.Start),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f),
        )
        // The square top-start corner with the other corners rounded gives the bubble its
        // speech-bubble shape next to the thumbnail.
        Row(
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.surfaceContainerHigh,
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 16.dp,
                        bottomEnd = 16.dp,
                        bottomStart = 16.dp
                    )
                )
                .padding(8.dp)
                .align(Alignment.Start),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        )
        {
            // The icon resource comes from the howling's type, so every entry shows its type icon
            // even while its message is masked.
            Image(
                painter = painterResource(howling.data.howlingType.icon),
                contentDescription = "Howling icon",
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(24.dp),
            )
            // The mask card is shown only for another user's howling that isDisplayable() rejects.
            // Tapping its button calls allowSensitive with that howling, and the viewer's own
            // howlings are never masked here.
            if (state.publicKey != howling.data.publicKey && !howling.isDisplayable()) {
                Card(
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    Column(
                        modifier = Modifier.padding(8.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        Text(text = stringResource(R.string.howling_sensitive_mask_message))
                        TextButton(
                            onClick = { allowSensitive(howling) },
                            modifier = Modifier.align(Alignment.End)
                        ) {
                            Text(text = stringResource(R.string.howling_sensitive_mask_see_button))
                        }
                    }
                }
            } else {
                // An empty message falls back to the type's label, dimmed to 50% alpha so it reads
                // as a placeholder.
                if (howling.data.howlingMessage.isEmpty()) {
                    Text(
                        text = stringResource(howling.data.howlingType.label),
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    )
                } else {
                    Text(text = howling.data.howlingMessage)
                }
            }
        }
        val context: Context = LocalContext.current
        // Height and weight are formatted in the user's unit system and combined with the age in
        // the profile_native_text string resource.
        Text(
            text = stringResource(
                R.string.profile_native_text,
                ProfileHelper.getHeightString(
                    context,
                    howling.data.height,
                    state.unitSystem.value
                ),
                ProfileHelper.getWeightString(
                    context,
                    howling.data.weight,
                    state.unitSystem.value
                ),
                howling.data.age
            ),
            modifier = Modifier.align(Alignment.Start),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f),
        )
        Row(
            modifier = Modifier.align(Alignment.Start),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // distance is widened to Double before formatting in the current unit system.
            Text(
                text =
                    ProfileHelper.getDistanceString(
                        context,
                        howling.data.distance.toDouble(),
                        state.unitSystem.value
                    ),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f)
            )
            // The remaining time is worked out from iconStartDate by ProfileHelper.
            Text(
                text =
                    ProfileHelper.getRemainingDateString(context, howling.data.iconStartDate),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f)
            )
        }
    }
}

/**
 * Full-area overlay card asking the user to reveal sensitive content. Its base modifier is a
 * clickable with no indication and an empty onClick, so taps stop here.
 */
@Composable
private fun SensitiveMask(
    modifier: Modifier = Modifier,
    showConfirm: () -> Unit = {},
) {
    // Swallows taps so the content underneath the mask cannot be reached
    val baseModifier =
        modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            )
    // From API 31 (S) the list underneath is blurred, so only padding is added. Below S,
    // Modifier.blur has no effect, so an opaque surface background hides the list instead.
    val maskModifier =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            baseModifier.padding(16.dp)
        } else {
            baseModifier
                .background(
                    color = MaterialTheme.colorScheme.surface,
                ).padding(16.dp)
        }
    Box(
        modifier = maskModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Card(
            modifier = Modifier.align(Alignment.Center),
        ) {
            // The column scrolls, so the title, message and button stay reachable when the overlay
            // is short.
            Column(
                modifier =
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(
                            horizontal = 16.dp,
                            vertical = 8.dp,
                        ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = stringResource(R.string.howling_list_sensitive_mask_title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = stringResource(R.string.howling_list_sensitive_mask_message),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // showConfirm is wired to onSensitiveMaskClick in HowlingContent, which calls the
                // mask ViewModel's showConfirm.
                OutlinedButton(
                    onClick = showConfirm,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(R.string.howling_list_sensitive_mask_show))
                }
            }
        }
    }
}

/**
 * Preview at a fixed 520dp height, because fillMaxSize is supplied only by the real caller.
 */
@Preview(showBackground = true)
@Composable
private fun SensitiveMask_Preview() {
    AppTheme {
        SensitiveMask(
            modifier = Modifier.height(520.dp),
        )
    }
}

// One list row: 8dp top padding, the 64dp thumbnail and 8dp bottom padding.
private val HowlingItemHeight = 80.dp

/**
 * Loading placeholder with a moving gradient. The wide variant is full width at 16:9; the narrow
 * variant is one howling row high, 80dp plus 6dp of padding above and below, so 92dp in total.
 */
@Composable
private fun HowlingShimmer(wide: Boolean) {
    val transition = rememberInfiniteTransition(label = "Shimmer")
    // shift runs linearly from 0 to 1 over 800ms and then jumps back to 0, sweeping the gradient
    // again and again.
    val shift by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(800, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "Shift"
    )
    val shimmer = listOf(
        Color.LightGray.copy(alpha = 0.6f),
        Color.LightGray.copy(alpha = 0.1f),
        Color.LightGray.copy(alpha = 0.6f)
    )
    val size = if (wide) Modifier
        .fillMaxWidth()
        .aspectRatio(16f / 9f) else Modifier
        .padding(vertical = 6.dp)
        .fillMaxWidth()
        .height(HowlingItemHeight)

    // The gradient's end point moves along the diagonal as shift grows: at 0.5 it is at (500, 500)
    // px, and at 0 it coincides with the start.
    Box(modifier = size.background(brush = Brush.linearGradient(colors = shimmer, start = Offset.Zero, end = Offset(shift * 1000f, shift * 1000f))))
}


/**
 * Body of the screen: the pull-to-refresh list with the sensitive-mask overlay and the dialogs for
 * sensitive content, premium induction and closing the location banner. It holds only the spinner
 * state; everything else arrives as parameters and callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HowlingContent(
    uiState: HowlingUiState,
    howlings: LazyPagingItems<Howling>,
    onRefresh: () -> Unit = {},
    onSelectHowling: (Howling) -> Unit = {},
    allowSensitive: (Howling) -> Unit,
    locationBanner: LocationBanner?,
    locationBannerShow: (LocationBanner) -> Unit,
    locationBannerClick: (LocationBanner) -> Unit,
    locationBannerCloseClick: (LocationBanner) -> Unit,
    showInductionPremium: Boolean,
    onInductionPremiumClose: () -> Unit,
    locationBannerCloseConfirm:LocationBanner?,
    onCloseLocationBanner: (LocationBanner) -> Unit,
    onDismissLocationBannerCloseConfirm: () -> Unit,
    eventBanners: List<EventBanner>,
    onEventBannerClick: (EventBanner) -> Unit,
    advertisementEnabled: Boolean,
    maskUiState: HowlingMaskUiState,
    onSensitiveMaskClick: () -> Unit,
    onDismissConfirm: () -> Unit,
    onAcceptHowling: () -> Unit,
) {
    // リフレッシュ状態管理
    var isRefreshing by remember { mutableStateOf(false) }
    // Holds the drag position for PullToRefreshBox, independent of the isRefreshing flag.
    var pullState = rememberPullToRefreshState()

    // ページングデータの更新監視
    LaunchedEffect(Unit) {
        // Watches the paging refresh state and clears the spinner once it is NotLoading or Error,
        // while Loading keeps it. Refreshes started outside the pull gesture never set the flag,
        // so they show no spinner.
        snapshotFlow { howlings.loadState.refresh }
            .collect { loadState ->
                if (loadState is LoadState.NotLoading ||
                    loadState is LoadState.Error
                ) {
                    isRefreshing = false
                }
            }
    }
    // This local onRefresh shadows the parameter; it raises the spinner flag first and then runs
    // the caller's refresh. It is rebuilt only when the caller's lambda changes.
    val onRefresh = remember(onRefresh) {
        {
            isRefreshing = true
            onRefresh()
        }
    }
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        state = pullState,
        contentAlignment = Alignment.TopCenter
    ) {
        // The list state is remembered from the paging items and shared by the list and the
        // scroll-to-top button.
        val listState = howlings.rememberLazyListState()
        // With the mask visible, the list is blurred by 16dp; this takes effect only on API 31 and
        // later, where SensitiveMask adds no opaque background.
        Box(
            modifier = Modifier
                .blur(
                    if (maskUiState.isHowlingMaskVisible) 16.dp else 0.dp
                )
                .fillMaxSize()
        ) {
            HowlingColumn(
                uiState = uiState,
                howlings = howlings,
                onSelectHowling = onSelectHowling,
                allowSensitive = allowSensitive,
                listState = listState,
                locationBanner = locationBanner,
                locationBannerShow = locationBannerShow,
                locationBannerClick = locationBannerClick,
                locationBannerCloseClick = locationBannerCloseClick,
                eventBanners = eventBanners,
                eventBannerClick = onEventBannerClick,
                isShowAdvertisement = advertisementEnabled
            )
            // The bottom padding of 72dp with advertisements or 8dp without is the same as the
            // mask overlay's, so both clear the advertisement area.
            ScrollToTopButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp),
                scrollableState = listState
            )
        }
    }

    // The mask is composed after PullToRefreshBox, so it is drawn on top of the list and its click
    // handler stops taps from reaching the rows.
    if (maskUiState.isHowlingMaskVisible) {
        SensitiveMask(
            modifier = Modifier
                .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp)
                .fillMaxSize(),
            showConfirm = onSensitiveMaskClick
        )
    }

    // Confirming calls onAcceptHowling; the cancel button and an outside dismiss both call
    // onDismissConfirm.
    if (maskUiState.isConfirmVisible) {
        AlertDialog(
            onDismissRequest = onDismissConfirm,
            confirmButton = {
                TextButton(onClick = onAcceptHowling) {
                    Text("表示")
                }
            },
            dismissButton = {
                TextButton(onClick = onDismissConfirm) {
                    Text("キャンセル")
                }
            },
            text = { Text("センシティブな雄叫びが含まれています。表示しますか?") }
        )
    }

    if(showInductionPremium){
        // Shown while the location-banner ViewModel reports that the premium induction should
        // appear; hide calls dismissInductionPremium.
        InductionPremium(
            hide = onInductionPremiumClose
        )
    }

    // The null check smart-casts the parameter, so the confirm lambda can pass a non-null banner
    // to onCloseLocationBanner.
    if(locationBannerCloseConfirm!=null){
    AlertDialog(
        onDismissRequest = onDismissLocationBannerCloseConfirm,
        confirmButton = {
            val onConfirm = remember(onCloseLocationBanner,
                locationBannerCloseConfirm,onDismissLocationBannerCloseConfirm ) {
                {
                        // The banner is closed before the confirmation is dismissed. The remember
                        // keys rebuild this lambda when the banner or either callback changes, so
                        // it never closes an outdated banner.
                        onCloseLocationBanner(locationBannerCloseConfirm)
                        onDismissLocationBannerCloseConfirm()
                    }
            }
            TextButton(onClick = onConfirm) {
                Text("はい")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissLocationBannerCloseConfirm) {
                Text("いいえ")
            }
        },
        text = { Text("このパーティへの参加を終了しますか?") }
    )
}
}
