/*
 * Draws a pill-shaped "slide to confirm" button built with Compose: a white round handle is
 * dragged along a coloured track, and reaching the right end starts a confirmation. An
 * AnchoredDraggableState drives the handle's offset; when it settles at the End anchor, a local
 * flag is set and the caller's callback runs. That flag fades the label and handle out, shrinks
 * the track to a 64 dp circle and shows a spinner. The caller then passes isProcessComplete as
 * true to swap the spinner for a done icon.
 */
package jp.co.bravoro.alligatorxx.modules

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shared by the arrow icon and the End anchor formula, so resizing the icon also changes how far
 * the handle can travel.
 */
private val handleSize = 36.dp

/**
 * White circle that fills the parent's height minus 2 dp of padding, kept square by aspectRatio,
 * with the arrow tinted in the track colour so it matches the button.
 */
@Composable
fun SwipeIndicator(
    modifier: Modifier = Modifier,
    color: Color,
) {
    Box(
        modifier =
            modifier
                .fillMaxHeight()
                .padding(2.dp)
                .clip(CircleShape)
                .aspectRatio(1f, true)
                .background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            modifier = Modifier.size(handleSize),
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = color,
        )
    }
}

/**
 * Only the caller can move the button from the spinner to the done state, through
 * isProcessComplete; this function never sets it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SlideButton(
    modifier: Modifier = Modifier,
    text: String,
    isProcessComplete: Boolean,
    doneImageVector: ImageVector = Icons.Rounded.Done,
    backgroundColor: Color = MaterialTheme.colorScheme.primary,
    onSlideComplete: () -> Unit,
) {
    // BoxWithConstraints is used so maxWidth is known when the drag anchors are measured.
    BoxWithConstraints {
        val density = LocalDensity.current
        val margin = 10.dp

        val state =
            remember {
                // Held in remember with no keys, so the anchors are measured once, from the width
                // seen on first composition.
                AnchoredDraggableState(
                    initialValue = DragAnchors.Start,
                    anchors = DraggableAnchors {
                        DragAnchors.Start at 0f
                        // The handle stops short of the right edge by twice the margin plus the
                        // handle size; with a 360 dp width that is 360 − (20 + 36) = 304 dp,
                        // converted to pixels.
                        DragAnchors.End at with(density) { maxWidth.toPx() - (margin * 2 + handleSize).toPx() }
                    },
                    positionalThreshold = { Float.MAX_VALUE }, // disable positional threshold
                    velocityThreshold = { Float.MAX_VALUE }, // disable velocity threshold
                    snapAnimationSpec = tween(),
                    decayAnimationSpec = exponentialDecay(),
                )
            }

        // Set only by the effect below; nothing in this function sets it back to false, so the
        // button stays collapsed once confirmed.
        var isSwipeComplete by remember { mutableStateOf(false) }

        // Fades the label and the handle from 1 to 0 over 300 ms once the swipe completes.
        val alpha by animateFloatAsState(
            targetValue = if (isSwipeComplete) 0f else 1f,
            animationSpec = tween(durationMillis = 300, easing = LinearEasing),
            label = "",
        )

        // Keyed on settledValue, so the effect reruns only when the handle comes to rest at a
        // different anchor, not on every drag frame.
        LaunchedEffect(state.settledValue) {
            if (state.settledValue == DragAnchors.End) {
                isSwipeComplete = true
                onSlideComplete()
            }
        }

        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // animateContentSize comes before the width switch, so the change from full width to
            // 64 dp is animated rather than a jump.
            Box(
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .clip(CircleShape)
                        .background(backgroundColor)
                        .animateContentSize()
                        .then(
                            if (isSwipeComplete) {
                                Modifier.width(64.dp)
                            } else {
                                Modifier.fillMaxWidth()
                            },
                        ).requiredHeight(64.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The 64 dp side padding keeps centred text clear of the handle at the left.
                Text(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .alpha(alpha)
                            .padding(horizontal = 64.dp),
                    text = text,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    color = Color.White,
                )
                // The offset comes before anchoredDraggable, so the touch area moves along with
                // the handle; the state's pixel offset is converted to dp for offset().
                SwipeIndicator(
                    modifier =
                        Modifier
                            .align(Alignment.CenterStart)
                            .alpha(alpha)
                            .offset(x = with(density) { state.requireOffset().toDp() })
                            .anchoredDraggable(
                                state = state,
                                reverseDirection = false,
                                orientation = Orientation.Horizontal,
                            ),
                    color = backgroundColor,
                )
                // The spinner shows only between the swipe finishing and the caller reporting
                // completion.
                AnimatedVisibility(isSwipeComplete && !isProcessComplete) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        strokeWidth = 3.dp,
                        color = Color.White,
                    )
                }
                // This depends only on isProcessComplete, so passing true before any swipe shows
                // the done icon over the full-width track.
                AnimatedVisibility(
                    visible = isProcessComplete,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    Icon(
                        modifier =
                            Modifier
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
}

@Preview
@Composable
fun SlideButtonPreview() {
    // The coroutine scope belongs to the preview's composition, so the simulated work below is
    // cancelled if the preview leaves composition.
    val coroutineScope = rememberCoroutineScope()
    var isComplete by remember { mutableStateOf(false) }

    AppTheme {
        Surface {
            SlideButton(
                text = "実行する",
                isProcessComplete = isComplete,
                onSlideComplete = {
                    coroutineScope.launch {
                        // Stands in for two seconds of work, then reports completion so the
                        // spinner gives way to the done icon.
                        delay(2000)
                        isComplete = true
                    }
                },
            )
        }
    }
}
