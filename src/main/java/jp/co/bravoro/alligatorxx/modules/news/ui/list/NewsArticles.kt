/*
 * Shows a pull-to-refresh news screen: paged pickup and latest articles from the view model are
 * collected into LazyPagingItems and drawn by NewsArticlesContent as one LazyColumn, with a
 * scroll-to-top button laid over it. Tapping an article marks it read in the model. Internal
 * articles then have their title and link passed to the caller, and external ones are opened with
 * an ACTION_VIEW intent. The refresh indicator is a local flag: a pull sets it, and it is cleared
 * once neither paging list reports a Loading refresh. The preview feeds static paging data split
 * by the pickup flag.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.list

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.rememberLazyListState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.news.LinkType
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewsArticles(
    model: NewsArticlesViewModel = hiltViewModel(),
    advertisementEnabled: Boolean = false,
    onOpenedArticle: (String, String) -> Unit,
) {
    val context = LocalContext.current
    val pickupNewsArticles = model.pickupNewsArticles.collectAsLazyPagingItems()
    val latestNewsArticles = model.latestNewsArticles.collectAsLazyPagingItems()
    // markAsRead runs before the link type is checked, so an article whose type matches neither
    // branch, including null, is still marked read but opens nothing.
    val onClick: (NewsArticle) -> Unit = { news: NewsArticle ->
        model.markAsRead(news)
        when (news.linkType) {
            LinkType.INTERNAL -> onOpenedArticle(news.title, news.link)
            LinkType.EXTERNAL -> {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(news.link)))
            }
            else -> {}
        }
    }
    // One list state is shared by the content and the scroll-to-top button, so the button follows
    // and drives the column's own scroll position.
    val lazyListState = latestNewsArticles.rememberLazyListState()
    // Only the pull gesture sets this to true, so a refresh started any other way never shows the
    // indicator.
    var isRefreshing by remember { mutableStateOf(false)}
    val refreshState = rememberPullToRefreshState()

    // isRefreshing を自動でリセット
    LaunchedEffect(Unit) {
        // The block reads both refresh states, so snapshotFlow emits each time either one changes.
        // Because the effect is keyed on Unit, this collector is started once. For example, a pull
        // sets the flag, and pickup finishing while latest is still Loading keeps it true. Latest
        // finishing too then clears it. Error counts as not Loading, so a failed refresh also
        // clears it.
        snapshotFlow {
            listOf(pickupNewsArticles.loadState.refresh, latestNewsArticles.loadState.refresh)
        }.collect { states ->
            if (states.none { it is LoadState.Loading }) {
                isRefreshing = false
            }
        }
    }

    // The flag is raised before the reloads start. Pickup is reloaded through the view model,
    // while latest is refreshed directly on its paging items.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            model.loadPickupNews()
            latestNewsArticles.refresh()
        },
        state = refreshState,
        contentAlignment = Alignment.TopCenter
    ) {

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            NewsArticlesContent(
                lazyListState = lazyListState,
                pickupNewsArticles = pickupNewsArticles,
                latestNewsArticles = latestNewsArticles,
                advertisementEnabled = advertisementEnabled,
                onClick = onClick
            )
            // The bottom padding is 72dp instead of 8dp when advertisementEnabled is true, in step
            // with the extra bottom spacer the content adds in that case.
            ScrollToTopButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = if (advertisementEnabled) { 72.dp} else { 8.dp}),
                scrollableState = lazyListState
            )
        }
    }
}

@Composable
fun NewsArticlesContent(
    lazyListState: LazyListState,
    pickupNewsArticles: LazyPagingItems<NewsArticle>,
    latestNewsArticles: LazyPagingItems<NewsArticle>,
    advertisementEnabled: Boolean = false,
    onClick: (NewsArticle) -> Unit,
) {


    LazyColumn(
        modifier = Modifier.fillMaxHeight(),
        state = lazyListState
    ) {
        // The pickup header and carousel need both lists to be non-empty. If latest is empty,
        // pickup items are hidden even when they exist. Header and carousel share one keyed item,
        // so they scroll as a single row.
        if (latestNewsArticles.itemCount > 0 && pickupNewsArticles.itemCount > 0) {
            item(
                key = "pickup_news_article_header",
                contentType = "pickup_news_article_header"
            ) {

                Text(
                    text = stringResource(R.string.pickup_article),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp, top = 16.dp, end = 0.dp, bottom = 8.dp
                        ),
                    style = MaterialTheme.typography.headlineMedium
                )

                CarouselPickupNewsArticles(
                    newsArticles = pickupNewsArticles,
                    onClick = onClick
                )
            }
        }

        if (latestNewsArticles.itemCount > 0) {
            item(
                key = "latest_news_article_header",
                contentType = "latest_news_article_header"
            ) {
                Text(
                    text = stringResource(R.string.latest_article),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp, top = 16.dp, end = 0.dp, bottom = 8.dp
                        ),
                    style = MaterialTheme.typography.headlineMedium
                )
            }
        }

        // Row keys come from article ids. LazyColumn rejects duplicate keys, so ids must be unique
        // within the latest list.
        items(
            count = latestNewsArticles.itemCount,
            key = latestNewsArticles.itemKey { it.id },
            contentType = { _ -> "latest_news_article" }
        ) {index ->
            val news = latestNewsArticles[index] ?: return@items
            LatestNewsArticle(
                newsArticle = news,
                onClick = onClick
            )
            // A divider follows every article, including the last one.
            HorizontalDivider()
        }

        if (advertisementEnabled) {
            item(
                key = "bottom_spacer",
                contentType = "bottom_spacer"
            ) {
                // This adds 46 + 16 = 62dp of extra scroll room after the last article, shown only
                // when advertisementEnabled is true.
                Spacer(modifier = Modifier.height((46 + 16).dp))
            }
        }
    }

}

@Preview(showBackground = true)
@Composable
fun NewsArticlesContent_Preview() {
    // ダミーデータの作成
    val dummyNewsArticles = (0..10).map { index ->
        NewsArticle(
            index,
            "Example News",
            "https://news.example/",
            "$index:日本No.1無料LGBT\nアプリタイプを聞かずに相手のタイプが分かる！\niPhone、Androidで利用できるLGBT専用GPSアプリ",
            "",
            LinkType.entries.find { it.text == "internal" },
            DateObject("2025-03-01 00:00:00"),
            null,
            null,
            index % 2 == 0,
            index % 3 == 0,
            false,
            DateObject("2025-03-14 00:00:00"),
        )
    }

    AppTheme {
        Surface {
            val lazyListState = rememberLazyListState()
            // PagingData.from wraps a fixed list with no loading, so the content renders without a
            // view model. Filtering with filter and filterNot puts each dummy article in exactly
            // one of the two lists.
            val pickupNewsArticles = flowOf(PagingData.from(dummyNewsArticles.filter { it.pickup }))
                .collectAsLazyPagingItems()
            val latestNewsArticles = flowOf(PagingData.from(dummyNewsArticles.filterNot { it.pickup }))
                .collectAsLazyPagingItems()

            // The trailing lambda is the onClick argument; it does nothing here.
            NewsArticlesContent(
                lazyListState = lazyListState,
                pickupNewsArticles = pickupNewsArticles,
                latestNewsArticles = latestNewsArticles,
                advertisementEnabled = false
            ) { _ -> /* プレビュー用の空実装 */ }
        }
    }
}
