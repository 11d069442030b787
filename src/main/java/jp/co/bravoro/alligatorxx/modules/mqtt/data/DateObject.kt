/*
 * Models a date that arrives in JSON either as an object with date, timezone and timezone_type
 * fields or as a bare date string. The nested Adapter's @FromJson method turns both shapes into
 * one DateObject. getTimestamp then turns the date text into epoch milliseconds.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.data

import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonReader
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * DateのModel
 * オブジェクト形式と文字列形式のどちらのJsonもAdapterでデコードする
 */
@Keep
data class DateObject(
    val date: String = "",
    val timezone: String = "",
    @Json(name = "timezone_type")
    val timezoneType: Int = 0,
) : Serializable {
    fun getTimestamp(): Long {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        // The timezone field is not consulted here: the text is always read as UTC, and text not
        // matching the pattern makes parse throw ParseException.
        return format.parse(date)?.time ?: 0
    }

    class Adapter {
        @FromJson
        fun fromJson(reader: JsonReader): DateObject {
            var date: String? = null
            var timezone: String? = null
            var timezoneType: Int? = null
            val token = reader.peek()
            if (token == JsonReader.Token.BEGIN_OBJECT) {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "timezone_type" -> timezoneType = reader.nextInt()
                        "date" -> date = reader.nextString()
                        "timezone" -> timezone = reader.nextString()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            } else if (reader.peek() == JsonReader.Token.STRING) {
                date = reader.nextString()
            }

            // Missing fields default to "UTC" and 3 here, unlike the constructor defaults of ""
            // and 0.
            return DateObject(
                date = date ?: "",
                timezone = timezone ?: "UTC",
                timezoneType = timezoneType ?: 3
            )
        }
    }
}
