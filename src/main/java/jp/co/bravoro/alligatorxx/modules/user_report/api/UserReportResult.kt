/*
 * Maps the report outcome codes 1 and 2 to SUCCESS and FAILURE, and a Moshi adapter converts
 * between the enum and its integer in JSON.
 */
package jp.co.bravoro.alligatorxx.modules.user_report.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class UserReportResult (val result: Int) {
    SUCCESS(1),
    FAILURE(2),
    ;
    
    class Adapter {
        @FromJson
        fun fromJson(value: Int): UserReportResult {
            // Any other integer, such as 3, throws IllegalArgumentException rather than mapping to
            // FAILURE.
            return UserReportResult.entries.find { it.result == value }
                ?: throw IllegalArgumentException()
        }
        
        @ToJson
        fun toJson(writer: JsonWriter, value: UserReportResult) {
            writer.value(value.result)
        }
    }
}
