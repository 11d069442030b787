package jp.co.bravoro.alligatorxx.modules.location_setting

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Swallows every pointer event so the map below cannot be touched.
object CamouflageLocationPointerHandler : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            // Loops until the pointer-input coroutine is cancelled; consuming every change keeps
            // each gesture from reaching the map.
            while (true) {
                val event = awaitPointerEvent()
                event.changes.forEach { it.consume() }
            }
        }
    }
}
