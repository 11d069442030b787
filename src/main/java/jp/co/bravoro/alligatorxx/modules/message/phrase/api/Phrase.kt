/*
 * Maps a phrase from the server's JSON, where the id arrives under phrase_id, to the data-layer
 * Phrase entity.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.api

import com.squareup.moshi.Json

data class Phrase(
    @Json(name = "phrase_id") val phraseId: Int,
    val phrase: String
) {
    fun toEntity(): jp.co.bravoro.alligatorxx.modules.message.phrase.data.Phrase {
        return jp.co.bravoro.alligatorxx.modules.message.phrase.data.Phrase(
            id = phraseId,
            phrase = phrase
        )
    }
}
