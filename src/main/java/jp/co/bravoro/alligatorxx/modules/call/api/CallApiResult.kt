/*
 * Maps the call API's integer result codes to named outcomes, with a Moshi adapter that reads and
 * writes each outcome as its plain number.
 */
package jp.co.bravoro.alligatorxx.modules.call.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class CallApiResult(val value: Int) {

    FAILURE(-1),
    SUCCESS(1),

    ERROR_SESSION_CLOSED(30),
    ERROR_RETRIEVE_CHANNEL_FAILED(31),
    ERROR_BUSY(32),
    ERROR_UNDELIVERABLE(33),

    ERROR_NOT_FOUND_USER_DATA(13),
    ;

    companion object {
        // Matches on the wire value and falls back to FAILURE when none matches.
        fun find(value: Int): CallApiResult {
            return entries.find { it.value == value } ?: FAILURE
        }
    }

    class Adapter {
        @FromJson
        fun fromJson(value: Int): CallApiResult {
            // Unlike find, an unlisted code throws here, so the whole response fails to parse
            // instead of becoming FAILURE.
            return entries.find { it.value == value } ?: throw IllegalArgumentException()
        }

        @ToJson
        fun toJson(writer: JsonWriter, value: CallApiResult) {
            // Writes the numeric code, so ERROR_BUSY goes out as 32.
            writer.value(value.value)
        }
    }
}
