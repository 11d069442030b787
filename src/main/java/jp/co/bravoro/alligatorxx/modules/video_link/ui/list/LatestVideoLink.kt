/*
 * Renders one row of a video link list, with a thumbnail and corner badge on the left and the
 * title, author name and a status line on the right. The row accepts two taps. A tap anywhere on
 * the row passes the whole VideoLinkData to onClick, and a tap on the author line passes only the
 * Author to onAuthorClick. The optional live record's state decides two things together: what the
 * thumbnail badge says and what the bottom text line shows. Three previews build the same sample
 * data and differ only in that state, so each branch can be checked in the IDE.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
 * Stateless row that draws everything from videoLinkData and reports taps through the two
 * callbacks. When live is null, both `when` blocks fall into their else branches, so a link
 * without a live record is drawn the same as one in state NONE.
 */
@Composable
fun LatestVideoLink(
    videoLinkData: VideoLinkData,
    onClick: (VideoLinkData) -> Unit,
    onAuthorClick: (Author) -> Unit
) {
    // clickable comes before fillMaxWidth and padding, so the touch area covers the full row width
    // including the 16dp padding. Putting padding first would leave an untappable margin around
    // the row.
    Row(
        modifier = Modifier
            .clickable{
                onClick(videoLinkData)
            }
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Stacks the badge on top of the thumbnail, because later children of a Box are drawn
        // above earlier ones.
        Box {
            // The width is fixed at 192dp and the ratio sets the height, so 192 / 1.7777… gives
            // about 108dp whatever the image's own size. Crop fills that frame and trims the
            // overflow. The placeholder is gray in inspection mode so previews, which load nothing
            // from the network, still show the frame. At runtime it is transparent.
            AsyncImage(
                modifier = Modifier
                    .width(192.dp)
                    .aspectRatio(1.77777777f),
                model = ImageRequest.Builder(LocalContext.current)
                    // updatedAt is appended so a changed thumbnail is not served from cache
                    .data("https://cdn.video.example/images/video-link/" + videoLinkData.videoLink.thumbnail + "?" + videoLinkData.videoLink.updatedAt?.timestamp)
                    .crossfade(true)
                    .build(),
                placeholder = ColorPainter(if(LocalInspectionMode.current) Color.Gray else Color.Transparent),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )

            // Pins the badge to the thumbnail's bottom-right corner, inset by 4dp.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(4.dp),
            ) {
                // Both UPCOMING and LIVE replace the duration with the live label. Every other
                // case, including a null live, shows the duration only when it is non-null, so a
                // link with no duration gets no badge at all.
                when(videoLinkData.live?.state){
                    LiveState.UPCOMING, LiveState.LIVE -> {
                        Text(
                            modifier = Modifier
                                .background(colorResource(R.color.black_transparent))
                                .padding(4.dp),
                            text = stringResource(R.string.live),
                            color = Color.White
                        )
                    }
                    else -> {
                        videoLinkData.videoLink.duration?.let {
                            Text(
                                modifier = Modifier
                                    .background(colorResource(R.color.black_transparent))
                                    .padding(4.dp),
                                text = it,
                                color = Color.White
                            )
                        }
                    }
                }
            }
        }
        
        // The alpha is set on this column only, so a watched link dims its title, author and
        // status line to 0.38 while the thumbnail and badge keep full opacity.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier
                .padding(start = 8.dp)
                .alpha(if(videoLinkData.videoLink.isWatched) 0.38f else 1.0f)
        ) {
            // Long titles are cut at three lines with an ellipsis, which keeps the text column
            // roughly the height of the thumbnail.
            Text(
                text = videoLinkData.videoLink.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            // This inner clickable takes taps on the author line, so they reach onAuthorClick
            // instead of the row's onClick. fillMaxWidth makes the whole line tappable, not just
            // the text. When author is null the tap is still taken here and nothing happens.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable{
                        videoLinkData.author?.let {
                            onAuthorClick(it)
                        }
                    }
            ) {
                // With no author an empty string is drawn, so the line keeps its place in the
                // column and the status line below does not move up.
                Text(
                    text = videoLinkData.author?.title ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Chooses the status line from the live state. The choices are a scheduled start for
            // UPCOMING, a red marker for LIVE, and otherwise the relative publish time.
            when (videoLinkData.live?.state) {
                LiveState.UPCOMING -> {
                    // Shows nothing if the upcoming live has no scheduled start time. The pattern
                    // string is passed to DateObject.format and the result is inserted into the
                    // scheduled_release string resource.
                    videoLinkData.live?.scheduledStartTime?.let {
                        Text(
                            text = stringResource(R.string.scheduled_release, it.format("yyyy-MM-dd HH:mm:ss"))
                        )
                    }
                }

                LiveState.LIVE -> {
                    // Draws the live-now marker as a red 1dp outline with 2dp rounded corners
                    // around text of the same red, padded 4dp inside the border.
                    Box(
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = colorResource(R.color.pure_red),
                                shape = RoundedCornerShape(2.dp)
                            )
                            .background(
                                shape = RoundedCornerShape(2.dp),
                                color = Color.Transparent
                            )
                            .padding(4.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.live_now),
                            color = colorResource(R.color.pure_red),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }

                else -> {
                    // Used for NONE, any other state and a missing live record. publishedAt is
                    // non-null here because its timestamp is read without a safe call.
                    RelativeDateTime(timestamp = videoLinkData.videoLink.publishedAt.timestamp)
                }
            }
        }
    }
}

/**
 * Sized like a single list row at a common phone width, so the thumbnail and three title lines can
 * be checked for fit.
 */
@Preview(
    showBackground = true,
    widthDp = 360,
    heightDp = 75,
)
@Composable
fun LatestVideoLink_Preview(){
    // Fixed sample values make every render the same. The last two arguments are positional, after
    // the named ones.
    val videoLink = VideoLink(
        id = 45284,
        categoryId = 1,
        thumbnail = "thumbnail_SAMPLE_VIDEO_ID.jpg",
        title = "#新宿二丁目 #ドラァグクイーン #出演者A #出演者B #出演者C #shorts",
        description = "",
        duration = "00:39",
        url = "https://www.youtube.com/watch?v=SAMPLE_VIDEO_ID",
        authorId = 1,
        authorType = "youtube-channel",
        pickup = false,
        publishedAt = DateObject("2023-03-07 08:27:10"),
        createdAt = DateObject("2023-03-07 08:27:33"),
        updatedAt = DateObject("2023-10-23 09:56:55"),
        null,
        false
    )

    val author = Author(
        id = 1,
        categoryId = 1,
        title = "サンプルチャンネル",
        description = "\"LGBTの「今」を知るならサンプルチャンネルで決まり！\\nLGBTにまつわる様々な話題や企画を紹介していきます。\\n皆様ぜひチャンネル登録よろしくお願いします。\\n現在毎週末ライブ配信実施中！\\n\\niPhone・Android日本No.1無料LGBTアプリ『サンプルアプリ（サンプル）』公式Youtubeチャンネルです。\\n\\n公式Twitter\\nhttps://social.example/sample_channel\\n\\n公式Instagram\\nhttps://photos.example/sample_channel/\\n\\n公",
        channelId = "SAMPLE_CHANNEL_ID",
        channelUrl = "https://www.youtube.com/channel/SAMPLE_CHANNEL_ID",
        channelThumbnail = "owner_thumbnail_1.jpg",
        fetchedAt = DateObject("2024-01-16 07:29:02"),
        createdAt = DateObject("2020-09-10 10:12:15"),
        updatedAt = DateObject("2024-01-16 07:29:02"),
        null
    )

    // State NONE makes this preview show the duration badge and the relative publish time, the
    // same path a link with no live record takes.
    val live = Live(
        id = 1,
        videoLinkId = 45284,
        scheduledStartTime = DateObject("2024-09-10 10:12:00"),
        state = LiveState.NONE,
        actualStartTime = DateObject("2024-09-10 10:12:00"),
        createdAt = DateObject("2024-09-10 10:12:15"),
        updatedAt = DateObject("2024-09-10 10:12:15"),
        null
    )

    val videoLinkData = VideoLinkData(
        videoLink = videoLink,
        author = author,
        live = live
    )

    // AppTheme and Surface supply the app's colors and background, so colorResource text and the
    // dimmed alpha look as they do in the app.
    AppTheme {
        Surface {
            // Empty callbacks are passed because previews do not handle taps.
            LatestVideoLink(videoLinkData, {}, {})
        }
    }
}


@Preview(
    showBackground = true,
    widthDp = 360,
    heightDp = 75,
)
@Composable
fun LatestVideoLinkLive_Preview(){
    val videoLink = VideoLink(
        id = 45284,
        categoryId = 1,
        thumbnail = "thumbnail_SAMPLE_VIDEO_ID.jpg",
        title = "#新宿二丁目 #ドラァグクイーン #出演者A #出演者B #出演者C #shorts",
        description = "",
        duration = "00:39",
        url = "https://www.youtube.com/watch?v=SAMPLE_VIDEO_ID",
        authorId = 1,
        authorType = "youtube-channel",
        pickup = false,
        publishedAt = DateObject("2023-03-07 08:27:10"),
        createdAt = DateObject("2023-03-07 08:27:33"),
        updatedAt = DateObject("2023-10-23 09:56:55"),
        null,
        false
    )

    val author = Author(
        id = 1,
        categoryId = 1,
        title = "サンプルチャンネル",
        description = "\"LGBTの「今」を知るならサンプルチャンネルで決まり！\\nLGBTにまつわる様々な話題や企画を紹介していきます。\\n皆様ぜひチャンネル登録よろしくお願いします。\\n現在毎週末ライブ配信実施中！\\n\\niPhone・Android日本No.1無料LGBTアプリ『サンプルアプリ（サンプル）』公式Youtubeチャンネルです。\\n\\n公式Twitter\\nhttps://social.example/sample_channel\\n\\n公式Instagram\\nhttps://photos.example/sample_channel/\\n\\n公",
        channelId = "SAMPLE_CHANNEL_ID",
        channelUrl = "https://www.youtube.com/channel/SAMPLE_CHANNEL_ID",
        channelThumbnail = "owner_thumbnail_1.jpg",
        fetchedAt = DateObject("2024-01-16 07:29:02"),
        createdAt = DateObject("2020-09-10 10:12:15"),
        updatedAt = DateObject("2024-01-16 07:29:02"),
        null
    )

    // State LIVE makes this preview show the live badge over the thumbnail and the red live-now
    // marker in place of the publish time.
    val live = Live(
        id = 1,
        videoLinkId = 45284,
        scheduledStartTime = DateObject("2024-09-10 10:12:00"),
        state = LiveState.LIVE,
        actualStartTime = DateObject("2024-09-10 10:12:00"),
        createdAt = DateObject("2024-09-10 10:12:15"),
        updatedAt = DateObject("2024-09-10 10:12:15"),
        null
    )

    val videoLinkData = VideoLinkData(
        videoLink = videoLink,
        author = author,
        live = live
    )

    AppTheme {
        Surface {
            // Same data as the first preview apart from the live state, so any visual difference
            // comes only from the LIVE branches.
            LatestVideoLink(videoLinkData, {}, {})
        }
    }
}

@Preview(
    showBackground = true,
    widthDp = 360,
    heightDp = 75,
)
@Composable
fun LatestVideoLinkUpcoming_Preview(){
    val videoLink = VideoLink(
        id = 45284,
        categoryId = 1,
        thumbnail = "thumbnail_SAMPLE_VIDEO_ID.jpg",
        title = "#新宿二丁目 #ドラァグクイーン #出演者A #出演者B #出演者C #shorts",
        description = "",
        duration = "00:39",
        url = "https://www.youtube.com/watch?v=SAMPLE_VIDEO_ID",
        authorId = 1,
        authorType = "youtube-channel",
        pickup = false,
        publishedAt = DateObject("2023-03-07 08:27:10"),
        createdAt = DateObject("2023-03-07 08:27:33"),
        updatedAt = DateObject("2023-10-23 09:56:55"),
        null,
        false
    )

    val author = Author(
        id = 1,
        categoryId = 1,
        title = "サンプルチャンネル",
        description = "\"LGBTの「今」を知るならサンプルチャンネルで決まり！\\nLGBTにまつわる様々な話題や企画を紹介していきます。\\n皆様ぜひチャンネル登録よろしくお願いします。\\n現在毎週末ライブ配信実施中！\\n\\niPhone・Android日本No.1無料LGBTアプリ『サンプルアプリ（サンプル）』公式Youtubeチャンネルです。\\n\\n公式Twitter\\nhttps://social.example/sample_channel\\n\\n公式Instagram\\nhttps://photos.example/sample_channel/\\n\\n公",
        channelId = "SAMPLE_CHANNEL_ID",
        channelUrl = "https://www.youtube.com/channel/SAMPLE_CHANNEL_ID",
        channelThumbnail = "owner_thumbnail_1.jpg",
        fetchedAt = DateObject("2024-01-16 07:29:02"),
        createdAt = DateObject("2020-09-10 10:12:15"),
        updatedAt = DateObject("2024-01-16 07:29:02"),
        null
    )

    // State UPCOMING makes this preview show the live badge and the scheduled start line. The
    // scheduled start time is set, so that line is drawn.
    val live = Live(
        id = 1,
        videoLinkId = 45284,
        scheduledStartTime = DateObject("2024-09-10 10:12:00"),
        state = LiveState.UPCOMING,
        actualStartTime = DateObject("2024-09-10 10:12:00"),
        createdAt = DateObject("2024-09-10 10:12:15"),
        updatedAt = DateObject("2024-09-10 10:12:15"),
        null
    )

    val videoLinkData = VideoLinkData(
        videoLink = videoLink,
        author = author,
        live = live
    )

    AppTheme {
        Surface {
            // Rendered with the same theme wrapper as the other previews, so the three can be
            // compared side by side.
            LatestVideoLink(videoLinkData, {}, {})
        }
    }
}
