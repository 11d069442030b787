/*
 * Shows a horizontally scrolling row of paged news articles and passes a tapped article to the
 * caller's onClickNews. Each article is drawn by PickupArticle at 80% of the row's width with 16
 * dp of padding. Items are keyed by article id so the row can keep each card's state when the
 * paging data changes. A preview builds eleven sample articles, wraps them in one static
 * PagingData and renders them with the same composable inside the app theme.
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
import jp.co.bravoro.alligatorxx.modules.news.database.NewsArticle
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
        // Keys must be unique within the row, so two articles with the same id would clash. For a
        // slot whose item is still a placeholder, the paging helpers supply their own key and
        // content type instead of calling these lambdas.
        items(
            count = pickupNewsArticles.itemCount,
            key = pickupNewsArticles.itemKey { "pickup_news_article_${it.id}" },
            contentType = pickupNewsArticles.itemContentType { "pickup_news_article" }
        ) { index ->
            pickupNewsArticles[index]?.let {
                // Reading pickupNewsArticles[index] above also tells paging which position is on
                // screen, so it can load pages further along. A null placeholder leaves the slot
                // empty. On a 400 dp wide row each card is 320 dp wide, plus 16 dp of padding on
                // each side.
                PickupArticle(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillParentMaxWidth(0.8f),
                    newsArticle = it,
                    onClick = onClickNews
                )
            }
        }
    }
}

@Preview
@Composable
fun PickupNewsPreview() {
    val newsList = mutableListOf<NewsArticle>()
    // 0..10 is inclusive, so the preview has 11 articles with ids 0 through 10, which keeps the
    // item keys unique.
    for (index in 0..10) {
        val title =
            "${index}:日本No.1無料LGBT\nアプリタイプを聞かずに相手のタイプが分かる！\niPhone、Androidで利用できるLGBT専用GPSアプリ"
        // linkType is null when no LinkType entry has the text "internal".
        newsList.add(
            NewsArticle(
                id = index,
                mediaName = "Sample Media",
                link = "https://news.example/",
                title = title,
                fileName = "",
                linkType = LinkType.entries.find { it.text == "internal" },
                publishedAt = 1706702400000,
                startedAt = null,
                endedAt = null
            )
        )
    }

    AppTheme {
        Surface {
            // PagingData.from gives a fixed list that is already fully loaded, so the preview
            // needs no database or network.
            val pickupNewsArticles =
                flowOf(PagingData.from(newsList)).collectAsLazyPagingItems()
            PickupNewsArticles(
                pickupNewsArticles = pickupNewsArticles,
                onClickNews = {}
            )
        }
    }
}
