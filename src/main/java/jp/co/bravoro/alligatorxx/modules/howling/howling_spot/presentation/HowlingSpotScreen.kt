/*
 * Shows a paged list of howling spots with pull-to-refresh, a filter sheet, report and block
 * modals, and a mask that hides sensitive content. HowlingSpotScreen collects state from six Hilt
 * view models and turns their one-shot flows into activity launches and a snackbar. It passes the
 * state down through HowlingContent, HowlingColumn and HowlingItem, and each row is built from
 * Thumbnail, LoginIcon and Howling. One flag, maskUiState.isHowlingMaskVisible, drives two things:
 * the blur in HowlingContent and the SensitiveMask overlay in the screen's Box. Both use the same
 * ad-dependent bottom padding.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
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
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.helper.ProfileHelper
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.modules.block.presentation.BlockConfirmModal
import jp.co.bravoro.alligatorxx.modules.block.presentation.BlockedModal
import jp.co.bravoro.alligatorxx.modules.howling.howling.presentation.HowlingOptionsMenuButton
import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation.HowlingFilterSheet
import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation.HowlingFilterSheetFloatingActionButton
import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation.HowlingFilterViewModel
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation.HowlingReportModal
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation.HowlingReportViewModel
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.presentation.HowlingMaskUiState
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.presentation.HowlingSensitiveMaskViewModel
import jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingSpot
import jp.co.bravoro.alligatorxx.modules.profile.other.features.block.BlockViewModel
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf

/**
 * Each view model defaults to a Hilt instance, so tests and previews can pass their own. Modal
 * visibility is read only from view-model state, so closing a modal must clear its flag in the
 * owning view model.
 */
@Composable
fun HowlingSpotScreen(
    howlingSpotViewModel: HowlingSpotViewModel = hiltViewModel(),
    howlingFilterViewModel: HowlingFilterViewModel = hiltViewModel(),
    howlingSensitiveMaskViewModel: HowlingSensitiveMaskViewModel = hiltViewModel(),
    advertisementBannerViewModel: AdvertisementBannerViewModel = hiltViewModel(),
    howlingReportViewModel: HowlingReportViewModel = hiltViewModel(),
    blockViewModel: BlockViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // A context that resolves to no Activity throws here, because the navigation collectors below
    // need an Activity to start the next screen.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    // The same LazyPagingItems object is refreshed by onRefresh and read by HowlingColumn, so a
    // pull-to-refresh reloads exactly the list on screen.
    val howlingSpots = howlingSpotViewModel.howlingSpots.collectAsLazyPagingItems()
    // Starts as false, so the ad padding and spacers stay off until the banner flow emits.
    val advertisementEnabled by advertisementBannerViewModel.isEnabled.collectAsState(initial = false)
    val uiState by howlingSpotViewModel.uiState.collectAsState()
    val filterUiState by howlingFilterViewModel.uiState.collectAsState()
    val maskUiState by howlingSensitiveMaskViewModel.uiState.collectAsState()
    val reportUiState by howlingReportViewModel.uiState.collectAsState()
    val blockUiState by blockViewModel.uiState.collectAsState()
    // Kept with remember so the snackbar queue survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed by Unit, so the collector starts once when the screen enters composition and is not
    // restarted on recomposition. Each emitted intent is handed to the navigator with the activity
    // captured at that time.
    LaunchedEffect(Unit) {
        howlingSpotViewModel.home.collect { intent ->
            HowlingSpotNavigator.startActivity(activity, intent)
        }
    }
    // This needs its own effect because collect never returns, so one coroutine could not go on to
    // collect a second flow.
    LaunchedEffect(Unit) {
        howlingSpotViewModel.visit.collect { intent ->
            HowlingSpotNavigator.startActivity(activity, intent)
        }
    }

    // showSnackbar suspends until the snackbar is dismissed, so a second report completed
    // meanwhile waits in this collector and is shown afterwards.
    LaunchedEffect(Unit) {
        howlingReportViewModel.reportCompleted.collect {
            snackbarHostState.showSnackbar(context.getString(R.string.howling_report_completed))
        }
    }

    if (reportUiState.showConfirm) {
        HowlingReportModal()
    }

    // hideBlockCompleted clears blockCompleted, which removes the modal on the next recomposition.
    if (blockUiState.blockCompleted) {
        BlockedModal(
            onDismiss = {
                blockViewModel.hideBlockCompleted()
            },
        )
    }

    if (blockUiState.showConfirm) {
        BlockConfirmModal()
    }

    // The sheet stays up while isFilterVisible is true. Dismissing calls hideFilter, and a chosen
    // option is handed to setFilter.
    if (filterUiState.isFilterVisible) {
        HowlingFilterSheet(
            onDismiss = { howlingFilterViewModel.hideFilter() },
            onSelect = { option -> howlingFilterViewModel.setFilter(option) }
        )
    }

    // Asks before lifting the sensitive mask. A tap outside and the cancel button both go to
    // dismissConfirm, and only the confirm button calls acceptHowling.
    if (maskUiState.isConfirmVisible) {
        AlertDialog(
            onDismissRequest = { howlingSensitiveMaskViewModel.dismissConfirm() },
            confirmButton = {
                TextButton(onClick = { howlingSensitiveMaskViewModel.acceptHowling() }) {
                    Text(stringResource(R.string.howling_sensitive_mask_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { howlingSensitiveMaskViewModel.dismissConfirm() }) {
                    Text(stringResource(R.string.howling_sensitive_mask_cancel))
                }
            },
            text = {
                Text(stringResource(R.string.howling_sensitive_mask_confirm_message))
            }
        )
    }

    // Box children are drawn in order: the list, the optional mask, the filter button column, then
    // the snackbar. Each later child lies above the earlier ones.
    Box {
        HowlingContent(
            uiState = uiState,
            howlingSpots = howlingSpots,
            onRefresh = { howlingSpots.refresh() },
            onSelectHowling = { howlingSpotViewModel.onSelectHowling(it) },
            allowSensitive = { howlingSpotViewModel.allowSensitive(it) },
            advertisementEnabled = advertisementEnabled,
            maskUiState = maskUiState
        )
        if (maskUiState.isHowlingMaskVisible) {
            // Drawn after the content in this Box, so it lies over the blurred list and takes the
            // taps. The bottom padding matches the ScrollToTopButton padding in HowlingContent, so
            // the mask ends at the same height as the content it covers.
            SensitiveMask(
                modifier = Modifier
                    .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp)
                    .fillMaxSize(),
                showConfirm = { howlingSensitiveMaskViewModel.showConfirm() }
            )
        }
        // Pinned to the bottom-end corner. The button gets the mask flag so it can change while
        // the list is hidden.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            HowlingFilterSheetFloatingActionButton(
                isHowlingMaskVisible = maskUiState.isHowlingMaskVisible,
                onClick = { howlingFilterViewModel.showFilter() }
            )
            // A Spacer with 40dp padding on every side measures 80dp by 80dp, which lifts the
            // filter button 80dp above the ad banner area.
            if (advertisementEnabled) {
                Spacer(modifier = Modifier.padding(40.dp))
            }
        }
        // Drawn last and aligned to the top, so the report message appears above the mask and the
        // list.
        SnackbarHost(
            modifier = Modifier.align(Alignment.TopCenter),
            hostState = snackbarHostState,
        )
    }
}

/**
 * Wraps the list in pull-to-refresh and blurs it while the sensitive mask is shown. The refresh
 * indicator follows the paging refresh state rather than the gesture alone.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HowlingContent(
    uiState: HowlingSpotUiState,
    howlingSpots: LazyPagingItems<HowlingSpot>,
    onRefresh: () -> Unit = {},
    onSelectHowling: (HowlingSpot) -> Unit = {},
    allowSensitive: (HowlingSpot) -> Unit,
    advertisementEnabled: Boolean,
    maskUiState: HowlingMaskUiState
) {
    // PullToRefreshBox needs a plain boolean. It is set true at once in onRefresh so the indicator
    // shows before paging reports Loading, and the collector below resets it.
    val refreshing = remember { mutableStateOf(false) }
    val state = rememberPullToRefreshState()
    LaunchedEffect(Unit) {
        // snapshotFlow emits each time loadState.refresh changes. For example, NotLoading then
        // Loading then NotLoading sets the flag true, then false. Appends and prepends are not
        // watched, so loading more pages at the end never shows the top indicator.
        snapshotFlow { howlingSpots.loadState.refresh }
            .collect { refresh ->
                refreshing.value = refresh is LoadState.Loading
            }
    }

    PullToRefreshBox(
        isRefreshing = refreshing.value,
        onRefresh = {
            refreshing.value = true
            onRefresh()
        },
        state = state,
        contentAlignment = Alignment.TopCenter,
    ) {
        // HowlingColumn and ScrollToTopButton share this one list state, so the button scrolls the
        // list that is on screen.
        val listState = howlingSpots.rememberLazyListState()
        // The blur is 16dp while the mask is visible and 0dp otherwise. It covers both the list
        // and the scroll-to-top button inside this Box.
        Box(modifier = Modifier.blur(if (maskUiState.isHowlingMaskVisible) 16.dp else 0.dp).fillMaxSize()) {
            HowlingColumn(
                uiState = uiState,
                howlingSpots = howlingSpots,
                onSelectHowling = onSelectHowling,
                allowSensitive = allowSensitive,
                lazyListState = listState,
                advertisementEnabled = advertisementEnabled,
            )
            // Its bottom padding, 72dp with ads or 8dp without, is the same value the screen uses
            // for the SensitiveMask overlay.
            ScrollToTopButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp),
                scrollableState = listState,
            )
        }
    }
}

/**
 * Lays out loaded rows, or an empty message, followed by bottom spacers that keep the last row
 * clear of the floating button and the ad.
 */
@Composable
private fun HowlingColumn(
    uiState: HowlingSpotUiState,
    howlingSpots: LazyPagingItems<HowlingSpot>,
    onSelectHowling: (HowlingSpot) -> Unit,
    allowSensitive: (HowlingSpot) -> Unit,
    lazyListState: LazyListState,
    advertisementEnabled: Boolean
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
    ) {
        // Rows are shown only when at least one item is loaded. The empty text needs
        // loadState.isIdle, which holds only when no load is running and none has failed. So
        // during the first load or after an error, neither rows nor the empty text appear.
        if (howlingSpots.itemCount > 0) {
            items(
                count = howlingSpots.itemCount,
                key = howlingSpots.itemKey { spot -> spot.data.id },
                contentType = howlingSpots.itemContentType { "howling_user" }
            ) { index ->
                howlingSpots[index]?.let { spot ->
                    HowlingItem(
                        state = uiState,
                        spot = spot,
                        onSelectHowling = onSelectHowling,
                        allowSensitive = allowSensitive
                    )
                }
            }
        } else if (howlingSpots.loadState.isIdle) {
            item(
                key = "empty",
                contentType = "empty"
            ) {
                Text(stringResource(R.string.howling_list_empty))
            }
        }
        // Always present, so the last row can scroll above the 80dp-tall area used by the filter
        // button.
        item(
            key = "bottom_spacer_for_fab",
            contentType = "bottom_spacer_for_fab"
        ) {
            Spacer(modifier = Modifier.height(80.dp))
        }

        // With ads on, another 60dp is added, for 140dp of bottom space in total.
        if (advertisementEnabled) {
            item(
                key = "bottom_spacer_for_advertisement",
                contentType = "bottom_spacer_for_advertisement"
            ) {
                Spacer(modifier = Modifier.height(60.dp))
            }
        }
    }
}

/**
 * The caller's modifier is applied through then after the click and padding, so it acts inside the
 * clickable padded area rather than on the outside.
 */
@Composable
internal fun HowlingItem(
    modifier: Modifier = Modifier,
    state: HowlingSpotUiState,
    spot: HowlingSpot,
    onSelectHowling: (HowlingSpot) -> Unit,
    allowSensitive: (HowlingSpot) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                // A tap anywhere on the row selects the spot. The options menu and the allow
                // button inside handle their own taps.
                onSelectHowling(spot)
            }
            .padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Thumbnail(state, spot)
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the text column all the width left between the thumbnail and the
        // trailing button.
        Howling(Modifier.weight(1f), state, spot, allowSensitive)
        // The options menu appears only for other users' entries, compared by publicKey. The
        // viewer's own entry gets an inert icon button in that slot instead.
        if (state.publicKey != spot.data.publicKey) {
            HowlingOptionsMenuButton(publicKey = spot.data.publicKey)
        } else {
            IconButton(
                onClick = { /* Do Nothing */ },
                modifier = Modifier.clip(shape = CircleShape),
            ) {
                Text("")
            }
        }
    }
}

/**
 * Draws the round profile thumbnail with a colored border and the login dot on top.
 */
@Composable
private fun Thumbnail(
    state: HowlingSpotUiState,
    spot: HowlingSpot
) {
    // The breeding flag is checked first, so a spot that has both flags gets the red border.
    val borderColor = when {
        spot.data.isBreedingFollower -> colorResource(R.color.red)
        spot.data.isFavoriteFollower -> colorResource(R.color.yellow)
        else -> colorResource(R.color.transparent)
    }
    // Takes the first profile image whose imageNumber equals data.thumbnail. The result is null
    // when none match.
    val image = spot.profileImages.find { it.imageNumber == spot.data.thumbnail }
    Box(
        modifier = Modifier
    ) {
        // In previews a local drawable replaces the network image, with the same size, clip and
        // border.
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(R.drawable.menu_album),
                contentDescription = "Preview content",
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .border(
                        width = 2.dp,
                        color = borderColor,
                        shape = CircleShape
                    ),
                contentScale = ContentScale.Crop
            )
        } else {
            // The masked variant of the image is requested only when user protection is on and the
            // image has its mask flag set. Otherwise the plain variant is requested. Because
            // updatedAt is part of the URL, a changed image gets a different URL.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(
                        if (state.isUserProtection && image != null && image.mask) {
                            "https://cdn.app.example/images/square/mask/${image.fileName}?${image.updatedAt}&mask=1"
                        } else if (image != null) {
                            "https://cdn.app.example/images/square/${image.fileName}?${image.updatedAt}&mask=0"
                        } else {
                            // With no matching image there is nothing to load, and only the
                            // bordered circle is drawn.
                            null
                        }
                    )
                    .crossfade(true)
                    .build(),
                contentDescription = "Thumbnail",
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .border(
                        width = 2.dp,
                        color = borderColor,
                        shape = CircleShape
                    ),
                contentScale = ContentScale.Crop
            )
        }
        // Drawn after the image in the same Box, so the dot overlaps the thumbnail's top-start
        // corner.
        LoginIcon(spot)
    }
}

/**
 * Draws a 16dp colored dot for login type 1 or 2 returned by Utils.getLatestLoginType. Any other
 * value draws nothing.
 */
@Composable
private fun LoginIcon(spot: HowlingSpot) {
    when (Utils.getLatestLoginType(spot.data.loginDate)) {
        1 -> {
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .background(
                        color = Color(0xFFF7339A),
                        shape = CircleShape,
                    ),
            )
        }
        2 -> {
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .background(
                        color = Color(0xFFFDCC00),
                        shape = CircleShape,
                    ),
            )
        }
    }
}

/**
 * Builds the text column: the name, a speech bubble with the howling icon and message, profile
 * figures, then distance and remaining time.
 */
@Composable
private fun Howling(
    modifier: Modifier,
    state: HowlingSpotUiState,
    howling: HowlingSpot,
    allowSensitive: (HowlingSpot) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = howling.data.name,
            modifier = Modifier
                .align(Alignment.Start),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f),
            style = MaterialTheme.typography.bodySmall
        )
        // The top-start corner is square and the others are rounded 16dp, which gives the bubble
        // its pointed corner next to the thumbnail.
        Row(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainerHigh,
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 16.dp,
                        bottomEnd = 16.dp,
                        bottomStart = 16.dp
                    )
                )
                .padding(8.dp)
                .align(Alignment.Start),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painterResource(howling.data.howlingType.icon),
                contentDescription = "Howling icon",
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(24.dp)
            )
            // Another user's entry that isDisplayable rejects is replaced by a notice card whose
            // button passes the spot to allowSensitive. The viewer's own entries always show their
            // message.
            if (state.publicKey != howling.data.publicKey && !howling.isDisplayable()) {
                Card(
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                ) {
                    Column (
                        modifier = Modifier.padding(8.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.howling_sensitive_mask_message)
                        )
                        TextButton(
                            onClick = { allowSensitive(howling) },
                            modifier = Modifier.align(Alignment.End)
                        ) {
                            Text("")
                        }
                    }
                }
            } else if (howling.data.howlingMessage.isEmpty()) {
                Text(
                    text = stringResource(howling.data.howlingType.label),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                )
            } else {
                Text(text = howling.data.howlingMessage)
            }
        }
        // This context is reused by all of the ProfileHelper formatting below, each call given the
        // unit system from the UI state.
        val context = LocalContext.current
        val heightText = ProfileHelper.getHeightString(
            context,
            howling.data.height,
            state.unitSystem.value
        )
        val weightText = ProfileHelper.getWeightString(
            context,
            howling.data.weight,
            state.unitSystem.value
        )
        // Height, weight and age fill the profile_native_text format.
        Text(
            text = stringResource(R.string.profile_native_text, heightText, weightText, howling.data.age),
            modifier = Modifier
                .align(Alignment.Start),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f)
        )
        Row(
            modifier = Modifier.align(Alignment.Start),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Distance is widened to Double before formatting.
            val distance = ProfileHelper.getDistanceString(
                context,
                howling.data.distance.toDouble(),
                state.unitSystem.value
            )
            Text(
                text = distance,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f)
            )
            // The remaining-time text is derived from data.iconStartDate.
            val remaining = ProfileHelper.getRemainingDateString(
                context,
                howling.data.iconStartDate
            )
            Text(
                text = remaining,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f)
            )
        }
    }
}

/**
 * Covers the list while sensitive content is hidden. Its only active control asks the screen to
 * open the confirm dialog.
 */
@Composable
internal fun SensitiveMask(
    modifier: Modifier = Modifier,
    showConfirm: () -> Unit = {}
) {
    // Clickable with an empty handler and no indication, so taps on the mask are consumed without
    // a ripple and never reach the list underneath.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier.blur only takes effect from Android 12 (API 31). On those versions the mask stays
    // transparent over the blurred list. On older versions an opaque surface background hides the
    // list instead.
    val clickModifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { }
            )
            .padding(16.dp)
    } else {
        modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { }
            )
            .background(MaterialTheme.colorScheme.surface)
            .padding(16.dp)
    }
    Box(
        modifier = clickModifier
    ) {
        // The card is centered, and its column scrolls so the title, message and button stay
        // reachable on short screens.
        Card(modifier = Modifier.align(Alignment.Center)) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = stringResource(R.string.howling_list_sensitive_mask_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(R.string.howling_list_sensitive_mask_message),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.bodyMedium
                )
                // This button is the only way out of the mask. It calls showConfirm, which leads
                // to the AlertDialog in HowlingSpotScreen.
                OutlinedButton(onClick = showConfirm, modifier = Modifier.fillMaxWidth()) {
                    Text("")
                }
            }
        }
    }
}

/**
 * Renders the mask alone, with default arguments.
 */
@Preview(name = "Sensitive Mask", widthDp = 480, heightDp = 720, showBackground = true)
@Composable
private fun SensitiveMask_Preview() {
    AppTheme {
        SensitiveMask()
    }
}

@Preview(name = "HowlingList", widthDp = 480, heightDp = 720, showBackground = true)
@Composable
private fun HowlingContent_Preview() {
    AppTheme {
        // The PagingData is static and empty, so the preview shows the empty-list layout with no
        // mask and no ads.
        HowlingContent(
            uiState = HowlingSpotUiState(),
            howlingSpots = flowOf(PagingData.from(emptyList<HowlingSpot>())).collectAsLazyPagingItems(),
            allowSensitive = {},
            advertisementEnabled = false,
            maskUiState = HowlingMaskUiState()
        )
    }
}

@Preview(name = "HowlingItem", widthDp = 480, heightDp = 720, showBackground = true)
@Composable
private fun HowlingItem_Preview() {
    AppTheme {
        // Every field is zero or empty. In inspection mode Thumbnail draws the local drawable, so
        // no network is needed.
        HowlingItem(
            state = HowlingSpotUiState(),
            spot = HowlingSpot(
                data = HowlingSpot.Data(
                    publicKey = "", name = "", height = 0, weight = 0, age = 0, profileImage = 0,
                    thumbnail = 0, loginDate = 0, loginAt = jp.co.bravoro.alligatorxx.modules.profile.data.DateObject(),
                    distance = 0, isFavoriteFollower = false, isBreedingFollower = false, iconType = 0,
                    howlingType = jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType.NONE, iconMessage = "",
                    howlingMessage = "", howlingEndedAt = jp.co.bravoro.alligatorxx.modules.profile.data.DateObject(),
                    iconStartDate = 0, howlingSensitivity = false
                ),
                profileImages = listOf()
            ),
            onSelectHowling = {},
            allowSensitive = {}
        )
    }
}
