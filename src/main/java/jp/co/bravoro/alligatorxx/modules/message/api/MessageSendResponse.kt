/*
 * Pairs a result code with an optional message record shaped by MessageGetResponse.Data.
 */
package jp.co.bravoro.alligatorxx.modules.message.api

data class MessageSendResponse(
    val result : Int,
    val message : MessageGetResponse.Data?
)
