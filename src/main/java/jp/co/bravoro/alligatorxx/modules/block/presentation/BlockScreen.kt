/*
 * Shows a paged list of blocked users, where each row has a delete action that asks for
 * confirmation first. BlockScreen reads three things from the view model: the UI state, the paged
 * users and a completion flow. From the advertisement model it reads the banner flag. It shows the
 * confirm modal while a block is pending and shows a snackbar for each value the completion flow
 * emits. BlockContent wraps the list in a scaffold with a top bar that hides on scroll,
 * pull-to-refresh, a scroll-to-top button and an optional bottom banner. When the banner is
 * enabled, the snackbar, the scroll button and the end of the list each get 72dp of bottom room,
 * so they sit above the banner.
 */
package jp.co.bravoro.alligatorxx.modules.block.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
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
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBanner
import jp.co.bravoro.alligatorxx.modules.advertisement.presentation.AdvertisementBannerViewModel
import jp.co.bravoro.alligatorxx.modules.block.data.Block
import jp.co.bravoro.alligatorxx.modules.call.presentation.parts.Username
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Thumbnail
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun BlockScreen(
    model: BlockViewModel = hiltViewModel(),
    advertisementModel: AdvertisementBannerViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Back navigation later calls findNavController on this activity, so the screen fails at once
    // with IllegalStateException when no activity can be found from the context.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    // Starts as false, so no banner and only 8dp of bottom padding are used until the first value
    // arrives.
    val isEnabled by advertisementModel.isEnabled.collectAsState(initial = false)
    val uiState by model.uiState.collectAsState()
    // This one LazyPagingItems instance is passed down to the list and also refreshed by
    // pull-to-refresh, so both act on the same paging data.
    val many = model.blockUsers.collectAsLazyPagingItems()
    // The modal is composed only while showRemoveConfirm is non-null. Inside apply, the receiver
    // is the block that is waiting for confirmation.
    uiState.showRemoveConfirm?.apply {
        BlockRemoveConfirmModal(
            {
                // On confirm, the modal is hidden and then the pending block is removed. The
                // cancel lambda below only hides the modal.
                model.hideRemoveConfirm()
                model.remove(uiState.showRemoveConfirm!!)
            },
            { model.hideRemoveConfirm() }
        )
    }

    // Remembered so that the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on Unit, so the collector starts once when the screen enters composition and is not
    // restarted by recomposition.
    LaunchedEffect(Unit) {
        model.blockCompleted.collect {
            // A snackbar that is still visible is dismissed first. Because showSnackbar suspends
            // until its own snackbar goes away, the collector handles one completion at a time.
            snackbarHostState.currentSnackbarData?.dismiss()
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.delete_message),
                duration = SnackbarDuration.Short
            )
        }
    }

    // Wires callbacks to the model. A delete tap only opens the confirm modal, and the real
    // removal happens in the modal's confirm lambda above.
    BlockContent(
        uiState,
        snackbarHostState,
        many,
        onRefresh = { many.refresh() },
        onDeleteClick = { model.showRemoveConfirm(it) },
        advertisementEnabled = isEnabled,
        onBack = {
            activity.findNavController(R.id.nav_host_fragment).popBackStack()
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BlockContent(
    uiState: BlockUiState,
    snackbarHostState: SnackbarHostState,
    items: LazyPagingItems<Block>,
    onRefresh: () -> Unit,
    onDeleteClick: (Block) -> Unit,
    advertisementEnabled: Boolean,
    onBack: () -> Unit
) {
    // リフレッシュ中フラグ
    var isRefreshing by remember { mutableStateOf(false) }
    // The spinner is driven by isRefreshing below and not by the paging load state. This keeps it
    // tied to pulls made by the user.
    val pullToRefreshState = rememberPullToRefreshState()

    // リフレッシュ完了を監視
    LaunchedEffect(Unit) {
        // isRefreshing is set to true only by the pull gesture and is cleared as soon as the
        // refresh load state is anything other than Loading. For example, a pull sets it to true,
        // paging moves to Loading and then to NotLoading or Error, and the flag returns to false.
        snapshotFlow { items.loadState.refresh }
            .collect { refreshState ->
                if (refreshState !is LoadState.Loading) {
                    isRefreshing = false
                }
            }
    }
    val topAppBarState = rememberTopAppBarState()
    // With enterAlways, the bar collapses while the list scrolls down and comes back on any upward
    // scroll. It receives scroll events through the nestedScroll modifier on the Scaffold.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {
                    Text(stringResource(R.string.block_list))
                },
                modifier = Modifier
                    .shadow(
                        elevation = 4.dp,
                        ambientColor = MaterialTheme.colorScheme.inverseSurface,
                        spotColor = MaterialTheme.colorScheme.inverseSurface
                    ),
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.back)
                        )
                    }
                },
                scrollBehavior = scrollBehavior
            )
        },
        snackbarHost = {
            Box(modifier = Modifier.fillMaxSize()) {
                // The full-size Box lets the host align itself to the bottom centre. The bottom
                // padding is 72dp with the banner and 8dp without it.
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .then(
                            if (advertisementEnabled) Modifier.padding(bottom = 72.dp) // バナーとの間隔
                            else Modifier.padding(bottom = 8.dp)
                        )
                )
            }
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // Pulling sets the local flag before asking paging to refresh, so the spinner shows
            // right away.
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = {
                    isRefreshing = true
                    onRefresh()
                },
                state = pullToRefreshState,
                contentAlignment = Alignment.TopCenter
            ) {
                // One list state is shared by the list and the scroll-to-top button, so the button
                // watches and scrolls the same list.
                val lazyListState = items.rememberLazyListState()
                Box(modifier = Modifier.fillMaxSize()) {
                    BlockFollows(
                        uiState,
                        items,
                        lazyListState,
                        onDeleteClick = onDeleteClick,
                        advertisementEnabled = advertisementEnabled
                    )
                    // Placed after the list in the same Box, so it draws on top of the rows at the
                    // bottom centre.
                    ScrollToTopButton(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .then(
                                if (advertisementEnabled) Modifier.padding(bottom = 72.dp) // バナーとの間隔
                                else Modifier.padding(bottom = 8.dp)
                            ),
                        scrollableState = lazyListState
                    )
                }
            }
            // Drawn after the pull box in the outer Box, so it overlays the bottom of the content.
            // The 72dp offsets elsewhere keep the snackbar, the button and the last row clear of
            // it.
            if (advertisementEnabled) {
                AdvertisementBanner(
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
        }
    }
}

@Composable
fun BlockFollows(
    uiState: BlockUiState,
    blockUsers: LazyPagingItems<Block>,
    lazyListState: LazyListState,
    onDeleteClick: (Block) -> Unit,
    advertisementEnabled: Boolean
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState
    ) {
        // Rows are keyed by publicKey, and LazyColumn requires keys to be unique. A slot whose
        // page is not loaded yet returns null and shows a placeholder of the same height.
        items(
            count = blockUsers.itemCount,
            key = blockUsers.itemKey { it.data.publicKey },
            contentType = blockUsers.itemContentType { "block_follow" }) { index ->
            blockUsers[index]?.let { block ->
                BlockFollowItem(
                    modifier = Modifier.animateItem(),
                    state = uiState,
                    block = block,
                    onDeleteClick = onDeleteClick
                )
            } ?: BlockFollowPlaceholderItem()
            // Every slot gets a divider, including placeholders, so the spacing stays the same
            // while pages load.
            HorizontalDivider(
                modifier = Modifier.animateItem()
            )
        }

        // 完全にロード完了した後も0件の場合のみ表示
        if (blockUsers.itemCount == 0 && blockUsers.loadState.isIdle) {
            // itemCount alone is also 0 before the first load, so the idle check keeps the empty
            // message from flashing during the initial refresh.
            item(
                contentType = "empty"
            ) {
                EmptyContent()
            }
        }

        if (advertisementEnabled) {
            // Extra space at the end of the list, so the last row can scroll above the banner.
            item(contentType = "bottom_spacer_for_advertisement") {
                // 広告表示時の終端の余白
                Spacer(Modifier.height(72.dp))
            }
        }
    }
}

@Composable
private fun BlockFollowItem(
    modifier: Modifier = Modifier,
    state: BlockUiState,
    block: Block,
    onDeleteClick: (Block) -> Unit
) {
    // The caller's modifier, which carries animateItem, is chained after the row's own size and
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // サムネイル
        val images = block.profileImages.map { profileImage ->
            ProfileImage().also {
                // Each image from the block is copied into a new ProfileImage, which is the type
                // Thumbnail accepts. The last field stores updatedAt as its timestamp.
                it.imageNumber = profileImage.imageNumber
                it.isMask = profileImage.isMask
                it.fileName = profileImage.fileName
                it.updatedAt = profileImage.updatedAt.timestamp
            }
        }
        // Whether the thumbnail is masked follows isUserProtection from the shared UI state, not
        // any per-row setting.
        Thumbnail(
            modifier = Modifier
                .size(90.dp),
            imageNumber = block.data.thumbnail,
            profileImages = images,
            useMask = state.isUserProtection
        )

        // ユーザー名
        Spacer(Modifier.width(16.dp))
        // Weight 1f gives the name all the remaining width, which keeps the delete button at the
        // row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Username(name = block.data.name)
        }

        // 削除ボタン
        IconButton(
            modifier = Modifier.align(Alignment.CenterVertically),
            onClick = {
                onDeleteClick(block)
            }
        ) {
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = "削除"
            )
        }
    }
}

/**
 * At 122dp, the placeholder matches a loaded row, so items below it do not move when its data
 * arrives.
 */
@Composable
fun BlockFollowPlaceholderItem() {
    // サムネイル90dp + 縦margin16dp * 2
    Spacer(Modifier.fillMaxWidth().height(90.dp + 16.dp + 16.dp))
}

@Preview
@Composable
private fun BlockContent_Preview() {
    AppTheme {

    }
}

@Composable
private fun EmptyContent() {
    // Emitted as a list item, so it scrolls with the list and sits under the pull-to-refresh
    // indicator.
    Text(
        text = stringResource(R.string.empty_text),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        textAlign = TextAlign.Center
    )
}
