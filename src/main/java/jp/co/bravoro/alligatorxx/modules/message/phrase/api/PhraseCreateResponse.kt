/*
 * Parsed body of the phrases/create call: a result code and a phrase.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.api

import com.squareup.moshi.Json

data class PhraseCreateResponse(
    val result: Int,
    @Json(name = "phrase") val phrase: Phrase,
)
