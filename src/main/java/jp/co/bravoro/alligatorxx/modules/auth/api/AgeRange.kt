/*
 * Holds a min/max age pair parsed from JSON by a Moshi-generated adapter. It is sent between
 * components as a Parcel by writing and reading its two ints in the same order.
 */
package jp.co.bravoro.alligatorxx.modules.auth.api

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AgeRange(
    val min: Int,
    val max: Int,
): Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is min then max. Event embeds this layout inline in its own parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(min)
        dest.writeInt(max)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<AgeRange> {
        override fun createFromParcel(parcel: Parcel): AgeRange {
            return AgeRange(
                min = parcel.readInt(),
                max = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<AgeRange?> {
            return arrayOfNulls(size)
        }
    }
}
