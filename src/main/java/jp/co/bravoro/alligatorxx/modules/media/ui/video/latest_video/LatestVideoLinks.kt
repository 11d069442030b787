/*
 * Shows a horizontally scrolling row of paged video link cards, one LatestVideoLink per item, and
 * passes clicks on a card or on its author back to the caller's callbacks. Items come from
 * LazyPagingItems, so reading each index is also what lets the paging library load more pages as
 * the user scrolls. The preview builds four sample entries and feeds them through a single static
 * page.
 */
package jp.co.bravoro.alligatorxx.modules.media.ui.video.latest_video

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
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.video_link.data.Author
import jp.co.bravoro.alligatorxx.modules.video_link.data.Live
import jp.co.bravoro.alligatorxx.modules.video_link.data.LiveState
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLink
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkData
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.flow.flowOf

@Composable
fun LatestVideoLinks(
    latestVideoLinks: LazyPagingItems<VideoLinkData>,
    onClickVideoLinks: (VideoLinkData) -> Unit,
    onClickAuthor: (Author) -> Unit
) {
    // The scroll position is remembered here rather than passed in, so it lasts across
    // recompositions but cannot be read or driven by callers.
    val listState = rememberLazyListState()

    LazyRow(
        state = listState
    ) {
        // The key is built from videoLink.id, so two loaded items with the same id would give the
        // same key, which LazyRow does not allow. An index whose item is still a null placeholder
        // renders nothing and leaves an empty slot until the item loads.
        items(
            count = latestVideoLinks.itemCount,
            key = latestVideoLinks.itemKey { "latest_video_link_" + it.videoLink.id },
            contentType = latestVideoLinks.itemContentType { "latest_video_link" }
        ) { index ->
            val latestVideoLink = latestVideoLinks[index] ?: return@items

            // Because fillParentMaxWidth comes before padding, each card takes 40% of the row's
            // width with the 16dp padding inside that share, so about two and a half cards fit on
            // screen.
            LatestVideoLink(
                modifier = Modifier
                    .fillParentMaxWidth(0.4f)
                    .padding(16.dp),
                videoLinkData = latestVideoLink,
                onClick = onClickVideoLinks,
                onAuthorClick = onClickAuthor
            )
        }
    }
}

@Preview
@Composable
fun LatestVideoLinks_Preview() {
    val latestVideoLinks = mutableListOf<VideoLinkData>()
    // The range 0..3 is inclusive, giving four entries with ids 0 to 3.
    for (i in 0..3) {
        // Durations run from "00:39" for i = 0 to "03:39" for i = 3.
        val dt = "0$i:39"
        // The year digit is i + 3, so i = 2 gives the date "2025-03-07 08:27:10" for createdAt.
        val y = i + 3
        val createdAt = "202${y}-03-07 08:27:10"
        val modifiedAt = "202${y}-03-07 08:27:33"
        val endedAt = "202${y}-10-23 09:56:55"

        latestVideoLinks.add(
            VideoLinkData(
                videoLink = VideoLink(
                    id = i,
                    categoryId = 0,
                    thumbnail = "thumbnail_o6dftYns8Oc.jpg",
                    title = "新着動画タイトル動画タイトル動画タイトル動画タイトル動画タイトル動画タイトル",
                    description = "動画description",
                    duration = dt,
                    url = "https://www.youtube.com/watch?v=o6dftYns8Oc",
                    authorId = 1,
                    authorType = "youtube-channel",
                    pickup = false,
                    publishedAt = DateObject(endedAt),
                    createdAt = DateObject(createdAt),
                    updatedAt = DateObject(modifiedAt),
                    deletedAt = null,
                    isWatched = false
                ),
                author = Author(
                    id = i,
                    categoryId = 0,
                    title = "サンプルチャンネル" + i,
                    description = "\"LGBTの「今」を知るならサンプルチャンネルで決まり！\\n" +
                            "LGBTにまつわる様々な話題や企画を紹介していきます。\\n" +
                            "皆様ぜひチャンネル登録よろしくお願いします。\\n" +
                            "現在毎週末ライブ配信実施中！\\n" +
                            "\\niPhone・Android日本No.1無料LGBTアプリ『サンプルアプリ（サンプル）』公式Youtubeチャンネルです。\\n" +
                            "\\n公式Twitter\\nhttps://twitter.com/SampleChannel\\n" +
                            "\\n公式Instagram\\nhttps://www.instagram.com/samplechannel/\\n" +
                            "\\n公",
                    channelId = "UCsampleChannel000000000",
                    channelUrl = "https://www.youtube.com/channel/UCsampleChannel000000000",
                    channelThumbnail = "owner_thumbnail_1.jpg",
                    fetchedAt = DateObject("2024-01-16 07:29:02"),
                    createdAt = DateObject("2024-01-16 07:29:02"),
                    updatedAt = DateObject("2020-09-10 10:12:15"),
                    deletedAt = null
                ),
                live = Live(
                    id = i,
                    videoLinkId = i,
                    scheduledStartTime = DateObject("2025-09-0${i} 00:00:00"),
                    state = when {
                        // Items 0 and 1 get NONE, item 2 gets UPCOMING and item 3 gets LIVE, so
                        // the preview shows each of these live states.
                        i == 0 || i == 1 -> LiveState.NONE
                        i == 2 -> LiveState.UPCOMING
                        else -> LiveState.LIVE
                    },
                    actualStartTime = DateObject("2024-09-10 10:12:00"),
                    createdAt = null,
                    updatedAt = DateObject("2024-09-10 10:12:15"),
                    deletedAt = null
                )
            )
        )
    }

    AppTheme {
        Surface {
            // PagingData.from wraps the list as one page that is already loaded, so the preview
            // needs no paging source.
            LatestVideoLinks(
                latestVideoLinks = flowOf(PagingData.from(latestVideoLinks.toList())).collectAsLazyPagingItems(),
                onClickVideoLinks = {},
                onClickAuthor = {}
            )
        }
    }
}
