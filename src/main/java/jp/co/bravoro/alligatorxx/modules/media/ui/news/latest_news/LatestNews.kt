/*
 * Shows paged news articles as a horizontally scrolling row of cards and passes taps on a card to
 * the caller's callback. The preview wraps a fixed list of sample articles in a one-shot paging
 * flow and renders the row inside the app theme.
 */
package jp.co.bravoro.alligatorxx.modules.media.ui.news.latest_news

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.modules.news.LinkType
import jp.co.bravoro.alligatorxx.modules.news.database.NewsArticle
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf

/**
 * Keys are built from each article id, so the row keeps item identity when pages reload; two
 * articles sharing an id would produce a duplicate key.
 */
@Composable
fun LatestNewsArticles(
    latestNewsArticles: LazyPagingItems<NewsArticle>,
    onClickNews: (NewsArticle) -> Unit,
) {
    LazyRow(
        state = rememberLazyListState(),
        content = {
            items(
                count = latestNewsArticles.itemCount,
                key = latestNewsArticles.itemKey { "latest_news_articles_${it.id}" },
                contentType = latestNewsArticles.itemContentType { "latest_news_articles" }
            ) { index ->
                val latestNewsArticle = latestNewsArticles[index]
                // A null item is a placeholder for an index that paging has not loaded yet, and
                // nothing is drawn for it.
                if (latestNewsArticle != null) {
                    // fillParentMaxWidth(0.4f) sizes each card to 40% of the row width before
                    // padding, so about two and a half cards fit on screen at once.
                    LatestArticle(
                        modifier = Modifier
                            .fillParentMaxWidth(0.4f)
                            .padding(16.dp),
                        latestNewsArticle,
                        onClick = onClickNews
                    )
                }
            }
        }
    )
}

@Preview
@Composable
fun LatestNewsPreview() {
    // Eleven articles with ids 0 through 10, each title prefixed by its index.
    val article = buildList {
        repeat(11) {
            add(
                NewsArticle(
                    id = it,
                    mediaName = "sample-site",
                    link = "https://sample-site.example/",
                    title = "${it}:日本No.1無料LGBT\nアプリタイプを聞かずに相手のタイプが分かる！\niPhone、Androidで利用できるLGBT専用GPSアプリ",
                    fileName = "",
                    linkType = LinkType.entries.firstOrNull { linkType -> linkType.text == "internal" },
                    publishedAt = 1706702400000,
                    null,
                    null,
                )
            )
        }
    }
    // PagingData.from turns the list into one static page, so all eleven items appear without any
    // loading.
    AppTheme {
        Surface {
            LatestNewsArticles(
                flowOf(PagingData.from(article)).collectAsLazyPagingItems(),
                onClickNews = {}
            )
        }
    }
}
