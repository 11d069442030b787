package jp.co.bravoro.alligatorxx.modules.location.api.response

import com.squareup.moshi.Json

/**
 * Login time as a date string with a separate timezone type and name.
 */
class LoginAt(
    var date: String,
    @Json(name = "timezone_type") var timezoneType: Int,
    var timezone: String,
)
