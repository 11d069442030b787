/*
 * Shows an advertisement banner image and opens its link when tapped. The stateful
 * AdvertisementBanner reads the current banner and a stream of banners to open from its ViewModel,
 * then hands plain data and callbacks to the stateless AdvertisementBannerContent. The content
 * reports a banner as shown only once its image has loaded, and reports taps back to the
 * ViewModel.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.presentation

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.modules.advertisement.data.AdvertisementBanner
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun AdvertisementBanner(
    modifier: Modifier = Modifier,
    model: AdvertisementBannerViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Recomposes whenever the ViewModel's banner changes; a null value makes the content draw
    // nothing.
    val advertisement = model.advertisementBanner.collectAsState()

    // Keyed on the shouldOpen flow, so collection restarts only if that flow instance changes, and
    // stops when the composable leaves composition.
    LaunchedEffect(model.shouldOpen) {
        model.shouldOpen.collect {
            // Each banner emitted here has its url opened with this composition's context.
            Utils.openURL(context, it.url)
        }
    }

    AdvertisementBannerContent(
        modifier = modifier,
        banner = advertisement.value,
        onShow = model::onShow,
        onClick = model::onClick
    )
}

@Composable
fun AdvertisementBannerContent(
    modifier: Modifier = Modifier,
    banner: AdvertisementBanner?,
    onShow: (AdvertisementBanner) -> Unit,
    onClick: (AdvertisementBanner) -> Unit
) {
    // A null banner emits no layout and never triggers onShow.
    banner?.let {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(8.dp)
        ) {
            val context = LocalContext.current
            // Animated images use AnimatedImageDecoder above Android P, GifDecoder otherwise
            val registry = ComponentRegistry.Builder()
                .apply {
                    // Only API levels above P take this branch, so P itself still uses GifDecoder.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        add(AnimatedImageDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
            // The loader is given only the decoder registry chosen above.
            val imageLoader = ImageLoader.Builder(context)
                .components(registry)
                .build()
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data("https://cdn.banner-host.example/images/ad/" + it.fileName)
                    .crossfade(true)
                    .listener(
                        onSuccess = { _, _ ->
                            onShow(it)
                        }
                    )
                    .build(),
                contentDescription = null,
                imageLoader = imageLoader,
                modifier = Modifier
                    .wrapContentWidth()
                    .height(60.dp)
                    .align(Alignment.Center)
                    .clickable(onClick = { onClick(it) }),
                contentScale = ContentScale.FillHeight
            )
        }
    }
}

@Preview
@Composable
private fun AdvertisementBannerContent_Preview() {
    AppTheme {
        // Renders the stateful composable, which gets its ViewModel through hiltViewModel.
        AdvertisementBanner()
    }
}
