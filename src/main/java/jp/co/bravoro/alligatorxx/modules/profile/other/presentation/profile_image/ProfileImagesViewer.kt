/*
 * Shows a full-screen viewer for a user's profile images that can be dismissed by a vertical
 * swipe, a tap, the back button or the close button. An outer vertical pager hosts, on its center
 * page only, a horizontal pager with one image per page. The horizontal pager state is created
 * above both pagers, so the report button and page indicator read the same current image the pager
 * shows. The outer pager's scroll position drives a shared alpha that fades the whole screen while
 * swiping. Each image page keeps its own zoom and pan state and can load a masked variant with a
 * reveal overlay.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.profile_image

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.input.pointer.pointerInput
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
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.presentation.profile_image.InappropriateMessageContainer
import jp.co.bravoro.alligatorxx.modules.profile.presentation.profile_image.PageIndicator
import jp.co.bravoro.alligatorxx.modules.detectTransformGestures
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Callers supply the list, the starting image index, and callbacks for dismissal and reporting.
 * onReportButtonClick receives the image's imageNumber, not its list index.
 */
@Composable
fun ProfileImagesViewer(
    profileImages: List<ProfileImage>,
    initialPage: Int = 0,
    onDismiss: () -> Unit,
    onReportButtonClick: (Int) -> Unit,
    isUserProtection: Boolean,
    snackBarHostState: SnackbarHostState
) {
    // The system back gesture takes the same exit path as the close button.
    BackHandler {
        onDismiss()
    }

    // The pager starts on page 1, which the dismiss check below treats as the resting page; it has
    // one page per VerticalPosition entry.
    val pagerState = rememberPagerState(1) { VerticalPosition.entries.size }

    // Dismiss once the vertical pager has been swiped away from the center page
    LaunchedEffect(pagerState.currentPage, pagerState.currentPageOffsetFraction) {
        // Dismissal waits until another page is current and has nearly settled. For example, page
        // 0 with an offset fraction of 0.2 dismisses, while 0.45 does not yet.
        if (pagerState.currentPage != 1 && abs(pagerState.currentPageOffsetFraction) < 0.3f) {
            onDismiss()
        }
    }

    // This is written while the center page composes and read by the Scaffold modifier, so the
    // whole screen, including its buttons, fades together.
    val alpha = remember { mutableFloatStateOf(1f) }

    Scaffold(
        modifier = Modifier.alpha(alpha.floatValue),
        snackbarHost = { SnackbarHost(snackBarHostState) }
    ) { paddingValues ->
        Box(
            modifier = Modifier.fillMaxSize().padding(paddingValues)
        ) {
            // This state is remembered outside the vertical pager so that the report button and
            // indicator keep pointing at the visible image.
            val horizontalPagerState = rememberPagerState(initialPage) { profileImages.size }

            // Only the center page draws content, so the other pages are blank, and swiping toward
            // them fades the screen out. A tap anywhere on the pager also dismisses.
            VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize().clickable { onDismiss() }
            ) { page ->
                if (VerticalPosition.entries.firstOrNull { it.value == page } == VerticalPosition.CENTER) {
                    // pageOffset is how far the center page is from resting. If the center page is
                    // current with an offset fraction of -0.4, the offset is -0.4 and alpha
                    // becomes 0.6.
                    val pageOffset = pagerState.currentPage - page + pagerState.currentPageOffsetFraction
                    alpha.floatValue = (1 - abs(pageOffset))

                    // Previews show a bundled drawable instead of loading over the network,
                    // blurred with the message overlay when protection is on.
                    if (LocalInspectionMode.current) {
                        if (isUserProtection) {
                            Box {
                                Image(
                                    painter = painterResource(R.drawable.original_sample),
                                    modifier = Modifier.fillMaxSize().blur(64.dp),
                                    contentDescription = "original sample",
                                    contentScale = ContentScale.Crop,
                                )
                                InappropriateMessageContainer(
                                    modifier = Modifier.fillMaxSize().wrapContentHeight().padding(16.dp),
                                    onClick = {}
                                )
                            }
                        } else {
                            Image(
                                painter = painterResource(R.drawable.original_sample),
                                modifier = Modifier.fillMaxSize(),
                                contentDescription = "original sample",
                                contentScale = ContentScale.Crop,
                            )
                        }
                    } else {
                        ProfileImagesPager(
                            pagerState = horizontalPagerState,
                            profileImages = profileImages,
                            isUserProtection = isUserProtection
                        )
                    }
                }
            }
            Row(
                modifier = Modifier.align(Alignment.TopEnd).padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The reported number comes from the image at the horizontal pager's current page.
                IconButton(
                    onClick = { onReportButtonClick(profileImages[horizontalPagerState.currentPage].imageNumber) },
                    content = { Icon(painterResource(R.drawable.ic_flag_24), "report") }
                )
                IconButton(
                    onClick = onDismiss,
                    content = { Icon(Icons.Default.Close, "exit") }
                )
            }
            // A single image gets no indicator.
            if (profileImages.size > 1) {
                PageIndicator(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    pageCount = profileImages.size,
                    currentPage = horizontalPagerState.currentPage
                )
            }
        }
    }
}

/**
 * Lays out one zoomable page per image, using the pager state passed in by the viewer.
 */
@Composable
fun ProfileImagesPager(
    pagerState: PagerState,
    profileImages: List<ProfileImage>,
    isUserProtection: Boolean
) {
    // One extra page on each side stays composed, so neighbours load ahead. Keying by fileName
    // ties each page's remembered gesture and mask state to the image rather than its index, so
    // file names must be unique within the list.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        beyondViewportPageCount = 1,
        key = { page -> profileImages[page].fileName }
    ) { page ->
        Box {
            val context = LocalContext.current
            // Gesture state, coroutine scope and the mask flag are remembered per page, so zooming
            // or revealing one image leaves the others untouched.
            val gestureState = remember { GestureState() }
            val scope = rememberCoroutineScope()
            val isMaskHidden = remember { mutableStateOf(false) }

            // The order of this chain matters. The measured size is stored for the gesture math,
            // gestures are read on the full area, and graphicsLayer applies scale and offset at
            // draw time. clipToBounds keeps a zoomed image inside its page.
            val modifier = Modifier
                .fillMaxSize()
                .clipToBounds()
                .onSizeChanged { gestureState.layoutSize = it.toSize() }
                .pointerInput(Unit) {
                    // The boolean returned from onGesture tells detectTransformGestures whether
                    // this page took the gesture. State changes are applied in coroutines on the
                    // main dispatcher.
                    detectTransformGestures(
                        onGesture = { centroid, pan, zoom, uptimeMillis ->
                            val canConsume = gestureState.canConsumeGesture(pan, zoom)
                            if (canConsume) {
                                // The consume check runs at once, but applying the change is
                                // launched afterwards, with the centroid and timestamp.
                                scope.launch(Dispatchers.Main) {
                                    gestureState.applyGesture(pan, zoom, centroid, uptimeMillis)
                                }
                            }
                            canConsume
                        },
                        onGestureStart = { gestureState.onGestureStart() },
                        onGestureEnd = {
                            scope.launch(Dispatchers.Main) {
                                // The end of a gesture is also handled on the main dispatcher,
                                // after any pending applyGesture launches.
                                gestureState.onGestureEnd()
                            }
                        }
                    )
                }
                .graphicsLayer {
                    // Reading these fields in the layer block re-draws the page on change without
                    // re-layout.
                    scaleX = gestureState.scale
                    scaleY = gestureState.scale
                    translationX = gestureState.offsetX
                    translationY = gestureState.offsetY
                }

            // The masked path with mask=1 is used only when protection is on, the image is flagged
            // isMask, and the user has not revealed it. Otherwise mask=0 is used. Putting
            // updatedAt in the query gives a changed image a new URL, so a copy cached under the
            // old URL is not reused.
            val request = ImageRequest.Builder(context)
                .data(
                    if (isUserProtection && profileImages[page].isMask && !isMaskHidden.value) {
                        "https://cdn.app.example/images/original/mask/${profileImages[page].fileName}?${profileImages[page].updatedAt}&mask=1"
                    } else {
                        "https://cdn.app.example/images/original/${profileImages[page].fileName}?${profileImages[page].updatedAt}&mask=0"
                    }
                )
                .crossfade(true)
                .build()

            // ContentScale.Fit shows the whole image. On success, its intrinsic size is stored
            // alongside the layout size in gestureState.
            SubcomposeAsyncImage(
                model = request,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                onSuccess = { gestureState.imageSize = it.painter.intrinsicSize },
                modifier = modifier
            )

            // The overlay uses the same condition as the masked URL. When isMaskHidden becomes
            // true, the request switches to the mask=0 address and this overlay fades out.
            AnimatedVisibility(
                visible = isUserProtection && profileImages[page].isMask && !isMaskHidden.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // MaskToggleContent receives the mutable state itself rather than a value, so it
                // can change which image this page loads.
                MaskToggleContent(isMaskHidden)
            }
        }
    }
}

/**
 * Renders the viewer with one masked image and protection off, so inspection mode shows the plain
 * bundled drawable without a blur or message.
 */
@Composable
@Preview(showBackground = true)
private fun ProfileImagesViewer_Preview() {
    AppTheme {
        ProfileImagesViewer(
            profileImages = listOf(
                ProfileImage(
                    fileName = "DSCF2682.JPG",
                    imageNumber = 1,
                    isMask = true,
                    updatedAt = 1234567890
                ),
            ),
            onDismiss = {},
            onReportButtonClick = {},
            isUserProtection = false,
            snackBarHostState = SnackbarHostState()
        )
    }
}
