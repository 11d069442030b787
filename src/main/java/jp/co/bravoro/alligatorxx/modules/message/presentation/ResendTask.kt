/*
 * Routes a resend to the view model's method for the message's own type, the same mapping resend
 * uses; a message with a null type is ignored.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import jp.co.bravoro.alligatorxx.modules.message.data.Message

internal class ResendTask(
    private val viewModel: MessageViewModel,
    private val message: Message,
) {
    fun resend() {
        when (message.data.messageType) {
            MessageType.CAMERA_IMAGE -> viewModel.resendCameraImage(message)
            MessageType.GALLERY_IMAGE -> viewModel.resendGalleryImage(message)
            MessageType.HISTORY_IMAGE -> viewModel.resendHistoryImage(message)
            MessageType.LOCATION -> viewModel.resendLocation(message)
            MessageType.TEXT -> viewModel.resendMessage(message)
            null -> Unit
        }
    }
}
