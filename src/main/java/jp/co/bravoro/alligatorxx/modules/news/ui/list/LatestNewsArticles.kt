/*
 * Renders one news article as a full-width clickable list row, with a text column on the left and
 * a square thumbnail on the right, plus a design-time preview. The text column shows the title,
 * the media name and the published-time text, and the whole column is dimmed once the article is
 * read. The thumbnail is loaded by Coil from a URL whose path prefix depends on the article's mask
 * flag.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import jp.co.bravoro.alligatorxx.modules.news.database.NewsArticle
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun LatestNewsArticles(newsArticle: NewsArticle,
                       onClick:(newsArticle:NewsArticle) -> Unit) {
    // The clickable modifier comes before padding, so the 16 dp padding is part of the touch
    // target.
    Row(modifier = Modifier.fillMaxWidth()
        .clickable {
            // The callback receives the same article instance this row was built from.
            onClick(newsArticle)
        }.padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top) {

        // weight(1f) gives this column the width left over after the fixed 80 dp image. The 0.38
        // alpha for read articles fades all three texts but not the thumbnail.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp)
                .alpha(if(newsArticle.isRead) 0.38f else 1f)) {

            // Long titles are cut at three lines and end with an ellipsis.
            Text(text = newsArticle.title, maxLines = 3, overflow = TextOverflow.Ellipsis)

            Row (modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top){
                Text(text = newsArticle.mediaName, maxLines = 1,
                    overflow = TextOverflow.Ellipsis)
                // The weighted spacer pushes the published-time text to the right edge, and the
                // media name stays on the left.
                Spacer(modifier = Modifier.weight(1f))
                Text(text = newsArticle.publishedAtText(), maxLines = 1,
                    overflow = TextOverflow.Ellipsis)
            }
        }

        // fileName is appended to the chosen prefix as is, with no encoding.
        val imageUrl = if (newsArticle.isMask) {
            "https://cdn.newsapp.example/images/media/mask/" + newsArticle.fileName
        } else {
            "https://cdn.newsapp.example/images/media/" + newsArticle.fileName
        }
        // A width of 80 dp with a 1:1 aspect ratio gives an 80×80 dp slot. Crop fills it, and the
        // null content description marks the image as decorative.
        AsyncImage(model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl).crossfade(true).build(),
            contentDescription = null,
            modifier = Modifier
                .width(80.dp)
                .aspectRatio(1f, matchHeightConstraintsFirst = false),
            placeholder = ColorPainter(if (LocalInspectionMode.current) Color.Gray else Color.Transparent),
            contentScale = ContentScale.Crop
        )
    }
}

@OptIn(ExperimentalStdlibApi::class)
@Preview(showBackground = true)
@Composable
fun LatestNewsPreview() {
    val newsText =
        """
            日本No.1無料LGBT
            アプリタイプを聞かずに相手のタイプが分かる！
            iPhone、Androidで利用できるLGBT専用GPSアプリ
        """.trimIndent()
    AppTheme {
        Surface {
            LatestNewsArticles(
                newsArticle = NewsArticle(
                id = 1,
                mediaName = "Example News",
                link = "https://newsapp.example/",
                title = newsText,
                fileName = "",
                linkType = LinkType.entries.find { it.text == "internal"},
                publishedAt = 1706702400000L,
                null,
                null,
                false,
                false),{})
        }
    }
}
