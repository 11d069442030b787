/*
 * Maps the numeric result code in entry replies to named outcomes when Moshi reads JSON.
 */
package jp.co.bravoro.alligatorxx.modules.entry.entry.api

import com.squareup.moshi.FromJson

enum class EntryResult(val result: Int) {
    SUCCESS(1),
    EXIST_USER(14),
    DISABLE_MAIL_ADDRESS(17);

    class Adapter {
        @FromJson
        fun fromJson(result: Int): EntryResult {
            return values().firstOrNull {
                it.result == result
            } ?: throw IllegalArgumentException()
        }
    }
}
