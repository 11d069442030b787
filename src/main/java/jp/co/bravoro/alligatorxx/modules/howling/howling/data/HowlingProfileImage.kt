/*
 * Describes one profile image entry, keyed by public key and image number, with a mask flag, a
 * file name and an update time, and moves it through a Parcel. Fields are written and read in
 * declaration order, so any added field must go into both methods at the same position.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.data

import android.os.Parcel
import android.os.Parcelable

data class HowlingProfileImage(
    val publicKey: String,
    val imageNumber: Int,
    val mask: Boolean,
    val fileName: String,
    val updatedAt: Long,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HowlingProfileImage> {
            override fun createFromParcel(parcel: Parcel): HowlingProfileImage {
                return HowlingProfileImage(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<HowlingProfileImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(publicKey)
        parcel.writeInt(imageNumber)
        // mask is stored as 1 or 0, and any nonzero int is read back as true.
        parcel.writeInt(if (mask) 1 else 0)
        parcel.writeString(fileName)
        parcel.writeLong(updatedAt)
    }
}
