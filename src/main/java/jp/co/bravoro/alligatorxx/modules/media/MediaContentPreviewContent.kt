/*
 * Feeds fixed in-memory lists into MediaFragment.MediaContent, so the screen can be drawn without
 * a data source.
 */
package jp.co.bravoro.alligatorxx.modules.media

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkData
import kotlinx.coroutines.flow.flowOf

internal class MediaContentPreviewContent(private val fragment: MediaFragment, private val videoLinks: List<VideoLinkData>, private val newsArticleList: List<NewsArticle>) {
    @Composable
    fun Content() {
        // Each list is split by its pickup flag and wrapped in a single-page PagingData flow. The
        // counts are the totals before the split, so 3 videos with 1 pickup give lists of 1 and 2
        // and a count of 3. Every click handler does nothing.
        fragment.MediaContent(
            rememberLazyListState(),
            flowOf(PagingData.from(videoLinks.filter { it.videoLink.pickup })).collectAsLazyPagingItems(),
            flowOf(PagingData.from(videoLinks.filter { !it.videoLink.pickup })).collectAsLazyPagingItems(),
            flowOf(PagingData.from(newsArticleList.filter { it.pickup })).collectAsLazyPagingItems(),
            flowOf(PagingData.from(newsArticleList.filter { !it.pickup })).collectAsLazyPagingItems(),
            videoLinks.size,
            newsArticleList.size,
            {  },
            {  },
            {  },
            {  },
            {  }
        )
    }
}
