/*
 * Decodes a boolean leniently from JSON, accepting true/false, integers and any other element.
 * Encoding always writes a plain boolean.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull

object AdBooleanSerializer : KSerializer<Boolean> {
    /**
     * Reusing the Boolean descriptor makes formats treat this as a primitive boolean.
     */
    override val descriptor: SerialDescriptor = Boolean.serializer().descriptor

    override fun deserialize(decoder: Decoder): Boolean {
        // Only Json is supported, because the raw element must be inspected before choosing how to
        // read it.
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Expected JsonDecoder")
        val element = jsonDecoder.decodeJsonElement()

        return when (element) {
            is JsonPrimitive -> {
                when {
                    element.booleanOrNull != null -> element.boolean

                    // 1 -> true, 0 -> false
                    element.intOrNull != null -> element.intOrNull != 0

                    // others -> true
                    else -> true
                }
            }
            else -> true
        }
    }

    override fun serialize(encoder: Encoder, value: Boolean) {
        // A value read from 1 is written back as true, not 1.
        encoder.encodeBoolean(value)
    }
}
