/*
 * Holds one advert decoded by Moshi from JSON, with @Json names mapping snake_case keys, and is
 * Serializable and Parcelable so it can travel in Android bundles. writeToParcel writes the fields
 * in constructor order, embedding each DateTime through its own writeToParcel, and CREATOR reads
 * them back in that same order.
 */
package jp.co.bravoro.alligatorxx.modules.auth.api

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Ad(
    val id: Int,
    val file: String,
    val width: Int,
    val height: Int,
    @Json(name = "promotion_text")
    val promotionText: String,
    val url: String,
    val start: String,
    @Json(name = "started_at")
    val startedAt: DateTime,
    val end: String,
    @Json(name = "ended_at")
    val endedAt: DateTime
) : Serializable, Parcelable {
    companion object CREATOR : Parcelable.Creator<Ad> {
        override fun createFromParcel(parcel: Parcel): Ad {
            // Reads must follow writeToParcel's order exactly, or values of the same type would
            // land in the wrong fields without any error.
            return Ad(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                DateTime.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                DateTime.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Ad?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(id)
        writeString(file)
        writeInt(width)
        writeInt(height)
        writeString(promotionText)
        writeString(url)
        writeString(start)
        // No type marker precedes the nested DateTime, which is why createFromParcel calls
        // DateTime.CREATOR directly.
        startedAt.writeToParcel(this, flags)
        writeString(end)
        endedAt.writeToParcel(this, flags)
    }

    override fun describeContents(): Int = 0
}
