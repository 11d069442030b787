/*
 * Shows one news article as a clickable card: a cropped 16:9 image loaded asynchronously, then the
 * title, media name and publication text, faded once the article is read. The preview builds a
 * sample article and renders the card inside the app theme.
 */
package jp.co.bravoro.alligatorxx.modules.media.ui.news.latest_news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
fun LatestArticle(modifier: Modifier = Modifier, newsArticle: NewsArticle, onClick: (NewsArticle) -> Unit) {
    // Clickable comes before the caller's modifier, so any padding the caller passes falls inside
    // the tap area; the callback gets back the same article instance.
    Column(modifier = Modifier.clickable { onClick(newsArticle) }.then(modifier)) {
        // The file name is appended to this base as-is, so "a.jpg" on a masked article loads
        // ".../media/mask/a.jpg".
        val base = if(newsArticle.isMask) "https://cdn.example/images/media/mask/" else "https://cdn.example/images/media/"
        // The gray placeholder appears only in inspection mode, so the image slot is visible in
        // previews and transparent at runtime while loading.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(base + newsArticle.fileName).crossfade(true).build(),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 8.dp).aspectRatio(16f / 9f),
            placeholder = ColorPainter(if(LocalInspectionMode.current) Color.Gray else Color.Transparent),
            contentScale = ContentScale.Crop,
        )
        // Already-read articles are dimmed
        Column(modifier = Modifier.padding(4.dp).alpha(if(newsArticle.isRead) 0.38f else 1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The title is capped at two lines and the media name at one, with an ellipsis, so
            // long text cannot stretch the card.
            Text(newsArticle.title, overflow = TextOverflow.Ellipsis, maxLines = 2)
            Text(newsArticle.mediaName, overflow = TextOverflow.Ellipsis, maxLines = 1)
            Text(newsArticle.publishedAtText())
        }
    }
}

@Preview
@Composable
fun LatestArticlePreview() {
    // The empty file name makes the image URL the bare base path, and linkType is null if no
    // entry's text is "internal".
    val newsArticle = NewsArticle(
        id = 1,
        mediaName = "examplemedia",
        link = "https://www.example/",
        title = "日本No.1無料LGBT\nアプリタイプを聞かずに相手のタイプが分かる！\niPhone、Androidで利用できるLGBT専用GPSアプリ",
        fileName = "",
        linkType = LinkType.values().firstOrNull{ it.text == "internal" },
        publishedAt = 1706702400000,
        null,
        null
    )
    // AppTheme and Surface supply theme colors to the Text calls; the click handler does nothing.
    AppTheme {
        Surface {
            LatestArticle(newsArticle = newsArticle) {}
        }
    }
}
