/*
 * Auth-code check result; data carries the key for the password change.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendAuthCodeResponse(
    val result: Int,
    val data: Data
)
