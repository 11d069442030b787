/*
 * Maps three choices to the codes 0, 1 and 2, and converts them for both Room and Moshi. The Room
 * TypeConverter reads through find, so an unknown stored code becomes FOLLOW. The Moshi Adapter
 * throws on an unknown code instead.
 */
package jp.co.bravoro.alligatorxx.modules.profile.data

import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

@Keep
enum class PublicBreeding(
    val value: Int
) {
    FOLLOW(0),
    FOLLOWER(1),
    BOTH(2);

    @Keep
    companion object {
        fun find(value: Int): PublicBreeding = values().firstOrNull { it.value == value } ?: FOLLOW
    }

    class TypeConverter {
        @androidx.room.TypeConverter
        fun from(publicBreeding: PublicBreeding) = publicBreeding.value

        @androidx.room.TypeConverter
        fun to(value: Int) = find(value)
    }

    class Adapter {
        @FromJson
        fun fromJson(value: Int): PublicBreeding = values().firstOrNull { it.value == value } ?: throw IllegalArgumentException()

        @ToJson
        fun toJson(writer: JsonWriter, value: PublicBreeding) {
            writer.value(value.value)
        }
    }
}
