/*
 * Holds one API record that a Moshi-generated adapter decodes, mapping snake_case JSON keys onto
 * the properties. The record can also travel through Android Parcels or Java serialization. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order and with the
 * same types, or every read after a mismatch lands on the wrong bytes. The image list and loginAt
 * go through their own parcel code.
 */
package jp.co.bravoro.alligatorxx.modules.auth.api

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

@JsonClass(generateAdapter = true)
data class InitialPopular(
    @Json(name = "public_key")
    val publicKey: String,
    val name: String,
    @Json(name = "profile_image")
    val profileImage: Int,
    val thumbnail: Int,
    @Json(name = "profile_images")
    val profileImages: List<ProfileImage>,
    val country: Int,
    val age: Int,
    val weight: Int,
    val height: Int,
    @Json(name = "login_date")
    val loginDate: Long,
    @Json(name = "login_at")
    val loginAt: DateTime,
    @Json(name = "is_favorite_follower")
    val isFavoriteFollower: Int,
    @Json(name = "is_breeding_follower")
    val isBreedingFollower: Int,
    @Json(name = "icon_type")
    val iconType: Int,
    @Json(name = "howling_type")
    val howlingType: Int,
    val count: Int,
    val date: Long,
    @Json(name = "level_order")
    val levelOrder: Int,
) : Serializable, Parcelable {
    /**
     * Reads in exactly writeToParcel's order. The !! calls rely on both strings having been
     * written non-null, which the non-nullable properties ensure.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        // Size followed by the images, as written by writeToParcel
        List(parcel.readInt()) { ProfileImage.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        DateTime.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(publicKey)
        parcel.writeString(name)
        parcel.writeInt(profileImage)
        parcel.writeInt(thumbnail)
        // The count goes first so the reader knows how many images follow; for example, two images
        // write 2, then both image records.
        parcel.writeInt(profileImages.size)
        profileImages.forEach { profileImage ->
            profileImage.writeToParcel(parcel, flags)
        }

        parcel.writeInt(country)
        parcel.writeInt(age)
        parcel.writeInt(weight)
        parcel.writeInt(height)
        parcel.writeLong(loginDate)
        // Written inline without a class name, so the reader must call DateTime.CREATOR directly
        // at this same position.
        loginAt.writeToParcel(parcel, flags)
        parcel.writeInt(isFavoriteFollower)
        parcel.writeInt(isBreedingFollower)
        parcel.writeInt(iconType)
        parcel.writeInt(howlingType)
        parcel.writeInt(count)
        parcel.writeLong(date)
        parcel.writeInt(levelOrder)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes a companion named CREATOR as a static field of that name, which Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<InitialPopular> {
        override fun createFromParcel(parcel: Parcel): InitialPopular {
            return InitialPopular(parcel)
        }

        override fun newArray(size: Int): Array<InitialPopular?> {
            return arrayOfNulls(size)
        }
    }
}
