/*
 * Models the content payload of an MQTT message as one of four shapes and converts it to and from
 * JSON with Moshi. When reading, the adapter collects every known key into default-initialised
 * locals in one pass. It then picks the shape from which keys held non-default values. When
 * writing, it emits only the keys of the given shape.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Each subclass carries the fields of one content shape. The JSON object has no kind field, so the
 * shape is recovered from the keys present.
 */
sealed class MqttContent {
    data class CallHistory(@Json(name = "call_time")val callTime: String, @Json(name = "call_history_type") val callHistoryType: String):MqttContent()
    data class Image(val file: String, val width: Int, val height: Int):MqttContent()
    data class Location(val latitude: Double, val longitude: Double):MqttContent()
    data class Message(val body: String, @Json(name = "translated_body") val translatedBody: String):MqttContent()

    class Adapter{
        @FromJson
        fun fromJson(reader: JsonReader):MqttContent{
            // These defaults stand for absent keys, so an explicit empty string or zero reads the
            // same as a missing key.
            var body = ""
            var translatedBody = ""
            var file = ""
            var width = 0
            var height = 0
            var latitude = 0.0
            var longitude = 0.0
            var callTime = ""
            var callHistoryType = ""
            reader.beginObject()

            // Keys outside the nine known names are skipped, and a repeated key keeps its last
            // value.
            while (reader.hasNext()){
                when(reader.nextName()){
                    "body" -> body = reader.nextString()
                    "translated_body" -> translatedBody = reader.nextString()
                    "file" -> file = reader.nextString()
                    "width" -> width = reader.nextInt()
                    "height" -> height = reader.nextInt()
                    "latitude" -> latitude = reader.nextDouble()
                    "longitude" -> longitude = reader.nextDouble()
                    "call_time" -> callTime = reader.nextString()
                    "call_history_type" -> callHistoryType = reader.nextString()
                    else -> reader.skipValue()
                }
            }

            reader.endObject()

            // The content kind is inferred from which fields were present
            return when{
                // Order sets precedence: any non-empty file wins, so {"file":"a.png","width":10}
                // becomes Image("a.png", 10, 0), and any coordinates or call_time in the same
                // object are ignored.
                file != "" -> Image(file, width, height)
                // Both coordinates must be non-zero, so latitude 0.0 with longitude 139.7 falls
                // through to the call-history or message case.
                latitude != 0.0 && longitude != 0.0 -> Location(latitude, longitude)
                // An object with none of these keys, even an empty one, becomes a Message whose
                // body and translation are empty strings.
                callTime != "" -> CallHistory(callTime, callHistoryType)
                else -> Message(body, translatedBody)
            }
        }

        @ToJson
        fun toJson(writer: JsonWriter, mqttContent: MqttContent){
            writer.beginObject()
            // Every subclass has a branch that writes exactly the keys fromJson uses to recognise
            // it.
            when(mqttContent){
                is Message -> {
                    writer.name("body").value(mqttContent.body)
                    // An empty translation is omitted, and this still round-trips because reading
                    // fills a missing translated_body with an empty string.
                    if (mqttContent.translatedBody.isNotEmpty()) writer.name("translated_body").value(mqttContent.translatedBody)
                }
                is Location -> {
                    writer.name("latitude").value(mqttContent.latitude)
                    writer.name("longitude").value(mqttContent.longitude)
                }
                is Image -> {
                    writer.name("file").value(mqttContent.file)
                    writer.name("width").value(mqttContent.width)
                    writer.name("height").value(mqttContent.height)
                }
                is CallHistory -> {
                    writer.name("call_time").value(mqttContent.callTime)
                    writer.name("call_history_type").value(mqttContent.callHistoryType)
                }
            }
            writer.endObject()
        }
    }
}
