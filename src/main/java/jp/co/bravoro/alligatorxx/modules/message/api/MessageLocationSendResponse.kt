/*
 * Result code from a location send, plus the returned message row, which may be null.
 */
package jp.co.bravoro.alligatorxx.modules.message.api

data class MessageLocationSendResponse(
    val result: Int,
    val message: MessageGetResponse.Data?
)
