/*
 * Pairs a numeric result code with an optional outgoing data payload.
 */
package jp.co.bravoro.alligatorxx.modules.call.outgoing

data class OutgoingResponse(
    val result: Int,
    val data: OutgoingData?,
)
