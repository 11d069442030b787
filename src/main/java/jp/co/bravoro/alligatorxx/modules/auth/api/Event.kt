/*
 * Describes an event parsed by Moshi, with the snake_case JSON names mapped to the camelCase
 * fields. It is flattened into a Parcel: scalars are written directly, the two DateObject values
 * go through Java serialization, and AgeRange, LoginInfo, Banner and Contest write themselves
 * inline. createFromParcel must read every slot back in exactly the same order.
 */
package jp.co.bravoro.alligatorxx.modules.auth.api

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

import kotlinx.parcelize.parcelableCreator

import jp.co.bravoro.alligatorxx.modules.mqtt.data.DateObject

@JsonClass(generateAdapter = true)
data class Event(
    @Json(name = "event_id")
    val eventId: Int,
    val start: String,
    @Json(name = "started_at")
    val startedAt: DateObject,
    val end: String,
    @Json(name = "ended_at")
    val endedAt: DateObject,
    val age: AgeRange,
    val login: LoginInfo,
    val banner: Banner,
    val url: String,
    val tab: List<Int>,
    val contest: Contest,
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(eventId)
        dest.writeString(start)
        // writeSerializable only accepts a Serializable DateObject, and the reader casts
        // readSerializable back to DateObject.
        dest.writeSerializable(startedAt)
        dest.writeString(end)
        dest.writeSerializable(endedAt)
        // Nested objects are written inline with no type tag or null marker, so the reader must
        // call the matching creator at this same position.
        age.writeToParcel(dest, flags)
        login.writeToParcel(dest, flags)
        banner.writeToParcel(dest, flags)
        dest.writeString(url)
        // The list is length-prefixed. For example, tab [2, 5] writes 2, 2, 5, and the reader
        // loops over that count.
        dest.writeInt(tab.size)
        for (t in tab) {
            dest.writeInt(t)
        }
        contest.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            val eventId = parcel.readInt()
            val start = parcel.readString()!!
            val startedAt = parcel.readSerializable() as DateObject
            val end = parcel.readString()!!
            val endedAt = parcel.readSerializable() as DateObject
            val age = AgeRange.createFromParcel(parcel)
            // LoginInfo's creator is found through kotlinx.parcelize's parcelableCreator rather
            // than a companion call, which pairs with login.writeToParcel above.
            val login = parcelableCreator<LoginInfo>().createFromParcel(parcel)
            val banner = Banner.createFromParcel(parcel)
            val url = parcel.readString()!!
            val tabSize = parcel.readInt()
            val tab = mutableListOf<Int>()
            // 0..<tabSize is empty when the count is 0, which gives an empty list.
            for (i in 0..<tabSize) {
                tab.add(parcel.readInt())
            }
            val contest = Contest.createFromParcel(parcel)
            return Event(
                eventId, start, startedAt, end, endedAt, age, login, banner, url, tab, contest
            )
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
