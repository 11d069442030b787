/*
 * Shows a full-screen viewer for a list of album images, closed by back, a tap, the close button
 * or a vertical swipe. AlbumImagesViewer puts a horizontal image pager inside the center page of a
 * vertical pager. The vertical pager's scroll position drives both the surface's fade and the
 * swipe-to-dismiss check. AlbumImagesPager loads each image through Coil and gives every page its
 * own remembered GestureState, which the pointer handler updates and the graphics layer reads for
 * scale and translation. In previews, a bundled drawable replaces the network pager.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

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
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImage
import jp.co.bravoro.alligatorxx.modules.detectTransformGestures
import jp.co.bravoro.alligatorxx.modules.profile.presentation.profile_image.PageIndicator
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * initialPage picks which image opens first. onDismiss is called from four places: back, a tap on
 * the pager, the close button and the swipe check.
 */
@Composable
fun AlbumImagesViewer(
    albumImages: List<AlbumImage>,
    initialPage: Int = 0,
    onDismiss: () -> Unit
) {
    BackHandler(onBack = onDismiss)

    // The vertical pager has one page per VerticalPosition entry and starts on page 1, which
    // leaves page 0 before it to swipe toward.
    val pagerState = rememberPagerState(
        initialPage = 1,
        pageCount = { VerticalPosition.entries.count() }
    )

    val imagePagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { albumImages.size }
    )

    // Dismiss once the vertical pager has been swiped away from the center page
    LaunchedEffect(pagerState.currentPage, pagerState.currentPageOffsetFraction) {
        // The effect is keyed on both page and offset, so it runs again on each scroll step. While
        // the pager stays on page 1 it never dismisses.
        if (pagerState.currentPage == 1) return@LaunchedEffect
        // Dismissal needs the pager to be on another page and within 0.3 of a page of it. For
        // example, currentPage 0 with offset -0.1 dismisses, while offset 0.4 does not.
        if (abs(pagerState.currentPageOffsetFraction) < 0.3f) {
            onDismiss()
        }
    }

    // Holds the surface's opacity, which the center page rewrites each time it composes.
    var alphaState by remember { mutableFloatStateOf(1f) }

    Surface(modifier = Modifier.alpha(alphaState)) {
        Box(modifier = Modifier.fillMaxSize()) {
            // A tap anywhere on the pager dismisses the viewer.
            VerticalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { onDismiss() }
            ) { page ->
                val position = VerticalPosition.entries.firstOrNull { it.value == page }
                // Only the page whose position is CENTER draws anything, so swiping reveals empty
                // pages. For the alpha, currentPage 1, page 1 and offset 0.25 give 1 - 0.25 =
                // 0.75.
                if (position == VerticalPosition.CENTER) {
                    // Fade out while the center page is swiped away
                    alphaState = 1f - abs(pagerState.currentPage - page + pagerState.currentPageOffsetFraction)
                    // LocalInspectionMode is true in previews and tooling, where a bundled
                    // drawable is drawn instead of loading from the network.
                    if (LocalInspectionMode.current) {
                        Image(
                            painter = painterResource(R.drawable.original_sample),
                            contentDescription = "original sample",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // The image pager state is created in the caller so the page indicator
                        // below can follow its current page.
                        AlbumImagesPager(imagePagerState, albumImages)
                    }
                }
            }
            // The button is declared after the pager in the Box, so it is drawn on top and gets
            // taps in the top-end corner before the pager's clickable does.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
            // The indicator is hidden when there is only one image.
            if (albumImages.size > 1) {
                PageIndicator(
                    Modifier.align(Alignment.BottomCenter),
                    albumImages.size,
                    imagePagerState.currentPage
                )
            }
        }
    }
}

/**
 * Pages index straight into albumImages, so the state's page count has to match albumImages.size.
 */
@Composable
fun AlbumImagesPager(
    pagerState: PagerState,
    albumImages: List<AlbumImage>
) {
    // Composes one extra page on each side of the visible one, so its image starts loading before
    // it is swiped in.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        beyondViewportPageCount = 1
    ) { page ->
        Box {
            val context = LocalContext.current
            // Each page remembers its own GestureState, so zoom and pan are kept per page while it
            // stays composed and start over once it leaves composition.
            val gesture = remember { GestureState() }
            val coroutineScope = rememberCoroutineScope()
            // The URL puts updatedAt.timestamp in the query after the file name, so a new
            // timestamp gives a different URL for the same file.
            SubcomposeAsyncImage(
                model =ImageRequest.Builder(context)
                    .data("https://cdn.app.example/images/album/private/" + albumImages[page].fileName + "?" +albumImages[page].updatedAt.timestamp)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clipToBounds()
                    .onSizeChanged { size ->
                        gesture.layoutSize = size.toSize()
                    }
                    .pointerInput(Unit) {
                        // The first lambda asks GestureState whether to take this pan and zoom. It
                        // applies them on the main dispatcher only if so, and returns that answer
                        // to detectTransformGestures. The other two lambdas mark the gesture's
                        // start and end.
                        detectTransformGestures(
                            { centroid, pan, zoom, uptimeMillis ->
                                val canConsume = gesture.canConsumeGesture(pan, zoom)
                                if (canConsume) {
                                    coroutineScope.launch(Dispatchers.Main) {
                                        gesture.applyGesture(
                                            pan,
                                            zoom,
                                            centroid,
                                            uptimeMillis
                                        )
                                    }
                                }
                                canConsume
                            },
                            {
                                gesture.onGestureStart()
                            },
                            {
                                coroutineScope.launch(Dispatchers.Main) {
                                    gesture.onGestureEnd()
                                }
                            }
                        )
                    }.graphicsLayer {
                        // Scales and moves the drawn image by the gesture values, and clipToBounds
                        // above keeps the zoomed image inside the page.
                        scaleX = gesture.scale
                        scaleY = gesture.scale
                        translationX = gesture.offsetX
                        translationY = gesture.offsetY
                    },
                onSuccess = { state ->
                    gesture.imageSize = state.painter.intrinsicSize
                },
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AlbumImagesViewer_Preview() {
    AppTheme {

    }
}
