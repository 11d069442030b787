/*
 * Parsed shadow/get body: a result code and the shadows read from the data key.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.api

import com.squareup.moshi.Json

data class ShadowGetResponse(
    val result: Int,
    @Json(name = "data") val shadows: List<Shadow>
)
