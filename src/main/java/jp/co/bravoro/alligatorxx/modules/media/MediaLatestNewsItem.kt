/*
 * Renders the latest-news section: a header titled from the latest articles string resource with
 * the given article count and see-all callback, followed by the latest article list wired to the
 * per-article click callback.
 */
package jp.co.bravoro.alligatorxx.modules.media

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.media.ui.news.latest_news.LatestNewsArticles
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle

/** 最新ニュース記事のヘッダーとリストを表示する。 */
class MediaLatestNewsItem(
  private val articleCount: Int,
  private val onClickSeeAllNews: () -> Unit,
  private val latestNewsArticles: LazyPagingItems<NewsArticle>,
  private val onClickNews: (NewsArticle) -> Unit,
) {

  @Composable
  operator fun invoke(scope: LazyItemScope) {
    // The count is shown as given and is not taken from the paging items.
    MediaHeader(stringResource(R.string.latest_articles), articleCount, onClickSeeAllNews)
    LatestNewsArticles(latestNewsArticles, onClickNews)
  }
}
