/*
 * Maps numeric relationship codes to enum entries, each with a string resource for display.
 * Adapter makes Moshi read and write entries as their numbers. parse and toJson build a fresh
 * Moshi with that Adapter on every call. TypeConverter builds its Moshi without the Adapter.
 */
package jp.co.bravoro.alligatorxx.modules.profile.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.bravoro.alligatorxx.R
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.json.JSONArray

@Serializable
enum class Relationship(val value: Int, @Transient val stringId: Int) {
    FRIEND(1, R.string.wanted_friend),
    LOVER(2, R.string.wanted_lover),
    OTHER(3, R.string.wanted_other),
    ;

    /**
     * Converts each entry to and from its numeric value. An unknown number such as 7 throws
     * IllegalArgumentException rather than falling back.
     */
    class Adapter {
        @FromJson fun fromJson(value: Int): Relationship =
            entries.find { it.value == value } ?: throw IllegalArgumentException()
        @ToJson fun toJson(writer: JsonWriter, value: Relationship) { writer.value(value.value) }
    }

    /**
     * Its Moshi has no Adapter registered, so lists go through Moshi's built-in enum handling,
     * which writes entry names rather than numbers.
     */
    class TypeConverter {
        private val moshi = Moshi.Builder().build()
        private val type = Types.newParameterizedType(List::class.java, Relationship::class.java)
        private val adapter = moshi.adapter<List<Relationship>>(type)

        fun to(value: List<Relationship>): String = adapter.toJson(value)
        fun from(value: String): List<Relationship> = adapter.fromJson(value) ?: emptyList()
    }

    companion object {
        /**
         * Unknown codes fall back to OTHER, so find(9) returns OTHER.
         */
        fun find(type: Int): Relationship = entries.find { it.value == type } ?: OTHER
        fun parse(relationshipsJson: String): List<Relationship> {
            val type = Types.newParameterizedType(List::class.java, Relationship::class.java)
            val adapter: JsonAdapter<List<Relationship>> = Moshi.Builder()
                .add(Adapter())
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(type)
            // A JSON null yields an empty list. The result is sorted in declaration order, so
            // "[3,1]" becomes [FRIEND, OTHER].
            return adapter.fromJson(relationshipsJson)
                ?.sorted()
                ?: emptyList()
        }

        fun toJson(relationships: List<Relationship>): JSONArray {
            val moshi = Moshi.Builder().add(Adapter()).add(KotlinJsonAdapterFactory()).build()
            val type = Types.newParameterizedType(List::class.java, Relationship::class.java)
            // Writes the list as numbers through Adapter, then parses that text, so [LOVER]
            // becomes the array [2].
            return JSONArray(moshi.adapter<List<Relationship>>(type).toJson(relationships))
        }
    }
}
