/*
 * Holds one startup advertisement parsed from JSON; Moshi maps the file, started_at and ended_at
 * keys, and every field has a default.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class StartupAdvertisement(
    val id: Int = 0,

    @Json(name = "file")
    val fileName: String = "",
    val url: String = "",

    @Json(name = "started_at")
    val startedAt: DateObject = DateObject(),

    @Json(name = "ended_at")
    val endedAt: DateObject = DateObject()
)
