/*
 * Maps each message kind to the string used in JSON, and the nested Moshi adapter converts in both
 * directions.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class MessageType(val type: String) {
    MESSAGE("text"),
    LOCATION("location"),
    IMAGE("photo");

    class Adapter {
        /**
         * An unknown string such as "video" throws here, while find returns null for it.
         */
        @FromJson
        fun fromJson(type: String): MessageType = MessageType.entries.firstOrNull { it.type == type }
            ?: throw IllegalArgumentException()

        @ToJson
        fun toJson(writer: JsonWriter, type: MessageType) {
            // Writes the JSON string, not the constant name, so IMAGE becomes "photo".
            writer.value(type.type)
        }
    }

    companion object {
        fun find(type: String): MessageType? = entries.firstOrNull { it.type == type }
    }
}
