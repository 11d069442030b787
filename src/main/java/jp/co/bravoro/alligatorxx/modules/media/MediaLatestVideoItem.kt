/*
 * Renders the latest-video section: a header titled from the latest videos string resource with
 * the given count and see-all callback, followed by the latest video link list, which receives
 * both the link click and the author click callbacks.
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

/** 最新動画リンクのヘッダーとリストを表示する。 */
class MediaLatestVideoItem(
  private val videoLinkCount: Int,
  private val onClickSeeAllVideoLinks: () -> Unit,
  private val latestVideoLinks: LazyPagingItems<VideoLinkData>,
  private val onClickVideoLink: (VideoLinkData) -> Unit,
  private val onClickVideoLinkAuthor: (Author) -> Unit,
) {

  @Composable
  operator fun invoke(scope: LazyItemScope) {
    // The count comes from the caller, not from the size of the paging items.
    MediaHeader(stringResource(R.string.latest_videos), videoLinkCount, onClickSeeAllVideoLinks)
    LatestVideoLinks(latestVideoLinks, onClickVideoLink, onClickVideoLinkAuthor)
  }
}
