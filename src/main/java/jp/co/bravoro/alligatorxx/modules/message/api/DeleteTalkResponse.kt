package jp.co.bravoro.alligatorxx.modules.message.api

/**
 * Answer to message/clear; result is 1 when the talk was deleted.
 */
data class DeleteTalkResponse(
    val result: Int,
)
