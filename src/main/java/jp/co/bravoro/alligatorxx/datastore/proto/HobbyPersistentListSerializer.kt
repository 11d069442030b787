/*
 * Lets a PersistentList of Hobby be written and read through kotlinx.serialization. Both
 * directions go through a ListSerializer built from the injected element serializer. Decoding
 * reads a plain list and converts it with toPersistentList. Nothing is caught, so any decoding
 * failure reaches the caller. The nested descriptor copies its structure from a list descriptor of
 * Hobby.serializer() but reports its own serial name.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class HobbyPersistentListSerializer(
    private val serializer: KSerializer<Hobby>,
) : KSerializer<PersistentList<Hobby>> {

    override val descriptor: SerialDescriptor = PersistentListDescriptor()

    override fun serialize(encoder: Encoder, value: PersistentList<Hobby>) {
        ListSerializer(serializer).serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): PersistentList<Hobby> {
        // No fallback is applied here, so a malformed element makes the whole read fail rather
        // than returning a partial or empty list.
        return ListSerializer(serializer).deserialize(decoder).toPersistentList()
    }

    private class PersistentListDescriptor : SerialDescriptor {

        /**
         * Built from Hobby.serializer() rather than the constructor argument, so elementsCount,
         * kind and element descriptors come from the generated list descriptor.
         */
        private val delegate = ListSerializer(Hobby.serializer()).descriptor

        /**
         * Every other member forwards to the delegate; only this name differs from the list
         * descriptor's.
         */
        override val serialName: String = "kotlinx.serialization.immutable.persistentList"

        override val kind: SerialKind
            get() = delegate.kind

        override val annotations: List<Annotation>
            get() = delegate.annotations

        @ExperimentalSerializationApi
        override fun getElementAnnotations(index: Int): List<Annotation> {
            return delegate.getElementAnnotations(index)
        }

        @ExperimentalSerializationApi
        override fun getElementDescriptor(index: Int): SerialDescriptor {
            return delegate.getElementDescriptor(index)
        }

        @ExperimentalSerializationApi
        override fun getElementIndex(name: String): Int {
            return delegate.getElementIndex(name)
        }

        @ExperimentalSerializationApi
        override fun getElementName(index: Int): String {
            return delegate.getElementName(index)
        }

        override val elementsCount: Int
            get() = delegate.elementsCount

        @ExperimentalSerializationApi
        override fun isElementOptional(index: Int): Boolean {
            return delegate.isElementOptional(index)
        }

        override val isInline: Boolean
            get() = delegate.isInline

        override val isNullable: Boolean
            get() = delegate.isNullable

    }

}
