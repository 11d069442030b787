/*
 * Models a howling entry (profile data, profile images and an optional sensitivity record) and
 * moves it across Android Parcels with hand-written writers and private Parcel constructors.
 * Howling.writeToParcel writes Data, then an image count and each image, then a 0/1 presence flag
 * and the HowlingSensitive record. The Parcel constructor reads back in exactly that order, so the
 * two must change together. isDisplayable decides visibility from the message's sensitivity flag
 * and the stored record, and TypeConverter maps HowlingType to and from its integer type.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.data

import android.os.Parcel
import android.os.Parcelable
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.data.HowlingSensitive
import kotlinx.parcelize.parcelableCreator
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class Howling(
    val data: Data,
    val profileImages: List<ProfileImage>,
    val sensitive: HowlingSensitive? = null,
) : Parcelable {
    /**
     * True only when a record exists, its allowed flag is set and its howlingEndedAt equals this
     * entry's, so a record matching a different end time is ignored.
     */
    private fun isAllowed(): Boolean {
        val sensitive = sensitive ?: return false
        return sensitive.allowed && data.howlingEndedAt == sensitive.howlingEndedAt
    }

    /**
     * An empty message counts as not sensitive even when howlingSensitivity is set.
     */
    private fun isSensitive(): Boolean {
        return data.howlingSensitivity && data.howlingMessage.isNotEmpty()
    }

    /**
     * For example, a flagged message "hi" with no record gives isAllowed false and isSensitive
     * true, so it is hidden; clearing the flag or adding a matching allowed record shows it.
     */
    fun isDisplayable(): Boolean {
        return isAllowed() || !isSensitive()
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
        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
             * machinery looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Data> =
                object : Parcelable.Creator<Data> {
                    override fun createFromParcel(parcel: Parcel): Data {
                        return Data(parcel)
                    }

                    override fun newArray(size: Int): Array<Data?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Fields are read in the same order writeToParcel writes them. Each `!!` throws if a
         * string slot holds null, and HowlingType.valueOf throws for a name that matches no entry.
         */
        private constructor(parcel: Parcel) : this(
            id = parcel.readInt(),
            publicKey = parcel.readString()!!,
            name = parcel.readString()!!,
            height = parcel.readInt(),
            weight = parcel.readInt(),
            age = parcel.readInt(),
            profileImage = parcel.readInt(),
            thumbnail = parcel.readInt(),
            loginDate = parcel.readLong(),
            loginAt = parcel.readSerializable() as DateObject,
            distance = parcel.readInt(),
            isFavoriteFollower = parcel.readInt() != 0,
            isBreedingFollower = parcel.readInt() != 0,
            iconType = parcel.readInt(),
            howlingType = HowlingType.valueOf(parcel.readString()!!),
            iconMessage = parcel.readString()!!,
            howlingMessage = parcel.readString()!!,
            howlingEndedAt = parcel.readSerializable() as DateObject,
            iconStartDate = parcel.readLong(),
            howlingSensitivity = parcel.readInt() != 0,
        )

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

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
            dest.writeSerializable(loginAt)
            dest.writeInt(distance)
            // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
            dest.writeInt(if (isFavoriteFollower) 1 else 0)
            dest.writeInt(if (isBreedingFollower) 1 else 0)
            dest.writeInt(iconType)
            // The enum travels by name, and the reader resolves it with valueOf, so the name must
            // match an existing entry.
            dest.writeString(howlingType.name)
            dest.writeString(iconMessage)
            dest.writeString(howlingMessage)
            dest.writeSerializable(howlingEndedAt)
            dest.writeLong(iconStartDate)
            dest.writeInt(if (howlingSensitivity) 1 else 0)
        }
    }

    data class ProfileImage(
        val publicKey: String,
        val imageNumber: Int,
        val mask: Boolean,
        val fileName: String,
        val updatedAt: Long,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProfileImage> =
                object : Parcelable.Creator<ProfileImage> {
                    override fun createFromParcel(parcel: Parcel): ProfileImage {
                        return ProfileImage(parcel)
                    }

                    override fun newArray(size: Int): Array<ProfileImage?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * The read order matches the writer below: key, image number, mask flag, file name,
         * timestamp.
         */
        private constructor(parcel: Parcel) : this(
            publicKey = parcel.readString()!!,
            imageNumber = parcel.readInt(),
            mask = parcel.readInt() != 0,
            fileName = parcel.readString()!!,
            updatedAt = parcel.readLong(),
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(publicKey)
            dest.writeInt(imageNumber)
            dest.writeInt(if (mask) 1 else 0)
            dest.writeString(fileName)
            dest.writeLong(updatedAt)
        }
    }

    /**
     * HowlingSensitive is built through kotlinx.parcelize's parcelableCreator only when the
     * preceding flag is nonzero. This pairs with the writer calling the record's writeToParcel
     * directly.
     */
    private constructor(parcel: Parcel) : this(
        data = Data.CREATOR.createFromParcel(parcel),
        profileImages = (mutableListOf<ProfileImage>().apply {
            // List evaluates the lambda once per index in ascending order, so images come back in
            // the order they were written. A count of 0 yields an empty list.
            this.addAll(List(parcel.readInt()) { _ ->
                ProfileImage.CREATOR.createFromParcel(parcel)
            })
        }),
        sensitive = if (parcel.readInt() == 0) null else parcelableCreator<HowlingSensitive>().createFromParcel(parcel),
    )

    object TypeConverter {

        // Returns null for null input, otherwise the entry's integer type.
        fun fromHowlingType(value: HowlingType?): Int? {
            return value?.type
        }

        // Does a linear search over the entries. Null input and an integer that matches no entry
        // both yield null.
        fun toHowlingType(value: Int?): HowlingType? {
            return value?.let { dateType ->
                HowlingType.entries.find { it.type == dateType }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        // The count goes first so the reader knows how many image blocks follow.
        dest.writeInt(profileImages.size)
        for (image in profileImages) {
            image.writeToParcel(dest, flags)
        }
        // 0 marks an absent record; 1 marks a present record whose own fields follow immediately.
        if (sensitive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sensitive.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Howling> = object : Parcelable.Creator<Howling> {
            override fun createFromParcel(parcel: Parcel): Howling {
                return Howling(parcel)
            }

            override fun newArray(size: Int): Array<Howling?> {
                return arrayOfNulls(size)
            }
        }
    }
}
