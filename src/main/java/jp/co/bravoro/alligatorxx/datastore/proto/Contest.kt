/*
 * Serializable title and message pair; absent fields decode as empty strings.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import kotlinx.serialization.Serializable

@Serializable
data class Contest(
    val title: String = "",
    val message: String = ""
)
