/*
 * Lists the monster kinds by integer type, and gives each a name string and four drawables: a
 * wallpaper plus bronze, silver and gold images. The integer type is the stable key. find maps a
 * type back to an entry with EGG as the fallback. Adapter gives Moshi the same mapping in both
 * directions, but it throws on an unknown type instead of falling back.
 */
package jp.co.bravoro.alligatorxx.modules.profile.data

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import jp.co.bravoro.alligatorxx.R
import kotlin.jvm.Transient

@Keep
enum class Monster(
    val type: Int,
    @Transient
    @StringRes
    val stringId: Int,
    @DrawableRes
    val wallpaperId: Int,
    @DrawableRes
    val bronzeId: Int,
    @DrawableRes
    val silverId: Int,
    @DrawableRes
    val goldId: Int,
) {
    /**
     * Type 0 is both the first entry and the value find falls back to, so an unknown type shows
     * the egg artwork wherever find is used.
     */
    EGG(
        0,
        R.string.egg,
        R.drawable.wallpaper_0,
        R.drawable.bronze_0,
        R.drawable.silver_0,
        R.drawable.gold_0,
    ),
    BISON(
        1,
        R.string.bison,
        R.drawable.wallpaper_1,
        R.drawable.bronze_1,
        R.drawable.silver_1,
        R.drawable.gold_1,
    ),
    BEAR(
        2,
        R.string.bear,
        R.drawable.wallpaper_2,
        R.drawable.bronze_2,
        R.drawable.silver_2,
        R.drawable.gold_2,
    ),
    PIG(
        3,
        R.string.pig,
        R.drawable.wallpaper_3,
        R.drawable.bronze_3,
        R.drawable.silver_3,
        R.drawable.gold_3,
    ),
    WOLF(
        4,
        R.string.wolf,
        R.drawable.wallpaper_4,
        R.drawable.bronze_4,
        R.drawable.silver_4,
        R.drawable.gold_4,
    ),
    PANTHER(
        5,
        R.string.panther,
        R.drawable.wallpaper_5,
        R.drawable.bronze_5,
        R.drawable.silver_5,
        R.drawable.gold_5,
    ),
    KONG(
        6,
        R.string.kong,
        R.drawable.wallpaper_6,
        R.drawable.bronze_6,
        R.drawable.silver_6,
        R.drawable.gold_6,
    ),
    DOG(
        7,
        R.string.dog,
        R.drawable.wallpaper_7,
        R.drawable.bronze_7,
        R.drawable.silver_7,
        R.drawable.gold_7,
    ),
    MONKEY(
        8,
        R.string.monkey,
        R.drawable.wallpaper_8,
        R.drawable.bronze_8,
        R.drawable.silver_8,
        R.drawable.gold_8,
    ),
    CAT(
        9,
        R.string.cat,
        R.drawable.wallpaper_9,
        R.drawable.bronze_9,
        R.drawable.silver_9,
        R.drawable.gold_9,
    );

    @Keep
    companion object {
        /**
         * For example, find(9) gives CAT, while find(10) or find(-1) gives EGG. values() builds a
         * new array on each call.
         */
        fun find(type: Int): Monster = values().firstOrNull { it.type == type } ?: EGG
    }

    class Adapter {
        @FromJson
        fun fromJson(type: Int): Monster = values().firstOrNull { it.type == type } ?: throw IllegalArgumentException()

        @ToJson
        fun toJson(writer: JsonWriter, value: Monster) {
            // Writes only the type number, so none of the resource ids reach JSON.
            writer.value(value.type)
        }
    }
}
