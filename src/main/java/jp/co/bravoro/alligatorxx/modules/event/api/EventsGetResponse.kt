/*
 * Models the events list response that Moshi parses, and converts each item into the Event entity.
 * Snake_case JSON keys map to fields through @Json names. The nested Age, Login, Banner and
 * Contest objects each convert themselves, while dates and tabs pass through unchanged as
 * DateObject and Event.Tab.
 */
package jp.co.bravoro.alligatorxx.modules.event.api

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.event.data.Event
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class EventsGetResponse(
    val result: Int,
    val data: List<Data>
) {
    data class Data(
        @Json(name = "event_id") val eventId: Int,
        @Json(name = "started_at") val startedAt: DateObject,
        @Json(name = "ended_at") val endedAt: DateObject,
        val age: Age,
        val login: Login,
        val banner: Banner,
        val url: String,
        @Json(name = "tab") val tabs: List<Event.Tab>,
        val contest: Contest,
    ) {
        /**
         * Arguments are positional, so their order must match Event's constructor. The last
         * parameter always receives the constant false.
         */
        fun toEntity() = Event(
            eventId,
            startedAt,
            endedAt,
            age.toEntity(),
            login.toEntity(),
            banner.toEntity(),
            url,
            tabs,
            contest.toEntity(),
            false
        )

        data class Age(
            val min: Int,
            val max: Int
        ) {
            fun toEntity() = Event.Age(min, max)
        }

        data class Login(
            val key: String,
            val title: String,
            val message: String
        ) {
            fun toEntity() = Event.Login(key, title, message)
        }

        data class Banner(
            val file: String,
            val width: Int,
            val height: Int,
            val message: String
        ) {
            fun toEntity() = Event.Banner(file, width, height, message)
        }

        data class Contest(
            val title: String,
            val message: String
        ) {
            fun toEntity() = Event.Contest(title, message)
        }
    }
}
