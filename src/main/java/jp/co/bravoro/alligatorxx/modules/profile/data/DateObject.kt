/*
 * Holds a date as text plus timezone fields and derives everything else from that text. The
 * timestamp property parses it to epoch milliseconds. The comparison, formatting, difference and
 * day checks all read timestamp, so each of them parses the string again on every call. Adapter
 * builds instances from Moshi JSON that may be an object, a number of milliseconds or a bare
 * string. TypeConverter stores them in Room as a Long, and the companion's from turns milliseconds
 * back into the same text form. Parsing reads the text as UTC and never looks at timezone or
 * timezoneType.
 */
package jp.co.bravoro.alligatorxx.modules.profile.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonReader
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The defaults describe an empty date in UTC with timezoneType 3, and an empty date gives a
 * timestamp of 0.
 */
data class DateObject(
    val date: String = "",
    val timezone: String = "UTC",
    @Json(name = "timezone_type")
    val timezoneType: Int = 3
) : Serializable {
    val timestamp: Long
        get() {
            // The three patterns are tried in order and the first that parses wins. Text that none
            // of them accepts yields 0, the epoch itself.
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.0", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
                return sdf.parse(date)?.time ?: 0
            } catch (e: ParseException) {}
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
                return sdf.parse(date)?.time ?: 0
            } catch (e: ParseException) {}
            try {
                // This accepts ISO text with exactly six fraction digits and a trailing Z.
                // toEpochMilli drops the digits below the millisecond.
                return Instant.from(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC).parse(date)).toEpochMilli()
            } catch (e: DateTimeParseException) {}

            return 0
        }

    /**
     * A date that does not parse has timestamp 0 and so counts as past. A timestamp equal to the
     * current millisecond counts as future.
     */
    fun isPast() = (timestamp < System.currentTimeMillis())

    fun isFuture() = !isPast()

    fun format(pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = TimeZone.getDefault() }.format(timestamp)
    }

    fun diffMinutes(dateObject: DateObject): Long {
        val diff = timestamp - dateObject.timestamp
        // The result truncates toward zero and is negative when this date is the earlier one: a
        // 90-second gap gives 1, and -90 seconds gives -1.
        return TimeUnit.MILLISECONDS.toMinutes(diff)
    }

    fun diffDays(dateObject: DateObject): Long {
        val diff = timestamp - dateObject.timestamp
        // This counts whole 24-hour spans rather than calendar days, so two times 23 hours apart
        // on either side of midnight give 0.
        return TimeUnit.MILLISECONDS.toDays(diff)
    }

    /**
     * SimpleDateFormat uses the device's default time zone when none is set, so the day is
     * compared in local time even though timestamp was parsed as UTC.
     */
    val isToday get(): Boolean {
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return sdf.format(Date()) == sdf.format(Date(timestamp))
    }
    val isYesterday get(): Boolean {
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return sdf.format(Date(timestamp)) == sdf.format(Calendar.getInstance().also { it.add(Calendar.DATE,-1) }.time)
    }
    // True when the year differs from the current year
    fun inYear(): Boolean {
        val calendar = Calendar.getInstance()
        val cal = Calendar.getInstance().apply { timeInMillis = timestamp }
        return calendar.get(Calendar.YEAR) != cal.get(Calendar.YEAR)
    }

    class Adapter {
        @FromJson
        fun fromJson(reader: JsonReader): DateObject? {
            var date: String? = null
            var timezone: String? = null
            var timezoneType: Int? = null

            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Unit>()
                return null
            }
            if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "date" -> date = reader.nextString()
                        "timezone" -> timezone = reader.nextString()
                        "timezone_type" -> timezoneType = reader.nextInt()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            } else if (reader.peek() == JsonReader.Token.NUMBER) {
                date = from(reader.nextLong()).date
            } else if (reader.peek() == JsonReader.Token.STRING) {
                date = reader.nextString()
            }
            return DateObject(
                date = date ?: "",
                timezone = timezone ?: "UTC",
                timezoneType = timezoneType ?: 3
            )
        }

    }

    class TypeConverter {
        @androidx.room.TypeConverter
        fun from(dateObject: DateObject?): Long? {
            // Room keeps only the epoch milliseconds, so the timezone fields are not stored.
            // Reading back goes through from, which rebuilds UTC text and drops the sub-second
            // part.
            return dateObject?.timestamp
        }

        @androidx.room.TypeConverter
        fun to(value: Long?): DateObject? {
            return value?.let { DateObject.from(it) }
        }
    }

    companion object {
        /**
         * The text is written in the first pattern that timestamp tries, so it round-trips only to
         * the second: 1500 ms becomes text that parses back to 1000.
         */
        fun from(timestamp: Long) = DateObject(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.0", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.let {
            it.format(timestamp)
        }, "UTC", 3)
    }
}
