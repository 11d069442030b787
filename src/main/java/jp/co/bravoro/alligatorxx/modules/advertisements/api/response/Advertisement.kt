/*
 * Describes one advertisement as the API sends it, with snake_case JSON keys mapped through @Json.
 * toEntity converts it into the data-layer Advertisement that the repository inserts into the
 * database.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.api.response

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.advertisements.data.AdvertisementTypeConverter
import jp.co.bravoro.alligatorxx.modules.common.DateData

data class Advertisement(
    var id: Int,
    var type: Type?,
    var file: String,
    var width: Int,
    var height: Int,
    @Json(name = "promotion_text")
    var promotionText: String,
    var url: String,
    @Json(name = "started_at")
    var startedAt: DateData?,
    @Json(name = "ended_at")
    var endedAt: DateData?
) {
    fun toEntity(): jp.co.bravoro.alligatorxx.modules.advertisements.data.Advertisement {
        return jp.co.bravoro.alligatorxx.modules.advertisements.data.Advertisement(
            id = id,
            type = AdvertisementTypeConverter.toAdvertisementType(type?.value),
            file = file,
            width = width,
            height = height,
            promotionText = promotionText,
            url = url,
            startedAt = startedAt?.toEntity(),
            endedAt = endedAt?.toEntity(),
        )
    }
}
