/*
 * Holds one profile image record and writes its five values to a Parcel in declaration order.
 * CREATOR reads them back in that same order, so both lists must change together.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data

import android.os.Parcel
import android.os.Parcelable

data class HowlingSpotProfileImage(
    val publicKey: String,
    val imageNumber : Int,
    val mask : Boolean,
    val fileName : String,
    val updatedAt : Long,
)  : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(publicKey)
        dest.writeInt(imageNumber)
        // The flag is written as 1 or 0, and any non-zero value reads back as true.
        dest.writeInt(if (mask) 1 else 0)
        dest.writeString(fileName)
        dest.writeLong(updatedAt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HowlingSpotProfileImage> {
        /**
         * A null publicKey or fileName fails with IllegalStateException naming the field.
         */
        override fun createFromParcel(source: Parcel): HowlingSpotProfileImage = HowlingSpotProfileImage(
            source.readString() ?: error("publicKey"),
            source.readInt(),
            source.readInt() != 0,
            source.readString() ?: error("fileName"),
            source.readLong()
        )

        override fun newArray(size: Int): Array<HowlingSpotProfileImage?> = arrayOfNulls(size)
    }
}
