/*
 * Renders one featured video-link card: a 16:9 thumbnail with a badge in its corner, then a row
 * with the channel avatar, the title, the channel name and a status line. All content comes from a
 * single VideoLinkData. The live state, if present, decides both the thumbnail badge and the
 * status line, so the two always agree. Taps on the card go to onClick, and taps on the avatar or
 * channel name go to onAuthorClick. The three previews at the end render the same card with the
 * live state set to NONE, LIVE and UPCOMING.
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
 * Stateless: everything shown is read from videoLinkData, and user actions are only reported
 * through the two callbacks, so the caller owns navigation and any watched-state updates.
 */
@Composable
fun PickupVideoLink(
    videoLinkData: VideoLinkData,
    onClick: (VideoLinkData) -> Unit,
    onAuthorClick: (Author) -> Unit,
){
    // The clickable sits on the outer column, so any tap outside the author areas reports the
    // whole videoLinkData. Because the avatar and channel-name clickables are nested inside it, a
    // tap there is taken by the inner handler and fires onAuthorClick instead of onClick.
    Column(
        modifier = Modifier
            .clickable { onClick(videoLinkData) }
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The timestamp is appended as a query string, so the request URL changes whenever the
            // video's updatedAt changes. The image loader then fetches a fresh image instead of
            // reusing one cached under the old URL.
            val updatedAtStr = videoLinkData.videoLink.updatedAt?.timestamp
            // The placeholder is gray only in inspection mode, so previews show where the image
            // sits. At runtime it is transparent until the crossfade brings the image in.
            AsyncImage(
                model = ImageRequest.Builder(context = LocalContext.current)
                    .data("https://cdn.sample.example/images/video-link/${videoLinkData.videoLink.thumbnail}?$updatedAtStr")
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .aspectRatio(16f / 9f),
                placeholder = ColorPainter(if (LocalInspectionMode.current) Color.Gray else Color.Transparent),
                contentScale = ContentScale.Crop
            )
            // The image's 8dp bottom padding lies inside the box. With bottom = 16.dp here, the
            // badge ends 8dp above the visible image edge. For a 360dp-wide card that is 8dp above
            // the bottom of the 202.5dp-high image.
            Box(modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 8.dp, bottom = 16.dp), contentAlignment = Alignment.TopStart){
                // A null live falls to else, just like a NONE state, so plain videos show their
                // duration.
                when(videoLinkData.live?.state){
                    // Upcoming and live streams both get the same live label instead of a
                    // duration.
                    LiveState.UPCOMING, LiveState.LIVE -> {
                        Text(stringResource(R.string.live), color = Color.White, modifier = Modifier
                            .background(colorResource(id = R.color.black_transparent))
                            .padding(4.dp)
                        )
                    }
                    else -> {
                        // If duration is null, no badge is drawn at all.
                        videoLinkData.videoLink.duration?.let {
                            Text(it, color = Color.White, modifier = Modifier
                                .background(colorResource(id = R.color.black_transparent))
                                .padding(4.dp)
                            )
                        }
                    }
                }

            }
        }
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            val authorUpdatedAt = videoLinkData.author?.updatedAt?.timestamp
            // width(48) with aspectRatio(1f) makes a 48x48 box, and the padding then takes 8dp
            // from its top and end, so the image draws at 40x40. The clickable comes before the
            // size, so the whole 48x48 area responds. The author fields are null-safe, so a null
            // author still renders and ignores taps.
            AsyncImage(
                model = ImageRequest.Builder(context = LocalContext.current)
                    .data("https://cdn.sample.example/images/video-link/${videoLinkData.author?.channelThumbnail}?$authorUpdatedAt")
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .clickable { videoLinkData.author?.let { onAuthorClick(it) } }
                    .width(48.dp)
                    .aspectRatio(1f)
                    .padding(top = 8.dp, end = 8.dp),
                placeholder = ColorPainter(if (LocalInspectionMode.current) Color.Gray else Color.Transparent),
                contentScale = ContentScale.Crop
            )
            // The reduced alpha for watched videos dims only the text column. Both thumbnails keep
            // full opacity.
            Column(modifier = Modifier
                .padding(4.dp)
                .alpha(if (videoLinkData.videoLink.isWatched) 0.38F else 1F)
                , verticalArrangement = Arrangement.spacedBy(4.dp)
            ){
                // Long titles stop at two lines with an ellipsis, which keeps every card's text
                // block bounded.
                Text(videoLinkData.videoLink.title, overflow = TextOverflow.Ellipsis, maxLines = 2)
                // fillMaxWidth widens the tap target for the author to the full row, not just the
                // width of the text.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .clickable { videoLinkData.author?.let { onAuthorClick(it) } }, contentAlignment = Alignment.TopStart) {
                    // With no author, an empty line is still laid out, so the status line keeps
                    // its position.
                    Text(videoLinkData.author?.title ?: "", overflow = TextOverflow.Ellipsis, maxLines = 1)
                }
                // Uses the same state switch as the badge: a schedule for UPCOMING, a red outlined
                // label for LIVE, and a relative publish time otherwise.
                when(videoLinkData.live?.state){
                    LiveState.UPCOMING -> {
                        // An upcoming stream without a scheduledStartTime shows no status line.
                        videoLinkData.live?.scheduledStartTime?.let{
                            Text(stringResource(R.string.scheduled_release, it.format("yyyy-MM-dd HH:mm:ss")))
                        }

                    }
                    // The border and the background share the 2dp rounded shape, so the red
                    // outline and the clipped area match.
                    LiveState.LIVE -> {
                        Box(modifier = Modifier
                            .border(1.dp, colorResource(R.color.pure_red), RoundedCornerShape(2.dp))
                            .background(Color.Transparent, RoundedCornerShape(2.dp))
                            .padding(4.dp)
                        ){
                            Text(stringResource(R.string.live_now), color = colorResource(R.color.pure_red), overflow = TextOverflow.Ellipsis, maxLines = 1)
                        }

                    }
                    else -> {
                        // Also covers a null live. publishedAt is read without a null check here,
                        // unlike updatedAt above.
                        RelativeDateTime(timestamp = videoLinkData.videoLink.publishedAt.timestamp)
                    }
                }

            }
        }
    }
}

/**
 * Preview of the plain-video case: state NONE gives the duration badge and the relative publish
 * time.
 */
@Preview(showBackground = true)
@Composable
fun PickupVideoLink_Preview(){
    val videoLink = VideoLink(45284, 1, "thumbnail_o6dftYns8Oc.jpg", "#新宿二丁目 #ドラァグクイーン #三ツ矢雄二 #ドリアンロロブリジーダ #枝豆順子 #shorts", "", "00:39", "https://www.youtube.com/watch?v=o6dftYns8Oc", 1, "youtube-channel", true,
        DateObject("2023-03-07 08:27:10"), DateObject("2023-03-07 08:27:33"), DateObject("2023-10-23 09:56:55"), null, false)
    val author = Author(
        1,
        1,
        "サンプルチャンネル",
        "\"LGBTの「今」を知るならサンプルチャンネルで決まり！\\nLGBTにまつわる様々な話題や企画を紹介していきます。\\n皆様ぜひチャンネル登録よろしくお願いします。\\n現在毎週末ライブ配信実施中！\\n\\niPhone・Android日本No.1無料LGBTアプリ『SampleApp（サンプル）』公式Youtubeチャンネルです。\\n\\n公式Twitter\\nhttps://twitter.com/SampleChannel\\n\\n公式Instagram\\nhttps://www.instagram.com/sampleapp/\\n\\n公",
        "UC0000000000000000000000",
        "https://www.youtube.com/channel/UC0000000000000000000000",
        "owner_thumbnail_1.jpg",
        DateObject("2024-01-16 07:29:02"),
        DateObject("2020-09-10 10:12:15"),
        DateObject("2024-01-16 07:29:02"),
        null
    )
    // Only the LiveState argument differs across the three previews. The video and author
    // arguments are the same in each.
    val live = Live(1, 45284, DateObject("2024-09-10 10:12:00"), LiveState.NONE, DateObject("2024-09-10 10:12:00"), DateObject("2024-09-10 10:12:15"), DateObject("2024-09-10 10:12:15"), null)
    val videoLinkData = VideoLinkData(videoLink, author, live)
    AppTheme {
        Surface {
            PickupVideoLink(videoLinkData, {}, {})
        }
    }
}

/**
 * Preview of the live case, with the live badge on the thumbnail and the red label in place of the
 * date.
 */
@Preview(showBackground = true)
@Composable
fun PickupVideoLinkLive_Preview(){
    val videoLink = VideoLink(45284, 1, "thumbnail_o6dftYns8Oc.jpg", "#新宿二丁目 #ドラァグクイーン #三ツ矢雄二 #ドリアンロロブリジーダ #枝豆順子 #shorts", "", "00:39", "https://www.youtube.com/watch?v=o6dftYns8Oc", 1, "youtube-channel", true,
        DateObject("2023-03-07 08:27:10"), DateObject("2023-03-07 08:27:33"), DateObject("2023-10-23 09:56:55"), null, false)
    val author = Author(
        1,
        1,
        "サンプルチャンネル",
        "\"LGBTの「今」を知るならサンプルチャンネルで決まり！\\nLGBTにまつわる様々な話題や企画を紹介していきます。\\n皆様ぜひチャンネル登録よろしくお願いします。\\n現在毎週末ライブ配信実施中！\\n\\niPhone・Android日本No.1無料LGBTアプリ『SampleApp（サンプル）』公式Youtubeチャンネルです。\\n\\n公式Twitter\\nhttps://twitter.com/SampleChannel\\n\\n公式Instagram\\nhttps://www.instagram.com/sampleapp/\\n\\n公",
        "UC0000000000000000000000",
        "https://www.youtube.com/channel/UC0000000000000000000000",
        "owner_thumbnail_1.jpg",
        DateObject("2024-01-16 07:29:02"),
        DateObject("2020-09-10 10:12:15"),
        DateObject("2024-01-16 07:29:02"),
        null
    )
    // LiveState.LIVE takes the LIVE branch in both when blocks.
    val live = Live(1, 45284, DateObject("2024-09-10 10:12:00"), LiveState.LIVE, DateObject("2024-09-10 10:12:00"), DateObject("2024-09-10 10:12:15"), DateObject("2024-09-10 10:12:15"), null)
    val videoLinkData = VideoLinkData(videoLink, author, live)
    AppTheme {
        Surface {
            PickupVideoLink(videoLinkData, {}, {})
        }
    }
}

/**
 * Preview of the upcoming case, with the live badge and the formatted scheduled start time.
 */
@Preview(showBackground = true)
@Composable
fun PickupVideoLinkUpcoming_Preview(){
    val videoLink = VideoLink(45284, 1, "thumbnail_o6dftYns8Oc.jpg", "#新宿二丁目 #ドラァグクイーン #三ツ矢雄二 #ドリアンロロブリジーダ #枝豆順子 #shorts", "", "00:39", "https://www.youtube.com/watch?v=o6dftYns8Oc", 1, "youtube-channel", true,
        DateObject("2023-03-07 08:27:10"), DateObject("2023-03-07 08:27:33"), DateObject("2023-10-23 09:56:55"), null, false)
    val author = Author(
        1,
        1,
        "サンプルチャンネル",
        "\"LGBTの「今」を知るならサンプルチャンネルで決まり！\\nLGBTにまつわる様々な話題や企画を紹介していきます。\\n皆様ぜひチャンネル登録よろしくお願いします。\\n現在毎週末ライブ配信実施中！\\n\\niPhone・Android日本No.1無料LGBTアプリ『SampleApp（サンプル）』公式Youtubeチャンネルです。\\n\\n公式Twitter\\nhttps://twitter.com/SampleChannel\\n\\n公式Instagram\\nhttps://www.instagram.com/sampleapp/\\n\\n公",
        "UC0000000000000000000000",
        "https://www.youtube.com/channel/UC0000000000000000000000",
        "owner_thumbnail_1.jpg",
        DateObject("2024-01-16 07:29:02"),
        DateObject("2020-09-10 10:12:15"),
        DateObject("2024-01-16 07:29:02"),
        null
    )
    // UPCOMING with a non-null scheduled time, so the schedule text is shown instead of being
    // skipped.
    val live = Live(1, 45284, DateObject("2024-09-10 10:12:00"), LiveState.UPCOMING, DateObject("2024-09-10 10:12:00"), DateObject("2024-09-10 10:12:15"), DateObject("2024-09-10 10:12:15"), null)
    val videoLinkData = VideoLinkData(videoLink, author, live)
    AppTheme {
        Surface {
            PickupVideoLink(videoLinkData, {}, {})
        }
    }
}
