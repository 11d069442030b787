/*
 * Emits the message's coordinates on the map event flow; unlike showMapViewer, a null latitude or
 * longitude throws NullPointerException rather than being skipped.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.message.data.Message

internal class ShowMapTask(
    private val viewModel: MessageViewModel,
    private val message: Message,
) {
    suspend fun show() {
        viewModel._showMap.emit(
            LatLng(
                message.data.latitude!!,
                message.data.longitude!!
            )
        )
    }
}
