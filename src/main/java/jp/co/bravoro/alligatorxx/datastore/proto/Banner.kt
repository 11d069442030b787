/*
 * Serializable banner data with string width and height; missing fields decode as empty strings.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import kotlinx.serialization.Serializable

@Serializable
data class Banner(
    val file: String = "",
    val width: String = "",
    val height: String = "",
    val message: String = "",
)
