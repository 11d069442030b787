/*
 * Three-state permission stored as an integer, with a Moshi adapter converting between the enum
 * and its number.
 */
package jp.co.bravoro.alligatorxx.modules.call

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class IncomingPermission(val value: Int) {
    DENY(0),

    ALLOW(1),

    NOT_DETERMINED(-1);

    class Adapter {
        /**
         * Unknown numbers, e.g. 2, throw IllegalArgumentException; 1 gives ALLOW.
         */
        @FromJson
        fun fromJson(value: Int) = enumValues<IncomingPermission>().firstOrNull { it.value == value } ?: throw IllegalArgumentException()

        @ToJson
        fun toJson(writer: JsonWriter, value: IncomingPermission) {
            writer.value(value.value)
        }
    }
}
