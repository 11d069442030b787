/*
 * Holds a Moshi-parsed howling end time, mapping the timezone_type key to timezoneType, and copies
 * all three fields into the data-layer entity.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.api.response

import com.squareup.moshi.Json

class HowlingEndedAt(
    val date: String,
    @Json(name = "timezone_type") val timezoneType: Int,
    val timezone: String,
) {
    fun toEntity(): jp.co.bravoro.alligatorxx.modules.howling.howling.data.HowlingEndedAt {
        return jp.co.bravoro.alligatorxx.modules.howling.howling.data.HowlingEndedAt(date, timezoneType, timezone)
    }
}
