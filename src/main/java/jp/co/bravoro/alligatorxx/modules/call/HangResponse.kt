/*
 * Hang-up reply carrying only an integer result code.
 */
package jp.co.bravoro.alligatorxx.modules.call

data class HangResponse(
    val result: Int
)
