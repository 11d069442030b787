/*
 * Taps detected by this pointer handler clear the FocusManager's focus, so any focused field loses
 * focus.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Clears focus when the user taps outside an input
internal class FocusClearTapHandler(
    private val focusManager: FocusManager,
) : PointerInputEventHandler {
    /**
     * detectTapGestures suspends until the pointer input is cancelled.
     */
    override suspend fun PointerInputScope.invoke() = detectTapGestures(onTap = { focusManager.clearFocus() })
}
