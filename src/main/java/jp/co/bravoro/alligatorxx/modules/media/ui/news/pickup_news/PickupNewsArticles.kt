/*
 * Shows paged news articles as a horizontally scrolling row of cards and passes the tapped article
 * to the caller's handler. The row takes its item count, keys and content types from
 * LazyPagingItems, and reading each index loads that article on demand. The preview builds eleven
 * sample articles, wraps them in one static PagingData flow and feeds the collected items into the
 * same row inside the app theme.
 */
package jp.co.bravoro.alligatorxx.modules.media.ui.news.pickup_news

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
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
fun PickupNewsArticles(
    pickupNewsArticles: LazyPagingItems<NewsArticle>,
    onClickNews: (NewsArticle) -> Unit
) {
    LazyRow(
        state = rememberLazyListState(),
    ) {
        // Keys join a fixed prefix with the article id, so loaded articles must have unique ids or
        // LazyRow sees duplicate keys. A slot whose article is still null draws nothing.
        items(
            count = pickupNewsArticles.itemCount,
            key = pickupNewsArticles.itemKey { "pickup_news_article_${it.id}" },
            contentType = pickupNewsArticles.itemContentType { "pickup_news_article" }
        ) { index ->
            val article = pickupNewsArticles[index] ?: return@items
            // Padding sits outside the width fraction, so in a 400dp row a card is 320dp wide and
            // its slot is 352dp.
            PickupNewsArticle(
                modifier = Modifier
                    .padding(16.dp)
                    .fillParentMaxWidth(0.8f),
                newsArticle = article,
                onClick = onClickNews,
            )
        }
    }
}

@Preview(showBackground = true, name = "PickupNewsArticles")
@Composable
fun PickupNewsArticles_Preview() {
    // Even indices set pickup, giving six of the eleven articles true, but the row shows all of
    // them.
    val articles = List(11) { index->
        NewsArticle(
            id = index,
            mediaName = "sample_app",
            link = "https://news.example/",
            title = "${index}:日本No.1無料LGBT\nアプリタイプを聞かずに相手のタイプが分かる！\niPhone、Androidで利用できるLGBT専用GPSアプリ",
            fileName = "",
            linkType = LinkType.entries.find { it.text == "internal" },
            publishedAt = DateObject("2025-03-01 00:00:00"),
            startedAt = null,
            endedAt = null,
            pickup = index % 2 == 0,
            isRead = false,
            isMask = false,
            updatedAt = DateObject("2025-03-14 00:00:00")
        )
    }
    AppTheme {
        Surface {
            // PagingData.from holds a fixed, fully loaded list, so the preview needs no pager or
            // data source.
            val items = flowOf(PagingData.from(articles)).collectAsLazyPagingItems()
            PickupNewsArticles(
                pickupNewsArticles = items,
                onClickNews = {},
            )
        }
    }
}
