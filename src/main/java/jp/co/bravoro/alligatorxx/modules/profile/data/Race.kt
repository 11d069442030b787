/*
 * Lists race choices by the integer codes 1 to 8 and gives each a display string. find falls back
 * to OTHER for any unknown code. The Moshi Adapter also accepts 0 as OTHER, but it throws on every
 * other unknown code and writes the entry's own code.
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
enum class Race(
    val value: Int,
    @Transient
    @StringRes
    val stringId: Int,
) {
    ASIAN(1, R.string.race_asian),
    BLACK(2, R.string.race_black),
    CAUCASIAN(3, R.string.race_caucasian),
    LATINO(4, R.string.race_latino),
    MIDDLE_EASTERN(5, R.string.race_middle_eastern),
    HYBRID(6, R.string.race_hybrid),
    PACIFIC_ISLANDER(7, R.string.race_pacific_islander),
    OTHER(8, R.string.race_other_races);

    @Keep
    companion object {
        fun find(value: Int): Race = values().firstOrNull { it.value == value } ?: OTHER
    }

    class Adapter {
        // 0はOTHERとして扱う
        @FromJson
        fun fromJson(value: Int): Race =
            when(value) {
                // OTHER's own code is 8, so a JSON 0 that is read in is written back out as 8.
                0  -> Race.OTHER
                else -> values().firstOrNull { it.value == value } ?: throw IllegalArgumentException()
            }

        @ToJson
        fun toJson(writer: JsonWriter, value: Race) {
            writer.value(value.value)
        }
    }
}
