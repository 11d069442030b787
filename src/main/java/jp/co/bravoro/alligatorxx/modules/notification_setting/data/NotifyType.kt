/*
 * Maps each notification channel to an integer value and a string resource. find falls back to
 * PUSH for unknown values, while the Moshi Adapter reads and writes only the integer.
 */
package jp.co.bravoro.alligatorxx.modules.notification_setting.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import jp.co.bravoro.alligatorxx.R

enum class NotifyType(val value: Int, @Transient val stringId: Int) {
    PUSH(0, R.string.push_notification),
    MAIL(1, R.string.mail_notification);

    companion object {
        fun find(value: Int): NotifyType = entries.find { it.value == value } ?: PUSH
    }

    class Adapter {
        /**
         * Unlike find, an unknown value is rejected here: reading 2 throws, while find(2) returns
         * PUSH.
         */
        @FromJson fun fromJson(value: Int): NotifyType = entries.find { it.value == value } ?: throw IllegalArgumentException()
        @ToJson fun toJson(writer: JsonWriter, value: NotifyType) {
            writer.value(value.value as Number)
        }
    }

}
