/*
 * Defines the evaluation kinds, each with an integer id and a string key. It maps them to and from
 * that key, both for Moshi JSON and through TypeConverter.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class EvaluationType(val id: Int, val key: String) {
    EXCEPTION(-1, "exception"),
    LIKE(0, "like"),
    NOPE(1, "nope"),
    MATCHING(2, "matching"),
    NONE(3, "none");

    companion object {
        /**
         * Scans every entry for an exact key match and returns null for an unknown key, so "Like"
         * gives null.
         */
        fun find(key: String) = entries.find {
            it.key == key
        }
    }

    class Adapter {
        /**
         * Unlike find, an unknown key throws IllegalArgumentException here, which fails the whole
         * parse.
         */
        @FromJson
        fun fromJson(key: String) = find(key) ?: throw IllegalArgumentException()
        @ToJson
        fun toJson(writer: JsonWriter, evaluationType: EvaluationType) {
            writer.value(evaluationType.key)
        }
    }

    class TypeConverter {
        /**
         * Passes null through for an unknown key rather than throwing.
         */
        fun to(key: String) = find(key)
        fun from(evaluationType: EvaluationType) = evaluationType.key
    }
}
