/*
 * Holds one album image's file names and update time, mapped from snake_case JSON keys for both
 * Moshi and Gson. It implements Parcelable by hand so it can be passed in Android bundles and
 * intents.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.album.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

data class UserProfileAlbumImage(
    @Json(name = "file_name")
    @SerializedName("file_name")
    val fileName: String?,
    @Json(name = "mask_file_name")
    @SerializedName("mask_file_name")
    val maskFileName: String?,
    @Json(name = "updated_at")
    @SerializedName("updated_at")
    val updatedAt: Long
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileAlbumImage> = Creator()
    }

    class Creator : Parcelable.Creator<UserProfileAlbumImage> {
        override fun createFromParcel(parcel: Parcel): UserProfileAlbumImage {
            // Reads the fields in the order writeToParcel writes them, which is both strings and
            // then the long, so changing either side alone corrupts the object.
            return UserProfileAlbumImage(
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UserProfileAlbumImage?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(maskFileName)
        parcel.writeLong(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }
}
