/*
 * Renders the pickup-video section: a header titled from the pickup video string resource with the
 * given count and see-all callback, followed by the pickup video link list, which receives both
 * the link click and the author click callbacks.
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

/** ピックアップ動画リンクのヘッダーとリストを表示する。 */
class MediaPickupVideoItem(
  private val videoLinkCount: Int,
  private val onClickSeeAllVideoLinks: () -> Unit,
  private val pickupVideoLinks: LazyPagingItems<VideoLinkData>,
  private val onClickVideoLink: (VideoLinkData) -> Unit,
  private val onClickVideoLinkAuthor: (Author) -> Unit,
) {

  @Composable
  operator fun invoke(scope: LazyItemScope) {
    // The count comes from the caller, not from the size of the paging items.
    MediaHeader(stringResource(R.string.pickup_video), videoLinkCount, onClickSeeAllVideoLinks)
    PickupVideoLinks(pickupVideoLinks, onClickVideoLink, onClickVideoLinkAuthor)
  }
}
