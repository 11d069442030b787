package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling
import jp.co.bravoro.alligatorxx.modules.location.EventBanner
import jp.co.bravoro.alligatorxx.modules.location.LocationBanner

private fun isRefreshing(refreshing: MutableState<Boolean>): Boolean {
    return refreshing.value
}

private fun setRefreshing(refreshing: MutableState<Boolean>, value: Boolean) {
    refreshing.value = value
}

private fun onRefreshClick(
    onPullRefresh: () -> Unit,
    refreshing: MutableState<Boolean>
) {
    // The flag is set before the callback so the callback can clear it again, even synchronously,
    // without being overwritten.
    refreshing.value = true
    onPullRefresh()
}

@Composable
private fun HowlingColumn(
    uiState: HowlingUiState,
    howlings: LazyPagingItems<Howling>,
    onSelectHowling: (Howling) -> Unit,
    allowSensitive: (Howling) -> Unit,
    listState: LazyListState,
    locationBanner: LocationBanner?,
    locationBannerShow: (LocationBanner) -> Unit,
    locationBannerClick: (LocationBanner) -> Unit,
    locationBannerCloseClick: (LocationBanner) -> Unit,
    eventBanners: List<EventBanner>,
    eventBannerClick: (EventBanner) -> Unit,
    isShowAdvertisement: Boolean,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState
    ) {
        if (locationBanner != null) {
            item (key = "location_banner", contentType = "location_banner") {
                LocationBanner(
                    locationBanner,
                    locationBannerShow,
                    locationBannerClick,
                    locationBannerCloseClick
                )
            }
        }
        eventBanners.forEach { banner ->
            item(key = "event_banner_${banner.eventId}", contentType = "event_banner") {
                EventBannerCard(banner = banner, onClick = eventBannerClick)
            }
        }
        if (howlings.itemCount > 0) {
            items(
                count = howlings.itemCount,
                key = howlings.itemKey {
                    it.data.id
                },
                contentType = howlings.itemContentType { "howling_user" }
            ) { index ->
                val user = howlings[index] ?: return@items
                HowlingUserItem(
                    user = user,
                    howlingUiState = uiState,
                    onClicked = onSelectHowling,
                    onAllowSensitive = allowSensitive
                )
            }
        } else {
            // The empty message waits for paging to go idle, so it does not flash during the first
            // load or a refresh.
            if (howlings.loadState.isIdle) {
                // チェック LoadState を考慮
                item(key = "empty", contentType = "empty") {
                    Text(text = "No users found", modifier = Modifier.padding(16.dp))
                }
            }
        }

        // Bottom spacer for fab
        item(
            key = "bottom_spacer_for_fab",
            contentType = "bottom_spacer_for_fab") {
                Spacer(modifier = Modifier.height(80.dp))
        }

        if (isShowAdvertisement) {
            // Bottom spacer for advertisement view
            item(
                key = "bottom_spacer_for_advertisement",
                contentType = "bottom_spacer_for_advertisement") {
                // Together with the FAB spacer, this leaves 180dp below the last row.
                Spacer(modifier = Modifier.height(100.dp))
            }
        }
    }
}

@Composable
private fun LocationBanner(
    locationBanner: LocationBanner,
    locationBannerShow: (LocationBanner) -> Unit,
    locationBannerClick: (LocationBanner) -> Unit,
    locationBannerCloseClick: (LocationBanner) -> Unit,
) {
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable { locationBannerClick(locationBanner) }
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Use Coil to load the banner image from its URL
            val context = LocalContext.current
            // The updatedAt timestamp in the query string gives a new URL whenever the banner is
            // updated, so an image cached under the old URL is not shown.
            val imageRequest = ImageRequest.Builder(context)
                .data("https://cdn.appmaker.example/images/ad/${locationBanner.fileName}?${locationBanner.updatedAt.timestamp}")
                .crossfade(true)
                .build()

            val context1 = LocalContext.current
            val imageLoader = ImageLoader.Builder(context1)
                .components {
                    // API 29 and above decode GIFs and animated images with the platform-backed
                    // decoder. API 28 and below fall back to GifDecoder, so animated GIF banners
                    // still play on every version.
                    if (Build.VERSION.SDK_INT > 28) {
                        add(AnimatedImageDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
            AsyncImage(
                model = imageRequest,
                contentDescription = "Location banner",
                imageLoader = imageLoader,
                modifier = Modifier
                    .wrapContentWidth()
                    .height(60.dp)
                    .align(Alignment.CenterHorizontally),
                onSuccess = { locationBannerShow(locationBanner) },
                contentScale = ContentScale.FillHeight
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = locationBanner.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
            )
        }
        // This button is declared after the Column, so the Box draws it on top and a tap on it
        // closes the banner instead of reaching the Column's click handler.
        IconButton(onClick = { locationBannerCloseClick(locationBanner) },
            modifier = Modifier
                .align(Alignment.BottomEnd)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Location banner close button",
                modifier = Modifier.size(24.dp),
                tint = Color.Red
            )
        }
    }
}
