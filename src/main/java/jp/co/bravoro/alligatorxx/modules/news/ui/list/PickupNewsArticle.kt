/*
 * Renders one pickup news article as a clickable square card. The article image fills the width
 * and is cropped to a square. A translucent black band pinned to the bottom shows the title and
 * media name in white. The image address comes from the article's mask flag, file name and update
 * timestamp, and is handed to Coil as a crossfading request. A preview wraps the card in the app
 * theme with a sample article.
 */
package jp.co.bravoro.alligatorxx.modules.news.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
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
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun PickupNewsArticle(
    newsArticle: NewsArticle,
    onClick: (NewsArticle) -> Unit
) {
    // Context is read here, in composable scope, because ImageRequest.Builder below needs it.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .clickable {
                onClick(newsArticle)
            }
            .fillMaxWidth()
    ) {
        // Masked articles load from the mask subfolder. The update timestamp is appended as a
        // query, so a changed update time gives a different address for the same file name.
        val url =
            if (newsArticle.isMask)
                "https://cdn.media-host.example/images/media/mask/${newsArticle.fileName}?${newsArticle.updatedAt.timestamp}"
            else
                "https://cdn.media-host.example/images/media/${newsArticle.fileName}?${newsArticle.updatedAt.timestamp}"

        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .crossfade(true)
            .build()

        // Previews fetch no image, so a gray placeholder keeps the image area visible there. At
        // runtime it stays transparent, letting the surfaceVariant background show until the image
        // loads.
        val placeHolder = if (LocalInspectionMode.current) {
            ColorPainter(Color.Gray)
        } else {
            ColorPainter(Color.Transparent)
        }

        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .background(MaterialTheme.colorScheme.surfaceVariant),
            placeholder = placeHolder,
            contentScale = ContentScale.Crop,
        )

        // Aligned to the Box's bottom, the band overlays the lower part of the image. The two
        // paddings stack, giving 24dp below the text (16 + 8) and 8dp on the other sides.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.6f))
                .padding(bottom = 16.dp)
                .padding(8.dp)
                .align(Alignment.BottomCenter)
        ) {
            // The title is capped at two lines with an ellipsis, so a long title cannot grow the
            // band past that height.
            Text(
                modifier = Modifier.padding(4.dp),
                text = newsArticle.title,
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Text(
                modifier = Modifier.padding(4.dp),
                text = newsArticle.mediaName,
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Preview(showBackground = true, showSystemUi = false)
@Composable
fun PickupNewsArticle_Preview() {
    // The LinkType lookup by text yields null when no entry matches, and the constructor accepts
    // that here.
    val article =
            NewsArticle(
                1,
                "Sample Media",
                "https://www.sample-media.example/",
                "日本No.1無料LGBT\nアプリタイプを聞かずに相手のタイプが分かる！\niPhone、Androidで利用できるLGBT専用GPSアプリ",
                "",
                LinkType.entries.find { it.text == "internal" },
                DateObject("2025-03-01 00:00:00"),
                null,
                null,
                true,
                false,
                false,
                DateObject("2025-03-14 00:00:00")
            )

    AppTheme() {
        Surface {
            PickupNewsArticle(
                newsArticle = article,
                onClick = {}
            )
        }
    }
}
