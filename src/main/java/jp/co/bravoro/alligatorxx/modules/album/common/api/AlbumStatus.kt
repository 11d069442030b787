/*
 * Maps the album status strings ok, ng and request to enum entries and back. get and TypeConverter
 * give null for a null or unknown string, but the Moshi Adapter throws instead.
 */
package jp.co.bravoro.alligatorxx.modules.album.common.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class AlbumStatus(val value: kotlin.String) {
    OK("ok"),
    NG("ng"),
    REQUEST("request");

    companion object {
        /**
         * Returns the status with the given value, or null if none matches
         */
        @JvmStatic
        fun get(value: String?): AlbumStatus? {
            // Matching is exact, and every entry's value is non-null, so a null value gives null.
            return entries.find { e -> e.value == value }
        }
    }

    @Suppress("unused")
    class Adapter {
        @FromJson
        fun fromJson(value: String): AlbumStatus {
            // Matching is case-sensitive, so "OK" fails here with IllegalArgumentException, as
            // does any other string that is not one of the three values.
            return entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException()
        }

        @ToJson
        fun toJson(writer: JsonWriter, value: AlbumStatus) {
            writer.value(value.value)
        }
    }

    @Suppress("unused")
    class TypeConverter {
        fun from(albumState: AlbumStatus?): kotlin.String? {
            return albumState?.value
        }

        fun to(value: kotlin.String?): AlbumStatus? {
            return AlbumStatus.get(value)
        }
    }
}
