/*
 * Response of the nope call, which carries only a numeric result code.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.api

data class MatchHistoriesNopeResponse(
    val result:Int
)
