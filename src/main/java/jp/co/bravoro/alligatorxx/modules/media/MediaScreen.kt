/*
 * Builds the media tab. MediaScreen gets its view models from Hilt and collects four paged lists:
 * pickup video links, latest video links, pickup news and latest news. It resets the new-item
 * badges, fetches the unread video count, and turns each click into a navigation action or an
 * external ACTION_VIEW intent. MediaContent shows these lists in a pull-to-refresh LazyColumn with
 * up to four sections, and each section appears only when its paged list has items. MediaHeader
 * and ShowAllLabel draw a section title and a "show all" button with an optional badge, and the
 * preview feeds MediaContentPreview with sample data.
 */
package jp.co.bravoro.alligatorxx.modules.media

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.news.LinkType
import jp.co.bravoro.alligatorxx.modules.news.NewsCountViewModel
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkCountViewModel
import jp.co.bravoro.alligatorxx.modules.video_link.data.Author
import jp.co.bravoro.alligatorxx.modules.video_link.data.Live
import jp.co.bravoro.alligatorxx.modules.video_link.data.LiveState
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLink
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkData
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Screen entry point: it connects the view models' paged data, counts and one-shot events to the
 * stateless MediaContent, and each callback decides whether to navigate in-app or open an external
 * app.
 */
@Composable
fun MediaScreen(
    mediaViewModel: MediaViewModel = hiltViewModel(),
    videoLinkCountViewModel: VideoLinkCountViewModel = hiltViewModel(),
    newsCountViewModel: NewsCountViewModel = hiltViewModel()
) {

    val context = LocalContext.current
    // Navigation below goes through activity.findNavController with nav_host_fragment, so a
    // context that does not lead to an Activity fails fast here.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    val uiState = mediaViewModel.uiState
    // Each call gives a LazyPagingItems, and MediaContent reads its itemCount to decide whether to
    // show the section and its loadState.refresh to stop the refresh indicator.
    val pickupVideoLinks = mediaViewModel.pickupVideoLinks.collectAsLazyPagingItems()
    val latestVideoLinks = mediaViewModel.latestVideoLinks.collectAsLazyPagingItems()
    val pickupNewsArticles = mediaViewModel.pickupNewsArticles.collectAsLazyPagingItems()
    val latestNewsArticles = mediaViewModel.latestNewsArticles.collectAsLazyPagingItems()

    // With a Unit key, the collection starts once when the screen enters composition and is
    // cancelled when it leaves; the collector gets the view model and the context it needs to act
    // on each emission.
    LaunchedEffect(Unit) {
        mediaViewModel.shouldOpenOfficialX.collect(MediaScreenOfficialXCollector(mediaViewModel, context))
    }

    val videoLinkCount = uiState.videoLinkCount
    val newsCount = uiState.newsCount
    // Both count view models are set to 0 every time the screen enters composition, separately
    // from uiState's counts, which drive the badges on this screen.
    LaunchedEffect(Unit) {
        // 画面表示時に新着件数のバッジをリセット
        videoLinkCountViewModel.setCount(0)
        newsCountViewModel.setCount(0)
    }

    // The unread total is fetched once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) { mediaViewModel.fetchTotalUnreadVideoLinkCount() }

    // The list and ScrollToTopButton share one LazyListState, so the button scrolls the same list
    // the user sees.
    val state = rememberLazyListState()
    Box {
        MediaContent(
            lazyListState = state,
            pickupVideoLinks = pickupVideoLinks,
            latestVideoLinks = latestVideoLinks,
            pickupNewsArticles = pickupNewsArticles,
            latestNewsArticles = latestNewsArticles,
            refresh = {
                mediaViewModel.load()
            },
            videoLinkCount = videoLinkCount,
            articleCount = newsCount,
            onClickVideoLink = { videoLinkData ->
                mediaViewModel.markAsWatched(videoLinkData)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videoLinkData.videoLink.url))
                context.startActivity(intent)
            },
            onClickVideoLinkAuthor = { author ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(author.channelUrl))
                context.startActivity(intent)
            },
            onClickSeeAllVideoLinks = {
                activity.findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_mediaFragment_to_videoLinkFragment
                )
            },
            onClickNews = { news ->
                mediaViewModel.markAsRead(news)
                when (news.linkType) {
                    // INTERNAL links open inside the app, with the article title and link passed
                    // under the keys "title" and "url". markAsRead has already run, so the article
                    // counts as read even when linkType is null and the else branch does nothing.
                    LinkType.INTERNAL -> activity.findNavController(R.id.nav_host_fragment).navigate(R.id.action_mediaFragment_to_newsArticleFragment,
                        bundleOf("title" to news.title, "url" to news.link)
                    )
                    LinkType.EXTERNAL -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(news.link)))
                    else -> {}
                }
            },
            onClickSeeAllNews = {
                mediaViewModel.setNewsCount(0)
                activity.findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_mediaFragment_to_newsFragment
                )
            }
        )
        // The button is declared after the content inside the Box, so it is drawn over the list at
        // the bottom center.
        ScrollToTopButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            scrollableState = state
        )
    }
}

/**
 * Stateless apart from the refresh indicator: all data comes in as paging items and counts, and
 * every user action goes back out through the callbacks.
 */
@Composable
internal fun MediaContent(
    lazyListState: LazyListState,
    pickupVideoLinks: LazyPagingItems<VideoLinkData>,
    latestVideoLinks: LazyPagingItems<VideoLinkData>,
    pickupNewsArticles: LazyPagingItems<NewsArticle>,
    latestNewsArticles: LazyPagingItems<NewsArticle>,
    refresh: () -> Unit,
    videoLinkCount: Int,
    articleCount: Int,
    onClickVideoLink: (VideoLinkData) -> Unit,
    onClickVideoLinkAuthor: (Author) -> Unit,
    onClickSeeAllVideoLinks: () -> Unit,
    onClickNews: (NewsArticle) -> Unit,
    onClickSeeAllNews: () -> Unit,
) {
    // Local flag: a pull sets it to true, and the effect below clears it once no list is loading
    // any more.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()

    // snapshotFlow emits again whenever any of the four refresh states changes. For example, if
    // pickup videos are still Loading and the rest are NotLoading, the indicator stays on, and it
    // turns off once pickup becomes NotLoading or Error. Error counts as "not Loading", so a
    // failed refresh also hides the indicator.
    LaunchedEffect(Unit) {
        snapshotFlow {
            listOf(
                pickupVideoLinks.loadState.refresh,
                latestVideoLinks.loadState.refresh,
                pickupNewsArticles.loadState.refresh,
                latestNewsArticles.loadState.refresh
            )
        }.collect { loadStates ->
            if (loadStates.all { it !is LoadState.Loading }) {
                isRefreshing = false
            }
        }
    }

    // The lambda is rebuilt only when the refresh instance changes, so PullToRefreshBox otherwise
    // keeps getting the same callback.
    val onRefreshClick = remember(refresh) {
        {
            // The flag is set before refresh() so the indicator shows right away, before paging
            // reports Loading. Without it, the indicator would depend only on the pull gesture.
            isRefreshing = true
            refresh()
        }
    }

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefreshClick,
        state = pullToRefreshState,
        contentAlignment = Alignment.TopCenter
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A section is added only while its list has items, so during the first load or after
            // an empty result the section is left out entirely. Fixed keys let the LazyColumn keep
            // its scroll position as sections appear or disappear.
            if (pickupVideoLinks.itemCount > 0) {
                item(key = "pickup_video", contentType = "pickup_video") {
                    // The call returns a function, which is invoked with this item's LazyItemScope
                    // to emit the section content.
                    MediaPickupVideoItem(
                        videoLinkCount,
                        onClickSeeAllVideoLinks,
                        pickupVideoLinks,
                        onClickVideoLink,
                        onClickVideoLinkAuthor
                    )(this)
                }
            }
            if (latestVideoLinks.itemCount > 0) {
                item(key = "latest_video", contentType = "latest_video") {
                    MediaLatestVideoItem(
                        videoLinkCount,
                        onClickSeeAllVideoLinks,
                        latestVideoLinks,
                        onClickVideoLink,
                        onClickVideoLinkAuthor
                    )(this)
                }
            }
            if (pickupNewsArticles.itemCount > 0) {
                item(key = "pickup_news", contentType = "pickup_news") {
                    // Both news sections use articleCount for their badge and the same "see all"
                    // callback.
                    MediaPickupNewsItem(articleCount, onClickSeeAllNews, pickupNewsArticles, onClickNews)(this)
                }
            }
            if (latestNewsArticles.itemCount > 0) {
                item(key = "latest_news", contentType = "latest_news") {
                    MediaLatestNewsItem(articleCount, onClickSeeAllNews, latestNewsArticles, onClickNews)(this)
                }
            }
        }
    }
}

/**
 * Title on the left and a "show all" button on the right, aligned to the top of the row.
 */
@Composable
fun MediaHeader(title: String, itemCount: Int, onClickSeeAll: () -> Unit) {
    Row(
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
            style = MaterialTheme.typography.headlineMedium,
        )
        // The weighted spacer takes up the leftover width and pushes the button to the right edge.
        Spacer(Modifier.weight(1f))
        // 右端に「すべて表示」ボタン（件数があればバッジ付き）
        ShowAllLabel(itemCount, onClickSeeAll)
    }
}


/**
 * The whole label is one TextButton, so a tap anywhere on it, badge included, calls onClickSeeAll.
 */
@Composable
fun ShowAllLabel(itemCount: Int, onClickSeeAll: () -> Unit) {
    TextButton(
        onClick = onClickSeeAll,
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
    ) {
        Box {
            // The badge shows only for a positive count; zero or a negative value shows the plain
            // text. It sits at the top-end corner of the Box, moved 4dp right and 4dp up.
            if (itemCount > 0) {
                Badge(
                    modifier = Modifier
                        .offset(x = 4.dp, y = (-4).dp)
                        .align(Alignment.TopEnd)
                )
            }
            Text(
                text = stringResource(R.string.show_all),
            )
        }
    }
}

/**
 * Preview with local sample data only, so the view models and Hilt are not needed.
 */
@Preview
@Composable
fun MediaContent_Preview() {
    val videoLinks = mutableListOf<VideoLinkData>()
    // Eleven entries with ids 0 to 10. The even ids (0, 2, 4, 6, 8, 10) are marked pickup, so six
    // are pickup and five are not.
    for (i in 0 until 11) {
        videoLinks.add(
            VideoLinkData(
                VideoLink(
                    id = i,
                    categoryId = 1,
                    thumbnail = "thumbnail_EXAMPLE0001.jpg",
                    description = "#新宿二丁目 #ドラァグクイーン #山田太郎 #サンプル花子 #テスト次郎 #shorts",
                    title = "",
                    duration = "00:39",
                    url = "https://www.youtube.com/watch?v=EXAMPLE0001",
                    authorId = 1,
                    authorType = "youtube-channel",
                    pickup = (i % 2 == 0),
                    publishedAt = DateObject("2023-03-07 08:27:10"),
                    createdAt = DateObject("2023-03-07 08:27:33"),
                    updatedAt = DateObject("2023-10-23 09:56:55"),
                    deletedAt = null,
                    isWatched = false
                ),
                Author(
                    id = i,
                    categoryId = 1,
                    title = "サンプルチャンネル",
                    description = "\"LGBTの「今」を知るならサンプルチャンネルで決まり！\\nLGBTにまつわる様々な話題や企画を紹介していきます。\\n皆様ぜひチャンネル登録よろしくお願いします。\\n現在毎週末ライブ配信実施中！\\n\\niPhone・Android日本No.1無料LGBTアプリ『ExampleApp（サンプル）』公式Youtubeチャンネルです。\\n\\n公式Twitter\\nhttps://twitter.com/ExampleApp\\n\\n公式Instagram\\nhttps://www.instagram.com/exampleapp/\\n\\n公",
                    channelId = "UCEXAMPLECHANNEL00000000",
                    channelUrl = "https://www.youtube.com/channel/UCEXAMPLECHANNEL00000000",
                    channelThumbnail = "owner_thumbnail_1.jpg",
                    createdAt = DateObject("2024-01-16 07:29:02"),
                    fetchedAt = DateObject("2020-09-10 10:12:15"),
                    updatedAt = DateObject("2024-01-16 07:29:02"),
                    deletedAt = null
                ),
                Live(
                    id = i,
                    videoLinkId = i,
                    scheduledStartTime = DateObject("2024-09-10 10:12:00"),
                    state = LiveState.NONE,
                    actualStartTime = null,
                    createdAt = DateObject("2024-09-10 10:12:00"),
                    updatedAt = DateObject("2024-09-10 10:12:15"),
                    deletedAt = null
                )
            )
        )
    }
    // Booleans sort with true after false, so sorting in descending order puts the six pickup
    // entries first. The sort is stable, so ids keep their order within each group.
    videoLinks.sortByDescending { it.videoLink.pickup }

    val articles = mutableListOf<NewsArticle>()
    // Eleven articles: the even ids give six pickup articles, and ids 0, 3, 6 and 9 have isMask
    // set.
    for (i in 0 until 11) {
        articles.add(
            NewsArticle(
                id = i,
                mediaName = "exampleapp",
                link = "https://exampleapp.example/",
                title = "$i:日本No.1無料LGBT\n" +
                        "アプリタイプを聞かずに相手のタイプが分かる！\n" +
                        "iPhone、Androidで利用できるLGBT専用GPSアプリ",
                fileName = "",
                linkType = LinkType.entries.firstOrNull { it.text == "internal" },
                publishedAt = DateObject(date = "2025-03-01 00:00:00"),
                startedAt = null,
                endedAt = null,
                pickup = i % 2 == 0,
                isRead = false,
                isMask = i % 3 == 0,
                updatedAt = DateObject(date = "2025-03-01 00:00:00"),
            )
        )
    }

    AppTheme {
        Surface {
            // MediaContentPreview returns a composable function that is called right away inside
            // the themed Surface.
            MediaContentPreview(videoLinks, articles)()
        }
    }
}
