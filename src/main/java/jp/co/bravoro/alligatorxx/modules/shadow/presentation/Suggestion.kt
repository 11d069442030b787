/*
 * Pairs a place ID string with a text string as one value.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.presentation

/**
 * Two instances are equal only when both fields match.
 */
data class Suggestion(
    val placeId: String,
    val text: String
)
