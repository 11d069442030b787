/*
 * Maps the integer appeal states 0, 1 and 2 to enum values, both for Moshi JSON and for a nullable
 * Int converter.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class EventAppealState(val value: Int) {
    NONE(0),
    WAIT(1),
    MATCH(2);

    companion object {
        fun find(value: Int): EventAppealState? {
            return values().find { it.value == value }
        }
    }

    class Adapter {
        @FromJson fun fromJson(value: Int): EventAppealState {
            // Unlike find, an unknown number such as 3 throws here, so parsing the whole JSON
            // payload fails.
            return values().find { it.value == value } ?: throw IllegalArgumentException()
        }
        @ToJson fun toJson(writer: JsonWriter, value: EventAppealState) {
            writer.value(value.value)
        }
    }

    class TypeConverter() {
        fun from(eventAppealState: EventAppealState?): Int? = eventAppealState?.value

        /**
         * A null Int and an unknown Int both yield null.
         */
        fun to(value: Int?): EventAppealState? = value?.let(EventAppealState::find)
    }
}
