/*
 * Holds a login timestamp as date text, an integer timezone type and a timezone string, and
 * flattens it into an Android Parcel and rebuilds it through the CREATOR companion.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.data

import android.os.Parcel
import android.os.Parcelable

data class LoginAt(val date: String, val timezoneType: Int, val timezone: String) :
    Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them; a null string read throws
     * NullPointerException.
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
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginAt> {
        override fun createFromParcel(parcel: Parcel): LoginAt {
            return LoginAt(parcel)
        }

        override fun newArray(size: Int): Array<LoginAt?> {
            return arrayOfNulls(size)
        }
    }
}
