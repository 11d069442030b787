/*
 * Pairs an integer result code with its IncomingData payload.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

data class IncomingResponse(
    val result: Int,
    val data: IncomingData
)
