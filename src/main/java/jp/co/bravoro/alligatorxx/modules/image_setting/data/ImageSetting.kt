/*
 * Holds one image's local URIs, remote URLs and status flags, and makes them Parcelable.
 * writeToParcel writes the fields in a fixed order, and the nested Creator reads them back in that
 * same order. CREATOR exposes that Creator as a static field.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageSetting(
    val original: Uri = Uri.EMPTY,
    val originalUrl: String = "",
    val thumbnail: Uri = Uri.EMPTY,
    val thumbnailUrl: String = "",
    val isThumbnail: Boolean = false,
    val imageNumber: Int = 1,
    val isExist: Boolean = false,
    val isLoading: Boolean = false
) : Parcelable {
    /**
     * Booleans are written as the int 1 or 0. Any field added or reordered here must be changed
     * the same way in createFromParcel, or every later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(original, flags)
        writeString(originalUrl)
        writeParcelable(thumbnail, flags)
        writeString(thumbnailUrl)
        writeInt(if (isThumbnail) 1 else 0)
        writeInt(imageNumber)
        writeInt(if (isExist) 1 else 0)
        writeInt(if (isLoading) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ImageSetting> {
        /**
         * Fields are read in write order. The !! throws if a Uri or string comes back null, and
         * any nonzero int reads as true.
         */
        override fun createFromParcel(parcel: Parcel): ImageSetting = with(parcel) {
            ImageSetting(
                original = readParcelable<Uri>(ImageSetting::class.java.classLoader)!!,
                originalUrl = readString()!!,
                thumbnail = readParcelable<Uri>(ImageSetting::class.java.classLoader)!!,
                thumbnailUrl = readString()!!,
                isThumbnail = readInt() != 0,
                imageNumber = readInt(),
                isExist = readInt() != 0,
                isLoading = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ImageSetting?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageSetting> = Creator()
    }
}
