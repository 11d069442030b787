/*
 * Converts numeric send result codes to enum values and back through a Moshi adapter that reads
 * and writes plain integers.
 */
package jp.co.bravoro.alligatorxx.modules.phrase.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class SendPhraseResult(val result: Int) {
    SUCCESS(1),
    FAILURE(2),
    CANT_SEND_USER(24),
    NOT_FOUND_USER_DATA(13),
    MESSAGE_CANT_BE_SENT(26),
    ;

    class Adapter {
        @FromJson
        fun fromJson(result: Int): SendPhraseResult {
            // Searches the values linearly for a matching code. An unknown code, such as 3, throws
            // IllegalArgumentException rather than returning null.
            return enumValues<SendPhraseResult>().find { it.result == result }
                ?: throw IllegalArgumentException()
        }

        @ToJson
        fun toJson(writer: JsonWriter, value: SendPhraseResult) {
            writer.value(value.result)
        }
    }
}
