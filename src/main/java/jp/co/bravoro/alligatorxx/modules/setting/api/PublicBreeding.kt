/*
 * Maps integer codes 0 to 2 to these constants and back for Moshi. An unknown code throws while
 * JSON is being parsed, while find falls back to FOLLOW.
 */
package jp.co.bravoro.alligatorxx.modules.setting.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class PublicBreeding(val value : Int) {
    FOLLOW(0),
    FOLLOWER(1),
    BOTH(2);

    class Adapter {
        @FromJson
        fun fromJson(value: Int) =
            PublicBreeding.values().find { it.value == value } ?: throw IllegalArgumentException()

        @ToJson
        fun toJson(writer: JsonWriter, value: PublicBreeding) = writer.value(value.value).let{}
    }

    companion object {
        fun find(value: Int) = PublicBreeding.values().find { it.value == value } ?: FOLLOW
    }
}
