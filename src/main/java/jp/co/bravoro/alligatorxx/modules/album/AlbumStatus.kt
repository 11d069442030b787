/*
 * Maps album states to and from their string values. Companion lookup returns null when nothing
 * matches, while the Moshi adapter throws instead.
 */
package jp.co.bravoro.alligatorxx.modules.album

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException

enum class AlbumStatus(val value: String) {
    OK("ok"),
    NG("ng"),
    REQUEST("request");

    companion object {
        @JvmStatic
        fun get(value: String?) : AlbumStatus? {
            var status: AlbumStatus? = null
            entries.forEach {
                if (it.value == value) {
                    status = it
                }
            }
            return status
        }
    }

    /**
     * Converts between the enum and its stored string value, and passes null through in both
     * directions.
     */
    class TypeConverter {

        fun from(albumState: AlbumStatus?) = albumState?.value

        fun to(value: String?) = get(value)

    }

    class Adapter {

        @FromJson
        fun fromJson(value: String): AlbumStatus {
            // A string not in ok, ng or request fails JSON parsing instead of producing null.
            return AlbumStatus.entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException()
        }

        @ToJson
        @Throws(IOException::class)
        fun toJson(writer: JsonWriter, value: AlbumStatus) {
            writer.value(value.value)
        }

    }

}
