/*
 * Shows album images full screen: an outer vertical pager starts on its middle page and holds a
 * horizontal pager of the images, so dragging up or down away from that page closes the viewer.
 * The outer pager's position drives both the dismissal check and the fading of the whole surface.
 * The horizontal pager's state is created outside it so the page indicator can follow the current
 * image. Each image page keeps its own GestureState: it receives the layout and image sizes,
 * filters pointer gestures, and supplies the scale and offsets that transform the drawn image.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.GestureState
import jp.co.bravoro.alligatorxx.modules.VerticalPosition
import jp.co.bravoro.alligatorxx.modules.detectTransformGestures
import jp.co.bravoro.alligatorxx.modules.profile.api.Album
import jp.co.bravoro.alligatorxx.modules.profile.presentation.profile_image.PageIndicator
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Calls onDismiss on system back, on a tap anywhere on the vertical pager, on the close button, or
 * after a vertical swipe; it never removes itself, so the caller must stop showing it in
 * onDismiss.
 */
@Composable
fun AlbumImagesViewer(
    albumImages: List<Album.Image>,
    onDismiss: () -> Unit
) {

    BackHandler { onDismiss() }

    // There is one vertical page per VerticalPosition entry, and it starts on index 1 so the image
    // page can be dragged away from in either direction.
    val pagerState = rememberPagerState(
        initialPage = 1,
        pageCount = { VerticalPosition.entries.size }
    )
    val currentPage = pagerState.currentPage
    val currentPageOffsetFraction = pagerState.currentPageOffsetFraction
    // Keying on both values restarts the check every time the page or the drag fraction changes.
    LaunchedEffect(currentPage, currentPageOffsetFraction) {
        // 中央以外のページへ十分にスクロールしたら閉じる
        if (pagerState.currentPage != 1) {
            // The fraction is measured from the current page and stays within plus or minus half a
            // page. So when dragging from page 1 to page 0, the current page switches at the
            // halfway point with a fraction near 0.5. Dismissal then fires once the fraction drops
            // below 0.3, which is when page 0 is about 70 percent in view.
            if (abs(pagerState.currentPageOffsetFraction) < 0.3f) {
                onDismiss()
            }
        }
    }

    // Opacity of the whole viewer, written from the centre page below so the viewer fades while it
    // is dragged away.
    var alpha by remember { mutableFloatStateOf(1f) }

    Surface(modifier = Modifier.alpha(alpha = alpha)) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Created here and not inside AlbumImagesPager so the indicator outside the vertical
            // pager reads the same current image index.
            val horizontalPagerState = rememberPagerState(pageCount = { albumImages.size })

            VerticalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { onDismiss() }
            ) { page ->
                when(VerticalPosition.entries.firstOrNull { it.value == page }) {
                    // Only the page mapped to CENTER gets content; other pages, and indices with
                    // no matching entry, stay blank. Its opacity follows the drag: with
                    // currentPage 1 and a fraction of 0.2, alpha = 1 - |1 - 1 + 0.2| = 0.8, and it
                    // is fully opaque only while resting on this page.
                    VerticalPosition.CENTER -> {
                        // 重なり具合に応じて透過を変える
                        alpha = 1f - kotlin.math.abs(pagerState.currentPage - page + pagerState.currentPageOffsetFraction)
                        // In preview or inspection mode a bundled drawable is shown instead of the
                        // network-loaded pager.
                        val isInspection = LocalInspectionMode.current
                        if (isInspection) {

                            Image(
                                painterResource(R.drawable.original_sample),
                                contentDescription = "original sample",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            AlbumImagesPager(
                                pagerState = horizontalPagerState
                                , albumImages
                            )
                        }
                    }

                    else -> {}
                }
            }

            // backボタン
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)

            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Back",
                    tint = Color.White
                )
            }

            // 2枚以上あるときのみインジケータを表示
            if (albumImages.size > 1) {
                // ページインディケーター表示
                PageIndicator(
                    Modifier.align(alignment = Alignment.BottomCenter),
                    albumImages.size,
                    horizontalPagerState.currentPage
                )
            }
        }
    }
}

/**
 * アルバム画像のPagerを表示
 */
@Composable
fun AlbumImagesPager(
    pagerState: PagerState,
    albumImages: List<Album.Image>
) {
    // beyondViewportPageCount = 1 keeps one page composed on each side of the visible one, so
    // neighbouring images start loading before they are swiped in.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize()
            ,
        beyondViewportPageCount = 1,
    ) { page ->
        Box() {
            // Needed by ImageRequest.Builder below.
            val context = LocalContext.current
            // ズーム、移動状態を持つInstance
            val gestureState = remember { GestureState() }
            // This scope belongs to this page's composition, so gesture updates launched in it are
            // cancelled when the page leaves composition.
            val scope = rememberCoroutineScope()

            // The URL ends with the updatedAt timestamp as its query string, so an image with a
            // new timestamp is requested under a different URL.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context)
                    .data("https://cdn.photos.example/images/album/private/" + albumImages[page].fileName + "?" + albumImages[page].updatedAt.timestamp)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clipToBounds() // 画像が枠からはみ出ないようにする
                    .onSizeChanged {
                        // GestureState gets the layout size here and the image's intrinsic size in
                        // onSuccess; this code only stores both values on it.
                        gestureState.layoutSize = it.toSize()
                    }
                    .pointerInput(Unit) {
                        // The lambda returns canConsume to detectTransformGestures, so a gesture
                        // that GestureState rejects leaves the image unchanged.
                        detectTransformGestures(
                            onGesture = { centroid, pan, zoom, uptimeMillis ->
                                val canConsume = gestureState.canConsumeGesture(pan, zoom)

                                // ジェスチャーを消費できる場合にのみ画像の変換を実行
                                if (canConsume) {
                                    // Dispatchers.Main dispatches rather than running inline, so
                                    // applyGesture runs after onGesture has already returned its
                                    // result.
                                    scope.launch(Dispatchers.Main) {
                                        gestureState.applyGesture(pan, zoom, centroid, uptimeMillis)
                                    }
                                }
                                canConsume
                            },
                            onGestureStart = { gestureState.onGestureStart() },
                            onGestureEnd = {
                                scope.launch(Dispatchers.Main) {
                                    // onGestureStart is called directly, but onGestureEnd is
                                    // launched the same way as applyGesture. That queues it behind
                                    // any applyGesture already dispatched for this gesture.
                                    gestureState.onGestureEnd()
                                }
                            }
                        )
                    }
                    .graphicsLayer {
                        // transformGesturesを使って変化するここの値でViewer画像に変化を付ける
                        scaleX = gestureState.scale
                        // The same scale is applied to both axes, which keeps the aspect ratio.
                        // The offsets move the layer in pixels, and clipToBounds above keeps the
                        // result inside the page.
                        scaleY = gestureState.scale
                        translationX = gestureState.offsetX
                        translationY = gestureState.offsetY
                    },

                contentScale = ContentScale.Fit,
                onSuccess = { state ->
                    gestureState.imageSize = state.painter.intrinsicSize
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AlbumImagesViewer_Preview() {
    AppTheme {
        // Passes an empty list: inspection mode shows the bundled drawable, and the indicator is
        // hidden because the size is 0.
        AlbumImagesViewer(
            albumImages = listOf(),
            onDismiss = { }
        )
    }
}
