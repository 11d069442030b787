/*
 * Moshi model of the pin reply, with the limit fields read from snake_case keys.
 */
package jp.co.bravoro.alligatorxx.modules.talk.api

import com.squareup.moshi.Json

data class TalkPinResponse(
    val result: Int,
    val data: TalkResponse.Data,
    @Json(name = "pin_limit") val pinLimit: Int,
    @Json(name = "is_limit") val isLimit: Boolean
)
