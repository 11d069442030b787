/*
 * Holds an integer shadow value, its long limit and a latitude and longitude. Moshi decodes it
 * from JSON, mapping shadow_limit onto shadowLimit, and it can also move through a Parcel or Java
 * serialization.
 */
package jp.co.bravoro.alligatorxx.modules.auth.api

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Shadow(
    val shadow: Int,

    @Json(name = "shadow_limit")
    val shadowLimit: Long,
    val latitude: Double,
    val longitude: Double,
) : Serializable, Parcelable {
    /**
     * Reads int, long, double and double in the same order writeToParcel writes them; swapping the
     * two doubles would silently exchange the coordinates.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(shadow)
        parcel.writeLong(shadowLimit)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Shadow> {
        override fun createFromParcel(parcel: Parcel): Shadow {
            return Shadow(parcel)
        }

        override fun newArray(size: Int): Array<Shadow?> {
            return arrayOfNulls(size)
        }
    }
}
