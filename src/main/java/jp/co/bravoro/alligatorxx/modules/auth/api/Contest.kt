/*
 * Holds a contest title and message parsed from JSON by a Moshi-generated adapter. It is written
 * to a Parcel as two strings in a fixed order and read back in that same order.
 */
package jp.co.bravoro.alligatorxx.modules.auth.api

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Contest(
    val title: String,
    val message: String,
): Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<Contest> {
        /**
         * Each !! throws if its slot holds null. The writer only stores the two non-null fields.
         */
        override fun createFromParcel(parcel: Parcel): Contest {
            return Contest(
                title = parcel.readString()!!,
                message = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Contest?> {
            return arrayOfNulls(size)
        }
    }

}
