/*
 * Models a hobby as a HobbyType plus free text and converts lists of hobbies to and from JSON in
 * two separate ways. TypeConverter, used by Room, builds Moshi without HobbyType.Adapter, so the
 * enum goes through Moshi's built-in enum handling, which writes its name. parse and toJson
 * register HobbyType.Adapter and write the type as its integer value instead. The two JSON forms
 * therefore differ: GAME is written as "GAME" by one and as 1 by the other.
 */
package jp.co.bravoro.alligatorxx.modules.profile.data

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType
import kotlinx.parcelize.Parcelize
import org.json.JSONArray

@Parcelize
data class Hobby(
    var type: HobbyType = HobbyType.NONE,
    var value: String = ""
) : Parcelable{
    class TypeConverter{
        private val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory()).build()
        private val type: ParameterizedType = Types.newParameterizedType(List::class.java, Hobby::class.java)
        private val adapter: JsonAdapter<List<Hobby>> = moshi.adapter(type)

        @androidx.room.TypeConverter
        fun to(value: List<Hobby>): String {
            return adapter.toJson(value)
        }

        @androidx.room.TypeConverter
        fun from(value: String): List<Hobby> {
            // A literal JSON null yields an empty list, and malformed text makes Moshi throw.
            return adapter.fromJson(value) ?: listOf()
        }
    }

    companion object {
        /**
         * A new Moshi instance and adapter are built on every call.
         */
        fun parse(hobbiesJson: String): List<Hobby>{
            val moshi = Moshi.Builder().add(HobbyType.Adapter()).add(KotlinJsonAdapterFactory()).build()
            val type: ParameterizedType = Types.newParameterizedType(List::class.java, Hobby::class.java)
            val adapter = moshi.adapter<List<Hobby>>(type)
            // An integer type with no matching HobbyType is rejected by HobbyType.Adapter rather
            // than mapped to NONE.
            return adapter.fromJson(hobbiesJson) ?: listOf()
        }
        fun toJson(hobbies: List<Hobby>): JSONArray {
            val moshi = Moshi.Builder().add(HobbyType.Adapter()).add(KotlinJsonAdapterFactory()).build()
            val type: ParameterizedType = Types.newParameterizedType(List::class.java, Hobby::class.java)
            val adapter = moshi.adapter<List<Hobby>>(type)
            // Moshi first writes the list as a string, for example [{"type":1,"value":"chess"}],
            // and that string is then parsed into an org.json JSONArray.
            return JSONArray(adapter.toJson(hobbies))
        }
    }
}
