/*
 * Shows one category as a LazyColumn fed by a VideoLinksViewModel whose hiltViewModel key includes
 * the category id, so each category gets its own view model within the same owner. LaunchedEffect
 * hands the category to the view model, and its two paging flows are collected into
 * LazyPagingItems that the list reads by index. Click handlers are built once per composition and
 * shared by both sections.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.ui.list

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.modules.video_link.data.Author
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkData
import jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategory

/**
 * One category page of the video links: the pickup videos under their heading, then the latest
 * videos. A tapped video is marked watched and opened by whichever app handles its URL; a tapped
 * author opens the channel.
 */
@Composable
fun VideoLinks(
    category: VideoLinkCategory,
    listState: LazyListState,
    model: VideoLinksViewModel = hiltViewModel(key = "video_links_${category.id}"),
) {
    val context = LocalContext.current
    // Keyed on category, so setCategory runs on first composition and again only when a different
    // category value arrives.
    LaunchedEffect(category) {
        model.setCategory(category)
    }
    val pickupVideoLinks = model.pickupVideoLinks.collectAsLazyPagingItems()
    val latestVideoLinks = model.latestVideoLinks.collectAsLazyPagingItems()
    // The video is marked watched before the view intent starts, whichever app ends up opening the
    // URL.
    val onClick: (VideoLinkData) -> Unit = { videoLinkData ->
        model.markAsWatched(videoLinkData)
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(videoLinkData.videoLink.url)))
    }
    val onAuthorClick: (Author) -> Unit = { author ->
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(author.channelUrl)))
    }

    LazyColumn(
        modifier = Modifier.fillMaxHeight(),
        state = listState
    ) {
        // A section and its header are left out entirely while the count is 0, including before
        // the first page loads.
        if (pickupVideoLinks.itemCount > 0) {
            item(content = ComposableSingletonsVideoLinks.lambda_1)
            items(pickupVideoLinks.itemCount) { index ->
                pickupVideoLinks[index]?.let {
                    PickupVideoLink(videoLinkData = it, onClick = onClick, onAuthorClick = onAuthorClick)
                }
            }
        }
        if (latestVideoLinks.itemCount > 0) {
            item(content = ComposableSingletonsVideoLinks.lambda_2)
            items(latestVideoLinks.itemCount) { index ->
                latestVideoLinks[index]?.let {
                    LatestVideoLink(videoLinkData = it, onClick = onClick, onAuthorClick = onAuthorClick)
                    // Dividers follow latest items only, not pickup items.
                    HorizontalDivider()
                }
            }
        }
    }
}
