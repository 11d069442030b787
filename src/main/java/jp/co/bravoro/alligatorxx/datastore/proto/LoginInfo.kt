/*
 * Holds key, title and message, each defaulting to empty when absent.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import kotlinx.serialization.Serializable

@Serializable
data class LoginInfo(
    val key: String = "",
    val title: String = "",
    val message: String = ""
)
