/*
 * Maps call type strings to enum values, and its Adapter lets Moshi convert them in both
 * directions.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class CallType(val type: String) {
    INCOMING("incoming"),
    HANGUP("hang");

    companion object {
        fun find(type: String): CallType? {
            // The match is exact and case-sensitive, so "hang" gives HANGUP while "hangup" gives
            // null.
            return entries.firstOrNull { it.type == type }
        }
    }

    class Adapter {
        @FromJson
        fun fromJson(type: String): CallType {
            // An unknown string throws here, which fails the whole parse.
            return find(type) ?: throw IllegalArgumentException()
        }

        @ToJson
        fun toJson(writer: JsonWriter, type: CallType) {
            writer.value(type.type)
        }
    }
}
