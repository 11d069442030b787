/*
 * Maps the integer status codes to MatchResult constants and back. The nested Moshi adapter reads
 * and writes the bare integer rather than the constant name.
 */
package jp.co.bravoro.alligatorxx.modules.match.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class MatchResult(val result: Int) {
    SUCCESS(1),
    FAILURE(2),
    LIMIT(6),
    EMPTY(7),
    EVALUATED(15);

    class Adapter {
        @FromJson
        fun fromJson(value: Int): MatchResult {
            // An integer that matches no constant, such as 3, throws instead of giving null.
            return MatchResult.entries.find { it.result == value } ?: throw IllegalArgumentException()
        }

        @ToJson
        fun toJson(writer: JsonWriter, value: MatchResult) {
            writer.value(value.result as Number)
        }
    }
}
