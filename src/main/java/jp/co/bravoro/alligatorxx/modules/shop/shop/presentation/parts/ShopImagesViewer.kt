/*
 * Shows a list of image URIs full screen, one per page, and lets the user zoom, pan or swipe
 * through them. A vertical pager has one page per VerticalPosition entry and starts on page 1. Its
 * CENTER page hosts a horizontal pager of Coil-loaded images, each with its own GestureState for
 * zoom and pan. Swiping vertically fades the screen and, once the settled page leaves 1, calls
 * onDismiss. The back key, a tap on the pager and the close button also call onDismiss. A dot row
 * marks the current image when there is more than one.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.presentation.parts

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.modules.GestureState
import jp.co.bravoro.alligatorxx.modules.VerticalPosition
import jp.co.bravoro.alligatorxx.modules.detectTransformGestures
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

@Composable
internal fun ShopImagesViewer(imageUris: List<Uri>, initialPage: Int, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // One page per VerticalPosition entry; the LaunchedEffect at the end dismisses as soon as the
    // settled page is anything other than this starting page 1.
    val verticalPagerState = rememberPagerState(initialPage = 1) { VerticalPosition.entries.size }
    // initialPage is passed straight through, and the page count follows imageUris.size on every
    // recomposition.
    val horizontalPagerState = rememberPagerState(initialPage = initialPage) { imageUris.size }
    // Written while the CENTER page composes and read by the Scaffold modifier, so vertical drag
    // progress fades the whole screen.
    var alpha by remember { mutableFloatStateOf(1f) }

    BackHandler {
        onDismiss()
    }

    Scaffold(modifier = Modifier.alpha(alpha)) { contentPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            // The clickable covers the whole pager, so a tap that no inner handler consumes closes
            // the viewer.
            VerticalPager(state = verticalPagerState, modifier = Modifier.fillMaxSize().clickable { onDismiss() }) { page ->
                if (VerticalPosition.entries.firstOrNull { it.value == page } == VerticalPosition.CENTER) {
                    // This is distance from full rest: with currentPage equal to page and an
                    // offset fraction of 0.3 or -0.3, alpha becomes 0.7, and at fraction 0 it
                    // returns to 1.
                    alpha = 1 - (abs(verticalPagerState.currentPage - page + verticalPagerState.currentPageOffsetFraction))

                    // Keying by URI ties each page's remembered GestureState to its image rather
                    // than its index, and beyondViewportPageCount = 1 keeps one neighbour on each
                    // side composed.
                    HorizontalPager(state = horizontalPagerState, modifier = Modifier.fillMaxSize(),
                        beyondViewportPageCount = 1,
                        key = {
                            imageUris[it]
                        }) { hPage ->
                        val gestureState = remember { GestureState() }
                        // Scoped to this page's composition, so gesture coroutines launched below
                        // are cancelled when the page leaves composition.
                        val scope = rememberCoroutineScope()

                        // The request is rebuilt on each recomposition of the page, with crossfade
                        // when the image arrives.
                        val imageRequest = ImageRequest.Builder(context)
                            .data(imageUris[hPage])
                            .crossfade(true)
                            .build()
                        // GestureState gets two sizes from here: the laid-out box from
                        // onSizeChanged and the painter's intrinsic size from onSuccess.
                        SubcomposeAsyncImage(
                            model = imageRequest,
                            contentDescription = "Viewer Content",
                            modifier = Modifier
                                .fillMaxSize()
                                .clipToBounds()
                                .onSizeChanged { gestureState.layoutSize = it.toSize() } // Get Layout Size
                                .pointerInput(Unit) {
                                    // onGesture returns canConsume as its result, so a pan or zoom
                                    // is only claimed when GestureState accepts it.
                                    detectTransformGestures(
                                        onGestureStart = {
                                            gestureState.onGestureStart()
                                        },
                                        onGesture = { centroid, pan, zoom, timestamp ->
                                            val canConsume = gestureState.canConsumeGesture(pan, zoom)
                                            if (canConsume) {
                                                // Applying the change is deferred to a
                                                // main-dispatcher coroutine, so the state update
                                                // runs after the callback has already returned its
                                                // consume decision.
                                                scope.launch(Dispatchers.Main) {
                                                    gestureState.applyGesture(pan, zoom, centroid, timestamp)
                                                }
                                            }
                                            canConsume
                                        },
                                        onGestureEnd = {
                                            scope.launch(Dispatchers.Main) {
                                                // Launched on the same scope and dispatcher as
                                                // applyGesture.
                                                gestureState.onGestureEnd()
                                            }
                                        }
                                    )
                                }
                                .graphicsLayer {
                                    // Read inside the graphicsLayer block, so scale and offset
                                    // changes update the drawn layer rather than the layout.
                                    scaleX = gestureState.scale
                                    scaleY = gestureState.scale
                                    translationX = gestureState.offsetX
                                    translationY = gestureState.offsetY
                                }
                                .align(Alignment.Center),
                            loading = {
                                Params.Indicator.ActionIndicator(Modifier.align(Alignment.Center).padding(10.dp))
                            },
                            onSuccess = { state ->
                                gestureState.imageSize = state.painter.intrinsicSize
                            },
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }

            // Declared after the pager in the Box, so the close button draws above the images and
            // receives taps before the dismissing clickable.
            Row(modifier = Modifier.align(Alignment.TopEnd).padding(4.dp), horizontalArrangement = Arrangement.Start) {
                IconButton(onClick = onDismiss) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }

            // With a single image no dots are drawn.
            if (imageUris.size > 1) {
                PageIndicator(modifier = Modifier.align(Alignment.BottomCenter), count = imageUris.size, currentPage = horizontalPagerState.currentPage)
            }
        }
    }

    //垂直のページを判定する
    LaunchedEffect(verticalPagerState.currentPage) {
        // Reacts only to settled page changes; partial drags affect alpha alone.
        if(verticalPagerState.currentPage != 1) onDismiss()
    }
}

@Composable
private fun PageIndicator(
    modifier: Modifier = Modifier,
    count: Int, currentPage: Int
) {
    // Draws count dots of 8 dp, each padded 4 dp horizontally and 8 dp vertically, centred in a
    // full-width row.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        repeat(count) { iteration ->
            val color = if (currentPage == iteration) Color.Gray else Color.Gray.copy(0.5f)
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 8.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(8.dp)
            )
        }
    }
}

@Preview
@Composable
@PreviewScreenSizes
@PreviewFontScale
private fun ShopImagesViewer_Preview() {
    // The preview renders an empty AppTheme, so it shows no viewer content.
    AppTheme {

    }
}
