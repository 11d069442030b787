/*
 * Shows a full-screen viewer for profile images: a vertical pager that the user swipes away to
 * dismiss, holding a horizontal pager of zoomable images. The viewer owns both pager states. The
 * horizontal state is shared with the report button and the page indicator, so both follow the
 * image on screen. Each horizontal page keeps its own gesture state and mask flag, and builds its
 * image request from the protection setting, the image's mask flag and that page flag. In preview
 * and inspection mode a bundled drawable replaces network loading.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation.profile_image

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PriorityHigh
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.GestureState
import jp.co.bravoro.alligatorxx.modules.VerticalPosition
import jp.co.bravoro.alligatorxx.modules.detectTransformGestures
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.presentation.profile_image.InappropriateMessageContainer
import jp.co.bravoro.alligatorxx.modules.profile.presentation.profile_image.PageIndicator
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Dismisses through onDismiss from five paths: the back key, settling the vertical pager off its
 * start page, a tap on the pager, the close button and the caller's own handling.
 * onReportButtonClick receives the imageNumber of the image currently shown, not its page index.
 * initialPage selects which image the horizontal pager opens on.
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
    // Routes system back to onDismiss, so back never pops past the viewer on its own.
    BackHandler { onDismiss() }
    // Starts on page 1 with one page per VerticalPosition entry, so the image sits on page 1 with
    // room to swipe away from it.
    val verticalPagerState = rememberPagerState(initialPage = 1){
        VerticalPosition.entries.size
    }
    // Keyed on both page and fraction, so the effect reruns as the drag moves. The viewer
    // dismisses only once another page is current and the drag has nearly settled (fraction under
    // 0.3). For example, page 2 at fraction -0.1 dismisses, while page 2 at -0.45 waits.
    LaunchedEffect(verticalPagerState.currentPage, verticalPagerState.currentPageOffsetFraction) {
        if(verticalPagerState.currentPage != 1 && abs(verticalPagerState.currentPageOffsetFraction) < 0.3f){
            onDismiss.invoke()
        }
    }

    // Fades the whole scaffold while the user drags vertically. The value is written from inside
    // the pager page below.
    val alpha = remember { mutableFloatStateOf(1f) }
    Scaffold(
        modifier = Modifier.alpha(alpha.floatValue),
        snackbarHost = {
            SnackbarHost(snackBarHostState)
        }
    ){ innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // The page count follows profileImages.size. Created outside the vertical pager so the
            // report button and indicator can read the same current page.
            val horizontalPagerState = rememberPagerState(initialPage = initialPage){
                profileImages.size
            }

            VerticalPager(
                state = verticalPagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        onDismiss.invoke()
                    },
            ) {
                // Draws content only on the page whose VerticalPosition is CENTER; the other
                // vertical pages stay empty, so swiping onto them reveals nothing.
                if(VerticalPosition.CENTER == VerticalPosition.entries.find { position -> position.value == it} ){
                    // Gives the distance of this page from the viewport. For example, currentPage
                    // 1, it 1 and fraction 0.25 give 0.25, so alpha is 0.75. currentPage 2 with
                    // fraction -0.4 gives 0.6, so alpha is 0.4.
                    val offset = verticalPagerState.currentPage - it + verticalPagerState.currentPageOffsetFraction
                    alpha.floatValue = (1f - abs(offset))
                    // Previews cannot load network images, so a bundled sample drawable stands in.
                    // When protection is on, it is drawn blurred under the message container.
                    if(LocalInspectionMode.current){
                        if(isUserProtection){
                            Box(Modifier){
                                Image(
                                    painter = painterResource(R.drawable.original_sample),
                                    contentDescription = "original sample",
                                    modifier = Modifier.fillMaxSize().blur(64.dp),
                                    contentScale = ContentScale.Crop,
                                )
                                InappropriateMessageContainer(
                                    modifier = Modifier.fillMaxSize().wrapContentHeight().padding(16.dp),
                                    onClick = {},
                                )
                            }
                        }else{
                            Image(
                                painter = painterResource(R.drawable.original_sample),
                                contentDescription = "original sample",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }else{
                        ProfileImagesPager(
                            horizontalPagerState,
                            profileImages,
                            isUserProtection,
                        )
                    }
                }
            }
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
            ) {
                // Reads the horizontal pager's current page at click time, so the report targets
                // the image in view.
                IconButton(
                    onClick = {
                        onReportButtonClick(profileImages[horizontalPagerState.currentPage].imageNumber)
                    },
                ) {
                    Icon(
                        imageVector = Icons.Default.PriorityHigh,
                        contentDescription = "report",
                        tint = Color.Red,
                    )
                }
                IconButton(
                    onClick = onDismiss,
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "close",
                        tint = Color.Black,
                    )
                }
            }

            // Shows the indicator only when there is more than one image to page through.
            if(profileImages.size > 1) {
                PageIndicator(
                    Modifier.align(Alignment.BottomCenter),
                    profileImages.size,
                    horizontalPagerState.currentPage,
                )
            }
        }
    }
}

/**
 * Pages through the images horizontally, one zoomable image per page. Keys pages by fileName, so
 * each page's remembered gesture and mask state stays with its image. fileName must therefore be
 * unique within the list. beyondViewportPageCount keeps one neighbour on each side composed, so
 * adjacent images start loading before they are swiped in.
 */
@Composable
fun ProfileImagesPager(
    pagerState: PagerState,
    profileImages: List<ProfileImage>,
    isUserProtection: Boolean
) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        beyondViewportPageCount = 1,
        key = { profileImages[it].fileName }
    ) {page ->
        Box(modifier = Modifier) {
            val context = LocalContext.current
            val gestureState = remember { GestureState() }
            val scope = rememberCoroutineScope()
            val isMaskHidden = remember { mutableStateOf(false) }

            val imageModifier = Modifier
                .fillMaxSize()
                .clipToBounds()
                .onSizeChanged {
                    // Records the laid-out size of the image box on gestureState for use by its
                    // gesture methods.
                    gestureState.layoutSize = it.toSize()
                }
                .pointerInput(Unit) {
                    // The lambda's result is the canConsumeGesture answer. applyGesture runs in a
                    // coroutine launched on the main dispatcher, so the callback returns that
                    // answer without waiting for the update.
                    detectTransformGestures(
                        onGesture = { centroid, pan, zoom, uptimeMillis ->
                            val isConsumed = gestureState.canConsumeGesture(pan, zoom)
                            if (isConsumed) {
                                scope.launch(Dispatchers.Main) {
                                    gestureState.applyGesture(pan, zoom, centroid, uptimeMillis)
                                }
                            }
                            isConsumed
                        },
                        onGestureStart = { gestureState.onGestureStart() },
                        onGestureEnd = { scope.launch(Dispatchers.Main) { gestureState.onGestureEnd() } },
                    )
                }
                .graphicsLayer {
                    // Zoom and pan are applied as layer transforms rather than layout changes, so
                    // the box keeps its size. Because clipToBounds comes earlier in the chain, the
                    // enlarged image is cropped to the box.
                    scaleX = gestureState.scale
                    scaleY = gestureState.scale
                    translationX = gestureState.offsetX
                    translationY = gestureState.offsetY
                }

            // Requests the masked path with mask=1 only when protection is on, the image is
            // flagged isMask and the mask has not been hidden on this page. Every other case
            // requests the original with mask=0. updatedAt in the query makes a changed image
            // produce a different request string.
            val request = ImageRequest.Builder(context)
                .data(
                    if (isUserProtection && profileImages[page].isMask && !isMaskHidden.value)
                        "https://media.example/images/original/mask/${profileImages[page].fileName}?${profileImages[page].updatedAt}&mask=1"
                    else
                        "https://media.example/images/original/${profileImages[page].fileName}?${profileImages[page].updatedAt}&mask=0"
                )
                .crossfade(true)
                .build()

            // Stores the decoded image's intrinsic size in gestureState once loading succeeds.
            // ContentScale.Fit keeps the whole image visible before any zoom.
            SubcomposeAsyncImage(
                model = request,
                contentDescription = null,
                modifier = imageModifier,
                onSuccess = { success -> gestureState.imageSize = success.painter.intrinsicSize },
                contentScale = ContentScale.Fit,
            )

            // Uses the same condition as the request URL. MaskOverlay receives the isMaskHidden
            // state itself. Once that state turns true, the overlay fades out and the request
            // switches to the unmasked image.
            AnimatedVisibility(
                visible = isUserProtection && profileImages[page].isMask && !isMaskHidden.value,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                MaskOverlay(isMaskHidden)
            }
        }
    }
}

/**
 * Previews the viewer with three unmasked images and protection on. Because inspection mode is
 * active, the blurred bundled sample and message container render instead of network images.
 */
@PreviewScreenSizes
@Preview(showBackground = true)
@Composable
private fun ProfileImagesViewer_Preview() {
    AppTheme {
        ProfileImagesViewer(
            profileImages = listOf(
                ProfileImage(fileName = "1", imageNumber = 1, isMask = false, updatedAt = 1609459200000L),
                ProfileImage(fileName = "2", imageNumber = 2, isMask = false, updatedAt = 1609459200000L),
                ProfileImage(fileName = "3", imageNumber = 3, isMask = false, updatedAt = 1609459200000L),
            ),
            onDismiss = {},
            onReportButtonClick = {},
            isUserProtection = true,
            snackBarHostState = remember { SnackbarHostState() }
        )
    }
}
