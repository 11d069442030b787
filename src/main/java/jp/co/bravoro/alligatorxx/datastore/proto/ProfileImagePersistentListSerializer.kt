/*
 * Serializes a persistent list of profile images by delegating to the standard list serializer
 * with the supplied element serializer, then converting the decoded list with toPersistentList.
 * The encoded form is an ordinary array; only the descriptor name differs from a plain list.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ProfileImagePersistentListSerializer(
    private val serializer: KSerializer<ProfileImage>
) : KSerializer<PersistentList<ProfileImage>> {

    override val descriptor: SerialDescriptor = PersistentListDescriptor()

    override fun serialize(encoder: Encoder, value: PersistentList<ProfileImage>) {
        ListSerializer(serializer).serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): PersistentList<ProfileImage> {
        return ListSerializer(serializer).deserialize(decoder).toPersistentList()
    }

    /**
     * Delegates every descriptor property to the List descriptor except serialName, so the kind
     * and element descriptors match a plain list.
     */
    private class PersistentListDescriptor : SerialDescriptor by serialDescriptor<List<ProfileImage>>() {
        @ExperimentalSerializationApi
        override val serialName: String = "kotlinx.serialization.immutable.persistentList"
    }
}
