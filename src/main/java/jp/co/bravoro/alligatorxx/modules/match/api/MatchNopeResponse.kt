/*
 * Response wrapper whose only field is a MatchResult status code.
 */
package jp.co.bravoro.alligatorxx.modules.match.api

data class MatchNopeResponse(
        val result: MatchResult
)
