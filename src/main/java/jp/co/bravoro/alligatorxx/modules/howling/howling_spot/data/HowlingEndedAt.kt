/*
 * Parcelable end timestamp made of date text, an integer timezone type and a timezone string,
 * written and rebuilt in one fixed field order.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data

import android.os.Parcel
import android.os.Parcelable

data class HowlingEndedAt(val date: String, val timezoneType: Int, val timezone: String) :
    Parcelable {

    /**
     * Must read string, int, string to match writeToParcel; a null string read throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeInt(timezoneType)
        parcel.writeString(timezone)
    }

    override fun describeContents(): Int {
        // Zero, since none of the fields is a file descriptor.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HowlingEndedAt> {
        override fun createFromParcel(parcel: Parcel): HowlingEndedAt {
            return HowlingEndedAt(parcel)
        }

        override fun newArray(size: Int): Array<HowlingEndedAt?> {
            return arrayOfNulls(size)
        }
    }
}
