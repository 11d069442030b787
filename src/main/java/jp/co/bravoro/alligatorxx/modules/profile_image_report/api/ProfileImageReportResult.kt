/*
 * Maps the server's integer result code to SUCCESS (1) or FAILURE (2), with a Moshi adapter that
 * converts in both directions.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image_report.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class ProfileImageReportResult(val result: Int) {
    SUCCESS(1),
    FAILURE(2);

    class Adapter{
        @FromJson
        fun fromJson(value: Int): ProfileImageReportResult {
            // An unknown code such as 0 throws instead of mapping to a default, so reading that
            // JSON fails.
            return entries.firstOrNull { it.result == value } ?: throw IllegalArgumentException()
        }

        @ToJson
        fun toJson(writer: JsonWriter, value: ProfileImageReportResult) {
            writer.value(value.result)
        }
    }
}
