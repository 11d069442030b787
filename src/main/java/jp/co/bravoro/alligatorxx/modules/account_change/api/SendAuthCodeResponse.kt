/*
 * Moshi-generated response for the auth code call, holding one integer result.
 */
package jp.co.bravoro.alligatorxx.modules.account_change.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendAuthCodeResponse(
    val result: Int // 処理結果
)
