/*
 * Renders one lazy-list item for pickup news articles: the owning MediaFragment draws a header
 * with the localized title, the article count and a see-all action, and the paged pickup article
 * list follows it.
 */
package jp.co.bravoro.alligatorxx.modules.media

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.media.ui.news.pickup_news.PickupNewsArticles
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle

internal class MediaContentPickupArticleItem(private val fragment: MediaFragment, private val articleCount: Int, private val onClickSeeAllNews: () -> Unit, private val pickupNewsArticles: LazyPagingItems<NewsArticle>, private val onClickNews: (newsArticle: NewsArticle) -> Unit) {
    @Composable
    fun LazyItemScope.Content() {
        // The header shows articleCount as passed in, not how many items pickupNewsArticles has
        // loaded.
        fragment.MediaHeader(stringResource(R.string.pickup_article), articleCount, onClickSeeAllNews)
        PickupNewsArticles(pickupNewsArticles, onClickNews)
    }
}
