/*
 * Moshi-decoded response with an integer result and an optional data payload.
 */
package jp.co.bravoro.alligatorxx.modules.auth.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginCheckResponse(
    val result: Int,
    val data: Data?
)
