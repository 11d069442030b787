/*
 * Detects pan and pinch-zoom in a Compose pointer scope and reports each event's change to
 * onGesture once the accumulated motion passes the touch slop. Each gesture resets the totals on
 * the first down and calls onGestureStart. It then reads events until one arrives with a change
 * already consumed or no pointer is still pressed, and finally calls onGestureEnd. Position
 * changes are consumed only when onGesture returns true.
 */
package jp.co.bravoro.alligatorxx.modules

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.math.abs

suspend fun PointerInputScope.detectTransformGestures(
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, eventTime: Long) -> Boolean,
    onGestureStart: () -> Unit,
    onGestureEnd: () -> Unit,
) {
    // zoom and pan accumulate within a gesture and reset when a new gesture starts
    var zoom = 1f
    var pan = Offset.Zero
    val touchSlop = viewConfiguration.touchSlop

    awaitEachGesture {
        awaitFirstDown(requireUnconsumed = false)
        zoom = 1f
        pan = Offset.Zero
        onGestureStart()
        do {
            val event = awaitPointerEvent()
            // If any change is already consumed, this event is skipped and the loop ends.
            val canceled = event.changes.any { it.isConsumed }
            if (!canceled) {
                val zoomChange = event.calculateZoom()
                val panChange = event.calculatePan()

                zoom *= zoomChange
                pan += panChange

                // Zoom distance scales the centroid size by how far the total zoom is from 1, e.g.
                // zoom 1.1 with size 200 px gives 20 px against the slop; the check runs on every
                // event and is not latched.
                val centroidSize = abs(1 - zoom) * event.calculateCentroidSize(useCurrent = false)
                val panMotion = pan.getDistance()
                if (centroidSize > touchSlop || panMotion > touchSlop) {
                    val centroid = event.calculateCentroid(useCurrent = false)
                    // Events with no zoom or pan change, such as a pointer just going down, are
                    // not reported.
                    if (zoomChange != 1f ||
                        panChange != Offset.Zero
                    ) {
                        // The event time comes from the first pointer's change.
                        val eventTime = event.changes[0].uptimeMillis
                        if (onGesture(centroid, panChange, zoomChange, eventTime)) {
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
        onGestureEnd()
    }
}
