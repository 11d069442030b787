/*
 * Immutable record pairing a numeric id with one phrase's text.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase.data

data class Phrase(
    val id: Int,
    val phrase: String
)
