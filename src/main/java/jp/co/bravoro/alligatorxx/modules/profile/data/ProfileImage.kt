/*
 * Holds one profile image record, which can travel as JSON, as a Parcel or through Java
 * serialization. Moshi and Gson use the same snake_case field names. writeToParcel and
 * Creator.createFromParcel must keep the same field order: int, string, int flag, long.
 */
package jp.co.bravoro.alligatorxx.modules.profile.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import java.io.Serializable

@Keep
data class ProfileImage(
    @Json(name = "image_number")
    @SerializedName("image_number")
    val imageNumber: Int,
    @Json(name = "file_name")
    @SerializedName("file_name")
    val fileName: String,
    @Json(name = "mask")
    @SerializedName("mask")
    val isMask: Boolean,
    @Json(name = "updated_at")
    @SerializedName("updated_at")
    val updatedAt: Long
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileImage> = Creator()
    }

    class Creator : Parcelable.Creator<ProfileImage> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. The !! throws if the
         * string slot holds null, and any nonzero int becomes isMask true.
         */
        override fun createFromParcel(parcel: Parcel) =
            ProfileImage(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
            )

        override fun newArray(size: Int) = arrayOfNulls<ProfileImage?>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(imageNumber)
        writeString(fileName)
        // Stored as 1 or 0 so that createFromParcel can recover it by comparing against zero.
        writeInt(if (isMask) 1 else 0)
        writeLong(updatedAt)
    }
}
