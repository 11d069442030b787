/*
 * Builds the album screen body as a BoxScope lambda. It holds one LazyColumn with a thumbnail row,
 * a sticky tab header, and a paged list of follows or followers, chosen by the selected tab.
 * Callbacks and UI states pass straight through to the item composables. One lazyListState drives
 * both the column and a scroll-to-top button, which is drawn over the list only while isAtBottom
 * is false.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import android.content.Context

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import androidx.paging.compose.LazyPagingItems

import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.album.follow.data.AlbumFollow
import jp.co.bravoro.alligatorxx.modules.album.follow.presentation.AlbumFollowItem
import jp.co.bravoro.alligatorxx.modules.album.follow.presentation.AlbumFollowUiState
import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollower
import jp.co.bravoro.alligatorxx.modules.album.follower.presentation.AlbumFollowerUiState
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImage

import kotlin.enums.EnumEntries

/**
 * The opt-in covers the experimental stickyHeader call below.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun BoxPullToRefreshContent(
    paddingValues: PaddingValues,
    lazyListState: LazyListState,
    albumUiState: AlbumUiState,
    follows: LazyPagingItems<AlbumFollow>,
    followers: LazyPagingItems<AlbumFollower>,
    albumImagesHeight: MutableIntState,
    lazyRowStates: LazyListState,
    albumImages: List<AlbumImage>,
    onClickThumbnail: (selectedImageNumber: Int) -> Unit,
    context: Context,
    stickyHeaderHeight: MutableIntState,
    albumUserTypes: EnumEntries<AlbumUserType>,
    onTabClick: (tab: AlbumUserType) -> Unit,
    albumFollowUiState: AlbumFollowUiState,
    onFollowClick: (AlbumFollow) -> Unit,
    albumFollowerUiState: AlbumFollowerUiState,
    onFollowerClick: (AlbumFollower) -> Unit,
    onAllowClick: (AlbumFollower) -> Unit,
    onDenyClick: (AlbumFollower) -> Unit,
    isAtBottom: State<Boolean>
): @Composable (BoxScope.() -> Unit) = {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        state = lazyListState
    ) {
        // The thumbnail row is a plain item, so it scrolls away. The lambda built by
        // AlbumThumbnailRowItem is invoked inside this item's scope.
        item {
            with(AlbumThumbnailRowItem(
                albumImagesHeight,
                lazyRowStates,
                albumUiState,
                albumImages,
                onClickThumbnail,
                context
            )) { invoke() }
        }
        // The header stays pinned once the thumbnail row scrolls past it, and the index it
        // receives is forwarded to the header content.
        stickyHeader { index ->
            with(AlbumUserTypeStickyHeader(
                stickyHeaderHeight,
                albumUserTypes,
                albumUiState,
                onTabClick
            )) { invoke(index) }
        }
        // Only one paged source feeds the rows after the header at a time, so switching tabs
        // replaces them.
        when (albumUiState.selectedTab) {
            AlbumUserType.FOLLOW -> {
                // Keys come from each follow's data id, so rows keep their identity as pages load.
                // For positions not yet loaded, the paging helpers supply their own key and type.
                items(
                    count = follows.itemCount,
                    key = follows.itemKey { it.data.id },
                    contentType = follows.itemContentType { "data_follow_user" }
                ) { index ->
                    follows[index]?.let { follow ->
                        AlbumFollowItem(
                            uiState = albumFollowUiState,
                            followUser = follow,
                            onClick = onFollowClick
                        )
                    }
                    // A follow that is not loaded yet (null) renders nothing, but this divider
                    // still shows, animating with item placement.
                    HorizontalDivider(
                        modifier = Modifier.animateItem()
                    )
                }
            }

            AlbumUserType.FOLLOWER -> {
                // This adds the follower rows the same way as follows, under their own content
                // type.
                FollowItemsContent(
                    followers = followers,
                    albumFollowerUiState = albumFollowerUiState,
                    onFollowerClick = onFollowerClick,
                    onAllowClick = onAllowClick,
                    onDenyClick = onDenyClick
                )
            }
        }
        // Adds a keyed item with no content when either list has zero items and an idle load
        // state, whatever tab is selected.
        if ((followers.itemCount == 0 && followers.loadState.isIdle) ||
            (follows.itemCount == 0 && follows.loadState.isIdle)
        ) {
            item(
                key = "empty",
                contentType = "empty"
            ) {
            }
        }
    }
    if (!isAtBottom.value) {
        // The button shares lazyListState with the column, so it scrolls this same list.
        ScrollToTopButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            scrollableState = lazyListState
        )
    }
}
