/*
 * Draws one card for a video link: a 16:9 thumbnail with a small overlay badge, then a title, an
 * author row and a status line. `LatestVideoLink` reads everything from one `VideoLinkData`. Its
 * optional `live` part decides what the badge and the status line show: `UPCOMING` and `LIVE` get
 * live wording, while any other state, or no `live` at all, falls back to the duration and the
 * publish time. A tap on the card hands the whole `VideoLinkData` to `onClick`, and a tap on the
 * author row hands only the `Author` to `onAuthorClick`. The three previews build the same sample
 * video with the live states `NONE`, `LIVE` and `UPCOMING`, one per branch.
 */
package jp.co.bravoro.alligatorxx.modules.media.ui.video.latest_video

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.presentation.RelativeDateTime
import jp.co.bravoro.alligatorxx.modules.video_link.data.Author
import jp.co.bravoro.alligatorxx.modules.video_link.data.Live
import jp.co.bravoro.alligatorxx.modules.video_link.data.LiveState
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLink
import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkData
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * The composable keeps no state of its own, so it recomposes only from `videoLinkData` and the two
 * callbacks. The caller's `modifier` is used only on the outer column.
 */
@Composable
fun LatestVideoLink(
    modifier: Modifier = Modifier,
    videoLinkData: VideoLinkData,
    onClick: (VideoLinkData) -> Unit,
    onAuthorClick: (Author) -> Unit,
) {
    // `clickable` comes before `.then(modifier)`, so any padding or size the caller passes sits
    // inside the tappable area. Swapping the order would leave the caller's padding outside the
    // area that takes clicks.
    Column (
        modifier = Modifier
            .clickable(onClick = { onClick(videoLinkData) })
            .then(modifier)
    ) {
        // The `Box` lets the badge below be drawn on top of the thumbnail and aligned to its
        // bottom-end corner.
        Box {
            // The query string is the `updatedAt` timestamp, so a changed `updatedAt` gives a new
            // request URL and the thumbnail is loaded again. Bottom padding comes before
            // `aspectRatio`, so the image's box includes an 8dp gap under the picture. The
            // placeholder is gray in inspection mode so previews show a block, and transparent
            // when the app runs.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("https://cdn.media-app.example/images/video-link/${videoLinkData.videoLink.thumbnail}?${videoLinkData.videoLink.updatedAt?.timestamp}")
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .aspectRatio(16f / 9f),
                placeholder = ColorPainter(if (!LocalInspectionMode.current) Color.Transparent else Color.Gray),
                contentScale = ContentScale.Crop,
            )
            // The badge's 16dp bottom padding is the image's 8dp gap plus an 8dp inset from the
            // picture's lower edge, matching the 8dp inset on the right.
            Box (
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 8.dp, bottom = 16.dp),
            ) {
                // If `live` is null, `live?.state` is null, and that lands in `else` just like
                // `NONE`.
                when (videoLinkData.live?.state) {
                    // Upcoming and running streams both show the same live label, not a duration.
                    LiveState.UPCOMING, LiveState.LIVE -> {
                        Text(
                            text = stringResource(R.string.live),
                            modifier = Modifier
                                .background(colorResource(id = R.color.black_transparent))
                                .padding(4.dp),
                            color = Color.White,
                        )
                    }
                    else -> {
                        // A null `duration` draws no badge at all, so the corner stays empty. In
                        // the `NONE` preview the badge reads 00:39.
                        videoLinkData.videoLink.duration?.let { duration ->
                            Text(
                                text = duration,
                                modifier = Modifier
                                    .background(colorResource(id = R.color.black_transparent))
                                    .padding(4.dp),
                                color = Color.White,
                            )
                        }
                    }
                }
            }
        }
        // Watched videos dim the title, author and status to 38% opacity. The thumbnail is outside
        // this column and stays at full opacity.
        Column (
            modifier = Modifier
                .padding(4.dp)
                .alpha(if (videoLinkData.videoLink.isWatched) 0.38f else 1.0f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The title is capped at two lines and ends in an ellipsis, which keeps long
            // tag-filled titles like the preview's from growing the card.
            Text(
                text = videoLinkData.videoLink.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // This inner `clickable` sits inside the card's `clickable`. A tap on the author row
            // goes to this handler, not to `onClick`.
            Box (
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // With no author the row still takes taps but calls nothing.
                        videoLinkData.author?.let { onAuthorClick(it) }
                    }
            ) {
                // A missing author shows empty text instead of failing on null.
                Text(
                    text = videoLinkData.author?.title ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // The status line uses the same live state as the badge, so the two always agree on
            // which branch applies.
            when (videoLinkData.live?.state) {
                LiveState.UPCOMING -> {
                    // An upcoming stream with no `scheduledStartTime` shows no status line at all.
                    // The time is formatted with the pattern given here and placed into the
                    // `scheduled_release` string.
                    videoLinkData.live?.scheduledStartTime?.let {
                        Text(
                            text = stringResource(
                                R.string.scheduled_release,
                                it.format("yyyy-MM-dd HH:mm:ss")
                            ),
                        )
                    }
                }
                // A running stream shows a red-bordered "live now" tag instead of a date. The
                // border and background share the same 2dp corner shape, so their outlines line
                // up.
                LiveState.LIVE -> {
                    Box (
                        modifier = Modifier
                            .border(
                                1.dp,
                                colorResource(id = R.color.pure_red),
                                shape = RoundedCornerShape(2.dp)
                            )
                            .background(
                                color = Color.Transparent,
                                shape = RoundedCornerShape(2.dp)
                            )
                            .padding(4.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.live_now),
                            color = colorResource(R.color.pure_red),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                else -> {
                    // For `NONE` or no live data, the status shows how long ago the video was
                    // published, taken from `publishedAt.timestamp`.
                    RelativeDateTime(
                        timestamp = videoLinkData.videoLink.publishedAt.timestamp,
                    )
                }
            }
        }
    }
}

/**
 * This preview covers the ordinary video branch: the state is `NONE`, so it shows the 00:39
 * duration badge and a relative publish time.
 */
@Preview
@Composable
fun LatestVideoLink_Preview(){
    val videoLink = VideoLink(
        id = 45284,
        categoryId = 0,
        thumbnail = "thumbnail_exampleVid1.jpg",
        title = "#新宿二丁目 #ドラァグクイーン #三ツ矢雄二 #ドリアンロロブリジーダ #枝豆順子 #shorts",
        description = "",
        duration = "00:39",
        url = "https://www.youtube.com/watch?v=exampleVid1",
        authorId = 1,
        authorType = "",
        pickup = false,
        publishedAt = DateObject("2025-03-07 08:27:33"),
        createdAt = null,
        updatedAt = DateObject("2025-03-08 09:56:55"),
        deletedAt = null,
        isWatched = false
    )
    val author = Author(
        id = 1,
        categoryId = 0,
        title = "サンプルチャンネル",
        description = "\"LGBTの「今」を知るならサンプルチャンネルで決まり！\\nLGBTにまつわる様々な話題や企画を紹介していきます。\\n皆様ぜひチャンネル登録よろしくお願いします。\\n現在毎週末ライブ配信実施中！\\n\\niPhone・Android日本No.1無料LGBTアプリ『SampleApp（サンプル）』公式Youtubeチャンネルです。\\n\\n公式Twitter\\nhttps://twitter.com/SampleApp\\n\\n公式Instagram\\nhttps://www.instagram.com/sampleapp/\\n\\n公",
        channelId = "UCexampleChannel00000000",
        channelUrl = "https://www.youtube.com/channel/UCexampleChannel00000000",
        channelThumbnail = "owner_thumbnail_1.jpg",
        fetchedAt = DateObject("2024-01-16 07:29:02"),
        createdAt = DateObject("2020-09-10 10:12:15"),
        updatedAt = DateObject("2024-01-16 07:29:02"),
        deletedAt = null
    )
    // With the state `NONE`, the scheduled and actual start times set here never reach the screen.
    val live = Live(
        id = 1,
        videoLinkId = 45284,
        scheduledStartTime = DateObject("2024-09-10 10:12:00"),
        state = LiveState.NONE,
        actualStartTime = DateObject("2024-09-10 10:12:00"),
        createdAt = null,
        updatedAt = DateObject("2024-09-10 10:12:15"),
        deletedAt = null
    )
    // `VideoLinkData` bundles the three parts exactly as the composable reads them: `videoLink` is
    // required, while `author` and `live` are used through null checks.
    val videoLinkData = VideoLinkData(
        videoLink = videoLink,
        author = author,
        live = live
    )
    // The theme and `Surface` give the preview the app's colours and a background, so the text is
    // readable.
    AppTheme {
        Surface {
            LatestVideoLink(videoLinkData = videoLinkData, onClick = {}, onAuthorClick = {})
        }
    }
}

/**
 * This preview covers a running stream: `LIVE` shows the live badge in place of the duration and
 * the red "live now" tag in place of the date.
 */
@Preview
@Composable
fun LatestVideoLinkLive_Preview(){
    val videoLink = VideoLink(
        id = 45284,
        categoryId = 0,
        thumbnail = "thumbnail_exampleVid1.jpg",
        title = "#新宿二丁目 #ドラァグクイーン #三ツ矢雄二 #ドリアンロロブリジーダ #枝豆順子 #shorts",
        description = "",
        duration = "00:39",
        url = "https://www.youtube.com/watch?v=exampleVid1",
        authorId = 1,
        authorType = "",
        pickup = false,
        publishedAt = DateObject("2023-03-07 08:27:33"),
        createdAt = null,
        updatedAt = DateObject("2023-10-23 09:56:55"),
        deletedAt = null,
        isWatched = false
    )
    val author = Author(
        id = 1,
        categoryId = 0,
        title = "サンプルチャンネル",
        description = "\"LGBTの「今」を知るならサンプルチャンネルで決まり！\\nLGBTにまつわる様々な話題や企画を紹介していきます。\\n皆様ぜひチャンネル登録よろしくお願いします。\\n現在毎週末ライブ配信実施中！\\n\\niPhone・Android日本No.1無料LGBTアプリ『SampleApp（サンプル）』公式Youtubeチャンネルです。\\n\\n公式Twitter\\nhttps://twitter.com/SampleApp\\n\\n公式Instagram\\nhttps://www.instagram.com/sampleapp/\\n\\n公",
        channelId = "UCexampleChannel00000000",
        channelUrl = "https://www.youtube.com/channel/UCexampleChannel00000000",
        channelThumbnail = "owner_thumbnail_1.jpg",
        fetchedAt = DateObject("2024-01-16T07:29:02.000000Z"),
        createdAt = DateObject("2020-09-10T10:12:15.000000Z"),
        updatedAt = DateObject("2024-01-16 07:29:02"),
        deletedAt = null
    )
    // Only `state = LIVE` matters for the display here. The start times are not shown in this
    // branch.
    val live = Live(
        id = 1,
        videoLinkId = 45284,
        scheduledStartTime = DateObject("2024-09-10 10:12:00"),
        state = LiveState.LIVE,
        actualStartTime = DateObject("2024-09-10 10:12:00"),
        createdAt = null,
        updatedAt = DateObject("2024-09-10 10:12:15"),
        deletedAt = null
    )
    val videoLinkData = VideoLinkData(
        videoLink = videoLink,
        author = author,
        live = live
    )
    AppTheme {
        Surface {
            LatestVideoLink(videoLinkData = videoLinkData, onClick = {}, onAuthorClick = {})
        }
    }
}

/**
 * This preview covers a scheduled stream: `UPCOMING` shows the live badge plus the
 * scheduled-release line built from `scheduledStartTime`.
 */
@Preview
@Composable
fun LatestVideoLinkUpcoming_Preview(){
    val videoLink = VideoLink(
        id = 45284,
        categoryId = 0,
        thumbnail = "thumbnail_exampleVid1.jpg",
        title = "#新宿二丁目 #ドラァグクイーン #三ツ矢雄二 #ドリアンロロブリジーダ #枝豆順子 #shorts",
        description = "",
        duration = "00:39",
        url = "https://www.youtube.com/watch?v=exampleVid1",
        authorId = 1,
        authorType = "",
        pickup = false,
        publishedAt = DateObject("2023-03-07 08:27:33"),
        createdAt = null,
        updatedAt = DateObject("2023-10-23 09:56:55"),
        deletedAt = null,
        isWatched = false
    )
    val author = Author(
        id = 1,
        categoryId = 0,
        title = "サンプルチャンネル",
        description = "\"LGBTの「今」を知るならサンプルチャンネルで決まり！\\nLGBTにまつわる様々な話題や企画を紹介していきます。\\n皆様ぜひチャンネル登録よろしくお願いします。\\n現在毎週末ライブ配信実施中！\\n\\niPhone・Android日本No.1無料LGBTアプリ『SampleApp（サンプル）』公式Youtubeチャンネルです。\\n\\n公式Twitter\\nhttps://twitter.com/SampleApp\\n\\n公式Instagram\\nhttps://www.instagram.com/sampleapp/\\n\\n公",
        channelId = "UCexampleChannel00000000",
        channelUrl = "https://www.youtube.com/channel/UCexampleChannel00000000",
        channelThumbnail = "owner_thumbnail_1.jpg",
        fetchedAt = DateObject("2024-01-16 07:29:02"),
        createdAt = DateObject("2020-09-10 10:12:15"),
        updatedAt = DateObject("2024-01-16 07:29:02"),
        deletedAt = null
    )
    // `scheduledStartTime` is the only date this branch draws. `actualStartTime` is not used by
    // the composable.
    val live = Live(
        id = 1,
        videoLinkId = 45284,
        scheduledStartTime = DateObject("2025-09-10 10:12:00"),
        state = LiveState.UPCOMING,
        actualStartTime = DateObject("2024-09-10 10:12:00"),
        createdAt = null,
        updatedAt = DateObject("2024-09-10 10:12:15"),
        deletedAt = null
    )
    val videoLinkData = VideoLinkData(
        videoLink = videoLink,
        author = author,
        live = live
    )
    // All three previews call the composable with no-op callbacks, so taps in the preview do
    // nothing.
    AppTheme {
        Surface {
            LatestVideoLink(videoLinkData = videoLinkData, onClick = {}, onAuthorClick = {})
        }
    }
}
