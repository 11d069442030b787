/*
 * Parsed body of the phrases/get call; toEntity converts every listed phrase to a data entity,
 * keeping their order.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.api

data class PhraseGetResponse(
    val result: Int,
    val phrases: List<Phrase>
) {
    fun toEntity(): List<jp.co.bravoro.alligatorxx.modules.message.phrase.data.Phrase> {
        return phrases.map { it.toEntity() }
    }
}
