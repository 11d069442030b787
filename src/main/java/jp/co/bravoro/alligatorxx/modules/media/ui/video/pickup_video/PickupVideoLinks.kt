/*
 * Shows a horizontally scrolling, paged row of pickup video cards and forwards card and author
 * taps to the caller. Each loaded item becomes a PickupVideoLink sized to 80% of the row's width
 * with 16dp padding, so part of the next card stays visible. Positions whose page has not loaded
 * yet render nothing. The preview feeds four sample items through a static paging flow so each
 * live state can be seen.
 */
package jp.co.bravoro.alligatorxx.modules.media.ui.video.pickup_video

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

/**
 * Stateless row: the caller owns the paging items and the click handlers, and both handlers are
 * passed unchanged to every card.
 */
@Composable
fun PickupVideoLinks(
    pickupVideoLinks: LazyPagingItems<VideoLinkData>,
    onClickVideoLink: (data: VideoLinkData) -> Unit,
    onClickAuthor: (author: Author) -> Unit
){
    // rememberLazyListState keeps the scroll offset across recompositions, so a paging refresh
    // does not jump the row back to the start.
    LazyRow(state = rememberLazyListState()) {
        // Keys come from videoLink.id, so ids must be unique within the list because LazyRow
        // rejects duplicate keys. itemKey falls back to an index-based key for unloaded
        // placeholders. All items share one content type so compositions can be reused. Reading
        // pickupVideoLinks[index] also tells paging which position is on screen, which can trigger
        // the next page load. A null result means that page is still loading and no card is drawn.
        items(
            count = pickupVideoLinks.itemCount,
            key = pickupVideoLinks.itemKey { data -> "pickup_video_link_${data.videoLink.id}" },
            contentType = pickupVideoLinks.itemContentType { "pickup_video_link" }
        ) { index ->
            pickupVideoLinks[index]?.let { data ->
                PickupVideoLink(
                    modifier = Modifier
                        .fillParentMaxWidth(0.8f)
                        .padding(16.dp),
                    videoLinkData = data,
                    onClick = onClickVideoLink,
                    onAuthorClick = onClickAuthor
                )
            }
        }
    }
}

/**
 * Design-time preview only, with no-op click handlers.
 */
@Preview
@Composable
fun PickupVideoLinks_Preview() {
    // Builds four items with ids 0 to 3. Items 0 and 2 are marked pickup, and durations run from
    // "00:39" to "03:39".
    val videoLinks = kotlin.collections.mutableListOf<VideoLinkData>()
    (0..3).forEach {
        videoLinks.add(
            VideoLinkData(
                videoLink = VideoLink(
                    id = it,
                    categoryId = 1,
                    thumbnail = "thumbnail_sample0001.jpg",
                    title = "ピックアップ動画タイトル動画タイトル動画タイトル動画タイトル動画タイトル動画タイトル",
                    description = "動画description",
                    duration = "0$it:39",
                    url = "https://video.example/watch?v=sample0001",
                    authorId = 1,
                    authorType = "youtube-channel",
                    pickup = if (it % 2 == 0) true else false,
                    publishedAt = DateObject("202${3 + it}-03-07 08:27:10"),
                    createdAt = DateObject("202${3 + it}-03-07 08:27:33"),
                    updatedAt = DateObject("202${3 + it}-10-23 09:56:55"),
                    deletedAt = null,
                    isWatched = false
                ),
                author = Author(
                    id = it,
                    categoryId = 1,
                    title = "サンプルチャンネル$it",
                    description = """"LGBTの「今」を知るならサンプルチャンネルで決まり！\nLGBTにまつわる様々な話題や企画を紹介していきます。\n皆様ぜひチャンネル登録よろしくお願いします。\n現在毎週末ライブ配信実施中！\n\niPhone・Android日本No.1無料LGBTアプリ『サンプルアプリ（サンプル）』公式Youtubeチャンネルです。\n\n公式Twitter\nhttps://social.example/SampleChannel\n\n公式Instagram\nhttps://photos.example/samplechannel/\n\n公""".trimIndent(),
                    channelId = "UC_sample_channel_id0001",
                    channelUrl = "https://channel.example/channel/UC_sample_channel_id0001",
                    channelThumbnail = "owner_thumbnail_1.jpg",
                    fetchedAt = DateObject("2024-01-16 07:29:02"),
                    createdAt = DateObject("2020-09-10 10:12:15"),
                    updatedAt = DateObject("2024-01-16 07:29:02"),
                    deletedAt = null,
                ),
                live = Live(
                    id = it,
                    videoLinkId = 0,
                    scheduledStartTime = DateObject("2025-09-0$it 00:00:00"),
                    state = when(it) {
                        // Items 0 and 1 have no live state, 2 is upcoming and 3 is live, so the
                        // preview covers all three badges.
                        0, 1 -> LiveState.NONE
                        2 -> LiveState.UPCOMING
                        else -> LiveState.LIVE
                    },
                    actualStartTime = DateObject("2024-09-10 10:12:00"),
                    createdAt = DateObject("2024-09-10 10:12:15"),
                    updatedAt = DateObject("2024-09-10 10:12:15"),
                    deletedAt = null
                )
            )
        )
    }
    AppTheme {
        Surface {
            // PagingData.from wraps the fixed list as one already-loaded page, so all four items
            // are available at once without any loading states.
            PickupVideoLinks(
                pickupVideoLinks = kotlinx.coroutines.flow.flowOf(PagingData.from(videoLinks.toList())).collectAsLazyPagingItems(),
                onClickVideoLink = { },
                onClickAuthor = { }
            )
        }
    }
}
