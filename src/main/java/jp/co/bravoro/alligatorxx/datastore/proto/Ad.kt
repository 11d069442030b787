/*
 * Holds an ad decoded with kotlinx.serialization. Every field has a default, so missing JSON keys
 * decode to zero, empty strings or a default DateObject, and snake_case names map through
 * SerialName.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Ad(
    val id: Int = 0,
    val file: String = "",
    val width: Int = 0,
    val height: Int = 0,

    @SerialName("promotion_text")
    val promotionText: String = "",

    val url: String = "",

    val start: String = "",

    @SerialName("started_at")
    val startedAt: DateObject = DateObject(),
    val end: String = "",

    @SerialName("ended_at")
    val endedAt: DateObject = DateObject(),
)
