/*
 * Renders one lazy-list item for the latest video links: the owning MediaFragment draws a header
 * with the localized title, the link count and a see-all action, and the paged video list follows
 * it.
 */
package jp.co.bravoro.alligatorxx.modules.media

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.media.ui.video.latest_video.LatestVideoLinks
import jp.co.bravoro.alligatorxx.modules.video_link.data.Author
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkData

internal class MediaContentLatestVideoItem(private val fragment: MediaFragment, private val videoLinkCount: Int, private val onClickSeeAllVideoLinks: () -> Unit, private val latestVideoLinks: LazyPagingItems<VideoLinkData>, private val onClickVideoLink: (videoLinkData: VideoLinkData) -> Unit, private val onClickVideoLinkAuthor: (author: Author) -> Unit) {
    @Composable
    fun LazyItemScope.Content() {
        fragment.MediaHeader(stringResource(R.string.latest_videos), videoLinkCount, onClickSeeAllVideoLinks)
        // Taps on a video and taps on its author go to separate callbacks, unchanged, so the
        // caller decides what each one does.
        LatestVideoLinks(latestVideoLinks, onClickVideoLink, onClickVideoLinkAuthor)
    }
}
