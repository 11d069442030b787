/*
 * Holds a date string with its timezone type and timezone name, and moves them through a Parcel as
 * two strings around an int. writeToParcel and createFromParcel both use the order date,
 * timezoneType, timezone.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.data

import android.os.Parcel
import android.os.Parcelable

data class HowlingEndedAt(
    val date: String,
    val timezoneType: Int,
    val timezone: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HowlingEndedAt> {
            // Reads mirror the writes exactly, and the !! on each string holds because both string
            // fields are non-null when written.
            override fun createFromParcel(parcel: Parcel): HowlingEndedAt {
                return HowlingEndedAt(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<HowlingEndedAt?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeInt(timezoneType)
        parcel.writeString(timezone)
    }
}
