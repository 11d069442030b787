/*
 * Builds the album screen: a Scaffold whose top bar collapses as the list scrolls, a
 * pull-to-refresh box around the scrolling content, and modals and an image viewer that appear
 * based on flags in albumUiState. The pixel heights of the top bar, the image strip and the sticky
 * header are kept in shared int states and handed to the custom refresh indicator. A single
 * isRefreshing flag is set when the user pulls, and it is also passed to the collectors that watch
 * the follows and followers refresh load states. User actions go straight up to the caller through
 * the callback parameters.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollow
import jp.co.bravoro.alligatorxx.modules.album.follow.presentation.AlbumFollowUiState
import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollower
import jp.co.bravoro.alligatorxx.modules.album.follower.presentation.AlbumFollowerUiState
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImage

/**
 * All data and actions come in as parameters; the only state kept here is scroll, measured size
 * and refresh state.
 */
@Composable
fun AlbumContent(
    snackbarHostState: SnackbarHostState,
    albumUiState: AlbumUiState,
    albumImages: List<AlbumImage>,
    albumFollowUiState: AlbumFollowUiState,
    follows: LazyPagingItems<AlbumFollow>,
    albumFollowerUiState: AlbumFollowerUiState,
    followers: LazyPagingItems<AlbumFollower>,
    onRefresh: () -> Unit,
    onClickThumbnail: (Int) -> Unit,
    onTabClick: (AlbumUserType) -> Unit,
    onFollowClick: (AlbumFollow) -> Unit,
    onFollowerClick: (AlbumFollower) -> Unit,
    onAllowClick: (AlbumFollower) -> Unit,
    onDenyClick: (AlbumFollower) -> Unit,
    onCameraPermissionRequestConfirm: () -> Unit,
    hideDeleteConfirm: () -> Unit,
    hideCameraPermissionRequest: () -> Unit,
    hideImagesViewer: () -> Unit,
    back: () -> Unit,
    delete: () -> Unit
) {

    // Density and context are read once here and passed down to the indicator and the content
    // builder, which need them outside a composable scope.
    val density = LocalDensity.current
    val context = LocalContext.current

    // TopAppBar は下方向スクロールでだけ隠し、上方向スクロールで再表示する
    val topAppBarState = rememberTopAppBarState()
    // The behavior's nestedScrollConnection is attached to the PullToRefreshBox below, so
    // scrolling anywhere inside that box drives the collapse.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(state = topAppBarState)

    // 横スクロール状態
    val lazyRowStates = rememberLazyListState()

    // 外枠スクロール制御用
    val lazyListState = rememberLazyListState()

    // These heights are in pixels and stay 0 until the first layout pass. The top bar height is
    // written by onGloballyPositioned in the TopAppBar. The other two states are handed to both
    // the content builder and the indicator, so a height measured in one place can be read in the
    // other.
    val topAppBarHeight = remember { mutableIntStateOf(value = 0) }
    val albumImagesHeight = remember { mutableIntStateOf(value = 0) }
    val stickyHeaderHeight = remember { mutableIntStateOf(value = 0) }
    // This is the one refresh flag for the screen. It is set true in onRefresh, passed to both
    // load-state collectors, and read by the box and the indicator.
    val isRefreshing = remember { mutableStateOf(value = false) }
    val pullToRefreshState = rememberPullToRefreshState()

    // The full entry list is passed on in declaration order.
    val albumUserTypes = AlbumUserType.entries

    // 最下部判定フラグ
    val isAtBottom = remember {
        // derivedStateOf makes readers recompose only when the boolean flips, not on every layout
        // change during a scroll. For example, with totalItemsCount 5, a last visible index of 4
        // gives true and 3 gives false. An empty list has no visible item, so the result is false.
        derivedStateOf {

            val lastVisibleItem = lazyListState
                .layoutInfo
                .visibleItemsInfo
                .lastOrNull()

            // 表示されている最後のアイテムが最後の項目かどうかを判定
            lastVisibleItem != null && lastVisibleItem.index == lazyListState.layoutInfo.totalItemsCount -1

        }
    }

    // The Unit key means collection starts once and lasts as long as the composition. snapshotFlow
    // emits each time the refresh LoadState read inside it changes.
    LaunchedEffect(Unit) {
        snapshotFlow {
            follows.loadState.refresh
        }.collect(collector = FollowsLoadStateRefreshCollector(isRefreshing = isRefreshing))
    }

    // This is the same wiring for followers. Both collectors receive the same isRefreshing state.
    LaunchedEffect(Unit) {
        snapshotFlow {
            followers.loadState.refresh
        }.collect(collector = FollowersLoadStateRefreshCollector(isRefreshing = isRefreshing))
    }

    // With safeDrawing insets, the padding passed into content as it keeps the list clear of
    // system bars.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.title_album)) },
                modifier = Modifier
                    .shadow(
                        elevation = 4.dp,
                        ambientColor = MaterialTheme.colorScheme.inverseSurface,
                        spotColor = MaterialTheme.colorScheme.inverseSurface
                    )
                    .onGloballyPositioned { layoutCoordinates ->
                        topAppBarHeight.intValue = layoutCoordinates.size.height
                    },
                navigationIcon = {
                    BackIconButton(onBack = back)
                },
                scrollBehavior = topAppBarScrollBehavior
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        contentWindowInsets = WindowInsets.safeDrawing,
        content = {
            PullToRefreshBox(
                isRefreshing = isRefreshing.value,
                onRefresh = remember(onRefresh) {
                    {
                        // The flag is set before the callback so the indicator shows at once,
                        // without waiting for a load state to report loading.
                        isRefreshing.value = true
                        onRefresh()
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
                state = pullToRefreshState,
                contentAlignment = Alignment.TopCenter,
                indicator = {

                    AlbumRefreshIndicator(
                        density = density,
                        pullToRefreshState = pullToRefreshState,
                        topAppBarHeight = topAppBarHeight,
                        albumImagesHeight = albumImagesHeight,
                        stickyHeaderHeight = stickyHeaderHeight,
                        isRefreshing = isRefreshing
                    )

                },
                content = BoxPullToRefreshContent(
                        paddingValues = it,
                        lazyListState = lazyListState,
                        albumUiState = albumUiState,
                        follows = follows,
                        followers = followers,
                        albumImagesHeight = albumImagesHeight,
                        lazyRowStates = lazyRowStates,
                        albumImages = albumImages,
                        onClickThumbnail = onClickThumbnail,
                        context = context,
                        stickyHeaderHeight = stickyHeaderHeight,
                        albumUserTypes = albumUserTypes,
                        onTabClick = onTabClick,
                        albumFollowUiState = albumFollowUiState,
                        onFollowClick = onFollowClick,
                        albumFollowerUiState = albumFollowerUiState,
                        onFollowerClick = onFollowerClick,
                        onAllowClick = onAllowClick,
                        onDenyClick = onDenyClick,
                        isAtBottom = isAtBottom
                    )
            )

            if (albumUiState.isCameraPermissionRequestVisible) {

                // Visibility depends only on albumUiState, so the modal closes only when the
                // caller clears the flag through hideCameraPermissionRequest or the confirm path.
                CameraPermissionRationaleModal(
                    hideCameraPermissionRequest = hideCameraPermissionRequest,
                    onCameraPermissionRequestConfirm = onCameraPermissionRequestConfirm
                )

            }

            if (albumUiState.isDeleteConfirmVisible) {

                // Both callbacks are used as keys, so the lambda keeps the same identity across
                // recompositions until either one changes. The dialog is hidden first, then the
                // delete runs.
                val onDeleteConfirm = remember(hideDeleteConfirm, delete) {
                    {
                        hideDeleteConfirm()
                        delete()
                    }
                }

                AlbumImageDeleteConfirmModal(
                    hideDeleteConfirm = hideDeleteConfirm,
                    delete = onDeleteConfirm
                )

            }

            AnimatedVisibility(
                visible = albumUiState.isPreviewImageVisible,
                enter = fadeIn(),
                exit = fadeOut()
            ) {

                // AlbumImagesViewerContent returns a composable lambda, which the trailing
                // parentheses invoke. It is emitted after the refresh box, so it draws over the
                // list while it fades in and out.
                AlbumImagesViewerContent(
                    albumUiState = albumUiState,
                    albumImages = albumImages,
                    hideImagesViewer = hideImagesViewer
                )()

            }

        }
    )

}
