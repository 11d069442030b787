/*
 * Shows paged news articles in a horizontally scrolling row, sizing each card to 40% of the row
 * width and passing taps back to the caller. The preview builds nine sample articles and wraps
 * them in a single static PagingData flow. It then collects that flow into LazyPagingItems, so the
 * row renders without a real pager.
 */
package jp.co.bravoro.alligatorxx.modules.media.ui.news.latest_news

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import jp.co.bravoro.alligatorxx.modules.news.LinkType
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf

@Composable
fun LatestNewsArticles(
    latestNewsArticles: LazyPagingItems<NewsArticle>,
    onClickNews: (NewsArticle) -> Unit
){
    LazyRow(
        state = rememberLazyListState()
    ){
        // Keys are built from the article id, so two loaded articles with the same id would give
        // the row duplicate keys, which LazyRow does not allow.
        items(
            count = latestNewsArticles.itemCount,
            key = latestNewsArticles.itemKey { article ->
                "latest_news_articles_${article.id}"
            },
            contentType = latestNewsArticles.itemContentType { "latest_news_articles" }
        ){ index ->
            val article = latestNewsArticles[index] ?: return@items
            // Reached only for loaded items: a null placeholder returns early and leaves its slot
            // empty. At 0.4 of the parent width, about two and a half cards are visible at once.
            LatestNewsArticle(
                modifier = Modifier.fillParentMaxWidth(0.4f).padding(16.dp),
                newsArticle = article,
                onClick = onClickNews
            )
        }
    }
}


@Composable
@Preview
fun LatestNewsArticles_Preview(){
    val newsArticles = mutableListOf<NewsArticle>()
    // Stopping at nine keeps the day in the date string below a single digit after the fixed zero.
    for (i in 1..9) {
        val title = "${i}:日本No.1無料LGBT\nアプリタイプを聞かずに相手のタイプが分かる！\niPhone、Androidで利用できるLGBT専用GPSアプリ"
        newsArticles.add(
            NewsArticle(
                i,
                "Sample Media",
                "https://news-source.example/",
                title,
                "",
                LinkType.entries.find { it.text == "internal" },
                DateObject("2025-03-0${i} 00:00:00"),
                null,
                null,
                false,
                i % 2 == 0,
                false,
                DateObject("2025-03-14 00:00:00")
            )
        )
    }
    AppTheme {
        Surface{
            // PagingData.from gives a fully loaded, unchanging list, so the preview never shows
            // loading states.
            val newsArticlesFlow = flowOf(
                PagingData.from(newsArticles)
            ).collectAsLazyPagingItems()
            LatestNewsArticles(
                latestNewsArticles = newsArticlesFlow,
                onClickNews = {}
            )
        }
    }
}
