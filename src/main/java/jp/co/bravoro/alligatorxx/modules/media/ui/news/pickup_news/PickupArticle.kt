/*
 * Renders one news article as a tappable card: a cropped 16:9 image loaded with Coil, followed by
 * the title, media name and published text in a padded column. The image URL depends on the
 * article's isMask flag. Tapping anywhere on the card passes the whole article back through the
 * caller's onClick. A preview builds a sample article and shows the card inside AppTheme and a
 * Surface.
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
import jp.co.bravoro.alligatorxx.modules.news.database.NewsArticle
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun PickupArticle(
    modifier: Modifier = Modifier,
    newsArticle: NewsArticle,
    onClick: (NewsArticle) -> Unit
) {
    // clickable comes before the caller's modifier, so any padding or size the caller adds falls
    // inside the tappable area.
    Column(
        Modifier
            .clickable { onClick(newsArticle) }
            .then(modifier)
    ) {
        // Masked articles are served from a separate image path
        val imageUrl = if (newsArticle.isMask) {
            "https://cdn.app.example/images/media/mask/${newsArticle.fileName}"
        } else {
            "https://cdn.app.example/images/media/${newsArticle.fileName}"
        }
        // Coil loads the chosen URL and crossfades it in, and Crop trims the image to fill the
        // 16:9 box. The placeholder is gray only in inspection mode, where previews show no
        // network image, and transparent at runtime.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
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

        Column(
            modifier = Modifier.padding(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // A title longer than two lines is cut off with an ellipsis.
            Text(
                text = newsArticle.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Text(
                text = newsArticle.mediaName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The article formats its own date text, and no line limit is set here.
            Text(text = newsArticle.publishedAtText())
        }
    }
}

@Preview
@Composable
fun PickupArticlePreview() {
    // Arguments are positional, so their order must match the NewsArticle constructor. The link
    // type is looked up by its text and is null if no entry matches.
    val newsArticle = NewsArticle(
        1,
        "SampleMedia",
        "https://app.example/",
        "日本No.1無料LGBT\nアプリタイプを聞かずに相手のタイプが分かる！\niPhone、Androidで利用できるLGBT専用GPSアプリ",
        "",
        LinkType.values().firstOrNull { it.text == "internal" },
        1706702400000,
        null,
        null,
        isMask = false,
    )
    AppTheme {
        Surface {
            // The trailing lambda is onClick, left empty so taps do nothing in the preview.
            PickupArticle(newsArticle = newsArticle) {}
        }
    }
}
