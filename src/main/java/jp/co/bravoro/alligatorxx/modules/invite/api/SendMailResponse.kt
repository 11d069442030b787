/*
 * Moshi-generated body of the invite mail endpoint, holding a single integer result.
 */
package jp.co.bravoro.alligatorxx.modules.invite.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMailResponse(
    val result: Int
)
