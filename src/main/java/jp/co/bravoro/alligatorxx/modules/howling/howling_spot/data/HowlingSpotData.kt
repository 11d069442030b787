/*
 * Carries one spot entry as an immutable value that can be passed through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must stay in lockstep, because fields are written and
 * read back by position in the same order. Each nullable nested value is preceded by an int
 * presence flag, and the enum is stored by its name. Adding or reordering a property means
 * mirroring the change on both sides.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data

import android.os.Parcel
import android.os.Parcelable
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class HowlingSpotData(
    val id: Int = 0,
    val publicKey: String,
    val name : String,
    val height : Int,
    val weight : Int,
    val age : Int,
    val profileImage : Int,
    val thumbnail : Int,
    val loginDate : Long,
    val loginAt : LoginAt?,
    val distance : Int,
    val isFavoriteFollower: Boolean,
    val isBreedingFollower : Boolean,
    val iconType: Int,
    val howlingType: HowlingType,
    val iconMessage: String,
    val howlingMessage: String,
    val howlingEndedAt: HowlingEndedAt?,
    val iconStartDate: Long,
    val howlingSensitivity: Int,
)  : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(publicKey)
        dest.writeString(name)
        dest.writeInt(height)
        dest.writeInt(weight)
        dest.writeInt(age)
        dest.writeInt(profileImage)
        dest.writeInt(thumbnail)
        dest.writeLong(loginDate)
        // Presence flag: 0 means null and nothing follows, while 1 means the LoginAt fields follow
        // inline. createFromParcel checks this int before it reads them.
        if (loginAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            loginAt.writeToParcel(dest, flags)
        }
        dest.writeInt(distance)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isFavoriteFollower) 1 else 0)
        dest.writeInt(if (isBreedingFollower) 1 else 0)
        dest.writeInt(iconType)
        // The enum is stored by its constant name, so valueOf throws IllegalArgumentException on
        // read if no HowlingType constant has that name.
        dest.writeString(howlingType.name)
        dest.writeString(iconMessage)
        dest.writeString(howlingMessage)
        if (howlingEndedAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            howlingEndedAt.writeToParcel(dest, flags)
        }
        dest.writeLong(iconStartDate)
        dest.writeInt(howlingSensitivity)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HowlingSpotData> {
        /**
         * Arguments are read positionally, in exactly the order writeToParcel wrote them. A null
         * where a non-null string is required fails with IllegalStateException naming the field.
         */
        override fun createFromParcel(source: Parcel): HowlingSpotData = HowlingSpotData(
            source.readInt(),
            source.readString() ?: error("publicKey"),
            source.readString() ?: error("name"),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readLong(),
            if (source.readInt() == 0) null else LoginAt.CREATOR.createFromParcel(source),
            source.readInt(),
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt(),
            HowlingType.valueOf(source.readString() ?: error("howlingType")),
            source.readString() ?: error("iconMessage"),
            source.readString() ?: error("howlingMessage"),
            if (source.readInt() == 0) null else HowlingEndedAt.CREATOR.createFromParcel(source) ?: error("howlingEndedAt"),
            source.readLong(),
            source.readInt(),
        )

        override fun newArray(size: Int): Array<HowlingSpotData?> = arrayOfNulls(size)
    }

}
