/*
 * Models one howling spot (a user summary, its profile images and an optional sensitive-content
 * permission) and passes it between Android components through Parcel. Each of the three classes
 * writes its fields in a fixed order, and its CREATOR reads them back in exactly that order. Any
 * field that is added, removed or reordered must therefore change both sides together. HowlingSpot
 * nests the Data and ProfileImage encodings inside its own, with a count before the image list and
 * a 0/1 presence flag before the sensitive part. Whether the spot is shown is decided by
 * isDisplayable, which combines the sensitivity fields in Data with the stored permission.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.data

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitive
import kotlinx.parcelize.parcelableCreator
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class HowlingSpot(
    val data: Data,
    val profileImages: List<ProfileImage>,
    val sensitive: HowlingSensitive? = null
) : Parcelable {
    private fun isAllowed(): Boolean {
        // The permission only counts for the howling it was given for: if Data's howlingEndedAt
        // differs from the one stored with the permission, for example after a new howling starts,
        // this returns false.
        if(sensitive != null && sensitive!!.allowed == true && data.howlingEndedAt == sensitive!!.howlingEndedAt){
            return true
        }else{
            return false
        }
    }


    private fun isSensitive(): Boolean {
        // A message that is flagged sensitive but empty is not treated as sensitive, so it shows
        // whatever the permission says.
        if(data.howlingSensitivity == true && data.howlingMessage.count() > 0){
            return true
        }else{
            return false
        }
    }

    fun isDisplayable(): Boolean {
        // Example: howlingSensitivity true with message "abc" and sensitive null gives isAllowed
        // false and isSensitive true, so the result is false. The same data with an allowed record
        // whose end time matches gives true.
        return isAllowed() || !isSensitive()
    }

    companion object CREATOR : Parcelable.Creator<HowlingSpot> {
        override fun createFromParcel(parcel: Parcel): HowlingSpot {
            val data = Data.createFromParcel(parcel)
            // This count is written by writeToParcel before the images, and each image is then
            // read in turn.
            val size = parcel.readInt()
            val profileImages = ArrayList<ProfileImage>(size)
            repeat(size) { profileImages.add(ProfileImage.createFromParcel(parcel)) }
            return HowlingSpot(
                data,
                profileImages,
                if(parcel.readInt() == 0){
                    null
                }else{
                    parcelableCreator<HowlingSensitive>().createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<HowlingSpot?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        parcel.writeInt(profileImages.size)
        profileImages.forEach { image -> image.writeToParcel(parcel, flags) }

        if(sensitive == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            sensitive.writeToParcel(parcel, flags)
        }
    }

    data class Data(
        val id: Int = 0,
        val publicKey: String,
        val name: String,
        val height: Int,
        val weight: Int,
        val age: Int,
        val profileImage: Int,
        val thumbnail: Int,
        val loginDate: Long,
        val loginAt: DateObject,
        val distance: Int,
        val isFavoriteFollower: Boolean,
        val isBreedingFollower: Boolean,
        val iconType: Int,
        val howlingType: HowlingType,
        val iconMessage: String,
        val howlingMessage: String,
        val howlingEndedAt: DateObject,
        val iconStartDate: Long,
        val howlingSensitivity: Boolean,
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Arguments follow writeToParcel's field order exactly, and each readString()!!
                // throws if that string was written as null.
                return Data(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readSerializable() as DateObject,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    HowlingType.valueOf(parcel!!.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as DateObject,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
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
            // Both DateObject fields go through writeSerializable, so the cast throws if the
            // runtime object is not Serializable.
            parcel.writeSerializable(loginAt as Serializable)
            parcel.writeInt(distance)
            // Booleans are stored as 1 or 0 and read back by checking for non-zero.
            parcel.writeInt(if(isFavoriteFollower) 1 else 0)
            parcel.writeInt(if(isBreedingFollower) 1 else 0)
            parcel.writeInt(iconType)
            parcel.writeString(howlingType.name)
            parcel.writeString(iconMessage)
            parcel.writeString(howlingMessage)
            parcel.writeSerializable(howlingEndedAt as Serializable)
            parcel.writeLong(iconStartDate)
            parcel.writeInt(if(howlingSensitivity) 1 else 0)
        }

    }

    /**
     * Metadata for one profile picture, read and written in declaration order with mask encoded as
     * 1 or 0.
     */
    data class ProfileImage(
        val publicKey: String,
        val imageNumber: Int,
        val mask: Boolean,
        val fileName: String,
        val updatedAt: Long,
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<ProfileImage> {
            override fun createFromParcel(parcel: Parcel): ProfileImage {
                return ProfileImage(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<ProfileImage?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(publicKey)
            parcel.writeInt(imageNumber)
            parcel.writeInt(if(mask) 1 else 0)
            parcel.writeString(fileName)
            parcel.writeLong(updatedAt)
        }
    }
}
