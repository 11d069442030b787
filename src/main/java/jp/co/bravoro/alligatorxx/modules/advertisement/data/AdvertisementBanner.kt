/*
 * Banner ad record parsed by Moshi, where JSON keys file, started_at and ended_at map to renamed
 * fields and absent keys keep these defaults.
 */
package jp.co.bravoro.alligatorxx.modules.advertisement.data

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class AdvertisementBanner(
    val id: Int = 0,
    @Json(name = "file")
    val fileName: String ="",
    val width: Int = 0,
    val height: Int = 0,
    val description: String = "",
    val url: String = "",
    @Json(name = "started_at")
    val startedAt: DateObject = DateObject(),
    @Json(name = "ended_at")
    val endedAt: DateObject = DateObject(),
)
