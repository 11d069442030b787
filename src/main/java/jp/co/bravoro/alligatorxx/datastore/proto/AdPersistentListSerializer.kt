/*
 * Serializes a PersistentList of Ad by delegating to a plain list serializer built from the
 * supplied element serializer, then rebuilds a PersistentList after decoding. Its descriptor
 * mirrors the List<Ad> descriptor but reports its own serial name.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

class AdPersistentListSerializer(
    private val serializer: KSerializer<Ad>
) : KSerializer<PersistentList<Ad>> {

    /**
     * The descriptor comes from the statically resolved List<Ad> serializer, not from the
     * serializer passed to the constructor.
     */
    override val descriptor: SerialDescriptor = PersistentListDescriptor()

    override fun serialize(
        encoder: Encoder,
        value: PersistentList<Ad>
    ) = ListSerializer(serializer).serialize(encoder, value)

    /**
     * Elements keep their decoded order in the resulting persistent list.
     */
    override fun deserialize(decoder: Decoder): PersistentList<Ad> =
        ListSerializer(serializer).deserialize(decoder).toPersistentList()

    // Reuses the list descriptor, reporting its own serial name.
    private class PersistentListDescriptor : SerialDescriptor by serializer<List<Ad>>().descriptor {

        @ExperimentalSerializationApi
        override val serialName: String = "kotlinx.serialization.immutable.persistentList"
    }
}
