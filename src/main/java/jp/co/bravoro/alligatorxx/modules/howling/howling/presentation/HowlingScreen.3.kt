package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.modules.location.EventBanner

// Tappable event banner: the banner image with its description below.
@Composable
private fun EventBanner(
    eventBanner: EventBanner,
    eventBannerClick: (EventBanner) -> Unit
) {
    Box {
        // Background and clickable come before padding, so the 16dp padding is drawn in the
        // surface color and also responds to taps.
        Column(
            Modifier.background(MaterialTheme.colorScheme.surface)
                .wrapContentWidth()
                .wrapContentHeight()
                .clickable {
                    eventBannerClick(eventBanner)
                }
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The updatedAt timestamp in the query string changes the URL whenever the banner is
            // updated, so a cached copy of the old image is not reused.
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data("https://cdn.example/images/ad/${eventBanner.fileName}?${eventBanner.updatedAt.timestamp}")
                .crossfade(true)
                .build()
            // FillHeight scales the image to the fixed 60dp height and lets its width follow the
            // aspect ratio.
            AsyncImage(
                model = imageRequest,
                contentDescription = "Event banner",
                contentScale = ContentScale.FillHeight,
                imageLoader = ImageLoader.Builder(LocalContext.current)
                    .components {
                        // Animated decoding is only used above Android 9; older versions fall back to GIF decoding
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            add(AnimatedImageDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }
                    .build(),
                modifier = Modifier.fillMaxWidth().height(60.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The description is centered under the banner, inset 16dp on each side within the
            // already padded column.
            Text(
                text = eventBanner.description,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 16.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}
