/*
 * Holds a login timestamp as read from JSON: the date text plus its timezone type and name.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international.api

import com.squareup.moshi.Json

data class LoginAt(
    @Json(name = "date")
    val date: String,
    @Json(name = "timezone_type")
    val timezoneType: Int,
    @Json(name = "timezone")
    val timezone: String
)
