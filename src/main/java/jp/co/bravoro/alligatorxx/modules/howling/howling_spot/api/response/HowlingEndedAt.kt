/*
 * Moshi-parsed end timestamp whose toEntity copies the three fields into the data-layer class.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.api.response

import com.squareup.moshi.Json

class HowlingEndedAt(
    val date: String,
    @Json(name = "timezone_type")
    val timezoneType: Int,
    val timezone: String
){
    /**
     * Fully qualified because the data-layer class has the same simple name.
     */
    fun toEntity(): jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingEndedAt{
        return jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data.HowlingEndedAt(date,timezoneType,timezone)
    }
}
