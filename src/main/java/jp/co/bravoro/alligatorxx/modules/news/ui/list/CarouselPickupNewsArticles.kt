/*
 * Shows loaded news articles as an auto-scrolling carousel that looks endless, with a row of page
 * dots underneath. The pager is given Int.MAX_VALUE virtual pages and starts in the middle. Each
 * page is mapped back to an article by taking the page number modulo the article count. The dot
 * row uses the same modulo on the pager's current page to pick which dot is highlighted.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.modules.news.LinkType
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.rememberAutoScrollPagerState
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The default delay is 5 seconds, which is 5000 ms. It is passed as the pager's auto-scroll
 * interval, and onClick receives the article shown on the page.
 */
@Composable
fun CarouselPickupNewsArticles(
    modifier: Modifier = Modifier,
    newsArticles: LazyPagingItems<NewsArticle>,
    delay: Long = 5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
    onClick: (NewsArticle) -> Unit
) {
    val itemCount = newsArticles.itemCount
    // Returning early draws nothing while no articles are loaded. It also keeps the modulo
    // operations below from dividing by zero.
    if (itemCount == 0) return

    // Effectively endless paging; starting in the middle allows scrolling both ways
    val pageCount = remember { { Int.MAX_VALUE } }
    // The starting page is Int.MAX_VALUE / 2, which is 1073741823. With 3 articles that is
    // 1073741823 % 3 = 0, so the first article shows first. The remembered page-count lambda keeps
    // the same instance across recompositions.
    val pagerState = rememberAutoScrollPagerState(
        interval = delay,
        initialPage = Int.MAX_VALUE / 2,
        pageCount = pageCount
    )

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // With 3 articles, page 1073741824 shows article 1. A null item, such as a placeholder
        // that is not loaded yet, leaves that page empty.
        HorizontalPager(state = pagerState) { page ->
            val newsArticle = newsArticles[page % itemCount] ?: return@HorizontalPager
            PickupNewsArticle(newsArticle = newsArticle, onClick = onClick)
        }

        // Dots are shown only when there is more than one article to move between.
        if (itemCount > 1) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Each loaded article gets one dot. Because index is always below itemCount, index
                // % itemCount is just index. The dot is white only when currentPage % itemCount
                // matches it.
                for (index in 0 until itemCount) {
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .background(
                                color = if (pagerState.currentPage % itemCount == index % itemCount)
                                    Color.White else Color.Gray.copy(alpha = 0.5f)
                            )
                            .size(8.dp)
                    )
                }
            }
        }
    }
}

/**
 * The preview wraps 11 sample articles (0..10) in static PagingData and uses a click handler that
 * does nothing.
 */
@Preview
@Composable
fun CarouselPickupNewsArticles_Preview() {
    val newsArticles = (0..10).map {
        NewsArticle(
            1,
            "Example Site",
            "https://news.example/",
            "$it:日本No.1無料LGBT\nアプリタイプを聞かずに相手のタイプが分かる！\niPhone、Androidで利用できるLGBT専用GPSアプリ",
            "",
            LinkType.entries.find { type -> type.text == "internal" },
            DateObject("2025-03-01 00:00:00"),
            null,
            null,
            true,
            false,
            false,
            DateObject("2025-03-14 00:00:00")
        )
    }
    AppTheme {
        Surface {
            CarouselPickupNewsArticles(
                newsArticles = flowOf(PagingData.from(newsArticles)).collectAsLazyPagingItems(),
                onClick = remember {
                    {

                    }
                }
            )
        }
    }
}
