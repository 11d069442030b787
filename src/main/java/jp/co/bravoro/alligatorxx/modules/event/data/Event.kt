/*
 * Defines an event that Moshi reads from JSON under the snake_case keys in each @Json annotation
 * and that Room stores as the Event table keyed by id. Age, login, banner and contest data are
 * nested value classes with generated Moshi adapters. Tab gives each tab an integer code: its
 * Adapter turns codes into JSON numbers and back, and its TypeConverter stores a list of tabs as
 * one comma-separated text column.
 */
package jp.co.bravoro.alligatorxx.modules.event.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

@Entity
data class Event(
        @PrimaryKey
        @Json(name = "id") val id: Int,
        @Json(name = "started_at") val startedAt: DateObject,
        @Json(name = "ended_at") val endedAt: DateObject,
        @Json(name = "age") val age: Age,
        @Json(name = "login") val login: Login,
        @Json(name = "banner") val banner: Banner,
        @Json(name = "url") val url: String,
        @Json(name = "tabs") val tabs: List<Tab>,
        @Json(name = "contest") val contest: Contest,
        //本人データ
        @Json(name = "is_entered") val isEntered: Boolean
) {

    @JsonClass(generateAdapter = true)
    data class Age(
            @Json(name = "min") val min: Int,
            @Json(name = "max") val max: Int
    )

    @JsonClass(generateAdapter = true)
    data class Login(
            @Json(name = "key") val key: String,
            @Json(name = "title") val title: String,
            @Json(name = "message") val message: String
    )

    @JsonClass(generateAdapter = true)
    data class Banner(
            @Json(name = "file") val file: String,
            @Json(name = "width") val width: Int,
            @Json(name = "height") val height: Int,
            @Json(name = "message") val message: String
    )

    @JsonClass(generateAdapter = true)
    data class Contest(
            @Json(name = "title") val title: String,
            @Json(name = "message") val message: String
    )

    enum class Tab(
            val value: Int
    ) {
        /**
         * These codes are what JSON and the database hold, so changing a number changes how stored
         * rows are read back.
         */
        LOCATION(0),
        TWEET(1),
        APPEAL(2),
        CONTEST(3);

        companion object {
            /**
             * Returns null for a code with no tab, such as find(7); TypeConverter.to relies on
             * this.
             */
            fun find(value: Int): Tab? {
                return values().firstOrNull { it.value == value }
            }
        }

        class Adapter {

            /**
             * Unlike find, an unknown code throws here, which aborts parsing of the event that
             * holds it.
             */
            @FromJson
            fun fromJson(value: Int): Tab = values().firstOrNull { it.value == value }
                    ?: throw IllegalArgumentException()

            @ToJson
            fun toJson(writer: JsonWriter, tab: Tab) {
                writer.value(tab.value)
            }
        }

        class TypeConverter {
            @androidx.room.TypeConverter
            fun from(list: List<Tab>): String {
                // Keeps list order, so [TWEET, CONTEST] becomes "1,3"; an empty list becomes an
                // empty string, which to() handles.
                return list.joinToString(",") { it.value.toString() }
            }

            // Unknown values are kept as null entries
            @Suppress("UNCHECKED_CAST")
            @androidx.room.TypeConverter
            fun to(data: String): List<Tab> {
                return when {
                    // Splitting an empty string gives one empty piece, and toInt on it would
                    // throw.
                    data.isEmpty() -> {
                        listOf()
                    }
                    else -> {
                        // A piece that is not an integer throws NumberFormatException.
                        data.split(",").map { find(it.toInt()) } as List<Tab>
                    }
                }
            }
        }
    }
}
