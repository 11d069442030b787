/*
 * Renders one tappable news-list row: a text column on the left and a square thumbnail on the
 * right, with the whole article passed to the caller's click handler. The text column shows the
 * title, media name and relative publish time, and is dimmed when the article is read. The
 * thumbnail URL comes from the file name, the isMask flag and the updatedAt timestamp, and Coil
 * loads it. A preview composable builds a sample article and shows the row inside the app theme.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
fun LatestNewsArticle(
    newsArticle: NewsArticle,
    onClick: (newsArticle: NewsArticle) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick(newsArticle)
            }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f gives the text column all the width the fixed 80dp image leaves. Alpha 0.38
        // for read articles dims only the text, never the thumbnail.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp)
                .alpha(if (newsArticle.isRead) 0.38f else 1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Long titles stop at three lines and end with an ellipsis.
            Text(
                text = newsArticle.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            Text(text = newsArticle.mediaName)
            RelativeDateTime(timestamp = newsArticle.publishedAt.timestamp)
        }
        // isMask selects the mask subdirectory. The updatedAt timestamp in the query string
        // changes the URL whenever the article is updated, so the image loader sees a new request
        // key.
        val url = if (newsArticle.isMask) {
            "https://cdn.app.example/images/media/mask/${newsArticle.fileName}?${newsArticle.updatedAt.timestamp}"
        } else {
            "https://cdn.app.example/images/media/${newsArticle.fileName}?${newsArticle.updatedAt.timestamp}"
        }
        val context = LocalContext.current
        // Crossfade fades the loaded image in over the placeholder instead of swapping it in
        // abruptly.
        val request = ImageRequest.Builder(context)
            .data(url)
            .crossfade(true)
            .build()
        // In previews the gray placeholder marks the image slot. At runtime the slot stays
        // transparent until the image arrives.
        val color = if (LocalInspectionMode.current) Color.Gray else Color.Transparent
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .width(80.dp)
                .aspectRatio(1f),
            placeholder = ColorPainter(color),
            contentScale = ContentScale.Crop
        )
    }
}

@Preview(showBackground = true)
@Composable
fun LatestNewsArticle_Preview() {
    // firstOrNull yields null when no LinkType entry has the text "internal".
    val type = LinkType.entries.firstOrNull { it.text == "internal" }
    val publishedAt = DateObject("2025-03-01 00:00:00")
    val updatedAt = DateObject("2025-03-14 00:00:00")
    val newsArticle = NewsArticle(
        1,
        "newsmedia_newsmedia_newsmedia_newsmedia_newsmedia_newsmedia_newsmedia",
        "https://app.example/",
        "日本No.1無料LGBT\nアプリタイプを聞かずに相手のタイプが分かる！\niPhone、Androidで利用できるLGBT専用GPSアプリ",
        "",
        type,
        publishedAt,
        null,
        null,
        false,
        false,
        false,
        updatedAt
    )
    AppTheme {
        Surface {
            // The click handler is empty because taps do nothing in the preview.
            LatestNewsArticle(newsArticle) { }
        }
    }
}
