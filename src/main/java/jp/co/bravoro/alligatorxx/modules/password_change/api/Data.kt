/*
 * Holds the key returned once an auth code is accepted.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.api

import com.squareup.moshi.Json

/**
 * Moshi maps the JSON field auth_key onto authKey.
 */
data class Data(
    @Json(name = "auth_key")
    val authKey: String
)
