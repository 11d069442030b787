/*
 * Measurement unit setting, exchanged with the server as an integer. The nested Adapter lets Moshi
 * read and write it by value and rejects numbers it does not know.
 */
package jp.co.bravoro.alligatorxx.modules.setting.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class UnitSystem(val value: Int) {

    METRIC(0),
    IMPERIAL(1)
    ;

    companion object {

        // Looks up by ordinal and falls back to METRIC
        fun find(value: Int): UnitSystem =
            entries.find { it.ordinal == value } ?: METRIC

    }

    class Adapter {
        @FromJson
        fun fromJson(value: Int): UnitSystem = entries.find { it.value == value }
            ?: throw IllegalArgumentException()

        @ToJson
        fun toJson(writer: JsonWriter, value: UnitSystem) {
            writer.value(value.value)
        }

    }

}
