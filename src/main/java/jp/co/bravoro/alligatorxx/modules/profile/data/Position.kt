/*
 * Names the position choices by the integer codes 0 to 5 and gives each a display string. find
 * maps a code back to an entry with SECRET as the fallback. Adapter converts codes for Moshi,
 * throwing on any code outside 0 to 5 and writing the bare integer.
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
enum class Position(
    val value: Int,
    @Transient
    @StringRes
    val stringId: Int,
) {
    SECRET(
        0, R.string.position_secret
    ),
    TOP(
        1, R.string.position_top
    ),
    NEAR_TOP(
        2, R.string.position_near_top
    ),
    REVERSE(
        3, R.string.position_reverse
    ),
    NEAR_BOTTOM(
        4, R.string.position_near_bottom
    ),
    BOTTOM(
        5, R.string.position_bottom
    );

    @Keep
    companion object {
        /**
         * For example, find(3) gives REVERSE and find(6) gives SECRET.
         */
        fun find(value: Int): Position = values().firstOrNull { it.value == value } ?: SECRET
    }

    class Adapter {
        @FromJson
        fun fromJson(value: Int): Position = values().firstOrNull { it.value == value } ?: throw IllegalArgumentException()

        @ToJson
        fun toJson(writer: JsonWriter, value: Position) {
            writer.value(value.value)
        }
    }
}
