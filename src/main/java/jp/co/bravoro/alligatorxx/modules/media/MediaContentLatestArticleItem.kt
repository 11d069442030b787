/*
 * Renders one lazy-list item for the latest news articles: the owning MediaFragment draws a header
 * with the localized title, the article count and a see-all action, and the paged article list
 * follows it.
 */
package jp.co.bravoro.alligatorxx.modules.media

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.media.ui.news.latest_news.LatestNewsArticles
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle

internal class MediaContentLatestArticleItem(private val fragment: MediaFragment, private val articleCount: Int, private val onClickSeeAllNews: () -> Unit, private val latestNewsArticles: LazyPagingItems<NewsArticle>, private val onClickNews: (newsArticle: NewsArticle) -> Unit) {
    @Composable
    fun LazyItemScope.Content() {
        // The header shows articleCount as given, not how many pages latestNewsArticles has
        // loaded.
        fragment.MediaHeader(stringResource(R.string.latest_articles), articleCount, onClickSeeAllNews)
        LatestNewsArticles(latestNewsArticles, onClickNews)
    }
}
