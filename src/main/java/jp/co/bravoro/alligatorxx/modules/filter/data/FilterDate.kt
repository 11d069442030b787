/*
 * Maps each filter date choice to a stored integer code and a string resource, and lets Moshi
 * convert it to and from that code in JSON.
 */
package jp.co.bravoro.alligatorxx.modules.filter.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import jp.co.bravoro.alligatorxx.R

enum class FilterDate(
    val value: Int,
    val stringId: Int
) {
    UNSELECTED(0, R.string.unselected),
    LOGIN_DATE(2, R.string.filter_setting_login_date_label),
    /**
     * Codes do not follow declaration order: REGISTER_DATE is 1 and LOGIN_DATE is 2, so JSON 2
     * decodes to LOGIN_DATE.
     */
    REGISTER_DATE(1, R.string.filter_setting_regist_date_label);

    class Adapter {
        /**
         * Looks up the entry whose code equals the JSON integer, so a value such as 3 throws
         * IllegalArgumentException.
         */
        @FromJson
        fun fromJson(value: Int) = entries.find { it.value == value } ?: throw IllegalArgumentException()

        @ToJson
        fun toJson(writer: JsonWriter, value: FilterDate) {
            // Writes the numeric code, not the name.
            writer.value(value.value)
        }
    }
}
