/*
 * Clears focus on every tap inside the pointer-input area it is attached to; detectTapGestures
 * keeps looping until the pointer input coroutine is cancelled.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapClearFocusHandler(
    private val focusManager: FocusManager,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}
