/*
 * Holds a date as PHP DateTime serializes it to JSON, and converts its date string for display or
 * into epoch milliseconds. dateString and convertString differ only in where they read the output
 * pattern, and both go through parseDate.
 */
package jp.co.bravoro.alligatorxx.modules.database

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.amazonaws.util.DateUtils
import com.squareup.moshi.Json

import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.R

data class DateData(
    var date: String? = "",
    @Json(name = "timezone_type") var timezoneType: Int? = -1,
    var timezone: String? = ""
) : Serializable {
    /**
     * PHP DateTimeのJSONフォーマットの日付文字列をパースする
     */
    @Composable
    fun dateString(pattern: String = "yyyy-MM-dd HH:mm:ss.SSSSSSSSS"): String {
        // This is Composable only because stringResource must run in composition; outside
        // composition, use convertString.
        return SimpleDateFormat(
            stringResource(R.string.datetime_native_string),
            Locale.getDefault()
        ).format(parseDate(pattern))
    }
    @JvmOverloads
    fun convertString(pattern: String= "yyyy-MM-dd HH:mm:ss.SSSSSSSSS"): String{
        // Reads the same resource through App.getInstance(), so it can be called outside
        // composition.
        return SimpleDateFormat(
            App.getInstance().getString(R.string.datetime_native_string),
            Locale.getDefault()
        ).format(parseDate(pattern))

    }
    // Sub-millisecond fraction digits are dropped, since the formatter reads the fraction as milliseconds.
    internal fun parseDate(pattern: String) = if (pattern.contains("SSSS")) {
        // The fraction .123456 becomes .123, while a fraction of three digits or fewer is left
        // unchanged.
        DateUtils.parse(pattern.replace(Regex("S{4,}"), "SSS"), date?.replace(Regex("(\\.\\d{3})\\d+"), "$1"))
    } else {
        DateUtils.parse(pattern, date)
    }
    /**
     * Parses with java.time, which keeps all six fraction digits, then applies timezone, or the
     * device zone when timezone is null or empty. A null date gives null.
     */
    fun getEpochMilli(pattern: String = "yyyy-MM-dd HH:mm:ss.SSSSSS") = date?.let {
        DateTimeFormatter.ofPattern(pattern).let {formatter->
            LocalDateTime.parse(date , formatter)
        }.atZone(
            if (timezone.isNullOrEmpty()) ZoneId.systemDefault() else ZoneId.of(timezone)
        ).toInstant().toEpochMilli()
    }

    companion object {
        /**
         * Copies a response date into the database type; null stays null.
         */
        @JvmStatic
        fun convertDate(date: jp.co.bravoro.alligatorxx.modules.common.DateData?): DateData? = date?.toEntity()
    }
}
