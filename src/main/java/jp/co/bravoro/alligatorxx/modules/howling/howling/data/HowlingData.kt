/*
 * Carries one howling entry's profile, login and status fields between Android components as a
 * Parcelable. writeToParcel writes every field in constructor order, and CREATOR.createFromParcel
 * reads them back in that same order, because a Parcel stores no field names. Both nullable nested
 * objects are preceded by a presence int, booleans travel as ints and the HowlingType enum travels
 * by its name.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.data

import android.os.Parcel
import android.os.Parcelable
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class HowlingData(
    val id: Int = 0,
    val publicKey: String,
    val name: String,
    val height: Int,
    val weight: Int,
    val age: Int,
    val profileImage: Int,
    val thumbnail: Int,
    val loginDate: Long,
    val loginAt: LoginAt?,
    val distance: Int,
    val isFavoriteFollower: Boolean,
    val isBreedingFollower: Boolean,
    val iconType: Int,
    val howlingType: HowlingType,//Enum for Howling_type
    val iconMessage: String,
    val howlingMessage: String,
    val howlingEndedAt: HowlingEndedAt?,
    val iconStartDate: Long,
    val howlingSensitivity: Int,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HowlingData> {
            override fun createFromParcel(parcel: Parcel): HowlingData {
                // Each read must line up with the writeToParcel step in the same position.
                // Swapping two reads of the same type would not fail; it would put values into the
                // wrong fields. The !! on each string holds because the written fields are
                // non-null Strings.
                return HowlingData(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else LoginAt.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    HowlingType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else HowlingEndedAt.CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<HowlingData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(publicKey)
        parcel.writeString(name)
        parcel.writeInt(height)
        parcel.writeInt(weight)
        parcel.writeInt(age)
        parcel.writeInt(profileImage)
        parcel.writeInt(thumbnail)
        parcel.writeLong(loginDate)
        // Writes 1 followed by loginAt's own fields inline, or writes only 0. The reader checks
        // this int before calling LoginAt.CREATOR, so the flag and the nested data must stay next
        // to each other on both sides.
        if (loginAt != null) {
            parcel.writeInt(1)
            loginAt.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(distance)
        // Booleans become 1 or 0, and the reader maps any nonzero int back to true.
        parcel.writeInt(if (isFavoriteFollower) 1 else 0)
        parcel.writeInt(if (isBreedingFollower) 1 else 0)
        parcel.writeInt(iconType)
        // The constant's name is written. The reader's HowlingType.valueOf throws
        // IllegalArgumentException if that name is not a constant on the reading side.
        parcel.writeString(howlingType.name)
        parcel.writeString(iconMessage)
        parcel.writeString(howlingMessage)
        if (howlingEndedAt != null) {
            parcel.writeInt(1)
            howlingEndedAt.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(iconStartDate)
        parcel.writeInt(howlingSensitivity)
    }
}
