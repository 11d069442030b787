/*
 * Supplies a pointer-input handler that clears the current focus on any tap, for use as a
 * pointerInput block.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Clears the focus whenever the content is tapped.
internal class FocusClearPointerHandler(private val focusManager: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures suspends and keeps listening for taps until the pointer-input
        // coroutine is cancelled.
        detectTapGestures(
            onTap = {
                focusManager.clearFocus()
            }
        )
    }
}
