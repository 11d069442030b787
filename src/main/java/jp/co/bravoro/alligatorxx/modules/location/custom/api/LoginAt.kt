/*
 * Moshi target for a login date, reading JSON timezone_type into timezoneType.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.api

import com.squareup.moshi.Json

class LoginAt(
    var date: String,
    @Json(name = "timezone_type") var timezoneType: Int,
    var timezone: String
)
