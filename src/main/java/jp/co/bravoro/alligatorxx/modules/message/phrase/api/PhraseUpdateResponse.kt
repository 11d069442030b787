/*
 * Moshi response model pairing an integer result with the JSON phrase object.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.api

import com.squareup.moshi.Json

data class PhraseUpdateResponse(
    val result: Int,
    @Json(name = "phrase") val phrase: Phrase,
)
