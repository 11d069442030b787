/*
 * Renders one picked-up video link as a clickable card: a cropped 16:9 thumbnail with a corner
 * badge, then the title, the author name and a status line that depends on the live state.
 * Everything shown comes from the one VideoLinkData passed in. Taps leave the card only through
 * the two callbacks: the whole card reports the data item, and the author row reports the Author.
 * The three previews below build the same sample data and differ in live state (NONE, LIVE,
 * UPCOMING), so each branch of the badge and status logic can be viewed.
 */
package jp.co.bravoro.alligatorxx.modules.media.ui.video.pickup_video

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
 * Stateless card whose output depends only on videoLinkData, so the caller owns the data and any
 * navigation. The caller's modifier is chained after clickable, so padding the caller passes in
 * ends up inside the tappable area rather than around it.
 */
@Composable
fun PickupVideoLink(
    modifier: Modifier = Modifier,
    videoLinkData: VideoLinkData,
    onClick: (VideoLinkData) -> Unit,
    onAuthorClick: (Author) -> Unit
) {
    Column(
        modifier = Modifier
            .clickable {
                // The whole VideoLinkData is handed back, not just the VideoLink, so the caller
                // gets the author and live info too.
                onClick(videoLinkData)
            }
            .then(modifier)
    ) {
        // Box stacks the badge on top of the thumbnail instead of placing it below.
        Box {
            // The URL's query is the updatedAt timestamp, so the URL, and with it Coil's cache
            // key, changes whenever the video record is updated. The modifier order matters:
            // fillMaxWidth, then an 8dp bottom padding, then aspectRatio, so the picture itself is
            // 16:9 and the 8dp gap sits below it. In inspection mode the placeholder is gray, so
            // previews show a visible box where no image can load.
            AsyncImage(
                // thumbnail URL with the update timestamp as query
                model = ImageRequest.Builder(LocalContext.current)
                    .data(
                        "https://cdn.videoapp.example/images/video-link/" +
                                "${videoLinkData.videoLink.thumbnail}?${videoLinkData.videoLink.updatedAt?.timestamp}"
                    )
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .aspectRatio(16f / 9f),
                placeholder = ColorPainter(if(LocalInspectionMode.current){Color.Gray} else{Color.Transparent}),
                contentScale = ContentScale.Crop,
            )
            // The 16dp bottom padding is the image's 8dp bottom padding plus 8dp, so the badge
            // sits 8dp above the picture's bottom edge and 8dp in from its right edge.
            Box(modifier = Modifier
                .align(alignment = Alignment.BottomEnd)
                .padding(end = 8.dp, bottom = 16.dp)) {
                // A missing Live object gives a null state, which falls to the else branch just
                // like NONE.
                when (videoLinkData.live?.state) {
                    // Both upcoming and live streams show the same live label over the thumbnail,
                    // and the duration is then hidden.
                    LiveState.UPCOMING, LiveState.LIVE -> {
                        Text(text = stringResource(id = R.string.live),
                            modifier = Modifier
                                .background(
                                    colorResource(id = R.color.black_transparent)
                                )
                                .padding(4.dp),
                            color = Color.White
                        )
                    }
                    else -> {
                        // No badge is drawn when duration is null.
                        videoLinkData.videoLink.duration?.let { it1 ->
                            Text(text = it1,
                                modifier = Modifier
                                    .background(
                                        colorResource(id = R.color.black_transparent)
                                    )
                                    .padding(4.dp),
                                color = Color.White
                            )
                        }
                    }
                }

            }
        }
        // Text block under the thumbnail, with 4dp between its rows.
        Column(
            modifier = Modifier.padding(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The title takes at most two lines and is cut with an ellipsis.
            Text(
                text = videoLinkData.videoLink.title, overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // This row fills the width, so the whole line is tappable, not just the text.
            Box(modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // With no author the tap does nothing, and the text below is empty.
                    videoLinkData.author?.let {
                        onAuthorClick(it)
                    }
                }) {
                // The author name is cut to one line. A null author shows an empty string, so the
                // row still keeps its place.
                Text(text = videoLinkData.author?.title ?: "", overflow = TextOverflow.Ellipsis,
                    maxLines = 1)
            }
            // The status row repeats the live-state choice made for the badge, but with its own
            // text for each state.
            when (videoLinkData.live?.state) {
                // Plain videos show how long ago they were published.
                LiveState.NONE -> {
                    // RelativeDateTime is given only the raw timestamp of publishedAt.
                    RelativeDateTime(
                        timestamp = videoLinkData.videoLink.publishedAt.timestamp
                    )
                }

                // Scheduled streams show their start time, passed as the argument of the
                // scheduled_release string.
                LiveState.UPCOMING -> {
                    // If an upcoming stream has no scheduled start time, this row is left out.
                    videoLinkData.live?.scheduledStartTime?.let {
                        // The time is formatted as year-month-day with 24-hour time to the second
                        // before it goes into the string resource.
                        Text(stringResource(id = R.string.scheduled_release,
                            it.format("yyyy-MM-dd HH:mm:ss")))
                    }
                }
                // Live streams show a red-outlined tag instead of a date.
                LiveState.LIVE -> {
                    // The border and background use the same 2dp rounded shape, so the outline and
                    // the transparent fill line up.
                    Box(modifier = Modifier
                        .border(1.dp, colorResource(R.color.pure_red), RoundedCornerShape(2.dp))
                        .background(Color.Transparent, RoundedCornerShape(2.dp))
                        .padding(4.dp)
                    ){
                        // The tag text uses the same red as the border and is cut to one line.
                        Text(text = stringResource(id = R.string.live_now),
                            color = colorResource(id = R.color.pure_red),
                            overflow = TextOverflow.Ellipsis, maxLines = 1)
                    }
                }
                else -> {
                    // A null state (no Live object) also shows the relative publish time.
                    RelativeDateTime(
                        timestamp = videoLinkData.videoLink.publishedAt.timestamp
                    )
                }
            }
        }
    }

}

/**
 * Preview with state NONE: the duration badge appears and the status row shows the relative
 * publish time.
 */
@Preview(showBackground = true)
@Composable
fun PickupVideoLink_Preview() {
    // VideoLinkData is built by position as video link, author, then live.
    val videoLinkData:VideoLinkData =VideoLinkData(
        VideoLink(id = 45284, categoryId = 1, thumbnail = "thumbnail_EXAMPLEVIDEO.jpg", title = "#新宿二丁目 #ドラァグクイーン #山田太郎 #サンプルクイーン #鈴木花子 #shorts", description = "", duration = "00:39", url = "https://www.youtube.com/watch?v=EXAMPLEVIDEO", authorId = 1, authorType = "youtube-channel", pickup = true, publishedAt = DateObject("2023-03-07 08:27:10"), createdAt = DateObject("2023-03-07 08:27:33"), updatedAt = DateObject("2023-10-23 09:56:55"), deletedAt = null, isWatched = false),
        Author(id = 1, categoryId = 1, title = "サンプルチャンネル", description = "\"LGBTの「今」を知るならサンプルチャンネルで決まり！\\nLGBTにまつわる様々な話題や企画を紹介していきます。\\n皆様ぜひチャンネル登録よろしくお願いします。\\n現在毎週末ライブ配信実施中！\\n\\niPhone・Android日本No.1無料LGBTアプリ『SampleApp（サンプル）』公式Youtubeチャンネルです。\\n\\n公式Twitter\\nhttps://twitter.com/SampleChannel\\n\\n公式Instagram\\nhttps://www.instagram.com/samplechannel/\\n\\n公", channelId = "UC_EXAMPLE_CHANNEL_ID", channelUrl = "https://www.youtube.com/channel/UC_EXAMPLE_CHANNEL_ID", channelThumbnail = "owner_thumbnail_1.jpg", fetchedAt = DateObject("2024-01-16 07:29:02"), createdAt = DateObject("2020-09-10 10:12:15"), updatedAt = DateObject("2024-01-16 07:29:02"), deletedAt = null),
        Live(id=1, videoLinkId = 45284, scheduledStartTime = DateObject("2024-09-10 10:12:00"), state = LiveState.NONE, actualStartTime = DateObject("2024-09-10 10:12:00"), createdAt = DateObject("2024-09-10 10:12:15"), updatedAt = DateObject("2024-09-10 10:12:15"), deletedAt = null)
    )
    // AppTheme and Surface supply the theme colors and background the card would have in the app.
    AppTheme() {
        Surface {
            // No-op callbacks, since previews do not handle clicks.
            PickupVideoLink(
                videoLinkData = videoLinkData,
                onClick = {  },
                onAuthorClick = {  })
        }
    }
}
/**
 * Preview with state LIVE: the live label replaces the duration badge, and the red live-now tag
 * replaces the date.
 */
@Preview(showBackground = true)
@Composable
fun PickupVideoLinkLive_Preview() {
    // Apart from the live state, this sample matches the plain preview.
    val videoLinkData:VideoLinkData =VideoLinkData(
        VideoLink(id = 45284, categoryId = 1, thumbnail = "thumbnail_EXAMPLEVIDEO.jpg", title = "#新宿二丁目 #ドラァグクイーン #山田太郎 #サンプルクイーン #鈴木花子 #shorts", description = "", duration = "00:39", url = "https://www.youtube.com/watch?v=EXAMPLEVIDEO", authorId = 1, authorType = "youtube-channel", pickup = true, publishedAt = DateObject("2023-03-07 08:27:10"), createdAt = DateObject("2023-03-07　08:27:33"), updatedAt = DateObject("2023-10-23　09:56:55"), deletedAt = null, isWatched = false),
        Author(id = 1, categoryId = 1, title = "サンプルチャンネル", description = "\"LGBTの「今」を知るならサンプルチャンネルで決まり！\\nLGBTにまつわる様々な話題や企画を紹介していきます。\\n皆様ぜひチャンネル登録よろしくお願いします。\\n現在毎週末ライブ配信実施中！\\n\\niPhone・Android日本No.1無料LGBTアプリ『SampleApp（サンプル）』公式Youtubeチャンネルです。\\n\\n公式Twitter\\nhttps://twitter.com/SampleChannel\\n\\n公式Instagram\\nhttps://www.instagram.com/samplechannel/\\n\\n公", channelId = "UC_EXAMPLE_CHANNEL_ID", channelUrl = "https://www.youtube.com/channel/UC_EXAMPLE_CHANNEL_ID", channelThumbnail = "owner_thumbnail_1.jpg", fetchedAt = DateObject("2024-01-16 07:29:02"), createdAt = DateObject("2020-09-10 10:12:15"), updatedAt = DateObject("2024-01-16 07:29:02"), deletedAt = null),
        Live(id=1, videoLinkId = 45284, scheduledStartTime = DateObject("2024-09-10 10:12:00"), state = LiveState.LIVE, actualStartTime = DateObject("2024-09-10 10:12:00"), createdAt = DateObject("2024-09-10 10:12:15"), updatedAt = DateObject("2024-09-10 10:12:15"), deletedAt = null)
    )
    // AppTheme and Surface again give the card the app's theme colors and background.
    AppTheme() {
        Surface {
            // Callbacks are no-ops here as well.
            PickupVideoLink(
                videoLinkData = videoLinkData,
                onClick = {  },
                onAuthorClick = {  })
        }
    }
}
/**
 * Preview with state UPCOMING: the live label still covers the duration, and the status row shows
 * the scheduled start time.
 */
@Preview(showBackground = true)
@Composable
fun PickupVideoLinkUpcoming_Preview() {
    // Only the live state and scheduledStartTime differ from the LIVE sample, and only these two
    // feed the upcoming branch.
    val videoLinkData:VideoLinkData =VideoLinkData(
        VideoLink(id = 45284, categoryId = 1, thumbnail = "thumbnail_EXAMPLEVIDEO.jpg", title = "#新宿二丁目 #ドラァグクイーン #山田太郎 #サンプルクイーン #鈴木花子 #shorts", description = "", duration = "00:39", url = "https://www.youtube.com/watch?v=EXAMPLEVIDEO", authorId = 1, authorType = "youtube-channel", pickup = true, publishedAt = DateObject("2023-03-07 08:27:10"), createdAt = DateObject("2023-03-07 08:27:33"), updatedAt = DateObject("2023-10-23 09:56:55"), deletedAt = null, isWatched = false),
        Author(id = 1, categoryId = 1, title = "サンプルチャンネル", description = "\"LGBTの「今」を知るならサンプルチャンネルで決まり！\\nLGBTにまつわる様々な話題や企画を紹介していきます。\\n皆様ぜひチャンネル登録よろしくお願いします。\\n現在毎週末ライブ配信実施中！\\n\\niPhone・Android日本No.1無料LGBTアプリ『SampleApp（サンプル）』公式Youtubeチャンネルです。\\n\\n公式Twitter\\nhttps://twitter.com/SampleChannel\\n\\n公式Instagram\\nhttps://www.instagram.com/samplechannel/\\n\\n公", channelId = "UC_EXAMPLE_CHANNEL_ID", channelUrl = "https://www.youtube.com/channel/UC_EXAMPLE_CHANNEL_ID", channelThumbnail = "owner_thumbnail_1.jpg", fetchedAt = DateObject("2024-01-16 07:29:02"), createdAt = DateObject("2020-09-10 10:12:15"), updatedAt = DateObject("2024-01-16 07:29:02"), deletedAt = null),
        Live(id=1, videoLinkId = 45284, scheduledStartTime = DateObject("2025-09-10 10:12:00"), state = LiveState.UPCOMING, actualStartTime = DateObject("2024-09-10 10:12:00"), createdAt = DateObject("2024-09-10 10:12:15"), updatedAt = DateObject("2024-09-10 10:12:15"), deletedAt = null)
    )
    // Themed the same way as the other previews, so they can be compared side by side.
    AppTheme() {
        Surface {
            // Callbacks are no-ops here as well.
            PickupVideoLink(
                videoLinkData = videoLinkData,
                onClick = {  },
                onAuthorClick = {  })
        }
    }
}
