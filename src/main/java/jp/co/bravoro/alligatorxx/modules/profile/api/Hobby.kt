/*
 * Pairs a HobbyType with its string value for Moshi JSON mapping under the keys type and value.
 */
package jp.co.bravoro.alligatorxx.modules.profile.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.profile.data.HobbyType

data class Hobby (
    @Json(name = "type")   val type: HobbyType,
    @Json(name = "value") val value: String,
)
