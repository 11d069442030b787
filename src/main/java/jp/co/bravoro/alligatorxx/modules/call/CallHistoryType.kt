/*
 * Maps call history wire strings to enum values, both for lookup and for Moshi JSON conversion.
 */
package jp.co.bravoro.alligatorxx.modules.call

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class CallHistoryType(val text: String) {
    TALK_END("talk_end"),
    CANCEL("cancel"),
    REJECT("reject"),
    EXPIRED("expired"),
    UNDELIVERABLE("undeliverable"),
    BUSY("busy");

    companion object {
        /**
         * Returns null for null or unknown text; for example, get("busy") returns BUSY.
         */
        fun get(text: String?): CallHistoryType? {
            return values().firstOrNull { it.text == text }
        }
    }

    class Adapter {

        /**
         * Unlike get, an unknown string throws IllegalArgumentException, so Moshi parsing fails
         * instead of yielding null.
         */
        @FromJson
        fun fromJson(text: String): CallHistoryType {
            return values().firstOrNull { it.text == text }
                ?: throw IllegalArgumentException()
        }

        @ToJson
        fun toJson(writer: JsonWriter, callHistoryType: CallHistoryType) {
            writer.value(callHistoryType.text)
        }
    }
}
