/*
 * Serializable min and max age pair; missing fields decode as zero.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import kotlinx.serialization.Serializable

@Serializable
data class AgeRange(
    val min: Int = 0,
    val max: Int = 0,
)
