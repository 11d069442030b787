/*
 * Keeps the zoom and pan of an image as three animated values and drives them through a gesture.
 * onGestureStart clears the per-gesture decision and the velocity tracker. canConsumeGesture then
 * decides whether this view handles the gesture, and applyGesture snaps scale and offsets with
 * each pointer event. onGestureEnd finishes with a fling or by easing the scale back. animationJob
 * is shared, so each call cancels whatever animation the previous one started.
 */
package jp.co.bravoro.alligatorxx.modules

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max

class GestureState {

    private var animationJob: Job? = null

    private val _scale = Animatable(1f)
    private val _offsetX = Animatable(0f)
    private val _offsetY = Animatable(0f)

    val scale get() = _scale.value
    val offsetX get() = _offsetX.value
    val offsetY get() = _offsetY.value

    init {
        // Scale is clamped to 1 through 2.5, so snapTo never leaves that range however large the
        // zoom factor.
        _scale.updateBounds(1f, 2.5f)
    }

    var layoutSize = Size.Zero
    var imageSize = Size.Zero

    // Image size scaled to fit inside the layout while keeping its aspect ratio
    private val fitImageSize: Size
        get() =
            if (imageSize == Size.Zero || layoutSize == Size.Zero)
                Size.Zero
            else if (imageSize.width / imageSize.height > layoutSize.width / layoutSize.height)
                imageSize * (layoutSize.width / imageSize.width)
            else
                imageSize * (layoutSize.height / imageSize.height)

    /**
     * Latches after the first decision in a gesture, so later events reuse it until onGestureStart
     * resets it to Idle.
     */
    private var eventConsumingState: EventConsumingState = EventConsumingState.Idle

    fun onGestureStart() {

        eventConsumingState = EventConsumingState.Idle

        velocityTracker.resetTracking()

    }

    // Decides once per gesture whether it is handled here; a pan that pushes against an edge is left to the parent
    fun canConsumeGesture(pan: Offset, zoom: Float): Boolean {

        return when (eventConsumingState) {

            EventConsumingState.Idle -> {

                // A zoom of exactly 1 means a pure pan; any pinch makes the gesture Active at
                // once.
                if (zoom == 1f) {

                    if (scale == 1f) {

                        eventConsumingState = EventConsumingState.Ignore

                        false

                    } else {

                        // A pan of (30, 5) gives a ratio of 6, so it counts as horizontal. A zero
                        // y gives Infinity, which passes, while (0, 0) gives NaN, which fails both
                        // swipe checks.
                        val isHorizontalSwipe = (abs(pan.x) / abs(pan.y)) > 3f

                        // Exact equality works because snapTo clamps the offset onto the bound.
                        val hitLeftEdge = pan.x < 0f && offsetX == _offsetX.lowerBound

                        val hitRightEdge = pan.x > 0f && offsetX == _offsetX.upperBound

                        val isVerticalSwipe = (abs(pan.y) / abs(pan.x)) > 3f

                        val hitTopEdge = pan.y < 0f && offsetY == _offsetY.lowerBound

                        val hitBottomEdge = pan.y > 0f && offsetY == _offsetY.upperBound

                        if (isHorizontalSwipe && (hitLeftEdge || hitRightEdge)) {

                            eventConsumingState = EventConsumingState.Ignore

                            false

                        } else if (isVerticalSwipe && (hitTopEdge || hitBottomEdge)) {

                            eventConsumingState = EventConsumingState.Ignore

                            false

                        } else {

                            eventConsumingState = EventConsumingState.Active

                            true

                        }

                    }

                } else {

                    eventConsumingState = EventConsumingState.Active

                    true

                }

            }

            EventConsumingState.Active -> true

            EventConsumingState.Ignore -> false

        }

    }

    suspend fun applyGesture(pan: Offset, zoom: Float, position: Offset, uptimeMillis: Long) {

        coroutineScope {

            // Cancelling stops a running fling or scale animation from fighting the new snap.
            animationJob?.cancel()

            animationJob = launch {

                // Scale is snapped first so the offset bounds below use the new scale.
                _scale.snapTo(scale * zoom)

                // A fitted width of 1000 at scale 2 in a 1000-wide layout gives (2000 - 1000) / 2
                // = 500, so x stays within -500..500. At scale 1 it is pinned to 0.
                val maxX = max(fitImageSize.width * scale - layoutSize.width, 0f) / 2f

                _offsetX.updateBounds(-maxX, maxX)

                launch {

                    _offsetX.snapTo(offsetX + pan.x)

                }

                val maxY = max(fitImageSize.height * scale - layoutSize.height, 0f) / 2f

                _offsetY.updateBounds(-maxY, maxY)

                launch {

                    _offsetY.snapTo(offsetY + pan.y)

                }

                // This records the pointer position rather than the image offset, so the fling
                // velocity follows the finger.
                velocityTracker.addPosition(uptimeMillis, position)

                if (zoom != 1f) {

                    // Any zoom during the gesture stops the ending fling.
                    shouldFling = false

                }

            }

        }

    }

    internal val velocityTracker = VelocityTracker()

    internal val velocityDecay = exponentialDecay<Float>()

    internal var shouldFling = true

    suspend fun onGestureEnd() {

        coroutineScope {

            animationJob?.cancel()

            animationJob = launch {

                if (shouldFling) {

                    val velocity = velocityTracker.calculateVelocity()

                    val maxX = max(fitImageSize.width * scale - layoutSize.width, 0f) / 2f

                    _offsetX.updateBounds(-maxX, maxX)

                    launch {

                        // animateDecay halts when the offset reaches the bounds set just above.
                        _offsetX.animateDecay(velocity.x, velocityDecay)

                    }

                    val maxY = max(fitImageSize.height * scale - layoutSize.height, 0f) / 2f

                    _offsetY.updateBounds(-maxY, maxY)

                    launch {

                        _offsetY.animateDecay(velocity.y, velocityDecay)

                    }

                }

                // Resets the flag so the next gesture can fling again unless it zooms.
                shouldFling = true

                if (scale < 1f) {

                    launch {

                        _scale.animateTo(1f)

                    }

                }

            }

        }

    }

}
