/*
 * Reads a Boolean leniently from JSON and writes it as a plain boolean. A JSON boolean is used as
 * it is, a number counts as true when it is non-zero, and anything else gives false. Decoding
 * works only under the JSON format, because any other decoder throws.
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
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull

object FilterEnabledBooleanSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor = Boolean.Companion.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(value)
    }

    override fun deserialize(decoder: Decoder): Boolean {
        val input = decoder as? JsonDecoder ?: throw SerializationException("Expected JsonDecoder")
        val element = input.decodeJsonElement()

        return when (element) {
            is JsonPrimitive -> {
                // A boolean is tried first, then an Int, with false as the last fallback. For
                // example, 3 gives true and 0 gives false, while JSON null or 2.5 give false
                // because they parse as neither.
                element.booleanOrNull ?: element.intOrNull?.let { it != 0 } ?: false
            }
            else -> false
        }
    }
}
