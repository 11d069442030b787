/*
 * Lists hobby categories, each with an integer used in serialized data and a string resource for
 * its label. It also maps categories to and from that integer for two serialization libraries.
 * Serializer, for kotlinx.serialization, decodes through find, which maps an unknown integer to
 * NONE. The Moshi Adapter throws IllegalArgumentException for the same input, so 42 decodes to
 * NONE through Serializer but fails through Adapter.
 */
package jp.co.bravoro.alligatorxx.modules.profile.data

import androidx.annotation.StringRes
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import jp.co.bravoro.alligatorxx.R
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The integers run from 0 to 9 in declaration order, but every lookup matches on value, not
 * ordinal.
 */
enum class HobbyType(val value: Int, @Transient @StringRes val stringId: Int) {
    NONE(0, R.string.hobby_none),
    GAME(1, R.string.hobby_game),
    BOOK(2, R.string.hobby_book),
    HOLIDAY(3, R.string.hobby_holiday),
    SPORT(4, R.string.hobby_sport),
    MOVIE(5, R.string.hobby_movie),
    MUSIC(6, R.string.hobby_music),
    WORDS(7, R.string.hobby_words),
    PLACE(8, R.string.hobby_place),
    FOOD(9, R.string.hobby_food);

    internal class Serializer : KSerializer<HobbyType> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("HobbyType", PrimitiveKind.INT)
        override fun serialize(encoder: Encoder, value: HobbyType) {
            encoder.encodeInt(value.value)
        }

        override fun deserialize(decoder: Decoder): HobbyType {
            return HobbyType.find(decoder.decodeInt())
        }
    }

    internal class Adapter {

        @FromJson
        fun fromJson(value: Int): HobbyType {
            return values().firstOrNull { it.value == value } ?: throw IllegalArgumentException()
        }

        @ToJson
        fun toJson(writer: JsonWriter, value: HobbyType) {
            writer.value(value.value)
        }
    }

    companion object {
        fun find(type: Int): HobbyType {
            // This is a linear scan over the ten entries, and values() builds a new array on each
            // call.
            return values().firstOrNull { it.value == type } ?: NONE
        }
    }
}
