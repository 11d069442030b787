/*
 * Holds one album image's file name, mask file name and update time, mapped from snake_case JSON
 * keys for both Gson and Moshi. It implements Parcelable by hand so it can travel in a Bundle or
 * Intent, which means writeToParcel and the CREATOR must handle the fields in the same order.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.album.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

data class AlbumImage (
    @SerializedName("file_name"      )
    @Json(name = "file_name")
    val fileName     : String?,
    @SerializedName("mask_file_name" )
    @Json(name = "mask_file_name")
    val maskFileName : String?,
    @SerializedName("updated_at"     )
    @Json(name = "updated_at")
    val updatedAt    : Long,

) : Parcelable {
    /**
     * The order is string, string, long, and createFromParcel reads them back in exactly this
     * order, so reordering either side mixes up the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeString(maskFileName)
        dest.writeLong(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlbumImage> = object : Parcelable.Creator<AlbumImage> {
            override fun createFromParcel(parcel: Parcel): AlbumImage {
                return AlbumImage(parcel.readString(), parcel.readString(), parcel.readLong(),)
            }

            override fun newArray(size: Int): Array<AlbumImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
