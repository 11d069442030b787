/*
 * Lets a PersistentList of Event be written and read through kotlinx.serialization. Encoding
 * passes the list to a ListSerializer built from the injected element serializer. Decoding reads a
 * plain list and converts it with toPersistentList; if that throws a SerializationException, it
 * returns an empty list instead. The nested descriptor copies all structural answers from a list
 * descriptor of Event.serializer() and changes only the serial name.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class EventPersistentListSerializer(
    private val serializer: KSerializer<Event>,
) : KSerializer<PersistentList<Event>> {

    override val descriptor: SerialDescriptor = PersistentListDescriptor()

    override fun serialize(encoder: Encoder, value: PersistentList<Event>) {
        // A new ListSerializer is built on every call, and a PersistentList is a List, so the
        // encoder writes it as an ordinary list.
        ListSerializer(serializer).serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): PersistentList<Event> {
        return try {
            // Only SerializationException is caught, and other exceptions propagate; elements
            // already read before a failure are dropped, not returned.
            ListSerializer(serializer).deserialize(decoder).toPersistentList()
        } catch (e: SerializationException) {
            persistentListOf()
        }
    }

    private class PersistentListDescriptor : SerialDescriptor {

        /**
         * Built from Event.serializer(), not from the constructor's serializer, so the
         * descriptor's shape comes from Event's generated serializer.
         */
        private val delegate = ListSerializer(Event.serializer()).descriptor

        /**
         * This is the one member that does not forward to the delegate; kind, element data,
         * nullability and inline status all come from the list descriptor.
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
