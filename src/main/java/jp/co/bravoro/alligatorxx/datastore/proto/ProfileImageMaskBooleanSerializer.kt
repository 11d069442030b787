/*
 * Decodes a mask flag leniently from JSON but always encodes a plain boolean; it works only with a
 * JSON decoder and throws for any other decoder.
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

object ProfileImageMaskBooleanSerializer : KSerializer<Boolean> {
    /**
     * Reuses the built-in Boolean descriptor, so schemas see a primitive boolean.
     */
    override val descriptor: SerialDescriptor = Boolean.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(value)
    }

    // Accepts a JSON boolean or an integer (non-zero means true); anything else is false.
    override fun deserialize(decoder: Decoder): Boolean {
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Expected JsonDecoder")
        val element = jsonDecoder.decodeJsonElement()
        // Objects and arrays yield false rather than an error; JSON null is a primitive, so it
        // reaches the fallback below and also gives false.
        val primitive = element as? JsonPrimitive ?: return false

        // Example: 2 gives true, 0 gives false, and 1.5 gives false because it does not parse as
        // an Int.
        return primitive.booleanOrNull
            ?: primitive.intOrNull?.let { it != 0 }
            ?: false
    }
}
