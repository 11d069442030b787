/*
 * Shows a list of profile images full screen, with a vertical pager that closes the viewer when
 * swiped away and a horizontal pager that pages through the images. The vertical pager has one
 * page per VerticalPosition entry and starts on page 1. Only the CENTER page draws content.
 * Swiping it fades the whole Surface through a shared alpha state, and settling on another page
 * calls onDismiss. Each image page keeps its own GestureState, which is fed by the layout size,
 * the loaded image size and the transform gestures, and whose scale and offsets drive the image's
 * graphics layer.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.presentation.profile_image

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import jp.co.bravoro.alligatorxx.modules.detectTransformGestures
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.presentation.profile_image.PageIndicator
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.math.abs

@Composable
fun ProfileImagesViewer(profileImages: List<ProfileImage>, initialPage: Int = 0, onEditClick: () -> Unit, onDismiss: () -> Unit) {
    // ダイアログが表示されている間、システムの戻るボタンを横取り ➔ ダイアログ閉じるの優先対応
    BackHandler(true) {
        onDismiss()
    }

    // The page count follows the VerticalPosition entries. Starting on page 1 matters because the
    // dismiss check below treats every other page as a swipe-away.
    val pagerState =
        rememberPagerState(
            initialPage = 1,
            pageCount = { VerticalPosition.entries.size },
        )

    // Dismiss once the vertical pager has settled on a page other than the middle one
    LaunchedEffect(pagerState.currentPage, pagerState.currentPageOffsetFraction) {
        // The offset threshold stops the dismiss from firing on the frame where currentPage first
        // flips. For example, currentPage 2 with fraction -0.4 waits, while fraction -0.2 gives
        // 0.2 < 0.3 and dismisses.
        val shouldDismiss = pagerState.currentPage != 1 && abs(pagerState.currentPageOffsetFraction) < 0.3f
        if (shouldDismiss) {
            onDismiss()
        }
    }

    // This one alpha value is written by the CENTER page while it composes and read by the
    // Surface, so the whole viewer fades as that page moves.
    val alpha = remember { mutableFloatStateOf(1f) }
    Surface(modifier = Modifier.alpha(alpha.floatValue)) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The state is created outside the vertical pager so that ProfileImagesPager and
            // PageIndicator read the same current page.
            val horizontalPagerState = rememberPagerState(initialPage = initialPage, pageCount = { profileImages.size })
            // Any tap on the pager area that a child does not consume closes the viewer.
            VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize().clickable{ onDismiss() }, ) { page ->
                when (VerticalPosition.entries.firstOrNull { it.value == page }) {
                    VerticalPosition.CENTER -> {
                        // Fade out while the centre page is being swiped away
                        val position = pagerState.currentPage - page
                        // This is the CENTER page's distance from the settled position. With
                        // currentPage 1 and offset 0.4 it is 0.4, giving alpha 0.6. With
                        // currentPage 2 and offset -0.4 it is 0.6, giving alpha 0.4.
                        val fraction = position + pagerState.currentPageOffsetFraction
                        alpha.floatValue = 1f - abs(fraction)

                        // Previews cannot load network images, so a bundled drawable is shown in
                        // their place.
                        if (LocalInspectionMode.current) {
                            Image(
                                painterResource(R.drawable.original_sample),
                                contentDescription = "original sample",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            ProfileImagesPager(horizontalPagerState, profileImages)
                        }
                    }
                    else -> {}
                }
            }
            // This row is declared after the pager, so the edit and close buttons draw on top of
            // the images.
            Row(modifier = Modifier.align(Alignment.TopEnd).padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                    IconButton(onEditClick) { Icon(painterResource(R.drawable.edit_24), contentDescription = "編集") }
                IconButton(onDismiss) { Icon(Icons.Default.Close, contentDescription = "閉じる") }
            }
            // The indicator is hidden when there is a single image, or none.
            if (profileImages.size > 1) {
                PageIndicator(Modifier.align(Alignment.BottomCenter), profileImages.size, horizontalPagerState.currentPage)
            }
        }
    }
}

@Composable
fun ProfileImagesPager(pagerState: PagerState, profileImages: List<ProfileImage>) {
    // Each image page is one page of this pager. Keys come from fileName, and Compose pagers
    // require keys to be unique, so two images with the same fileName would break paging.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        beyondViewportPageCount = 1,
        key = { profileImages[it].fileName }
    ) { page ->
        Box(contentAlignment = Alignment.TopStart){

            // GestureState is remembered inside the page, so each image keeps its own zoom and
            // pan, and the scope launches its updates on the main dispatcher.
            val context = LocalContext.current
            val gestureState = remember { GestureState() }
            val scope = rememberCoroutineScope()
            val imageModifier = Modifier
                .fillMaxSize()
                .clipToBounds()
                .onSizeChanged {
                    // Gives GestureState the on-screen size of the image area whenever the layout
                    // is measured.
                    gestureState.layoutSize = it.toSize()
                }
                .pointerInput(Unit) {
                    detectTransformGestures(
                        onGesture = { centroid, pan, zoom, uptimeMillis ->
                            gestureState.canConsumeGesture(pan, zoom).also { shouldConsume ->
                                if (shouldConsume) {
                                    // The boolean from canConsumeGesture becomes the lambda's
                                    // result for the detector. The state is only updated when that
                                    // check passes.
                                    scope.launch(Dispatchers.Main) { gestureState.applyGesture(pan, zoom, centroid, uptimeMillis) }
                                }
                            }
                        },
                        onGestureStart = gestureState::onGestureStart,
                        onGestureEnd = { scope.launch(Dispatchers.Main) { gestureState.onGestureEnd() } }
                    )
                }
                .graphicsLayer {
                    // These values are read inside the graphicsLayer block, so changes in
                    // GestureState update the layer's transform.
                    scaleX = gestureState.scale
                    scaleY = gestureState.scale
                    translationX = gestureState.offsetX
                    translationY = gestureState.offsetY
                }


            // The request adds updatedAt as a query value, so a changed updatedAt gives a
            // different request URL for the same file name. On success, the painter's intrinsic
            // size is passed to GestureState.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context)
                    .data("https://cdn.photos.example/images/original/" + profileImages[page].fileName + "?" + profileImages[page].updatedAt + "&mask=0")
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = imageModifier,
                onSuccess = { success ->
                    // 画像の元サイズを保存
                    gestureState.imageSize = success.painter.intrinsicSize
                },
                contentScale = ContentScale.Fit
            )

        }
    }

}

@Composable
@Preview(showBackground = true)
private fun ProfileImagesViewer_Preview() {
    // The preview passes three sample images and starts on the first one. Inspection mode is on
    // here, so the local drawable is shown.
    AppTheme {
        ProfileImagesViewer(
            listOf(
                ProfileImage(0, "d54d46be-bb53-492d-af9c-0.jpg", false, 0L),
                ProfileImage(1, "36dff7e7-7c2b-4af6-a6f7-1.jpg", false, 0L),
                ProfileImage(2, "ccd5b7bd-8798-4dee-97eb-2.jpg", false, 0L),
            ),
            0,
            onEditClick = {},
            onDismiss = {}
        )
    }
}
