/*
 * Serializes a persistent list of Relationship values as an array of integers. A nested serializer
 * writes each Relationship's value field and reads it back through Relationship.find. The outer
 * object wraps that element serializer in the standard list serializer and converts decoded lists
 * with toPersistentList.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RelationshipPersistentListSerializer : KSerializer<PersistentList<Relationship>> {

    object RelationshipSerializer : KSerializer<Relationship> {
        /**
         * Declared as a primitive INT so the descriptor matches the encodeInt and decodeInt calls
         * below.
         */
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Relationship", PrimitiveKind.INT)

        override fun serialize(encoder: Encoder, value: Relationship) {
            encoder.encodeInt(value.value)
        }

        override fun deserialize(decoder: Decoder): Relationship {
            // The decoded integer goes to Relationship.find unchanged, so its handling of unknown
            // integers decides the result.
            return Relationship.find(decoder.decodeInt())
        }
    }

    override val descriptor: SerialDescriptor = PersistentListDescriptor()

    override fun serialize(encoder: Encoder, value: PersistentList<Relationship>) {
        ListSerializer(RelationshipSerializer).serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): PersistentList<Relationship> {
        return ListSerializer(RelationshipSerializer).deserialize(decoder).toPersistentList()
    }

    /**
     * Same delegation as the profile image descriptor: List descriptor properties, with only
     * serialName replaced.
     */
    private class PersistentListDescriptor : SerialDescriptor by serialDescriptor<List<Relationship>>() {
        @ExperimentalSerializationApi
        override val serialName: String = "kotlinx.serialization.immutable.persistentList"
    }
}
