/*
 * Shows a list of image URLs as a full-screen, swipeable and zoomable viewer that closes when the
 * user swipes it up or down, taps the close button, or clicks the backing pager. An outer vertical
 * pager holds the horizontal image pager only on its CENTER page, and a LaunchedEffect dismisses
 * the viewer as soon as the vertical pager settles on any page other than 1. Each image page keeps
 * its own GestureState. detectTransformGestures feeds pinch and pan deltas into it, and a
 * graphicsLayer reads back the scale and offsets to draw the image. A row of dots marks the
 * current image when there is more than one.
 */
package jp.co.bravoro.alligatorxx.modules

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Full-screen image pager; leaving the center page of the vertical pager dismisses it.
 */
@Composable
fun ImagePager(
    imageUrls: List<String>,
    initialPage: Int = 0,
    onDismissRequest: () -> Unit
) {
    // Taken once here so the Coil ImageRequest builder inside the pager content can use it without
    // reading the composition local per page.
    val context = LocalContext.current

    // Starts on page 1 so there is a page above and below to swipe to. The page count follows the
    // number of VerticalPosition entries.
    val verticalPagerState = rememberPagerState(initialPage = 1, pageCount = {  VerticalPosition.values().size })
    // The page count is read through a lambda, so if imageUrls changes size the pager follows it.
    // An empty list yields zero pages.
    val horizontalPagerState = rememberPagerState(initialPage = initialPage, pageCount = { imageUrls.size })

    Surface {
        // The clickable calls onDismissRequest for any click that reaches the pager itself, in
        // addition to the close button.
        VerticalPager(
            state = verticalPagerState,
            modifier = Modifier
                .fillMaxSize()
                .clickable { onDismissRequest() }
        ) { itemPage ->
            val position = VerticalPosition.values().find { it.value == itemPage }
            // Pages whose index matches no VerticalPosition, or whose position is not CENTER,
            // render nothing. Swiping to them shows blank space just before the LaunchedEffect
            // below dismisses the viewer.
            when(position) {
                VerticalPosition.CENTER -> {
                    Box(modifier = Modifier) {
                        // beyondViewportPageCount = 1 keeps the neighbouring image composed, so
                        // its load has usually started before it is swiped in. Keying by URL ties
                        // each page's remembered GestureState to its image rather than to its
                        // index.
                        HorizontalPager(state = horizontalPagerState,
                            modifier = Modifier.fillMaxSize(),
                            beyondViewportPageCount = 1,
                            key = { imageUrls[it] } ) { imagePage ->
                            val gestureState = remember { GestureState() }
                            // This scope belongs to the page's composition, so gesture work
                            // launched in it is cancelled when the page leaves composition.
                            val coroutineScope = rememberCoroutineScope()
                            SubcomposeAsyncImage(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clipToBounds()
                                    .onSizeChanged { gestureState.layoutSize = it.toSize() }
                                    .pointerInput(Unit) {
                                        // The lambda's Boolean result decides consumption. When
                                        // canConsumeGesture rejects a pan, the pointer changes
                                        // stay unconsumed and the HorizontalPager can turn the
                                        // page instead.
                                        detectTransformGestures(
                                            pointerInputScope = this,
                                            onGesture = { centroid, pan, zoom, timeMillis ->
                                                val canConsume = gestureState.canConsumeGesture(pan, zoom)
                                                if (canConsume) {
                                                    // Only the Boolean from canConsumeGesture is needed
                                                    // synchronously. The state update runs in a
                                                    // coroutine on the main dispatcher.
                                                    coroutineScope.launch(Dispatchers.Main) {
                                                        gestureState.applyGesture(pan, zoom, centroid, timeMillis)
                                                    }
                                                }
                                                canConsume
                                            },
                                            onGestureStart = {
                                                gestureState.onGestureStart()
                                            },
                                            onGestureEnd = {
                                                coroutineScope.launch(Dispatchers.Main) {
                                                    // Launched like applyGesture, so it runs in the same
                                                    // main-dispatcher scope as the gesture updates it
                                                    // follows.
                                                    gestureState.onGestureEnd()
                                                }
                                            }
                                        )
                                    }
                                    .graphicsLayer {
                                        // Reading the values inside the graphicsLayer block
                                        // applies them in the draw layer rather than through
                                        // layout, so gesture changes move the image without
                                        // relaying out the page.
                                        scaleX = gestureState.scale
                                        scaleY = gestureState.scale
                                        translationX = gestureState.offsetX
                                        translationY = gestureState.offsetY
                                    }
                                    .align(Alignment.Center),
                                model = ImageRequest.Builder(context)
                                    .data(imageUrls[imagePage])
                                    .crossfade(true)
                                    .build(),
                                contentDescription = null,
                                loading = {
                                    CircularProgressIndicator()
                                },
                                contentScale = ContentScale.Fit,
                                onSuccess = { state ->
                                    gestureState.imageSize = state.painter.intrinsicSize
                                }
                            )
                        }
                        // Drawn after the pager inside the same Box, so it sits above the image in
                        // the top-left corner.
                        IconButton(
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(start = 3.dp, top = 8.dp),
                            onClick = onDismissRequest
                        ) {
                            Icon(
                                modifier = Modifier,
                                painter = painterResource(id = R.drawable.close),
                                contentDescription = null
                            )
                        }
                        // With a single image, a one-dot indicator carries no information, so the
                        // row is skipped.
                        if(imageUrls.size > 1) {
                            Row(
                                Modifier
                                    .align(Alignment.BottomCenter)
                                    .wrapContentHeight()
                                    .fillMaxWidth()
                                    .padding(vertical = 8.dp),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                // One dot per URL. Only the dot at
                                // horizontalPagerState.currentPage is fully opaque, and the others
                                // use the same colour at alpha 0.5.
                                repeat(imageUrls.size) { index ->
                                    val color =
                                        if (horizontalPagerState.currentPage == index) MaterialTheme.colorScheme.onSurface
                                        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                                    Box(
                                        modifier = Modifier
                                            .padding(vertical = 8.dp, horizontal = 4.dp)
                                            .clip(CircleShape)
                                            .background(color)
                                            .size(8.dp)
                                    )
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }
    // Keyed on currentPage, so it re-runs on every vertical page change. Any settled page other
    // than the starting page 1 requests dismissal.
    LaunchedEffect(verticalPagerState.currentPage) {
        if (verticalPagerState.currentPage != 1) onDismissRequest()
    }
}

/**
 * A variant of multi-touch transform detection. It accumulates zoom and pan from the first touch,
 * stays silent until the accumulated motion passes touch slop, and then reports per-event deltas.
 * It consumes those changes only when onGesture returns true.
 */
suspend fun detectTransformGestures(
    pointerInputScope: PointerInputScope,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, timeMillis: Long) -> Boolean,
    onGestureStart: () -> Unit,
    onGestureEnd: () -> Unit
) {
    // These totals are shared by every gesture on this pointerInput and are reset at each new
    // first down. They exist only to measure motion against the slop; onGesture receives per-event
    // deltas.
    var zoom = 1f
    var pan = Offset.Zero
    val touchSlop = pointerInputScope.viewConfiguration.touchSlop

    pointerInputScope.awaitEachGesture {
        // requireUnconsumed = false lets the gesture start even if a child or another handler
        // already consumed the down event.
        awaitFirstDown(requireUnconsumed = false)
        zoom = 1f
        pan = Offset.Zero
        onGestureStart()

        do {
            val event = awaitPointerEvent()
            val canceled = event.changes.any { it.isConsumed } // Stop processing if another gesture consumes it

            if (!canceled) {
                // Each value describes only the change since the previous event, for example 1.05
                // for a 5% spread between two fingers.
                val zoomChange = event.calculateZoom()
                val panChange = event.calculatePan()

                // Zoom multiplies and pan adds, so each holds the total since the first down.
                // Three events of 1.1 give zoom ≈ 1.331.
                zoom *= zoomChange
                pan += panChange

                // The mean distance of the pointers from their centroid, in pixels. It turns a
                // relative zoom into an on-screen distance.
                val centroidSize = event.calculateCentroidSize(useCurrent = false)
                // With zoom = 1.1 and centroidSize = 100, the zoom motion is 0.1 × 100 = 10 px.
                // The totals are compared rather than single deltas, so slow movement still
                // crosses the slop eventually.
                val zoomMotion = abs(1 - zoom) * centroidSize
                val panMotion = pan.getDistance()

                // Once the totals have passed the slop, every later event with real movement goes
                // through, because the totals are never reset within the gesture.
                if (zoomMotion > touchSlop || panMotion > touchSlop) {
                    val centroid = event.calculateCentroid(useCurrent = false)

                    // Events with no zoom or pan change, such as pure pressure updates, are not
                    // forwarded.
                    if (zoomChange != 1f || panChange != Offset.Zero) {
                        // Time comes from the first change only, which is the event's uptime in
                        // milliseconds.
                        val consume = onGesture(centroid, panChange, zoomChange, event.changes[0].uptimeMillis)
                        if (consume) {
                            // Only moved changes are consumed, leaving stationary pointers free
                            // for other detectors.
                            event.changes.forEach {
                                if (it.positionChanged()) {
                                    it.consume()
                                }
                            }
                        }
                    }
                }
            }
        } while (!canceled && event.changes.any { it.pressed })

        // Reached both when every pointer lifts and when another handler consumed the stream. In
        // both cases the caller gets exactly one end per start.
        onGestureEnd()
    }
}
@PreviewLightDark
@Preview(showBackground = true, showSystemUi = false, device = "id:pixel_8")
@Composable
fun ImagePagerPreview() {
    AppTheme {
        // An empty list gives a zero-page horizontal pager and no dots, so the preview shows only
        // the surface and the close button.
        ImagePager(imageUrls = listOf(), onDismissRequest = {}
        )
    }
}
