/*
 * Renders one pickup news card: a cropped 16:9 image loaded asynchronously, then the title, the
 * media name and the relative publish time, with the whole card clickable. The image URL comes
 * from the article's file name and mask flag, with the update timestamp appended as a query, so an
 * updated article produces a new URL. A preview composable builds a sample article and shows the
 * card inside the app theme.
 */
package jp.co.bravoro.alligatorxx.modules.media.ui.news.pickup_news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.modules.news.LinkType
import jp.co.bravoro.alligatorxx.modules.news.data.NewsArticle
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.presentation.RelativeDateTime
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun PickupNewsArticle(modifier: Modifier = Modifier, newsArticle: NewsArticle, onClick: (NewsArticle) -> Unit) {
    // The clickable is applied before the caller's modifier, so caller padding lies inside the
    // click area too. The callback gets the same article back, so one handler can serve a whole
    // list.
    Column(modifier = Modifier.clickable { onClick(newsArticle) }.then(modifier), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Masked articles are served from a separate image path
        val url = if (newsArticle.isMask)
            "https://cdn.newsapp.example/images/media/mask/${newsArticle.fileName}?${newsArticle.updatedAt.timestamp}"
        else
            "https://cdn.newsapp.example/images/media/${newsArticle.fileName}?${newsArticle.updatedAt.timestamp}"
        val context = LocalContext.current
        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .crossfade(true)
            .build()
        // The gray placeholder marks the image area in previews. At runtime the area stays
        // transparent until the image arrives, and the crossfade then fades it in.
        val isInPreviewMode = LocalInspectionMode.current
        val placeholderPainter = if (isInPreviewMode) ColorPainter(Color.Gray) else ColorPainter(
            Color.Transparent)
        // Padding comes before aspectRatio, so the 16:9 ratio applies to the width alone. At 320dp
        // wide the image is 180dp tall, with 8dp of space below it.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .aspectRatio(16f / 9f),
            placeholder = placeholderPainter,
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier.padding(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The title is capped at two lines and the media name at one, so long text ends in an
            // ellipsis and the card height stays bounded.
            Text(text = newsArticle.title, overflow = TextOverflow.Ellipsis, maxLines = 2)
            Text(text = newsArticle.mediaName, overflow = TextOverflow.Ellipsis, maxLines = 1)
            // The shown time comes from publishedAt. updatedAt only changes the image URL.
            RelativeDateTime(timestamp = newsArticle.publishedAt.timestamp)
        }
    }
}

@Composable
@Preview(showBackground = true)
fun PickupNewsArticle_Preview() {
    val newsArticle = NewsArticle(
        id = 1,
        mediaName = "Sample Media",
        link = "https://newsapp.example/",
        title = "日本No.1無料LGBT\nアプリタイプを聞かずに相手のタイプが分かる！\niPhone、Androidで利用できるLGBT専用GPSアプリ",
        fileName = "",
        linkType = LinkType.entries.firstOrNull { it.text == "internal" },
        publishedAt = DateObject("2025-03-01 00:00:00"),
        startedAt = null,
        endedAt = null,
        pickup = false,
        isRead = false,
        isMask = false,
        updatedAt = DateObject("2025-03-14 00:00:00"),
    )
    AppTheme {
        Surface {
            PickupNewsArticle(newsArticle = newsArticle, onClick = {})
        }
    }
}
