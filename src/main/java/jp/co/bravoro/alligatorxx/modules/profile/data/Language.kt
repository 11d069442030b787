/*
 * Maps each supported language to a stable integer code, a locale-style key and a display string
 * resource. The integer is the only field that goes to JSON. find turns a code back into an entry
 * leniently, falling back to JAPANESE. Adapter does the same conversion for Moshi strictly,
 * rejecting any unknown code.
 */
package jp.co.bravoro.alligatorxx.modules.profile.data

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import jp.co.bravoro.alligatorxx.R
import kotlin.jvm.Transient

@Keep
enum class Language(
    val value: Int,
    @Transient
    val key: String,
    @Transient
    @StringRes
    val stringId: Int,
) {
    ENGLISH(
        1,
        "en",
        R.string.language_english,
    ),
    JAPANESE(
        2,
        "ja",
        R.string.language_japanese,
    ),
    SIMPLIFIED_CHINESE(
        3,
        "zh_CN",
        R.string.language_simplified_chinese,
    ),
    TRADITIONAL_CHINESE(
        4,
        "zh_TW",
        R.string.language_traditional_chinese,
    ),
    KOREAN(
        5,
        "kr",
        R.string.language_korean,
    ),
    THAI(
        6,
        "th",
        R.string.language_thai,
    );

    @Keep
    companion object {
        /**
         * Scans the six entries in order. For example, find(4) gives TRADITIONAL_CHINESE, while
         * find(0) or find(7) gives JAPANESE.
         */
        fun find(value: Int): Language = values().firstOrNull { it.value == value } ?: JAPANESE
    }

    class Adapter {
        @FromJson
        fun fromJson(value: Int): Language = values().firstOrNull { it.value == value } ?: throw IllegalArgumentException()

        @ToJson
        fun toJson(writer: JsonWriter, value: Language) {
            writer.value(value.value)
        }
    }
}
