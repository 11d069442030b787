/*
 * Writes InitialInformation as a JSON object with title, description, key and date, and reads it
 * back from such an object or from a JSON string that holds one. Reading needs a JSON decoder. Any
 * absent or null field becomes an empty string, or 0 for date, so partial input still gives a
 * value.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

object InitialInformationSerializer : KSerializer<InitialInformation> {
    /**
     * The descriptor lists the four fields, but serialize writes through the JsonObject
     * serializer, so the encoded output follows the built object and not these elements.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("InitialInformation") {
            element<Long>("date")
            element<String>("description")
            element<String>("key")
            element<String>("title")
        }

    override fun serialize(encoder: Encoder, value: InitialInformation) {
        val obj = buildJsonObject {
            put("title", value.title)
            put("description", value.description)
            put("key", value.key)
            put("date", value.date)
        }
        encoder.encodeSerializableValue(JsonObject.serializer(), obj)
    }

    override fun deserialize(decoder: Decoder): InitialInformation {
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException("Expected JsonDecoder")
        // A string primitive is taken to hold the whole object and is parsed again, e.g.
        // "{\"title\":\"a\"}" gives title "a"; if the text parses to anything but an object, the
        // cast fails.
        val jsonElement = jsonInput.decodeJsonElement()

        // ここでJsonPrimitive型は文字列表現として扱う
        val jsonObject: JsonObject = when (jsonElement) {
            is JsonObject -> jsonElement
            is JsonPrimitive -> Json.parseToJsonElement(jsonElement.content) as JsonObject
            else -> throw SerializationException("Unexpected JSON format")
        }

        // 各値をJsonPrimitiveから直接取り出す
        val title = jsonObject["title"]?.jsonPrimitive?.contentOrNull ?: ""
        val description = jsonObject["description"]?.jsonPrimitive?.contentOrNull ?: ""
        val key = jsonObject["key"]?.jsonPrimitive?.contentOrNull ?: ""
        // A date stored as non-numeric text, e.g. "abc", makes longOrNull return null, so the date
        // falls back to 0.
        val date = jsonObject["date"]?.jsonPrimitive?.longOrNull ?: 0L

        // The arguments are positional, so this order must match the constructor's parameter
        // order.
        return InitialInformation(title, description, key, date)
    }

}
