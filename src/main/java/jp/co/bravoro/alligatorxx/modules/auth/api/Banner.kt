/*
 * Holds a banner's file, width, height and message, all kept as strings, parsed from JSON by a
 * Moshi-generated adapter. It is written to a Parcel as four strings in a fixed order and read
 * back in that same order.
 */
package jp.co.bravoro.alligatorxx.modules.auth.api

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Banner(
    val file: String,
    val width: String,
    val height: String,
    val message: String,
): Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(file)
        dest.writeString(width)
        dest.writeString(height)
        dest.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        /**
         * Each !! throws if its slot holds null. writeToParcel never writes null here, because all
         * four fields are non-null types.
         */
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(
                file = parcel.readString()!!,
                width = parcel.readString()!!,
                height = parcel.readString()!!,
                message = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }
}
