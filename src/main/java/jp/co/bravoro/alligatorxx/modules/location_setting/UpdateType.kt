/*
 * Enumerates the two update modes and maps each to and from its lowercase string for Moshi through
 * the nested `Adapter`.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class UpdateType(val type: String) {
    MANUAL("manual"),
    AUTO("auto");

    class Adapter {
        @FromJson
        fun fromJson(value: String): UpdateType =
            UpdateType.values().firstOrNull { it.type == value } ?: throw IllegalArgumentException()

        @ToJson
        fun toJson(writer: JsonWriter, value: UpdateType) {
            writer.value(value.type)
        }
    }
}
