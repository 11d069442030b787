/*
 * Pairs an event's integer id with a public key string.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.tweet.presentation

data class Visit(
    val eventId: Int,
    val publicKey: String
)
