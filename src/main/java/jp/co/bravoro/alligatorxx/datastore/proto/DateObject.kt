/*
 * Serializable date string with its timezone and timezone type; absent fields take their defaults.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DateObject(
    val date: String = "",
    val timezone: String = "",
    @SerialName("timezone_type")
    val timezoneType: Int = 0
)
