/*
 * Converts between the strings used to mark a call's signal and the CallType values, with a Moshi
 * adapter that reads and writes them in JSON.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.fcm

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class CallType(val type: String) {
    INCOMING("incoming"),
    HANGUP("hang");

    companion object {
        fun get(type: String): CallType? {
            return entries.find { it.type == type }
        }
    }

    class Adapter {
        @FromJson
        fun fromJson(type: String): CallType {
            // An unmatched string, for which get returns null, raises IllegalArgumentException
            // instead of producing a null value.
            return get(type) ?: throw IllegalArgumentException()
        }
        @ToJson
        fun toJson(writer: JsonWriter, type: CallType) {
            writer.value(type.type)
        }
    }
}
