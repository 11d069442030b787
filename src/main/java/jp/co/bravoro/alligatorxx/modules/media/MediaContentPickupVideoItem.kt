/*
 * Renders one lazy-list item for pickup video links: the owning MediaFragment draws a header with
 * the localized title, the link count and a see-all action, and the paged video list follows it.
 */
package jp.co.bravoro.alligatorxx.modules.media

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.media.ui.video.pickup_video.PickupVideoLinks
import jp.co.bravoro.alligatorxx.modules.video_link.data.Author
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkData

internal class MediaContentPickupVideoItem(private val fragment: MediaFragment, private val videoLinkCount: Int, private val onClickSeeAllVideoLinks: () -> Unit, private val pickupVideoLinks: LazyPagingItems<VideoLinkData>, private val onClickVideoLink: (videoLinkData: VideoLinkData) -> Unit, private val onClickVideoLinkAuthor: (author: Author) -> Unit) {
    @Composable
    fun LazyItemScope.Content() {
        fragment.MediaHeader(stringResource(R.string.pickup_video), videoLinkCount, onClickSeeAllVideoLinks)
        // Taps on a video and taps on its author go to separate callbacks, unchanged, so the
        // caller decides what each one does.
        PickupVideoLinks(pickupVideoLinks, onClickVideoLink, onClickVideoLinkAuthor)
    }
}
