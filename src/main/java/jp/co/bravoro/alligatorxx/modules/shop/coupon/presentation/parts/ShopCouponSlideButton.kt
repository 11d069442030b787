/*
 * Draws a pill-shaped button that the user confirms by dragging a round arrow handle from its left
 * end to its right end. An anchored drag state holds the handle offset, and a layout callback sets
 * its end anchor from the measured width. When the drag settles at the end anchor, a local flag
 * fades out the label and handle, shrinks the pill to a circle and fires the callback. The
 * caller's isComplete then swaps the spinner for the done icon.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation.parts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * isComplete comes from the caller; this composable never sets it. onSlideComplete fires when the
 * handle settles on the End anchor.
 */
@Composable
fun ShopCouponSlideButton(
    modifier: Modifier = Modifier,
    text: String,
    isComplete: Boolean,
    doneImageVector: ImageVector = Icons.Rounded.Done,
    backgroundColor: Color = MaterialTheme.colorScheme.primary,
    onSlideComplete: () -> Unit,
) {
    val padding = 14.dp
    val density = LocalDensity.current
    // Both anchors start at 0 so the state has an offset before the first layout. Without that,
    // requireOffset below would have nothing to return during the first composition.
    val state = remember {
        AnchoredDraggableState(
            initialValue = DragAnchors.Start,
            anchors = DraggableAnchors {
                DragAnchors.Start at 0f
                DragAnchors.End at 0f
            },
            positionalThreshold = { Float.MAX_VALUE },
            velocityThreshold = { Float.MAX_VALUE },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay(),
        )
    }

    // This flag stays true once set. It drives the fade, the shrink to a circle and the spinner.
    val (swipeComplete, setSwipeComplete) = remember {
        mutableStateOf(false)
    }

    // The label and the handle share this alpha. It runs from 1 to 0 over 300 ms once the swipe
    // completes.
    val textAlpha by animateFloatAsState(
        targetValue = if (swipeComplete) 0f else 1f,
        animationSpec = tween(300, easing = LinearEasing), label = ""
    )

    // Keying on settledValue reruns the effect each time the drag settles on a different anchor.
    // Only settling on End has any effect.
    LaunchedEffect(state.settledValue) {
        if (state.settledValue == DragAnchors.End) {
            setSwipeComplete(true)
            onSlideComplete()
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                // End anchor in px: full width minus both paddings and the handle
                val length = with(density) {
                    // For example, at density 3 on a 1080 px wide box, padding*2 + handleSize is
                    // 64 dp, or 192 px, so End sits at 888 px.
                    it.size.width - (padding * 2 + handleSize).toPx()
                }

                // This runs after every placement, so the End anchor follows width changes such as
                // rotation.
                state.updateAnchors(
                    DraggableAnchors {
                        DragAnchors.Start at 0f
                        DragAnchors.End at length
                    }
                )
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // animateContentSize animates the change between full width and the 64 dp width,
        // collapsing the pill into a circle when the swipe completes.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .clip(CircleShape)
                .background(backgroundColor)
                .animateContentSize()
                .then(
                    if (swipeComplete) {
                        Modifier.width(64.dp)
                    } else {
                        Modifier.fillMaxWidth()
                    }
                )
                .requiredHeight(64.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The 64 dp side padding keeps the centred label clear of the handle at the left edge.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(textAlpha)
                    .padding(horizontal = 64.dp),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // The offset is read from the drag state, so the handle moves as it is dragged.
            // anchoredDraggable on the same element feeds the drag gestures back into that state.
            SwipeIndicator(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .alpha(textAlpha)
                    .offset(x = with(density) { state.requireOffset().toDp() })
                    .anchoredDraggable(
                        state = state,
                        reverseDirection = false,
                        orientation = Orientation.Horizontal,
                    ),
                color = backgroundColor,
            )
            // The spinner covers the wait between the finished swipe and the caller setting
            // isComplete.
            AnimatedVisibility(
                visible = swipeComplete && !isComplete
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(32.dp),
                    color = Color.White,
                )
            }
            // This visibility depends only on isComplete, not on whether the swipe has happened.
            AnimatedVisibility(
                visible = isComplete,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Icon(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(32.dp),
                    imageVector = doneImageVector,
                    contentDescription = null,
                    tint = Color.White,
                )
            }
        }
    }
}

@Composable
private fun SwipeIndicator(
    modifier: Modifier = Modifier,
    color: Color,
) {
    // The handle fills the 64 dp pill height minus 2 dp padding on each side. aspectRatio then
    // makes it a 60 dp square, and the clip turns that square into a circle.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .padding(2.dp)
            .clip(CircleShape)
            .aspectRatio(1f, true)
            .background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        // The arrow icon is tinted with the button colour so it stands out on the white handle.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(handleSize),
            tint = color
        )
    }
}

/**
 * This size is used both for the arrow icon and in the End anchor calculation.
 */
private val handleSize = 36.dp

@Preview(showBackground = true)
@Composable
private fun ShopCouponSlideButton_Preview() {
    // The preview needs this coroutine scope so it can run the delayed completion below.
    val coroutineScope = rememberCoroutineScope()
    var isComplete by remember {
        mutableStateOf(false)
    }
    AppTheme {
        Surface {
            ShopCouponSlideButton(
                text = stringResource(id = R.string.shop_coupon_use),
                isComplete = isComplete,
                onSlideComplete = {
                    coroutineScope.launch {
                        // The delay imitates a slow confirmation, so the spinner shows for two
                        // seconds before the done icon replaces it.
                        delay(2000)
                        isComplete = true
                    }
                }
            )
        }
    }
}
