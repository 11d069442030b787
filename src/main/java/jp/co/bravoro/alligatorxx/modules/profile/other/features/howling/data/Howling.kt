/*
 * Combines a stored howling row with an optional sensitivity record and decides from both whether
 * the howling may be displayed.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.data

import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitive
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class Howling(
    val data: Data,
    val sensitive: HowlingSensitive? = null,
) {
    /**
     * This is true unless the message is sensitive and not allowed: with a null sensitive record
     * and a flagged, non-empty message, the result is false.
     */
    val isDisplayable: Boolean
        get() = isAllowed || !isSensitive
    /**
     * An allowance counts only for the same end time, so a howling with a new end time needs a new
     * decision.
     */
    private val isAllowed: Boolean
        get() = sensitive?.let { it.allowed && data.howlingEndTime.timestamp == it.howlingEndedAt.timestamp } ?: false
    private val isSensitive: Boolean
        get() = data.howlingSensitivity && data.howlingMessage.isNotEmpty()

    data class Data(
        val id: Int = 0,

        val publicKey: String,

        val howlingType: HowlingType,

        val howlingMessage: String,

        val howlingEndTime: DateObject,

        val howlingSensitivity: Boolean,
        )
}
