/*
 * Renders MediaContent for previews from two fixed lists: video links and news articles are each
 * split by their pickup flag, each part is wrapped in static paging data, and every callback is an
 * empty lambda. The counts passed are the full list sizes, so 3 links with 1 pickup give 3, not 1
 * or 2.
 */
package jp.co.bravoro.alligatorxx.modules.media

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkData

import kotlinx.coroutines.flow.flowOf

/** Mediaコンテンツのプレビューを提供。 */
class MediaContentPreview(
  private val videoLinks: List<VideoLinkData>,
  private val newsArticleList: List<NewsArticle>,
) {

  @Composable
  operator fun invoke() {
    val listState = rememberLazyListState()

    val pickupVideoLinks = listOf<VideoLinkData>().toMutableList()
    videoLinks
      .toMutableList()
      .forEach {
        // Items keep their input order, and links without the flag are gathered by the next loop,
        // so each link appears in exactly one section.
        if (it.videoLink.pickup) {
          pickupVideoLinks.add(it)
        }
      }
    // PagingData.from wraps the fixed list as static paging data, and collecting it here gives
    // lazy items without any paging source.
    val pickupVideoLinkItems = flowOf(PagingData.from(pickupVideoLinks)).collectAsLazyPagingItems()

    val latestVideoLinks = listOf<VideoLinkData>().toMutableList()
    videoLinks
      .toMutableList()
      .forEach {
        if (!it.videoLink.pickup) {
          latestVideoLinks.add(it)
        }
      }
    val latestVideoLinkItems = flowOf(PagingData.from(latestVideoLinks)).collectAsLazyPagingItems()

    val pickupNewsArticles = listOf<NewsArticle>().toMutableList()
    newsArticleList
      .toMutableList()
      .forEach {
        if (it.pickup) {
          pickupNewsArticles.add(it)
        }
      }
    val pickupNewsArticleItems =
      flowOf(PagingData.from(pickupNewsArticles)).collectAsLazyPagingItems()

    val latestNewsArticles = listOf<NewsArticle>().toMutableList()
    newsArticleList
      .toMutableList()
      .forEach {
        if (!it.pickup) {
          latestNewsArticles.add(it)
        }
      }
    val latestNewsArticleItems = flowOf(PagingData.from(latestNewsArticles)).collectAsLazyPagingItems()

    MediaContent(
      listState,
      pickupVideoLinkItems,
      latestVideoLinkItems,
      pickupNewsArticleItems,
      latestNewsArticleItems,
      {},
      videoLinks.size,
      newsArticleList.size,
      {},
      {},
      {},
      {},
      {},
    )
  }
}
