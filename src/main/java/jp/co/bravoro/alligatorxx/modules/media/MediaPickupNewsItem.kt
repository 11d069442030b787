/*
 * Renders the pickup-news section: a header titled from the pickup article string resource with
 * the given article count and see-all callback, followed by the pickup article list wired to the
 * per-article click callback.
 */
package jp.co.bravoro.alligatorxx.modules.media

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.media.ui.news.pickup_news.PickupNewsArticles
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle

/** ピックアップニュース記事のヘッダーとリストを表示する。 */
class MediaPickupNewsItem(
  private val articleCount: Int,
  private val onClickSeeAllNews: () -> Unit,
  private val pickupNewsArticles: LazyPagingItems<NewsArticle>,
  private val onClickNews: (NewsArticle) -> Unit,
) {

  @Composable
  operator fun invoke(scope: LazyItemScope) {
    // The count is shown as given and is not taken from the paging items.
    MediaHeader(stringResource(R.string.pickup_article), articleCount, onClickSeeAllNews)
    PickupNewsArticles(pickupNewsArticles, onClickNews)
  }
}
