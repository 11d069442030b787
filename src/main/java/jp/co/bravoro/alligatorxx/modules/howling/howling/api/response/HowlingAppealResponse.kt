/*
 * Holds only an integer result code, with no payload.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.api.response

data class HowlingAppealResponse (
    val result : Int
)
