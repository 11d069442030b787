/*
 * Parsed shadow/update body with the same shape: a result code and the shadows from data.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.api

import com.squareup.moshi.Json

data class ShadowSaveResponse(
    val result: Int,
    @Json(name = "data") val shadows: List<Shadow>
)
