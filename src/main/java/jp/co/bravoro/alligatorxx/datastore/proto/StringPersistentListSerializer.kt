/*
 * Serializes a kotlinx PersistentList<String> as an ordinary list of strings, using the supplied
 * element serializer. Encoding hands the persistent list straight to ListSerializer. Decoding
 * reads a plain list and converts it, so the stored form matches a List<String>.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

class StringPersistentListSerializer(private val serializer: KSerializer<String>) : KSerializer<PersistentList<String>> {
    override val descriptor: SerialDescriptor = PersistentListDescriptor()

    /**
     * Reuses the List<String> descriptor so formats see a plain list; only the serial name differs.
     */
    private class PersistentListDescriptor : SerialDescriptor by serializer<List<String>>().descriptor {
        override val serialName: String = "kotlinx.serialization.immutable.persistentList"
    }

    override fun serialize(encoder: Encoder, value: PersistentList<String>) {
        ListSerializer(serializer).serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): PersistentList<String> {
        // An empty list decodes to an empty persistent list; order and duplicates are kept.
        return ListSerializer(serializer).deserialize(decoder).toPersistentList()
    }
}
