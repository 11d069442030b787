/*
 * Moshi-mapped credentials: an identity id read from JSON key identity_id, and a token.
 */
package jp.co.bravoro.alligatorxx.modules.call

import com.squareup.moshi.Json

data class AuthData(
    @Json(name = "identity_id") val identityId: String,
    val token: String
)
