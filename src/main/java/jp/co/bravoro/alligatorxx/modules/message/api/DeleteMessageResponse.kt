package jp.co.bravoro.alligatorxx.modules.message.api

/**
 * Answer to message/delete: the result and the message as it stands after the deletion.
 */
data class DeleteMessageResponse(
    val result: Int,
    val message: MessageGetResponse.Data?
)
