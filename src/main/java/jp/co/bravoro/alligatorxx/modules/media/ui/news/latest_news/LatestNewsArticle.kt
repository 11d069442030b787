/*
 * Draws one news article card: a clickable column with a 16:9 cropped image fetched from a CDN,
 * followed by the title, media name and relative publish time. The image URL switches between two
 * paths on the article's mask flag and appends the update timestamp. Read articles get a faded
 * text block. The preview builds a sample article inside the app theme.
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
    modifier: Modifier = Modifier,
    newsArticle: NewsArticle,
    onClick: (NewsArticle) -> Unit
){
    // Clickable comes before the caller's modifier, so any padding the caller passes sits inside
    // the tap area and the whole card reports the same article.
    Column(
        modifier = Modifier
            .clickable { onClick(newsArticle) }
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Masked articles are served from a separate image path
        val articleUrl = if(newsArticle.isMask){
            "https://cdn.app.example/images/media/mask/" + newsArticle.fileName + "?" + newsArticle.updatedAt.timestamp
        }
        else{
            "https://cdn.app.example/images/media/" + newsArticle.fileName + "?" + newsArticle.updatedAt.timestamp
        }

        // The update timestamp is in the query string, so an edited article gets a new URL, and
        // Coil treats it as a different image instead of reusing the cached one.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(articleUrl)
            .crossfade(true)
            .build()

        // In preview tools the remote image is not shown, so a gray placeholder marks the image
        // slot there; at runtime the slot stays transparent until the image crossfades in.
        val placeHolder = if(LocalInspectionMode.current)
            Color.Gray
        else
            Color.Transparent

        // Crop fills the fixed 16:9 box whatever the source shape, and the null description leaves
        // the image out of accessibility.
        AsyncImage(
            model = imageRequest,
            modifier = Modifier
                .padding(bottom = 8.dp)
                .aspectRatio(16f / 9f),
            contentScale = ContentScale.Crop,
            placeholder = ColorPainter(placeHolder),
            contentDescription = null
        )


        // Only this text block is dimmed to 0.38 alpha for read articles; the image above keeps
        // full opacity.
        Column(
            modifier = Modifier
                .padding(4.dp)
                .alpha(if (newsArticle.isRead) 0.38f else 1.0f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ){
            Text(
                text = newsArticle.title,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )

            Text(
                text = newsArticle.mediaName,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // The relative time comes from publishedAt, not updatedAt.
            RelativeDateTime(timestamp = newsArticle.publishedAt.timestamp)
        }
    }

}

@Preview
@Composable
fun LatestNewsArticle_Preview(){
    // linkType is the first entry whose text is "internal", or null if none matches.
    val article = NewsArticle(
        id = 1,
        mediaName = "Sample Media",
        link = "https://app.example/",
        title = "日本No.1無料LGBT\nアプリタイプを聞かずに相手のタイプが分かる！\niPhone、Androidで利用できるLGBT専用GPSアプリ",
        fileName = "",
        linkType = LinkType.entries.firstOrNull{ it.text == "internal"},
        publishedAt = DateObject("2025-03-14 00:00:00"),
        startedAt = null,
        endedAt = null,
        pickup = false,
        isRead = false,
        isMask = false,
        updatedAt = DateObject("2025-03-14 00:00:00")
    )

    // AppTheme and Surface give the preview the app's colors and typography.
    AppTheme{
        Surface{
            LatestNewsArticle(
                newsArticle = article,
                onClick = {}
            )
        }
    }
}
