/*
 * Holds a date object decoded from JSON as a date string, a timezone_type integer and a timezone
 * name, and is Parcelable so Ad can embed it. Its parcel layout is string, int, string, and
 * createFromParcel reads in that order.
 */
package jp.co.bravoro.alligatorxx.modules.auth.api

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DateTime(
    val date: String,
    @Json(name = "timezone_type")
    val timezoneType: Int,
    val timezone: String
) : Parcelable, Serializable {
    companion object CREATOR : Parcelable.Creator<DateTime> {
        override fun createFromParcel(parcel: Parcel): DateTime {
            return DateTime(parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DateTime?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(date)
        writeInt(timezoneType)
        writeString(timezone)
    }

    override fun describeContents(): Int = 0
}
