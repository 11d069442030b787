/*
 * Wraps a date string with its timezone type and name, and parcels the three values in declaration
 * order. HowlingSpotData writes these fields inline after its presence flag.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data

import android.os.Parcel
import android.os.Parcelable

data class LoginAt(
    val date: String,
    val timezoneType : Int,
    val timezone : String,
)  : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeInt(timezoneType)
        dest.writeString(timezone)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginAt> {
        /**
         * Reads must follow the write order. A null date or timezone fails through error.
         */
        override fun createFromParcel(source: Parcel): LoginAt = LoginAt(
            source.readString() ?: error("date"),
            source.readInt(),
            source.readString() ?: error("timezone")
        )

        override fun newArray(size: Int): Array<LoginAt?> = arrayOfNulls(size)
    }
}
