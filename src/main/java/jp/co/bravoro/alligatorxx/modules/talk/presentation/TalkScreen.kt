/*
 * Builds the paged talk list screen in Compose. TalkScreen collects paged talks and UI state from
 * the view model, turns one-shot view model events into snackbars, shows modals based on state
 * flags, and passes everything to TalkContent. TalkContent wraps the list in pull-to-refresh and
 * drives the spinner from the paging refresh load state. Talks renders the rows, an empty message
 * and an optional ad spacer. TalkItem draws one row, and its pin corner reports the talk's public
 * key and pin timestamp upward. The previews feed mock data through the same composables.
 */
package jp.co.bravoro.alligatorxx.modules.talk.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation.InductionPremium
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Country
import jp.co.bravoro.alligatorxx.modules.profile.presentation.PhysicalData
import jp.co.bravoro.alligatorxx.modules.profile.presentation.RelativeDateTime
import jp.co.bravoro.alligatorxx.modules.talk.data.Talk
import jp.co.bravoro.alligatorxx.modules.talk.presentation.parts.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import jp.co.bravoro.alligatorxx.R
import kotlinx.coroutines.flow.flowOf

@Composable
fun TalkScreen(
    talkViewModel: TalkViewModel = hiltViewModel(),
    advertisementEnabled: Boolean = false,
) {
    // Paging items; onRefresh below calls refresh() on this same object, so a pull re-runs the
    // paging source.
    val talks = talkViewModel.talks.collectAsLazyPagingItems()
    val state by talkViewModel.uiState.collectAsState()
    val snackbarHost = remember { SnackbarHostState() }
    val context = LocalContext.current
    // The activity is needed to reach the nav_host_fragment controller; if the context wraps no
    // activity the screen throws during composition instead of failing later on a tap.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")

    // Each LaunchedEffect(Unit) starts once when the screen enters composition and is cancelled
    // when it leaves. It collects one event flow, and because showSnackbar suspends until the
    // snackbar is dismissed, this collector takes no further event while one is showing.
    LaunchedEffect(Unit) {
        talkViewModel.pinned.collect {
            // getString on the context is used because stringResource cannot be called inside a
            // coroutine.
            snackbarHost.showSnackbar(context.getString(R.string.pin_complete))
        }
    }

    LaunchedEffect(Unit) {
        // The emitted limit fills the format argument of pin_talk_limit, e.g. 5 yields the message
        // for a five-talk limit.
        talkViewModel.isPinLimit.collect { limit ->
            snackbarHost.showSnackbar(context.getString(R.string.pin_talk_limit, limit))
        }
    }

    LaunchedEffect(Unit) {
        talkViewModel.unpinned.collect {
            snackbarHost.showSnackbar(context.getString(R.string.unpin_complete))
        }
    }

    LaunchedEffect(Unit) {
        talkViewModel.userNotFound.collect {
            snackbarHost.showSnackbar(context.getString(R.string.user_not_found_message))
        }
    }

    LaunchedEffect(Unit) {
        talkViewModel.alreadyBlocked.collect {
            snackbarHost.showSnackbar(context.getString(R.string.blocked_message))
        }
    }

    // The modals are composed before the Box and depend only on flags in uiState, so their
    // visibility is owned by the view model.
    if (state.isPinConfirmVisible) {
        PinConfirmModal()
    }
    if (state.isUnpinConfirmVisible) {
        UnpinConfirmModal()
    }
    if (state.isInductionPremiumVisible) {
        InductionPremium(talkViewModel::dismissInductionPremium)
    }
    Box(Modifier.fillMaxSize()) {
        TalkContent(
            state,
            talks,
            onRefresh = { talks.refresh() },
            openTalk = {
                activity.findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_global_messageFragment, bundleOf(
                        "public_key" to it.data.publicKey,
                        "name" to it.data.name,
                        "profile_images" to it.profileImages.map { image ->
                            ProfileImage(
                                image.imageNumber,
                                image.fileName,
                                image.mask,
                                image.updatedAt
                            )
                        },
                        "thumbnail" to it.data.thumbnail,
                    )
                )
            },
            onPinClick = talkViewModel::showUnpinConfirm,
            advertisementEnabled = advertisementEnabled,
        )

        // Declared after TalkContent inside the Box, so the snackbar draws above the list,
        // anchored at the top centre.
        SnackbarHost(
            snackbarHost,
            Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
private fun TalkContent(
    uiState: TalkUiState,
    talks: LazyPagingItems<Talk>,
    onRefresh: () -> Unit,
    openTalk: (Talk) -> Unit,
    onPinClick: (String, Long) -> Unit,
    advertisementEnabled: Boolean,
) {
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    // snapshotFlow emits whenever refresh load state changes. The flag flips only on transitions:
    // Loading turns it on, which also covers refreshes not started by a pull, and any non-Loading
    // state (NotLoading or Error) turns it off. Example: pull sets true, Loading arrives with no
    // change, then NotLoading sets false.
    LaunchedEffect(Unit) {
        snapshotFlow { talks.loadState.refresh }.collect {
            if (!isRefreshing && it is LoadState.Loading) {
                isRefreshing = true
            } else if (isRefreshing && it !is LoadState.Loading) {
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
        contentAlignment = Alignment.TopCenter
    ) {
        // One list state is shared by Talks and ScrollToTopButton so the button scrolls the same
        // list it observes.
        val lazyListState = talks.rememberLazyListState()
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Talks(
                uiState = uiState,
                talks = talks,
                lazyListState = lazyListState,
                openTalk = openTalk,
                onPinClick = onPinClick,
                advertisementEnabled = advertisementEnabled,
            )
            ScrollToTopButton(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp),
                lazyListState,
            )
        }
    }
}

@Composable
private fun Talks(
    uiState: TalkUiState,
    talks: LazyPagingItems<Talk>,
    lazyListState: LazyListState,
    openTalk: (Talk) -> Unit,
    onPinClick: (String, Long) -> Unit,
    advertisementEnabled: Boolean,
) {
    LazyColumn(
        Modifier.fillMaxSize(),
        lazyListState,
    ) {
        items(
            count = talks.itemCount,
            key = talks.itemKey { it.data.publicKey },
            contentType = talks.itemContentType { "talk" },
        ) { index ->
            TalksItemContent(talks, uiState, openTalk, onPinClick)(this, index)
        }
        // isIdle means no load is in progress, so the empty message is not shown during the first
        // load, only after it completes with zero items.
        if (talks.itemCount == 0 && talks.loadState.isIdle) {
            item(key = "empty", contentType = "empty") {
                Text(
                    text = "There are no people to talk to.",
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentSize(align = Alignment.Center),
                )
            }
        }
        // Added as the last item so the final row can scroll above the advertisement.
        if (advertisementEnabled) item(
            key = "bottom_spacer_for_advertisement",
            contentType = "bottom_spacer_for_advertisement",
        ) { AdMobBottomSpacer() }
    }
}

@Composable
internal fun TalkItem(
    modifier: Modifier = Modifier,
    uiState: TalkUiState,
    talk: Talk,
    openTalk: (Talk) -> Unit,
    onPinClick: (String, Long) -> Unit,
) {
    Box(
        modifier
            .background(MaterialTheme.colorScheme.surface)
            .clickable { openTalk(talk) }
    ) {
        Row(
            Modifier.let {
                it.fillMaxWidth().wrapContentHeight()
            }
        ) {
            Row(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 16.dp),
            ) {
                // The badge appears only for a positive messageCount; otherwise a fixed 22dp
                // spacer keeps a gap in its place.
                if (talk.data.messageCount > 0) Badge(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterVertically),
                ) else Spacer(Modifier.size(22.dp))
                Thumbnail(
                    Modifier.align(Alignment.CenterVertically),
                    uiState = uiState,
                    talk = talk,
                )
                Spacer(Modifier.width(16.dp))
                // This column takes the width between the thumbnail and the menu, where name,
                // country, body data in the chosen unit system, and relative date are stacked.
                Column(
                    Modifier.weight(1f),
                ) {
                    Text(talk.data.name)
                    Country(talk.data.country)
                    PhysicalData(
                        height = talk.data.height,
                        weight = talk.data.weight,
                        age = talk.data.age,
                        unit = uiState.unitSystem,
                    )
                    RelativeDateTime(timestamp = talk.data.date)
                }
            }
            Column(
                Modifier
                    .padding(top = 6.dp),
            ) {
                // The options menu is replaced by a plain button in previews
                if (LocalInspectionMode.current) {
                    IconButton(onClick = {}) {
                        Icon(Icons.Default.MoreVert, contentDescription = null)
                    }
                } else {
                    TalkOptionsMenuButton(talk = talk)
                }
            }
        }
        // A talk counts as pinned only when pinnedAt exists and its timestamp is above zero, so a
        // zero timestamp hides the corner.
        if (talk.data.pinnedAt != null && talk.data.pinnedAt.timestamp > 0) {
            // Aligned to the bottom-end of the outer Box, this overlays the row's corner, and its
            // background is drawn in NotchedShape.
            Box(
                modifier = Modifier
                    .size(48.dp) // クリック領域のサイズ
                    .clip(NotchedShape())
                    .background(colorResource(R.color.green))
                    .align(Alignment.BottomEnd)
                    .clickable { onPinClick(talk.data.publicKey, talk.data.pinnedAt.timestamp) }
            ) {
                Icon(
                    imageVector = Icons.Default.PushPin,
                    contentDescription = "Pin icon",
                    tint = colorResource(R.color.black),
                    modifier = Modifier
                        .size(LocalTextStyle.current.fontSize.value.dp)
                        .align(Alignment.BottomEnd)
                        .offset(-(6.dp), -(6.dp))
                )
            }
        }
    }
}

@Composable
fun TalkPlaceholderItem() {
    // Height is 90dp plus 16dp plus 16dp, 122dp in total; the two 16dp terms match TalkItem's
    // vertical padding above and below.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp + 16.dp + 16.dp)
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, showSystemUi = true)
@Composable
fun TalkContent_Preview() {
    AppTheme {
        // flowOf with PagingData.from gives a fixed, already-loaded list of mock talks;
        // advertisementEnabled is true so the bottom spacer and the raised button appear.
        TalkContent(
            uiState = TalkUiState(),
            talks = flowOf(PagingData.from(MockTalkRepository.getNewTalks())).collectAsLazyPagingItems(),
            onPinClick = { publicKey, timestamp -> },
            onRefresh = { },
            openTalk = { },
            advertisementEnabled = true,
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, showSystemUi = true)
@Composable
fun TalkItem_Preview() {
    AppTheme {
        LazyColumn {
            // Five identical rows from the first mock talk; in preview LocalInspectionMode is
            // true, so each row shows the plain icon button in place of the options menu.
            items(5) {
                TalkItem(
                    uiState = TalkUiState(),
                    talk = MockTalkRepository.getNewTalks().first(),
                    onPinClick = { publicKey, timestamp -> },
                    openTalk = { },
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TalkScreenMessagesConfirm_Preview() {
    // Renders every snackbar string used by TalkScreen, with 5 as a sample value for the pin
    // limit.
    Column {
        Text(
            text = stringResource(R.string.pin_complete),
            Modifier.wrapContentWidth()
        )
        Text(
            text = stringResource(R.string.unpin_complete),
            Modifier.wrapContentWidth()
        )
        Text(
            text = stringResource(R.string.pin_talk_limit, 5),
            Modifier.wrapContentWidth()
        )
        Text(
            text = stringResource(R.string.user_not_found_message),
            Modifier.wrapContentWidth()
        )
        Text(
            text = stringResource(R.string.blocked_message),
            Modifier.wrapContentWidth()
        )
    }
}
