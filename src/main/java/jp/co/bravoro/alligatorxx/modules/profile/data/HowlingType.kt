/*
 * Lists howling icon types, each with an integer code used in JSON, a label string resource and an
 * icon drawable. Two flags split the entries into groups. Adapter lets Moshi read and write the
 * enum as its integer code and rejects unknown codes with IllegalArgumentException.
 */
package jp.co.bravoro.alligatorxx.modules.profile.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import jp.co.bravoro.alligatorxx.R

/**
 * Every entry passes both flags explicitly. isHowling is false only for NONE, UPDATE_IMAGE and
 * OFFICIAL, and isAppeal is true only for TEA_TIME, DINNER and WANT_TO_MEET.
 */
enum class HowlingType(val type: Int, val label: Int, val icon: Int, val isHowling: Boolean = true, val isAppeal: Boolean = false) {
    /**
     * NONE has -1 in place of both the label and icon resource ids.
     */
    NONE(0, -1, -1, false, false),
    DEFAULT(1, R.string.icon_type_howling_default, R.drawable.photo_icon_howling_default, true, false),
    TEA_TIME(2, R.string.icon_type_howling_tea_time, R.drawable.photo_icon_howling_teatime, true, true),
    DINNER(3, R.string.icon_type_howling_dinner, R.drawable.photo_icon_howling_dinner, true, true),
    WANT_TO_CHAT(4, R.string.icon_type_howling_want_to_chat, R.drawable.photo_icon_howling_want_to_chat, true, false),
    UPDATE_IMAGE(5, R.string.icon_type_update_image, R.drawable.photo_icon_photo_update, false, false),
    OFFICIAL(6, R.string.icon_type_official, R.drawable.photo_icon_official_account, false, false),
    WANT_TO_MEET(7, R.string.icon_type_howling_want_to_meet, R.drawable.photo_icon_howling_want_to_meet, true, true),
    TWEET(8, R.string.icon_type_howling_tweet, R.drawable.photo_icon_howling_tweet, true, false),
    WANT_TO_CALL(9, R.string.icon_type_howling_want_to_call, R.drawable.photo_icon_howling_want_to_call, true, false),
    ;

    internal class Adapter {

        @FromJson
        fun fromJson(value: Int): HowlingType {
            return values().firstOrNull { it.type == value } ?: throw IllegalArgumentException()
        }

        @ToJson
        fun toJson(writer: JsonWriter, value: HowlingType) {
            writer.value(value.type)
        }
    }

    companion object{
        /**
         * This returns a new list holding exactly the seven entries whose isHowling is true. The
         * three isAppeal entries come first, and the order differs from declaration order.
         */
        fun getSortedHowlingTypes() = listOf(WANT_TO_MEET, TEA_TIME, DINNER, WANT_TO_CALL, WANT_TO_CHAT, TWEET, DEFAULT)
    }
}
