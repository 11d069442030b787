/*
 * Shows a message's image full screen in a vertical pager whose page count equals the number of
 * VerticalPosition entries, starting on page 1. Only the page whose entry is CENTER draws
 * anything. Swiping away fades the whole screen, and once another page nearly settles the pager
 * calls onDismiss. Back, tapping the pager and the close button call it too. At runtime Coil loads
 * the image, and pinch and pan are tracked by a GestureState that receives the layout size, the
 * image size and the gesture events. In preview tools a bundled drawable is drawn instead,
 * optionally blurred under a protection notice.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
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
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade


import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.GestureState
import jp.co.bravoro.alligatorxx.modules.VerticalPosition
import jp.co.bravoro.alligatorxx.modules.detectTransformGestures
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.profile.presentation.profile_image.InappropriateMessageContainer
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.math.abs

@Composable
fun MessageImageViewer(
    message:Message,
    onDismiss:()->Unit,
    isUserProtection: Boolean
) {
    // System back closes the viewer in the same way as the close button and a tap on the pager.
    BackHandler(onBack = onDismiss)


    // The pager starts on this page, so any settled page other than 1 means the user swiped away
    // from the image.
    val initialPage = 1
    // Alpha for the whole Scaffold, starting fully opaque. It is rewritten on each composition of
    // the CENTER page from how far that page is scrolled.
    var visibility by remember {
        mutableFloatStateOf(1.0f)
    }

    // Page count comes from the enum, so each new entry adds a page. An index with no entry of
    // matching value renders nothing.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { VerticalPosition.entries.size },
    )

    // Keyed on both page and fraction, so the check reruns continuously during a drag.
    LaunchedEffect(
        pagerState.currentPage,
        pagerState.currentPageOffsetFraction,
    ) {
        // Dismisses only when the current page is not the start page and is within 0.3 of resting.
        // For example, currentPage 2 with fraction -0.1 gives 0.1 < 0.3 and calls onDismiss, while
        // a fraction of 0.4 waits.
        if (
            pagerState.currentPage != initialPage
            && abs(pagerState.currentPageOffsetFraction) < 0.3f
        ) {
            onDismiss()
        }
    }

    // safeDrawing insets keep the pager and the close button clear of system bars and cutouts, and
    // the alpha ties the fade to the swipe.
    Scaffold(modifier = Modifier.alpha(visibility), contentWindowInsets = WindowInsets.safeDrawing) { innerPadding ->
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)){
            // A tap anywhere on the pager dismisses the viewer.
            VerticalPager(
                state = pagerState, modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = onDismiss)
            ) { index->

                VerticalPosition.entries.firstOrNull { it.value == index }?.let { position ->
                    val targetOffsetY = (index).let { page ->
                        val pageOffset = (
                                (pagerState.currentPage - page) +
                                        pagerState.currentPageOffsetFraction
                                )
                        // Signed distance in pages between this page and the scroll position. With
                        // currentPage 1, page 1 and fraction 0.25, the offset is 0.25.
                        pageOffset
                    }
                    if (position == VerticalPosition.CENTER) {
                        // Fades linearly with that offset, so the example gives alpha 0.75 and an
                        // offset of 1 gives alpha 0.
                        visibility = 1.0f - abs(targetOffsetY)

                        // In preview tools no image request or gesture handling runs. A bundled
                        // drawable is drawn, and the page lambda returns early.
                        if(LocalInspectionMode.current){
                            if(isUserProtection){
                                Box{
                                    // With protection on, the sample is heavily blurred and the
                                    // notice is drawn over it, vertically centred by
                                    // wrapContentHeight.
                                    Image(
                                        painter = painterResource(R.drawable.original_sample),
                                        contentDescription = "original sample",
                                        modifier = Modifier.fillMaxSize().blur(radius = 64.dp),
                                        contentScale = ContentScale.Fit
                                    )
                                    InappropriateMessageContainer(Modifier.fillMaxSize().wrapContentHeight().padding(16.dp), onClick = {})
                                }
                            }else {
                                Image(
                                    painter = painterResource(R.drawable.original_sample),
                                    contentDescription = "original sample",
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Fit
                                )
                            }
                            return@VerticalPager
                        }
                        // ここからは通常実行時のみ実行される
                        if (!LocalInspectionMode.current) {
                            val context = LocalContext.current

                            // Remembered within this page's composition, so zoom and pan survive
                            // recomposition while the page stays composed.
                            val gestureState = remember {
                                GestureState()
                            }
                            // The gesture callbacks run inside the pointer input coroutine, so
                            // state changes are launched on Main through this scope.
                            val scope = rememberCoroutineScope()
                            // clipToBounds keeps a zoomed image inside the page. onSizeChanged
                            // passes GestureState the layout size that it pairs with the image
                            // size.
                            val imageModifier = Modifier.fillMaxSize()
                                .clipToBounds()
                                .onSizeChanged { size ->
                                    // レイアウトサイズを設定
                                    gestureState.layoutSize = size.toSize()
                                }
                                .pointerInput(Unit) {
                                    // The callback returns whether GestureState accepts this pan
                                    // and zoom, which hands that decision back to
                                    // detectTransformGestures. Only accepted gestures are applied,
                                    // on Main, together with the centroid and time.
                                    detectTransformGestures(
                                        onGesture = {centroid, pan, zoom, time->
                                            val willConsumeGesture = gestureState.canConsumeGesture(pan, zoom)
                                            if(willConsumeGesture){
                                                scope.launch(Dispatchers.Main) {
                                                    gestureState.applyGesture(pan, zoom,centroid,time)
                                                }}
                                            willConsumeGesture

                                        },
                                        onGestureStart = {
                                            gestureState.onGestureStart()
                                        },
                                        onGestureEnd = {
                                            scope.launch(Dispatchers.Main) {
                                                // onGestureEnd is launched on Main through the same
                                                // scope as applyGesture, while onGestureStart is
                                                // called directly.
                                                gestureState.onGestureEnd()
                                            }
                                        }
                                    )
                                }
                                .graphicsLayer {
                                    // Apply transformations
                                    scaleX = gestureState.scale
                                    // The same factor is used on both axes, so zooming keeps the
                                    // image's aspect ratio.
                                    scaleY = gestureState.scale
                                    translationX = gestureState.offsetX
                                    translationY = gestureState.offsetY
                                }
                            // The masked path and mask=1 are used only when protection is on and
                            // isMask is exactly true; a null isMask loads the unmasked image.
                            // Appending the message timestamp gives each date a distinct URL and
                            // therefore a distinct cache entry.
                            val imageModel =  ImageRequest.Builder(context)
                                .data(
                                    if(isUserProtection && message.data.isMask == true){
                                        "https://cdn.example/images/send/mask/${message.data.image}"+"?${message.data.date.timestamp}&mask=1"
                                    }else{
                                        "https://cdn.example/images/send/${message.data.image}"+"?${message.data.date.timestamp}&mask=0"
                                    }
                                )
                                .crossfade(true)
                                .build()
                            // When the load succeeds, the painter's intrinsic size is stored, so
                            // GestureState then holds both the image size and the layout size.
                            // Until then imageSize keeps whatever GestureState started with.
                            AsyncImage(
                                model = imageModel,
                                contentDescription = null,
                                modifier = imageModifier,
                                onSuccess = { success ->
                                    // 画像読み込み成功時に実際の画像サイズを設定
                                    val intrinsicSize = success.painter.intrinsicSize
                                    gestureState.imageSize = intrinsicSize
                                },
                                contentScale = ContentScale.Fit,
                            )
                        } else {
                            Image(
                                painter = painterResource(R.drawable.thumbnail_sample),
                                contentDescription = "Image",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }

            }

            // 画面右上に配置するアイコンと閉じる領域

            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Close button in the top-end corner, calling the same onDismiss as back and tap.
                IconButton(onClick = onDismiss){
                    Icon(
                        painter = painterResource(android.R.drawable.ic_menu_close_clear_cancel),
                        contentDescription = stringResource(android.R.string.cancel)
                    )
                }

            }


        }

    }
}



/**
 * Preview runs the inspection-mode branch, so no request is built from the message. Because
 * isUserProtection is false, the sample drawable is shown unblurred.
 */
@Preview
@Composable
private fun MessageViewer_Preview(){
    AppTheme {
        MessageImageViewer(Message(Message.Data(
            threadKey = "",
            publicKey = "",
            thumbnail = 1,
            isSend = true,
            isDeletable = false,
            isDelete = false,
            date = DateObject(),
            message = "Content here",
            image = "23fara2e1f9a14bb70db400f4f6c31e6351552813b72c844244078d274d5f1e182039a54976acb0bb7.jpg",
            isMask = false,
        ), emptyList()), onDismiss={}, isUserProtection = false)
    }
}
