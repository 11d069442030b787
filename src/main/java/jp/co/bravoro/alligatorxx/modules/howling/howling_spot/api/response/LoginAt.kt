/*
 * Moshi-parsed login timestamp; the annotation maps the JSON key timezone_type onto timezoneType.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.api.response

import com.squareup.moshi.Json

class LoginAt(
    val date: String,
    @Json(name = "timezone_type")
    val timezoneType: Int,
    val timezone: String
){
    /**
     * Passes date, type and timezone in the data-layer constructor's order.
     */
    fun toEntity(): jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.LoginAt{
        return jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.LoginAt(date,timezoneType,timezone)
    }
}
