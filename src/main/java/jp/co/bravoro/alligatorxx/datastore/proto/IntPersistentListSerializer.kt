/*
 * Serializes a PersistentList of Int as an ordinary list through ListSerializer with the given
 * element serializer, then turns the decoded list back into a persistent one.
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

class IntPersistentListSerializer(private val serializer: KSerializer<Int>) : KSerializer<PersistentList<Int>> {
    override val descriptor: SerialDescriptor = PersistentListDescriptor()

    /**
     * Keeps the List<Int> descriptor's structure but gives it its own serial name, so formats see
     * the same shape under a different name.
     */
    private class PersistentListDescriptor : SerialDescriptor by serializer<List<Int>>().descriptor {
        override val serialName: String = "kotlinx.serialization.immutable.persistentList"
    }

    override fun serialize(encoder: Encoder, value: PersistentList<Int>) {
        ListSerializer(serializer).serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): PersistentList<Int> {
        return ListSerializer(serializer).deserialize(decoder).toPersistentList()
    }
}
