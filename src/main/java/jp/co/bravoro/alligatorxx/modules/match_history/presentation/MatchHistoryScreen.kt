/*
 * Builds the match history screen in Jetpack Compose. MatchHistoryScreen collects UI state, the
 * active evaluation filters and the paged history rows from MatchHistoryViewModel, and the
 * advertisement flag from AdvertisementBannerViewModel. It hands these down with callbacks through
 * MatchHistoryContent to the scaffold body and the MatchHistories list, which draws each row with
 * MatchHistoryItem. User actions travel back up as view model calls, and the view model answers by
 * changing uiState fields. Those fields open the premium, like, nope and matching dialogs, and the
 * view model's visit flow drives navigation to a user's detail screen.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Handshake
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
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
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.match_history.data.EvaluationType
import jp.co.bravoro.alligatorxx.modules.match_history.data.MatchHistory
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Country
import jp.co.bravoro.alligatorxx.modules.profile.presentation.LastAccess
import jp.co.bravoro.alligatorxx.modules.profile.presentation.PhysicalData
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.modules.profile.presentation.premium.PremiumInductionModal
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Stateful entry point that connects both view models to the stateless MatchHistoryContent. Every
 * dialog here is shown only while its uiState field is set, so each one is closed by a view model
 * hide call and never by local state. Navigation always goes through the activity's NavController
 * for R.id.nav_host_fragment, so the screen must be hosted inside that fragment navigation graph.
 */
@Composable
fun MatchHistoryScreen(
    matchHistoryViewModel: MatchHistoryViewModel = hiltViewModel(),
    advertisementViewModel: AdvertisementBannerViewModel = hiltViewModel()
) {
    // Failing here at composition, rather than later inside a click handler, means every
    // navigation lambda below can use a non-null activity.
    val activity = LocalContext.current.findActivity()
        ?: throw IllegalStateException("activity not found")

    // Reading uiState through this delegate means lambdas created below read the value current at
    // click time, not the value from when they were built.
    val uiState by matchHistoryViewModel.uiState.collectAsState()
    val filters by matchHistoryViewModel.filters.collectAsState()
    // This one LazyPagingItems instance is both passed to the list and used by onRefresh, so a
    // refresh reloads exactly the rows on screen.
    val items = matchHistoryViewModel.matchHistories.collectAsLazyPagingItems()
    // Starts as false until the flow emits, so the advertisement spacer is not added on the first
    // frame.
    val advertisementEnabled by advertisementViewModel.isEnabled.collectAsState(false)
    // Kept across recompositions so snackbars queued on it are not lost. Here it is only handed to
    // the scaffold's SnackbarHost.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so the collector starts once when the screen enters composition and lives
    // until it leaves; each emitted key opens one user detail screen. The "public_key" bundle
    // key must match the argument name the detail destination reads.
    LaunchedEffect(Unit) {
        matchHistoryViewModel.visit.collect { userPublicKey ->
            activity.findNavController(R.id.nav_host_fragment).navigate(
                R.id.action_global_userDetailFragment,
                bundleOf("public_key" to userPublicKey)
            )
        }
    }

    // Confirming navigates to the payment screen and then clears the flag. Clearing it means the
    // modal is not shown again when the user comes back.
    if (uiState.showPremiumInduction) {
        PremiumInductionModal(
            onConfirm = {
                activity.findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.action_global_paymentFragment)
                matchHistoryViewModel.hidePremiumInduction()
            },
            onDismiss = { matchHistoryViewModel.hidePremiumInduction() }
        )
    }

    // showLikeConfirm holds the row the user tapped Yes on. like() runs before hideLikeConfirm()
    // because the !! reads that field when the click happens, and it would throw if the field were
    // already null.
    if (uiState.showLikeConfirm != null) {
        AlertDialog(
            onDismissRequest = { matchHistoryViewModel.hideLikeConfirm() },
            confirmButton = {
                TextButton(
                    onClick = {
                        matchHistoryViewModel.like(uiState.showLikeConfirm!!)
                        matchHistoryViewModel.hideLikeConfirm()
                    }
                ) {
                    Text(stringResource(R.string.match_yes))
                }
            },
            dismissButton = {
                TextButton(onClick = { matchHistoryViewModel.hideLikeConfirm() }) {
                    Text(stringResource(R.string.cancel_register))
                }
            },
            text = {
                Text(stringResource(R.string.match_like_message))
            }
        )
    }

    // Mirrors the like dialog: nope() is called with the stored row first, and only then is the
    // confirm state cleared.
    if (uiState.showNopeConfirm != null) {
        AlertDialog(
            onDismissRequest = { matchHistoryViewModel.hideNopeConfirm() },
            confirmButton = {
                TextButton(
                    onClick = {
                        matchHistoryViewModel.nope(uiState.showNopeConfirm!!)
                        matchHistoryViewModel.hideNopeConfirm()
                    }
                ) {
                    Text(stringResource(R.string.match_no))
                }
            },
            dismissButton = {
                TextButton(onClick = { matchHistoryViewModel.hideNopeConfirm() }) {
                    Text(stringResource(R.string.cancel_register))
                }
            },
            text = {
                Text(stringResource(R.string.match_nope_message))
            }
        )
    }

    // showMatching carries both the matched profile (item.data) and its chatRoom value. The dialog
    // body formats the matched user's name into the message.
    uiState.showMatching?.let { item ->
        AlertDialog(
            onDismissRequest = { matchHistoryViewModel.hideMatching() },
            confirmButton = {
                if (uiState.isPremium) {
                    // For premium users, createChatRoom reports a chat room id through the
                    // callback. If the id is null the callback returns early, so the dialog stays
                    // open. If it is non-null, this screen is popped off the back stack. The
                    // callback does not navigate into the room itself.
                    TextButton(onClick = {
                        matchHistoryViewModel.createChatRoom(item.data, item.chatRoom) { chatRoomId ->
                            if (chatRoomId == null) return@createChatRoom
                            activity.findNavController(R.id.nav_host_fragment).popBackStack()
                        }
                    }) {
                        Text(stringResource(R.string.chat_send))
                    }
                } else {
                    // Non-premium users see the same send button, disabled with a no-op click, so
                    // the dialog keeps the same layout in both cases.
                    TextButton(enabled = false, onClick = {}) {
                        Text(stringResource(R.string.chat_send))
                    }
                }
            },
            dismissButton = {
                TextButton(onClick = { matchHistoryViewModel.hideMatching() }) {
                    Text(stringResource(R.string.cancel_register))
                }
            },
            text = {
                Text(stringResource(R.string.match_matching_message, item.data.name))
            }
        )
    }

    // onClick only calls visit(userPublicKey). The detail screen opens when the visit flow
    // collected above emits that key. onRefresh restarts paging through items.refresh().
    MatchHistoryContent(
        snackbarHostState = snackbarHostState,
        uiState = uiState,
        filters = filters,
        matchHistories = items,
        onRefresh = { items.refresh() },
        showAdvertisement = advertisementEnabled,
        onClick = { userPublicKey -> matchHistoryViewModel.visit(userPublicKey) },
        onFilterToggle = { type -> matchHistoryViewModel.toggleFilter(type) },
        onYesClick = { item -> matchHistoryViewModel.showLikeConfirm(item) },
        onNoClick = { item -> matchHistoryViewModel.showNopeConfirm(item) },
        back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() }
    )
}

/**
 * Stateless layout that receives all state and callbacks as parameters, so it can be driven
 * without view models. It wraps MatchHistoryScaffoldContent in a Scaffold with a scroll-aware top
 * bar and a top-placed snackbar host.
 */
@Composable
fun MatchHistoryContent(
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState,
    uiState: MatchHistoryUiState,
    filters: Set<EvaluationType>,
    matchHistories: LazyPagingItems<MatchHistory>,
    onRefresh: () -> Unit,
    showAdvertisement: Boolean,
    onClick: (String) -> Unit,
    onFilterToggle: (type: EvaluationType) -> Unit,
    onYesClick: (item: MatchHistory) -> Unit,
    onNoClick: (item: MatchHistory) -> Unit,
    back: () -> Unit
) {
    val topAppbarState = rememberTopAppBarState()
    // With enterAlwaysScrollBehavior, the bar slides away as the list scrolls up and comes back on
    // any downward scroll, not only at the top of the list.
    val topAppbarScroll = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppbarState)
    // Applied to the Scaffold so scroll deltas from the list inside reach the top bar's
    // connection. Without this modifier the bar would never collapse.
    val topAppbarNestedScroll =
        Modifier.nestedScroll(connection = topAppbarScroll.nestedScrollConnection)

    // contentWindowInsets is set to safeDrawing, so scaffoldPadding also covers system bars and
    // cutouts, not just the top bar height.
    Scaffold(
        modifier = topAppbarNestedScroll,
        topBar = {
            TopAppBar(
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface,
                ),
                title = { Text(text = stringResource(R.string.match_history_title)) },
                navigationIcon = { BackNavigationIcon(back) },
                scrollBehavior = topAppbarScroll
            )
        },
        snackbarHost = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = TopAppBarDefaults.MediumAppBarCollapsedHeight)
            ) {
                // The enclosing full-size Box is padded down by the medium app bar's collapsed
                // height. Aligned to TopCenter inside it, snackbars appear just under the bar
                // instead of at the bottom of the screen.
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        },
        contentWindowInsets = WindowInsets.safeDrawing,
        content = { scaffoldPadding ->
            MatchHistoryScaffoldContent(
                scaffoldPadding = scaffoldPadding,
                modifier = modifier,
                onRefresh = onRefresh,
                filters = filters,
                onFilterToggle = onFilterToggle,
                matchHistories = matchHistories,
                uiState = uiState,
                onClick = onClick,
                showAdvertisement = showAdvertisement,
                onYesClick = onYesClick,
                onNoClick = onNoClick
            )
        }
    )
}

/**
 * Renders the paged rows in a LazyColumn that uses the caller's LazyListState. Three cases are
 * possible. Rows are drawn when itemCount is above 0. The empty text appears only when there are
 * no rows and the refresh load has finished (NotLoading). While the first load is running or has
 * failed, the list shows nothing.
 */
@Composable
fun MatchHistories(
    matchHistories: LazyPagingItems<MatchHistory>,
    lazyListState: LazyListState,
    uiState: MatchHistoryUiState,
    onClick: (String) -> Unit,
    showAdvertisement: Boolean,
    onYesClick: (item: MatchHistory) -> Unit,
    onNoClick: (item: MatchHistory) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
    ) {
        if (matchHistories.itemCount > 0) {
            // Keys come from each row's publicKey. LazyColumn requires keys to be unique, so the
            // paged data must never hold the same publicKey twice. itemContentType gives every row
            // the same type, so composition slots can be reused between rows.
            items(
                count = matchHistories.itemCount,
                key = matchHistories.itemKey { it.data.publicKey },
                contentType = matchHistories.itemContentType { "match_history" }
            ) { index ->
                MatchHistoryListItemContent(
                    matchHistories = matchHistories,
                    uiState = uiState,
                    onClick = onClick,
                    onYesClick = onYesClick,
                    onNoClick = onNoClick,
                    index = index
                )
            }
        } else if (matchHistories.loadState.refresh is LoadState.NotLoading) {
            // The fixed key "empty" keeps this placeholder stable across recompositions while the
            // list stays empty.
            item(key = "empty", contentType = "empty") {
                EmptyText()
            }
        }

        // When advertising is enabled, a spacer is appended after the rows, or after the empty
        // text. The last visible content can then scroll clear of the advertisement area.
        if (showAdvertisement) {
            item(contentType = "bottom_spacer_for_advertisement") {
                AdvertisementStickyBannerSpacer()
            }
        }
    }
}

/**
 * One history row. Tapping anywhere on it reports the user's publicKey through onClick. It shows
 * the thumbnail, profile facts and three pill buttons. A button is filled in its own color, with
 * white content and no border, only when userEvaluation equals that button's type. Otherwise it is
 * transparent, uses its color for the text and icon, and has a 1dp border of that color.
 */
@Composable
fun MatchHistoryItem(
    modifier: Modifier = Modifier,
    uiState: MatchHistoryUiState,
    onClick: (String) -> Unit,
    matchHistory: MatchHistory,
    onYesClick: (item: MatchHistory) -> Unit,
    onNoClick: (item: MatchHistory) -> Unit
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(matchHistory.data.publicKey) }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The row's image data is copied field by field into new ProfileImage objects because
            // Thumbnail takes that database type. Each updatedAt is flattened to its timestamp
            // value.
            Thumbnail(
                modifier = Modifier.size(90.dp),
                imageNumber = matchHistory.data.thumbnail,
                profileImages = matchHistory.profileImages.map { matchProfileImageData ->
                    ProfileImage().also { profileImage ->
                        profileImage.publicKey = matchProfileImageData.publicKey
                        profileImage.imageNumber = matchProfileImageData.imageNumber
                        profileImage.isMask = matchProfileImageData.isMask
                        profileImage.fileName = matchProfileImageData.fileName
                        profileImage.updatedAt = matchProfileImageData.updatedAt.timestamp
                    }
                },
                isBreeding = matchHistory.data.isBreedingFollower,
                isFavorite = matchHistory.data.isFavoriteFollower,
                lastLoginTime = matchHistory.data.loginAt.timestamp,
                howlingType = matchHistory.data.howlingType.type,
                distanceUnit = uiState.unitSystem.value,
                useMask = uiState.isUserProtection
            )
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives this text column all the width left after the 90dp thumbnail and
            // the 16dp spacer, so long names wrap instead of pushing the row wider.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = matchHistory.data.name)
                Country(
                    country = matchHistory.data.country
                )
                PhysicalData(
                    height = matchHistory.data.height,
                    weight = matchHistory.data.weight,
                    age = matchHistory.data.age,
                    unit = uiState.unitSystem,
                )
                LastAccess(
                    time = matchHistory.data.loginAt.timestamp
                )
            }
        }
        // The three buttons are centered as a group with 8dp gaps. Their states follow
        // userEvaluation. For LIKE, Yes is filled green and No and Matching are outlined. For
        // MATCHING, Yes and No are disabled and only the purple Matching pill is enabled and
        // filled.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {

            // RoundedCornerShape(50) rounds the corners by 50 percent, which gives a pill shape.
            // The padding is 8dp at the start and 16dp at the end, because the icon already sits
            // on the start side. The Yes button is disabled once the pair has matched, so a
            // matched row cannot be re-evaluated from here.
            Button(
                modifier = Modifier.wrapContentSize(),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (matchHistory.data.userEvaluation == EvaluationType.LIKE) colorResource(
                        R.color.green_dark
                    ) else Color.Transparent,
                    contentColor = if (matchHistory.data.userEvaluation == EvaluationType.LIKE) Color.White else colorResource(
                        R.color.green_dark
                    )

                ),
                border = if (matchHistory.data.userEvaluation != EvaluationType.LIKE) BorderStroke(
                    1.dp,
                    colorResource(R.color.green_dark)
                ) else null,
                onClick = { onYesClick(matchHistory) },
                contentPadding = PaddingValues(
                    start = 8.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
                enabled = matchHistory.data.userEvaluation != EvaluationType.MATCHING
            ) {
                // The tint repeats the contentColor rule so the icon always matches the label. Its
                // content description is null because the text next to it already names the
                // action.
                Icon(
                    Icons.Default.Check,
                    null,
                    tint = if (matchHistory.data.userEvaluation == EvaluationType.LIKE) Color.White else colorResource(
                        R.color.green_dark
                    )
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.match_history_list_filter_yes),
                    maxLines = 1
                )
            }
            // Same rules as Yes but in red for NOPE: it is filled when userEvaluation is NOPE and
            // disabled once the row is MATCHING. Its click passes the row to onNoClick, which
            // opens the nope confirm dialog.
            Button(
                modifier = Modifier.wrapContentSize(),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (matchHistory.data.userEvaluation == EvaluationType.NOPE) colorResource(
                        R.color.red_dark
                    ) else Color.Transparent,
                    contentColor = if (matchHistory.data.userEvaluation == EvaluationType.NOPE) Color.White else colorResource(
                        R.color.red_dark
                    )

                ),
                border = if (matchHistory.data.userEvaluation != EvaluationType.NOPE) BorderStroke(
                    1.dp,
                    colorResource(R.color.red_dark)
                ) else null,
                onClick = { onNoClick(matchHistory) },
                contentPadding = PaddingValues(
                    start = 8.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
                enabled = matchHistory.data.userEvaluation != EvaluationType.MATCHING
            ) {
                Icon(
                    Icons.Default.Close,
                    null,
                    tint = if (matchHistory.data.userEvaluation == EvaluationType.NOPE) Color.White else colorResource(
                        R.color.red_dark
                    )
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.match_history_list_filter_no),
                    maxLines = 1
                )
            }
            // Unlike the other two buttons, this one is enabled only when userEvaluation is
            // MATCHING. In every other state it shows as a disabled purple outline.
            Button(
                modifier = Modifier.wrapContentSize(),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (matchHistory.data.userEvaluation == EvaluationType.MATCHING) colorResource(
                        R.color.purple
                    ) else Color.Transparent,
                    contentColor = if (matchHistory.data.userEvaluation == EvaluationType.MATCHING) Color.White else colorResource(
                        R.color.purple
                    )

                ),
                border = if (matchHistory.data.userEvaluation != EvaluationType.MATCHING) BorderStroke(
                    1.dp,
                    colorResource(R.color.purple)
                ) else null,
                onClick = {
                },
                contentPadding = PaddingValues(
                    start = 8.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
                enabled = matchHistory.data.userEvaluation == EvaluationType.MATCHING
            ) {
                // Handshake icon, tinted white only in the filled MATCHING state, following the
                // same rule as the other buttons.
                Icon(
                    Icons.Default.Handshake,
                    null,
                    tint = if (matchHistory.data.userEvaluation == EvaluationType.MATCHING) Color.White else colorResource(
                        R.color.purple
                    )
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.match_history_list_filter_matching),
                    maxLines = 1
                )
            }
        }
    }

}

/**
 * Design-time preview entry point. It wraps its body in AppTheme so theme colors and typography
 * resolve for anything placed inside.
 */
@Preview(showBackground = true)
@Composable
private fun MatchHistoryContent_Preview() {
    AppTheme {
    }
}
