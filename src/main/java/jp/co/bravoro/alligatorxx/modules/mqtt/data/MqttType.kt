/*
 * Maps the message type names carried in MQTT payloads to enum constants, which are read and
 * written as a bare JSON string.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class MqttType(val type: String){
    MESSAGE("message"),
    CALL("signaling"),
    DELETE_MESSAGE("message_delete");

    companion object{
        /**
         * Returns null for an unknown name, whereas Adapter.fromJson throws
         * IllegalArgumentException for one.
         */
        fun find(type: String) = entries.firstOrNull{ it.type == type }
    }

    class Adapter {
        @FromJson
        fun fromJson(type: String) = entries.firstOrNull { it.type == type } ?:throw IllegalArgumentException()

        @ToJson
        fun toJson(writer: JsonWriter, type: MqttType){
            writer.value(type.type)
        }
    }
}
