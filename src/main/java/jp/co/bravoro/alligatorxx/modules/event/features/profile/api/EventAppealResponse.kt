/*
 * Models an event appeal reply; Moshi reads the JSON "matching" flag into isMatched.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.api

import com.squareup.moshi.Json

data class EventAppealResponse(
    val result: Int,
    val data: Data
) {
    data class Data(
        @Json(name = "matching") val isMatched: Boolean
    )
}
