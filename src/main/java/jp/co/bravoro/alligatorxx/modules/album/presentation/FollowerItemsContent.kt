/*
 * Adds one row per follower position to a LazyListScope. Rows are keyed by follower data id and
 * show an AlbumFollowerItem with its click, allow and deny callbacks, plus a divider.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import jp.co.bravoro.alligatorxx.modules.album.follower.data.AlbumFollower
import jp.co.bravoro.alligatorxx.modules.album.follower.presentation.AlbumFollowerItem
import jp.co.bravoro.alligatorxx.modules.album.follower.presentation.AlbumFollowerUiState

/**
 * This returns the result of items, so it adds entries to the caller's list rather than composing
 * anything itself.
 */
internal fun LazyListScope.FollowItemsContent(
    followers: LazyPagingItems<AlbumFollower>,
    albumFollowerUiState: AlbumFollowerUiState,
    onFollowerClick: (AlbumFollower) -> Unit,
    onAllowClick: (AlbumFollower) -> Unit,
    onDenyClick: (AlbumFollower) -> Unit
) = items(
    count = followers.itemCount,
    key = followers.itemKey { it.data.id },
    contentType = followers.itemContentType { "data_follower_user" }
) { index ->
    followers[index]?.let { follower ->
        AlbumFollowerItem(
            modifier = Modifier.animateItem(),
            uiState = albumFollowerUiState,
            followerUser = follower,
            onClick = onFollowerClick,
            onAllowClick = onAllowClick,
            onDenyClick = onDenyClick
        )
    }
    // The divider sits outside the let, so a follower that is not loaded yet still gets one, and
    // both it and the item animate placement changes.
    HorizontalDivider(
        modifier = Modifier.animateItem()
    )
}
