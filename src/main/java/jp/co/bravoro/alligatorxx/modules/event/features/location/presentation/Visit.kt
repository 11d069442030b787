/*
 * Pairs an event id with a public key; data class equality compares both.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.location.presentation

data class Visit(val eventId: Int, val publicKey: String)
